/*
 * Sends a card load outcome to the QrAmountPresenter held by the loader. The presenter is read
 * from the loader on each call, not kept at construction.
 */
package app.hce;

/**
 * Reports to the loader's presenter. Error, session error and result each call hideLoading before
 * showing the outcome.
 */
public final class CardLoaderCallback implements HceContracts.HceResultCallback {

    final CardLoader loader;

    public CardLoaderCallback(CardLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        QrAmountPresenter presenter = loader.presenter;
        // Only the text from the code's C2C message lookup reaches the view, not the code itself.
        String errorMessage = ErrorMessages.getC2cErrorMessage(code);
        presenter.view.hideLoading();
        presenter.view.showError(errorMessage);
    }

    @Override
    public void onSessionError() {
        QrAmountPresenter presenter = loader.presenter;
        presenter.view.hideLoading();
        presenter.view.showError2();
    }

    /**
     * The response is not read, so any result just shows the cards.
     */
    @Override
    public void onResult(Object response) {
        QrAmountPresenter presenter = loader.presenter;
        presenter.view.hideLoading();
        presenter.view.showCards();
    }
}
