/*
 * Shows a modal alert suggesting the user play, with OK and Cancel buttons; OK calls the supplied
 * callback's onPlay, while Cancel runs a handler that does nothing.
 */
package app.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import international.gg.lottozambia.PlayActivity;
import international.gg.lottozambia.R;

public class PlaySuggestionDialog {
    public static void show(PlayActivity context, PlayCallback confirmCallback) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        dialogBuilder.setMessage(context.getString(R.string.play_suggestion));
        // AlertDialog closes itself after any of its buttons is pressed, so neither handler needs
        // to dismiss it.
        dialogBuilder.setPositiveButton(R.string.ok, (dialog, i) -> {
            onPlayOkClicked(confirmCallback, dialog, i);
        });
        dialogBuilder.setNegativeButton(R.string.cancel, (dialog, i) -> {
            onPlayCancelClicked(dialog, i);
        });
        dialogBuilder.create().show();
    }

    private static void onPlayOkClicked(PlayCallback callback, DialogInterface dialog, int i) {
        callback.onPlay();
    }

    /**
     * Cancelling only closes the alert; no callback is told.
     */
    private static void onPlayCancelClicked(DialogInterface dialog, int i) {

    }
}
