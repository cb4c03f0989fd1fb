/*
 * Ends HCE initialisation after login. A result stores whether the library is active. Every
 * outcome, including errors and session errors, then opens the home screen, so login goes on
 * whatever happens with HCE.
 */
package app.hce;

public final class LoginHceInitCallback implements HceContracts.HceErrorCallback {
    final SessionLoader loader;

    public LoginHceInitCallback(SessionLoader loader) {
        this.loader = loader;
    }

    public void onResult(Object result) {
        HceSessionData sessionData = (HceSessionData) result;
        StringBuilder b = new StringBuilder().append("libreria activa --> ");
        b.append(sessionData.isActive());
        AppPreferences.getInstance().setActivateHce(sessionData.isActive());
        SessionLoader.openHomeScreen();
    }

    public void onError(int errorCode, String errorMessage) {
        SessionLoader.openHomeScreen();
    }

    public void onSessionError() {
        SessionLoader.openHomeScreen();
    }
}
