package app.account;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import timber.log.Timber;
import international.gg.lottozambia.R;

/**
 * Hands every navigation to another app or to the clipboard. The WebView itself never loads a
 * clicked link.
 */
public class UrlOverrideClient extends BaseWebViewClient {

    private Context context;

    public UrlOverrideClient(Context context) {
        this.context = context;
    }

    /**
     * Copies this String to the clipboard
     *
     * @param message to copy
     */
    private void copyToClipboard(String message) {
        ClipboardManager manager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", message);
        manager.setPrimaryClip(clip);
    }

    /**
     * Opens the path of a file link on the website
     *
     * @param uri to open
     */
    private void openLocalFile(Uri uri) {
        Uri parsedUri = Uri.parse("https://app.example"
                               + uri.toString().replaceAll("file://", ""));
        Timber.d(parsedUri.toString());

        Intent i = new Intent(Intent.ACTION_VIEW, parsedUri);
        startActivitySafely(i);
    }

    /**
     * Starts the intent, logging when no installed app can handle it
     *
     * @param i intent to start
     */
    private void startActivitySafely(Intent i) {
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException exception) {
            Timber.w(exception, "No activity found for %s", i.getData());
        }
    }

    /**
     * Handles an email being sent
     *
     * @param uri Uri to handle
     */
    private void handleMailto(Uri uri) {
        try {
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            context.startActivity(i);
        } catch (ActivityNotFoundException exception) {
            // With no mail app installed, the address without the "mailto:" prefix is copied
            // instead and a toast is shown.
            String mailToString = uri.toString().replaceAll("mailto:", "");
            copyToClipboard(mailToString);
            Toast.makeText(context, context.getString(R.string.copied),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handle's a url to decide where to send with local apps
     *
     * @param view to use as handler
     * @param uri  to handle
     */
    private void handleUrl(WebView view, Uri uri) {
        Timber.i("proceedUrl() called with: uri = ["
                          + uri + "]");

        // Context may be null until it is set, so no intent is started without it.
        if (context == null) {
            return;
        }

        if (uri.toString()
                .startsWith("mailto:")) {
            handleMailto(uri);
        } else if (uri.toString()
                .startsWith("tel:")) {
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call.
            Intent i = new Intent(Intent.ACTION_DIAL, uri);
            startActivitySafely(i);
        } else if (uri.toString()
                .startsWith("file://")) {
            openLocalFile(uri);
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivitySafely(i);
        }
    }

    /**
     * Overload used by older Android versions. It routes the link the same way as the newer one.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        handleUrl(view, Uri.parse(url));
        // Returning true stops the WebView from loading the URL itself.
        return true;
    }

    /**
     * Overload used from API 24 on. It must stay in step with the deprecated one.
     */
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        handleUrl(view, request.getUrl());
        return true;
    }

    protected void setContext(FragmentActivity context) {
        this.context = context;
    }
}
