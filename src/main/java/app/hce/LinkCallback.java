package app.hce;

/**
 * Here finish signals session expiry, and LinkPresenter answers it with showError2.
 */
public interface LinkCallback {
    /**
     * Navegar a la siguiente pantalla.
     */
    void goToNext();

    /**
     * Mostrar un mensaje.
     *
     * @param message Mensaje a mostrar.
     */
    void showMessage(String message);

    /**
     * Terminar la sesión.
     */
    void finish();
}
