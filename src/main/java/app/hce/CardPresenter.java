package app.hce;

/**
 * Forwards card events to the view. Every handler hides the loading view before showing
 * anything new.
 */
public final class CardPresenter implements CardEventSink {
    public ClientHolder events;
    public CardView view;
    public CardPresenter(final CardView view) {
        this.view = view; this.events = new ClientHolder(this);
    }
    @Override
    public final void refresh() {
        AppPreferences.getInstance().reset(); view.hideLoading(); view.navigateToLogin();
    }
    @Override
    public final void showMessage(final String str) {
        view.hideLoading(); view.showMessage(str);
    }

    @Override
    public final void hide() {
        view.hideLoading(); view.showError2();
    }
}
