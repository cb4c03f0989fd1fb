/*
 * Reports the outcome of a withdrawal process task to the LocaleView reached through
 * fetcher.presenter. Each branch hides loading before it shows the outcome.
 */
package app.hce;

public final class LocaleFetcherCallback implements HceContracts.HceResultCallback<QrWithdrawalProcessResponse> {

    final LocaleFetcher fetcher;

    public LocaleFetcherCallback(LocaleFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onError(int code, String message) {
        LocalePresenter presenter = fetcher.presenter;
        // Error codes become text through the C2C message table, not the general one.
        String errorMessage = ErrorMessages.getC2cErrorMessage(code);
        presenter.view.hideLoading();
        presenter.view.showError(errorMessage);
    }

    @Override
    public void onSessionError() {
        LocalePresenter presenter = fetcher.presenter;
        presenter.view.hideLoading();
        presenter.view.showError2();
    }

    @Override
    public void onResult(QrWithdrawalProcessResponse response) {
        LocalePresenter presenter = fetcher.presenter;
        presenter.view.hideLoading();
        presenter.view.showLocales();
    }
}
