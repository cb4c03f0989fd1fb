/*
 * Ends HCE session setup from the login screen. A result stores whether the library is active,
 * refreshes synchronizedFlag, closes the dialog and opens the cards screen. An error or a session
 * error closes the dialog and opens the installments screen instead.
 */
package app.hce;

public final class SessionPresenterTokensCallback implements HceContracts.HceErrorCallback {
    final LoginScreenPresenter presenter;

    public SessionPresenterTokensCallback(LoginScreenPresenter presenter) {
        this.presenter = presenter;
    }

    public void onResult(Object result) {
        HceSessionData hceSessionData = (HceSessionData) result;
        StringBuilder b = new StringBuilder().append("libreria activa --> ");
        b.append(hceSessionData.isActive());
        AppPreferences.getInstance().setActivateHce(hceSessionData.isActive());
        AppPreferences.getInstance().synchronizedFlag.refresh();
        presenter.view.hideDialog();
        presenter.view.showCardsScreen();
    }

    public void onError(int errorCode, String errorMessage) {
        presenter.view.hideDialog();
        presenter.view.showInstallments();
    }

    public void onSessionError() {
        presenter.view.hideDialog();
        presenter.view.showInstallments();
    }
}
