/*
 * Receives OpenIdLogoutTask outcomes through its ProcessingHolder and updates SignupView, hiding
 * progress first each time.
 */
package app.hce;

public final class SessionPresenter implements SimpleView {
    public ProcessingHolder callback;
    public SignupView view;

    public SessionPresenter(SignupView signupView) {
        view = signupView;
        callback = new ProcessingHolder(this);
    }

    @Override // app.hce.SimpleView
    public final void goToNext() {
        AppPreferences.getInstance();
        // On success it discards the in-memory AppPreferences instance (stored values stay) before
        // the view moves on.
        AppPreferences.reset();
        view.hideProgress();
        view.goToNext();
    }

    @Override // app.hce.SimpleView
    public final void showMessage(String message) {
        view.hideProgress();
        view.showMessage(message);
    }

    @Override // app.hce.SimpleView
    public final void finish() {
        view.hideProgress();
        view.showError2();
    }
}
