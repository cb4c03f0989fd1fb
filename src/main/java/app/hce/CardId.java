package app.hce;

/**
 * Datos entrada a operación.
 */
public final class CardId {
    /**
     * Id de tarjeta.
     */
    private int idTarjeta;

    /**
     * Constructor.
     * @param idTarjetaEntrada identificador de la tarjeta.
     */
    public CardId(final int idTarjetaEntrada) {
        // The only constructor takes the id, so every instance starts with an explicit idTarjeta.
        // The setter can still change it later.
        this.idTarjeta = idTarjetaEntrada;
    }

    /**
     * @return the idTarjeta como int
     */
    public int getIdTarjeta() {
        return idTarjeta;
    }

    /**
     * @param idTarjetaEntrada
     *        the idTarjeta to set
     */
    public void setIdTarjeta(final int idTarjetaEntrada) {
        this.idTarjeta = idTarjetaEntrada;
    }


}
