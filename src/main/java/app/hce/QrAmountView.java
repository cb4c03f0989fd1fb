package app.hce;

/**
 * Screen operations that CardLoaderCallback calls through QrAmountPresenter.
 */
public interface QrAmountView {
    void hideLoading();

    void showCards();

    void showError(String message);

    void showLoading();

    void showError2();
}
