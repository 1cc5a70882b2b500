/*
 * Gives callers Picasso's shared global instance from Picasso.get(), through an object that can be
 * injected.
 */
package app.account;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class PicassoProvider {

    private Context context;

    public PicassoProvider(Context context) {
        this.context = context;
    }
    public Picasso getPicasso() {
        return Picasso.get();
    }
}
