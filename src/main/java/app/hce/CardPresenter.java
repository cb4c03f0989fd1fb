package app.hce;

/**
 * Forwards card events to the view. Every handler clears the view before showing anything new.
 */
public final class CardPresenter implements CardEventSink {
    public ClientHolder events;
    public CardView view;
    public CardPresenter(final CardView view) {
        this.view = view; this.events = new ClientHolder(this);
    }
    @Override
    public final void refresh() {
        AppPreferences.getInstance().reset(); view.clear(); view.loadCard();
    }
    @Override
    public final void showMessage(final String str) {
        view.clear(); view.showMessage(str);
    }

    @Override
    public final void hide() {
        view.clear(); view.hideCard();
    }
}
