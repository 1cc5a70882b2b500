/*
 * Shows an alert suggesting a visit to the store, with a single OK button that calls the supplied
 * ConfirmListener's onConfirm.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import international.gg.lottozambia.R;

public class StoreSuggestionDialog {

    public static void show(Context context, ConfirmListener confirmCallback) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        dialogBuilder.setMessage(context.getString(R.string.go_to_store_suggestion));

        // Only a neutral button is set. Closing by the back key or by touching outside, which the
        // builder allows by default, skips onConfirm.
        dialogBuilder.setNeutralButton(R.string.ok, (dialogInterface, i) -> {
            onStoreOkClicked(confirmCallback, dialogInterface, i);
        });

        dialogBuilder.create().show();
    }

    private static void onStoreOkClicked(ConfirmListener callback, DialogInterface dialog, int i) {
        callback.onConfirm();
    }
}
