package app.hce;

/**
 * Define los metodos de la vista para la activacion de la libreria
 */
public interface LibraryActivationView {

    /**
     * Screen steps for library activation, driven by LibraryActivator and its callbacks.
     */
    void showLoading();

    void hideLoading();

    void showError(int code);

    void refreshCards();

    void showCardError();

    void showRegistered();

    void showSuccess();
}
