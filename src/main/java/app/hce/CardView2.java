package app.hce;

/**
 * Screen operations that CardLoaderCallback1 calls through CardPresenter2.
 */
public interface CardView2 {
    void showLoading();

    void showCards();

    void showError(String message);

    void hideLoading();

    void showError2();
}
