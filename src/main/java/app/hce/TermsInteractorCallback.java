/*
 * Adapts the acceptance callback to TermsPresenter, forwarding each outcome through the
 * interactor's presenter field, which TermsPresenter sets by passing itself on construction.
 */
package app.hce;

/**
 * Relays the terms acceptance result (TYC_ACEPTAR) to the presenter.
 */
public final class TermsInteractorCallback implements HceContracts.HceErrorCallback<AcceptedResponse> {
    final TermsInteractor interactor;

    public TermsInteractorCallback(TermsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onResult(AcceptedResponse result) {
        interactor.presenter.onAccepted();
    }

    @Override
    public void onError(int statusCode, String description) {
        // The description is dropped; only the status code reaches the presenter.
        interactor.presenter.onError(statusCode);
    }

    @Override
    public void onSessionError() {
        interactor.presenter.onSessionError();
    }
}
