/*
 * Presenter that relays LinkCallback outcomes to a LinkView, hiding progress before each one.
 * Success resets AppPreferences before navigating, and finish shows showError2. The constructor
 * builds a LinkTask with this presenter as its callback.
 */
package app.hce;

public final class LinkPresenter implements LinkCallback {
    public LinkTask task;
    public LinkView view;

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

    public LinkPresenter(LinkView view) {
        this.view = view;
        this.task = new LinkTask(this);
    }
}
