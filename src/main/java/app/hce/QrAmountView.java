package app.hce;

/**
 * Screen operations that CardLoaderCallback calls through QrAmountPresenter.
 */
public interface QrAmountView {
    void showLoading();

    void showCards();

    void showError(String message);

    void hideLoading();

    void showError2();
}
