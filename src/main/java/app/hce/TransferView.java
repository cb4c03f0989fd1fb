/*
 * Screen operations TransferPresenter calls around sending a transfer and reporting its errors.
 */
package app.hce;

public interface TransferView {

    void showLoading();

    void hideLoading();

    void resetForm();

    void showError(int code, String message);

    void showSessionError();
}
