/*
 * Presenter that relays FingerprintCallback outcomes to a FingerprintView, hiding progress before
 * each one. On success it resets AppPreferences, then navigates onward; finish is shown through
 * the view's showError2. The constructor creates a FingerprintTask with this presenter as its
 * callback.
 */
package app.hce;

public final class FingerprintPresenter implements FingerprintCallback {
    public FingerprintTask task;
    public FingerprintView view;

    @Override
    public final void goToNext() {
        AppPreferences.getInstance();
        AppPreferences.reset();
        this.view.hideProgress();
        this.view.goToNext();
    }

    @Override
    public final void showMessage(String message) {
        this.view.hideProgress();
        this.view.showMessage(message);
    }

    @Override
    public final void finish() {
        this.view.hideProgress();
        this.view.showError2();
    }

    public FingerprintPresenter(FingerprintView view) {
        this.view = view;
        this.task = new FingerprintTask(this);
    }
}
