package app.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by an activity and its fragments through ViewModelProvider: tells the screen when its
 * content has loaded, so the cover over it can be hidden.
 */
public class VisibilityViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loaded = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dataReady = new MutableLiveData<>();

    public LiveData<Boolean> getLoaded() {
        return loaded;
    }

    /**
     * May be called from any thread. A loaded page is also the data a screen waits for.
     */
    public void setLoaded(boolean value) {
        loaded.postValue(value);
        dataReady.postValue(value);
    }

    public LiveData<Boolean> getDataReady() {
        return dataReady;
    }
}
