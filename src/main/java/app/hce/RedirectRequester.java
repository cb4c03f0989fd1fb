/*
 * Builds an SSO request for an operation type and runs it on C2cKeyServiceTask, reporting back to
 * the presenter. The locale comes from the stored language and the SSO token is left null. Each
 * result is cast to RedirectResponse, so the task must deliver that type.
 */
package app.hce;

public final class RedirectRequester {
    public C2cKeyServiceTask executor = new C2cKeyServiceTask(new HceBridge());
    RedirectContract presenter;

    public RedirectRequester(RedirectContract redirectContract) {
        presenter = redirectContract;
    }

    public final void requestRedirect(final String operationType) {
        SsoOperation ssoOperation = new SsoOperation();
        ssoOperation.setLocale(AppPreferences.getInstance().getIdioma());
        ssoOperation.setSsoToken(null);
        ssoOperation.setOperationType(operationType);

        executor.execute(ssoOperation, new HceContracts.HceErrorCallback() {
            @Override
            public final void onResult(Object obj) {
                RedirectResponse redirectResponse = (RedirectResponse) obj;
                // Passes operationType back with the URI so the view receives both together.
                presenter.onRedirect(redirectResponse.getRedirectUri(), operationType);
            }

            @Override
            public final void onSessionError() {
                presenter.onSessionError();
            }

            @Override
            public final void onError(int code, String str) {
                // The received text is dropped and the message is rebuilt from the code.
                presenter.onError(code, ErrorMessages.getC2cErrorMessage(code));
            }
        });
    }
}
