package app.hce;

/**
 * Interfaz básica de vista.
 */
public interface SimpleView {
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
     * Cerrar la pantalla y continuar en la que le precede.
     */
    public void finish();
}
