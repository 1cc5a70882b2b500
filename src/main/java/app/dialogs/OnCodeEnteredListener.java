package app.dialogs;

/**
 * Also receives "ScanQR" from VoucherDialogBuilder when its scan button is pressed.
 */
public interface OnCodeEnteredListener {
    /**
     * Called when a code is entered in the supplied dialog
     * @param code The code entered in the dialog
     */
    void onCodeEntered(String code);
}
