package app.lottery.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Raw ArrayAdapter over Integers whose getItem returns Strings rather than the stored objects.
 */
public class PrefixedArrayAdapter extends ArrayAdapter {
    /**
     * Constructor
     *
     * @param context  The current context.
     * @param resource The resource ID for a layout file containing a layout to use when
     *                 instantiating views.
     */
    public PrefixedArrayAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }

    /**
     * Constructor
     *
     * @param context          The current context.
     * @param resource         The resource ID for a layout file containing a TextView to use when
     *                         instantiating views.
     * @param objects          The objects to represent in the ListView.
     */
    public PrefixedArrayAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<Integer> objects) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Object getItem(int position) {
        // For example, the item 3 becomes "x3", and a null item becomes "xnull". ArrayAdapter's
        // default view shows getItem's text, so rows display the prefix. Callers get a String,
        // never an Integer.
        return "x"+super.getItem(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
