/*
 * Presenter that turns account-save outcomes into view updates, hiding progress before each one.
 * On success it records the saved id as the active account in AppPreferences, then moves to the
 * next screen.
 */
package app.hce;

public final class AccountSaver implements AccountCallback {
    public AccountView view;
    public AccountTask accountTask;

    @Override
    public final void onSessionExpired() {
        this.view.hideProgress();
        this.view.showError2();
    }

    @Override
    public final void onError(String message) {
        this.view.hideProgress();
        this.view.showMessage(message);
    }

    @Override
    public final void onAccountSaved(int accountId) {
        this.view.hideProgress();
        AppPreferences.getInstance().moduleDatosC2C.setIdCuentaActiva(accountId);
        this.view.goToNext();
    }

    public AccountSaver(AccountView view) {
        this.view = view;
        // Passes this saver as the task's callback, so task outcomes arrive at the methods above.
        this.accountTask = new AccountTask(this);
    }
}
