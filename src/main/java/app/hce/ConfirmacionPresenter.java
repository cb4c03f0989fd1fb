package app.hce;

/**
 * Presenter of the device linking confirmation screen.
 */
public final class ConfirmacionPresenter {
    public ConfirmacionView view;
    public LinkConfirmationInteractor interactor;

    public ConfirmacionPresenter(ConfirmacionView view) {
        this.view = view;
        this.interactor = new LinkConfirmationInteractor(this);
    }
}
