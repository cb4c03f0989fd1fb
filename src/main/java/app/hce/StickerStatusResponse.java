package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Información sobre el sticker
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StickerStatusResponse extends BaseResponse {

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


    public int estado;

    public int idTarjetaAsociada;


    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getIdTarjetaAsociada() {
        return idTarjetaAsociada;
    }

    public void setIdTarjetaAsociada(int idTarjetaAsociada) {
        this.idTarjetaAsociada = idTarjetaAsociada;
    }
}
