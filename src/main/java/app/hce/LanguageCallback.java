package app.hce;

import java.util.List;

/**
 * Implemented by LanguagePresenter. onUrlLoaded is called after both success and error of the
 * terms URL request.
 */
public interface LanguageCallback {
    /**
     * Mostrar idiomas soportados por el entorno de ejecución.
     *
     * @param languages Lista de idiomas soportados.
     */
    void showLanguages(List<String> languages);

    /**
     * Mostrar un error en las operaciones.
     *
     * @param message Mensaje con una descripción de error.
     */
    void showError(String message);

    /**
     * Mostrar diálogo de sesión expirada.
     */
    void onSessionExpired();

    /**
     * Notificar el fin de la carga de la URL.
     */
    void onUrlLoaded();
}
