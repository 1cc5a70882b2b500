package app.ticket;

import android.app.Activity;

public interface ScreenCallbacks {

    void bindActivity(Activity activity);

    void showLoading();

    void dismissLoading();

    void refreshScreen();

    void showToast(String text);

    void showLabel(String label);

    void openScreen(Class<?> target);

    void finishScreen();

    void onError(Throwable throwable);

    void showDialog(String text);

    void hideProgress();
}
