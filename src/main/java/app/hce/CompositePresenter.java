/*
 * Presenter that keeps its view contract and, at construction, wraps itself in a PresenterHolder.
 */
package app.hce;

public final class CompositePresenter implements Presenter {
    private ViewContract view;
    private PresenterHolder holder;

    public CompositePresenter(ViewContract viewContract) {
        this.view = viewContract;
        this.holder = new PresenterHolder(this);
    }
}
