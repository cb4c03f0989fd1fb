package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Terminos y condiciones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TermsAndConditions extends BaseResponse {

    /**
     * Código csb.
     */
    private String csb;
    /**
     * Nombre de los tc.
     */
    private String nombreTyc;
    /**
     * Cláusula.
     */
    private String clausula;
    /**
     * Dirección postal.
     */
    private String direccionPostal;
    /**
     * EMail.
     */
    private String email;

    /**
     * Constructor por defecto.
     */
    public TermsAndConditions() {

    }

    /**
     * @return the csb
     */
    public final String getCsb() {
        // All values are text as received, and none is checked for format here.
        return csb;
    }

    /**
     * @param csb
     *        the csb to set
     */
    public final void setCsb(final String csb) {
        this.csb = csb;
    }

    /**
     * @return the nombreTyc
     */
    public final String getNombreTyc() {
        return nombreTyc;
    }

    /**
     * @param nombreTyc
     *        the nombreTyc to set
     */
    public final void setNombreTyc(final String nombreTyc) {
        this.nombreTyc = nombreTyc;
    }

    /**
     * @return the clausula
     */
    public final String getClausula() {
        // Clause text is kept whole; no length limit is applied here.
        return clausula;
    }

    /**
     * @param clausula
     *        the clausula to set
     */
    public final void setClausula(final String clausula) {
        this.clausula = clausula;
    }

    /**
     * @return the direccionPostal
     */
    public final String getDireccionPostal() {
        return direccionPostal;
    }

    /**
     * @param direccionPostal
     *        the direccionPostal to set
     */
    public final void setDireccionPostal(final String direccionPostal) {
        this.direccionPostal = direccionPostal;
    }

    /**
     * @return the email
     */
    public final String getEmail() {
        // Email and postal address are stored as given; no address format is checked.
        return email;
    }

    /**
     * @param email
     *        the email to set
     */
    public final void setEmail(final String email) {
        this.email = email;
    }
}
