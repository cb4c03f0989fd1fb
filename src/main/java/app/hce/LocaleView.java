package app.hce;

/**
 * Screen operations that LocaleFetcherCallback calls through LocalePresenter.
 */
public interface LocaleView {
    void hideLoading();

    void showLocales();

    void showError(String message);

    void showLoading();

    void showError2();
}
