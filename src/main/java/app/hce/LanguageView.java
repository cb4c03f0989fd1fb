package app.hce;

import java.util.List;

/**
 * Screen driven by LanguagePresenter, which hides progress before showing languages, errors or
 * session expiry.
 */
public interface LanguageView {

    /**
     * Called after hideProgress once the session has expired.
     */
    void showSessionExpired();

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
     * Ocultar progreso de la lista de idiomas.
     */
    void showProgress();

    void hideProgress();

    /**
     * Cerrar la pantalla y continuar en la que le precede.
     */
    void finish();

    /**
     * Navegar a la siguiente pantalla.
     */
    void goToNext();
}
