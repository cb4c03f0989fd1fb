package app.hce;

/**
 * Vista de {@link FingerprintSettings}.
 */

public interface FingerprintSettingsView {
    /**
     * Mostrar mensaje.
     *
     * @param message Mensaje a mostrar.
     */
    void showMessage(String message);

    /**
     * Mostrar progreso de la operación.
     */
    void showProgress();

    /**
     * Actualizar vista tras cambiar el permiso de la huella dactilar.
     *
     * @param enabled Indicador de si se ha habilitado o deshabilitado el permiso
     */
    void onFingerprintChanged(boolean enabled);

    /**
     * Ocultar progreso de la operación.
     */
    void hideProgress();

    /**
     * Finalizar la operación en curso.
     */
    void showFingerprintAvailable();

    /**
     * Mostrar diálogo indicando que se debe enrolar nuevamente el dispositivo.
     */
    void showEnrollRequired();

    /**
     * Mostrar diálogo de sesión expirada y salir del proceso.
     */
    void showSessionExpired();
}
