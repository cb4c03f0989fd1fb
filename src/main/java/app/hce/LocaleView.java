package app.hce;

/**
 * Screen operations that LocaleFetcherCallback calls through LocalePresenter.
 */
public interface LocaleView {
    void showLoading();

    void showLocales();

    void showError(String message);

    void hideLoading();

    void showError2();
}
