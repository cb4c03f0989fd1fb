package app.hce;

import java.util.List;

/**
 * Implemented by LinkStatePresenter. onError and onFailure both carry codes but reach different
 * view methods, showError and showFailure. onWarning reaches showWarning.
 */
public interface LinkStateCallback {
    /**
     * Mostrar diálogo de sesión expirada.
     */
    void onSessionExpired();

    /**
     * Mostrar estado de la vinculación de la aplicación.
     *
     * @param linkState Estado de la vinculación.
     */
    void onLinkState(UserLinkData linkState);

    /**
     * Mostrar un error en la operación.
     *
     * @param code Código de error.
     */
    void onError(int code);

    /**
     * Mostrar cuentas asociadas al usuario.
     *
     * @param devices Lista de dispositivos.
     */
    void onDevicesLoaded(List<CardData> devices);

    /**
     * Actualizar vista según el estado de la vinculación.
     *
     * @param linked Indicador de vinculación.
     */
    void onLinkChanged(boolean linked);

    /**
     * Mostrar un aviso en la operación.
     *
     * @param code Código de error.
     */
    void onWarning(int code);

    /**
     * Mostrar un mensaje de fallo en la operación.
     *
     * @param code Código de error.
     */
    void onFailure(int code);
}
