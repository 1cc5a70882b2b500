package app.account;

/**
 * A BaseView that also shows the agreement message and the password confirmation error.
 */
public interface MessageView extends BaseView {
    void showMessage(String message);

    void showConfirmPasswordError(String error);
}
