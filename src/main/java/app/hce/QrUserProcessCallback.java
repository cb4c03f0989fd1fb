/*
 * Reports a QR withdrawal-process outcome to the QR user screen through the loader's presenter.
 */
package app.hce;

/**
 * The callback is declared without a type argument, so onResult receives a plain Object.
 */
public final class QrUserProcessCallback implements HceContracts.HceResultCallback {

    final QrUserLoader loader;

    public QrUserProcessCallback(QrUserLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        QrUserPresenter presenter = loader.view;
        String errorMessage = ErrorMessages.getC2cErrorMessage(code);
        presenter.view.hideLoading();
        presenter.view.showNoUser(errorMessage);
    }

    @Override
    public void onSessionError() {
        loader.view.load();
    }

    @Override
    public void onResult(Object response) {
        QrUserPresenter presenter = loader.view;
        presenter.view.hideLoading();
        // Loading is hidden and then shown again, so loading is still visible when this method
        // returns.
        presenter.view.showLoading();
    }
}
