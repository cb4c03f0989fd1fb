package app.hce;

/**
 * Presenter of the terms screen: the acceptance result arrives from TermsInteractor and goes to
 * the view, always hiding the loading layer first.
 */
public final class TermsPresenter {
    public TermsView view;
    public TermsInteractor interactor;

    public TermsPresenter(TermsView view) {
        this.view = view;
        this.interactor = new TermsInteractor(this);
    }

    public final void onAccepted() {
        view.hideLoading();
        view.navigateAfterAccept();
    }

    public final void onError(int errorCode) {
        view.hideLoading();
        view.showErrorMessage(ErrorMessages.getC2cErrorMessage(errorCode));
    }

    public final void onSessionError() {
        view.hideLoading();
        view.showSessionError();
    }
}
