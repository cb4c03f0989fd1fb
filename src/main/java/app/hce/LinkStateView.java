package app.hce;

import java.util.List;

/**
 * Screen driven by LinkStatePresenter. Errors, failures and warnings all hide progress first.
 */
public interface LinkStateView {
    /**
     * Navegar a la pantalla de solicitud de vinculación.
     */
    void goToLinking();

    /**
     * Mostrar un error en la operación.
     *
     * @param errorMessage Mensaje con una descripción de error.
     */
    void showError(String errorMessage);

    /**
     * Mostrar cuentas asociadas al usuario.
     *
     * @param devices Lista de dispositivos.
     */
    void showDevices(List<CardData> devices);

    /**
     * Mostrar estado de la vinculación de la aplicación.
     *
     * @param linkState Estado de la vinculación.
     */
    void showLinkState(UserLinkData linkState);

    /**
     * Actualizar vista según el estado de la vinculación.
     *
     * @param linked Indicador de vinculación.
     */
    void setLinked(boolean linked);

    /**
     * linked is true only for LINKED. device is "manufacturer model" and info is "os version",
     * each joined by a single space.
     */
    void showLinkInfo(boolean linked, String device, String info);

    /**
     * Ocultar progreso de la lista de cuentas.
     */
    void showProgress();

    void hideProgress();

    /**
     * Mostrar un aviso en la operación.
     *
     * @param errorMessage Mensaje con una descripción del aviso.
     */
    void showWarning(String errorMessage);

    /**
     * Cerrar la pantalla y continuar en la que le precede.
     */
    void finish();

    /**
     * Mostrar un error.
     *
     * @param errorMessage Mensaje con una descripción del error.
     */
    void showFailure(String errorMessage);


    /**
     * Shown on session expiry.
     */
    void showError2();
}
