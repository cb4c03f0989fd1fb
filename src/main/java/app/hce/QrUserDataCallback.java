/*
 * Reports the result of a QR withdrawal-data request to the QR user screen. The loader's view
 * field holds the QrUserPresenter, and the screen is reached through that presenter.
 */
package app.hce;

import com.lorlavan.walletmb.modelos.OperacionQRdatosUsuario;

public final class QrUserDataCallback implements HceContracts.HceResultCallback<QrWithdrawalDataResponse> {

    final QrUserLoader loader;

    public QrUserDataCallback(QrUserLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(QrWithdrawalDataResponse response) {
        // The response's name, last name, courtesy and account list are copied into the model type
        // that showUser takes.
        OperacionQRdatosUsuario result = new OperacionQRdatosUsuario();
        result.setName(response.getName());
        result.setLastName(response.getLastName());
        result.setCourtesy(response.getCourtesy());
        result.setUserAccounts(response.getListAccounts());
        QrUserPresenter presenter = loader.view;
        presenter.view.hideLoading();
        presenter.view.showUser(result);
    }

    @Override
    public void onError(int code, String message) {
        QrUserPresenter presenter = loader.view;
        String errorMessage = ErrorMessages.getC2cErrorMessage(code);
        presenter.view.hideLoading();
        presenter.view.showError(errorMessage);
    }

    @Override
    public void onSessionError() {
        // load hides loading and shows the second error state, so a session error ends the flow on
        // that error.
        loader.view.load();
    }
}
