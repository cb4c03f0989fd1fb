package app.hce;

/**
 * Holds the terms acceptance task; TermsInteractorCallback reports its outcome to the presenter.
 */
public final class TermsInteractor {
    public TermsPresenter presenter;
    public AcceptTermsTask acceptTermsTask = new AcceptTermsTask(new HceBridge());

    public TermsInteractor(TermsPresenter presenter) {
        this.presenter = presenter;
    }
}
