package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Información sobre el sticker
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class StickerInfo extends BaseResponse {

    /**
     * No dispone de sticker
     */
    public static final int NO_STICKER = 0;

    /**
     * Dispone de sticker pero no tiene ninguna tarjeta asociada
     */
    public static final int NO_ASIGNADO = 1;

    /**
     * Dispone de sticker y tiene asociada una tarjeta
     */
    public static final int ASIGNADO = 2;


    /**
     * Estado actual del sticker
     */
    public int estado;

    /**
     * Id de la tarjeta asociada al sticker
     */
    public int idTarjetaAsociada;


    public final int getEstado() {
        return estado;
    }

    public final void setEstado(int estado) {
        this.estado = estado;
    }

    public final int getIdTarjetaAsociada() {
        return idTarjetaAsociada;
    }

    public final void setIdTarjetaAsociada(int idTarjetaAsociada) {
        this.idTarjetaAsociada = idTarjetaAsociada;
    }
}
