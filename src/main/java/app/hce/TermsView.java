package app.hce;

/**
 * Terms screen driven by TermsPresenter: loading, then the next screen or an error.
 */
public interface TermsView {
    void navigateAfterAccept();

    void showErrorMessage(String errorMessage);

    void showSessionError();

    void showLoading();

    void hideLoading();
}
