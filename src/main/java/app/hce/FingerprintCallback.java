package app.hce;

/**
 * finish reports session expiry, as GeneralSettingsLogoutCallback and FingerprintPresenter use it.
 */
public interface FingerprintCallback {
    /**
     * Mostrar diálogo con un mensaje.
     *
     * @param message Mensaje a mostrar.
     */
    void showMessage(String message);

    /**
     * Navegar a la siguiente pantalla.
     */
    void goToNext();

    /**
     * Notificar que la sesión ha expirado.
     */
    void finish();
}
