package app.image;

import android.widget.ImageView;

import app.account.PicassoProvider;

/**
 * Loads an image from a URL into a view with Picasso. The download runs in the background and the
 * view is filled when it is done.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(PicassoProvider provider, String url, ImageView target) {
        provider.getPicasso().load(url).into(target);
    }
}
