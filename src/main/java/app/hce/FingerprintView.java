package app.hce;

/**
 * FingerprintPresenter calls hideProgress first on every path.
 */
public interface FingerprintView {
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
     * Ocultar progreso.
     */
    void showProgress();

    void hideProgress();

    /**
     * Cerrar la pantalla y continuar en la que le precede.
     */
    void finish();

    /**
     * Shown when the session has expired.
     */
    void showError2();
}
