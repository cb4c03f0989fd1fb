/*
 * Screen operations that EntityPresenterImpl calls.
 */
package app.hce;

public interface EntityScreen {
    void showEntity(String entity);

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showSessionError();
}
