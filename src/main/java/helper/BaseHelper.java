package helper;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * One ball icon in a row of prize tier balls, showing the given drawable.
 */
public class BaseHelper extends AppCompatImageView {
    HelperProvider helperProvider;

    public BaseHelper(Context context, @DrawableRes int drawable) {
        super(context);
        setImageResource(drawable);
    }
}
