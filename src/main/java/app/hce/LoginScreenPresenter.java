/*
 * Drives the login screen. start shows a loading state, syncs the active HCE cards and sends each
 * sync outcome to a screen. It also observes the synchronized preference so it can hide the dialog
 * when that preference changes. As a SessionListener it receives the terms loader's results and
 * the user-link account, and it stores the user id before telling the view the data is ready.
 */
package app.hce;

import java.util.Observable;
import java.util.Observer;

public class LoginScreenPresenter implements Observer, SessionListener {
    private String tag = LoginScreenPresenter.class.getSimpleName();
    public LoginScreen view;
    public InitializeHceTask accountTask = new InitializeHceTask(new HceBridge());
    public TermsLoader termsLoader;

    public LoginScreenPresenter(LoginScreen loginScreen) {
        this.view = loginScreen;
        // The terms loader reports back through this presenter's SessionListener methods.
        this.termsLoader = new TermsLoader(this);
    }

    public final void start() {
        view.showFingerprintLoading();
        // update removes this presenter from synchronizedFlag's observers on the first
        // notification, so the dialog is hidden only once per start.
        AppPreferences.getInstance().addSynchronizedObserver(this);
        // Only cards that CardUtils filters as active are synced.
        CardTokenSync.syncCards(
                CardUtils.filterActiveCards(AppPreferences.getInstance().hceCards),
                new CardSyncCallback() {
                    @Override
                    public void onSuccess() {
                        view.showLogin();
                    }

                    @Override
                    public void onError(int code, String message) {
                        new StringBuilder()
                                .append("Error: ")
                                .append(code)
                                .append(" Descripcion: ")
                                .append(message);
                        // Every failure path, including a session error and having no cards, ends
                        // on the same generic error screen.
                        view.showError();
                    }

                    @Override
                    public void onSessionError() {
                        view.showError();
                    }

                    @Override
                    public void onNoCards() {
                        view.showError();
                    }

                    @Override
                    public void onTokenRenewalNeeded() {
                        // A needed token renewal is routed to the terms screen rather than to an
                        // error.
                        view.showTerms();
                    }
                }
        );
    }

    public final void loadTerms() {
        view.showFingerprintLoading();
        termsLoader.load();
    }

    @Override
    public void onCheckRequired() {
        // When user link is disabled nothing is fetched and the view is not told anything.
        if (AppSettings.userLinkEnabled) {
            // The fetched user comes back through a TermsLoaderUserLinkListener that wraps this
            // presenter's terms loader.
            ServiceFactory.INSTANCE.fetchUser().fetchUser("00198", new TermsLoaderUserLinkListener(this.termsLoader));
        }
    }

    @Override
    public void onAccountLoaded(UserLinkData account) {
        // The account's user id is stored in preferences before the view is told the data is
        // ready.
        AppPreferences.getInstance().openIdUserId = account.userId;
        view.onDataReady();
    }

    @Override
    public void onSuccess() {
        // A successful terms load resets the preferences before the loading indicator is hidden.
        AppPreferences.getInstance().reset();
        view.hideLoading();
    }

    @Override
    public void onMessage(String message) {
        // Both messages and session failures close the dialog before showing their result.
        view.hideDialog();
        view.showMessage(message);
    }

    @Override
    public void onFailure() {
        view.hideDialog();
        view.showError2();
    }

    @Override
    public void update(Observable o, Object arg) {
        AppPreferences.getInstance().synchronizedFlag.deleteObserver(this);
        view.hideDialog();
    }
}
