package app.hce;

public final class CardPresenter2 {

    public CardView2 view;
    public CardLoader loader;

    public CardPresenter2(CardView2 view) {
        this.view = view;
        // The loader keeps this presenter so its callbacks can reach this view.
        this.loader = new CardLoader(this);
    }
}
