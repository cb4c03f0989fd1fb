package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Configurar tarjetas.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CardIdentifier extends BaseRequest {
    /**
     * Identificador de la tarjeta.
     */
    private int idTarjeta;

    /**
     * Constructor por defecto.
     */
    public CardIdentifier() {

    }

    /**
     * @return the idTarjeta como int
     */
    public final int getIdTarjeta() {
        // Primitive int, so an instance whose id is never set carries 0.
        return idTarjeta;
    }

    /**
     * @param idTarjeta
     *        the idTarjeta to set
     */
    public final void setIdTarjeta(final int idTarjeta) {
        this.idTarjeta = idTarjeta;
    }
}
