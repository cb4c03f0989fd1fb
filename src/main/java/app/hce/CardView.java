package app.hce;

/**
 * Screen contract. CardPresenter always calls hideLoading() before any other method here.
 */
public interface CardView {
    void navigateToLogin();
    void showLoading();
    void showMessage(String str);
    void hideLoading();
    void showError2();
}
