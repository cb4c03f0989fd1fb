/*
 * Turns operation outcomes into LoginView updates, hiding progress first each time. Success moves
 * to the next screen, a failure shows its message and a session error uses the view's second error
 * display. It creates its own OperationHolder, whose task is reached through the processor field.
 */
package app.hce;

public final class OperationPresenter implements OperationContract {
    public LoginView view;
    public OperationHolder processor;

    public OperationPresenter(LoginView loginView) {
        view = loginView;
        processor = new OperationHolder(this);
    }

    @Override // app.hce.OperationContract
    public final void onSuccess() {
        view.hideProgress();
        view.goToNext();
    }

    @Override // app.hce.OperationContract
    public final void onFailure(String msgError) {
        view.hideProgress();
        view.showMessage(msgError);
    }

    @Override // app.hce.OperationContract
    public final void onSessionError() {
        view.hideProgress();
        view.showError2();
    }
}
