package app.hce;

/**
 * Screen contract. CardPresenter always calls clear() before any other method here.
 */
public interface CardView {
    void loadCard();
    void showLoading();
    void showMessage(String str);
    void clear();
    void hideCard();
}
