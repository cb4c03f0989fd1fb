package app.hce;

/**
 * One entry of BulkOperationResponse.datos. alias and identificador belong to the recipient, and
 * aliasOrdenante to the payer.
 */
public final class PayeeData extends BaseResponse {
    /**
     * Contacto asociado.
     */
    private Boolean contactoAsociado;
    /**
     * Alias del ordenante.
     */
    private String aliasOrdenante;
    /**
     * Identificador de la operación.
     */
    private String idOperacion;
    /**
     * Alias del destinatario
     */
    private String alias;
    /**
     * Identificador del destinatario
     */
    private String identificador;

    /**
     * Constructor sin parámetros.
     */
    public PayeeData() {

    }

    /**
     * @param contactoAsociado
     *        the contactoAsociado to set
     */
    public final void setContactoAsociado(final Boolean contactoAsociado) {
        this.contactoAsociado = contactoAsociado;
    }

    /**
     * @return the contactoAsociado
     */
    public final Boolean getContactoAsociado() {
        // Boolean, so null when not set. Unboxing it into a boolean throws NullPointerException.
        return contactoAsociado;
    }

    /**
     * @return the aliasOrdenante
     */
    public final String getAliasOrdenante() {
        return aliasOrdenante;
    }

    /**
     * @param aliasOrdenante
     *        the aliasOrdenante to set
     */
    public final void setAliasOrdenante(final String aliasOrdenante) {
        this.aliasOrdenante = aliasOrdenante;
    }

    /**
     * @return the idOperacion
     */
    public final String getIdOperacion() {
        // Per-entry operation id, separate from the idOperacionMultiple held by
        // BulkOperationResponse.
        return idOperacion;
    }

    /**
     * @param idOperacion
     *        the idOperacion to set
     */
    public final void setIdOperacion(final String idOperacion) {
        this.idOperacion = idOperacion;
    }

    /**
     * @return the alias
     */
    public final String getAlias() {
        return alias;
    }

    /**
     * @param alias
     *        the alias to set
     */
    public final void setAlias(final String alias) {
        this.alias = alias;
    }

    /**
     * @return the identificador
     */
    public final String getIdentificador() {
        return identificador;
    }

    /**
     * @param identificador
     *        the identificador to set
     */
    public final void setIdentificador(final String identificador) {
        this.identificador = identificador;
    }

}
