/*
 * Shared UI and request helpers that NavigationActivity delegates to: alpha fades, an empty JSON
 * request body, a login redirect URI built from an SSO token, keyboard hiding, and starting
 * activities. openUri shows a toast instead of failing when no app can view the link.
 */
package international.gg.lottozambia;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;


import international.gg.lottozambia.boundary.protocol.SSOTokenResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ActivityHelper {

    /**
     * Visibility is set first because an alpha animation on a hidden view would not be seen; alpha
     * then runs from 0 to 1 over 500 ms.
     */
    protected void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "alpha", 0.f, 1f).setDuration(500).start();
    }

    /**
     * Only alpha is animated, so the view stays VISIBLE and keeps its place in the layout after
     * reaching 0.
     */
    protected void fadeOut(View view){
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0.f).setDuration(500).start();
    }

    /**
     * The body is the text "{}" sent as application/json; logout posts it.
     */
    protected RequestBody createEmptyBody() {
        return RequestBody.create(
                new JSONObject()
                        .toString(), MediaType.parse("application/json")
        );
    }

    /**
     * Example: token "abc", redirect "play", lottery null gives
     * <base>/redirectWithLogin?token=abc&redirect=play.
     */
    protected Uri buildLoginUri(SSOTokenResponse token, String redirect, String lottery) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://site.example");
        builder.append("/" + "redirectWithLogin");
        builder.append("?token=");
        builder.append(token.getToken());
        builder.append("&redirect=");
        builder.append(redirect);
        // A null lottery leaves the parameter out entirely; openRoute always passes null.
        if (lottery != null) {
            builder.append("&lottery=");
            builder.append(lottery);
        }
        return Uri.parse(builder.toString());
    }

    protected void hideKeyboard(View view, AppCompatActivity context) {
        // With no view there is no window token to hide the keyboard from, so the service is not
        // touched.
        if (view == null) {
            return;
        }
        InputMethodManager methodService = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        methodService.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void openHome(AppCompatActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP closes any screens above an existing MainActivity in the task, and that
        // instance receives the intent with param_show_home set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("param_show_home", true);
        activity.startActivity(intent);
    }

    public void openUri(Uri uri, AppCompatActivity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignore) {
            Toast.makeText(
                    activity, activity.getString(R.string.no_browser_error), Toast.LENGTH_LONG
            ).show();
        }
    }
}
