/*
 * Runs the logout task with the current locale and maps its outcome onto the SessionListener:
 * success, an error turned into a C2C error message, or a session failure.
 */
package app.hce;

public final class TermsLoader {
    SessionListener listener;
    private OpenIdLogoutTask loadTask = new OpenIdLogoutTask(new HceBridge());

    TermsLoader(SessionListener listener) {
        this.listener = listener;
    }

    public final void load() {
        SignatureModule request = new SignatureModule();
        request.setLocale(AppPreferences.getInstance().getIdioma());
        loadTask.execute(request, new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object result) {
                listener.onSuccess();
            }


            @Override
            public void onError(int code, String message) {
                // ErrorMessages turns only the code into text; the task's own message is not used.
                listener.onMessage(ErrorMessages.getC2cErrorMessage(code));
            }

            @Override
            public void onSessionError() {
                listener.onFailure();
            }
        });
    }
}
