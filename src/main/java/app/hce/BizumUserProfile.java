/*
 * Response model holding a user's profile, registration state, accounts and amount limits, filled
 * by Jackson with unknown fields ignored. Some getters replace absent values with defaults, so
 * they never return null. The first surname, the name and the phone come back as an empty string,
 * and the maximum recipient count falls back to "30" when it is null or empty. Other string
 * getters, such as those for the second surname and the alias, return whatever was stored, null
 * included. The two unified counters start at "0" and keep that value unless the payload or a
 * setter replaces them.
 */
package app.hce;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class BizumUserProfile extends BaseResponse {

    private String email;
    private String apellido1Cliente;
    private String apellido2Cliente;
    private String nombreAliasCliente;
    private String nombreCliente;
    private String telefono;
    private String estadoRegistro;
    /**
     * Boxed so it can be null when the payload has no active account.
     */
    private Integer idCuentaActiva;
    private List<Account> listaCuentas;
    private Boolean usuarioActivoBizum;
    /**
     * The amount limits are kept as strings exactly as received; this class does no parsing or
     * range check on them.
     */
    private String importeMinimo;
    private String importeMaximo;
    private String maximoReceptores;
    private String activoONG;
    /**
     * The field initializers set both counters to "0". If the JSON carries an explicit null, the
     * setter stores null and the getter returns it, since these getters have no fallback.
     */
    private String pendientesUnificadas = "0";
    private String finalizadasUnificadas = "0";
    private String emisorContenidoAdicional;
    private String receptorContenidoAdicional;
    private String responderContenidoAdicional;

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns "" instead of null, so callers can concatenate or compare without a null check; an
     * absent first surname yields "".
     */
    public final String getApellido1Cliente() {
        String str = this.apellido1Cliente;
        if (str != null) {
            return str;
        }
        return "";
    }

    public final void setApellido1Cliente(String apellido1Cliente) {
        this.apellido1Cliente = apellido1Cliente;
    }

    /**
     * Unlike the first surname, this getter has no fallback and may return null.
     */
    public final String getApellido2Cliente() {
        return this.apellido2Cliente;
    }

    public final void setApellido2Cliente(String apellido2Cliente) {
        this.apellido2Cliente = apellido2Cliente;
    }

    public final String getNombreAliasCliente() {
        return this.nombreAliasCliente;
    }

    public final void setNombreAliasCliente(String nombreAliasCliente) {
        this.nombreAliasCliente = nombreAliasCliente;
    }

    /**
     * Uses the same null-to-empty fallback as the first surname.
     */
    public final String getNombreCliente() {
        String str = this.nombreCliente;
        if (str != null) {
            return str;
        }
        return "";
    }

    public final void setNombreCliente(String nombreCliente) {
        this.nombreCliente = nombreCliente;
    }

    /**
     * A null phone becomes ""; an empty string passes through unchanged.
     */
    public final String getTelefono() {
        String str = this.telefono;
        if (str != null) {
            return str;
        }
        return "";
    }

    public final void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public final String getEstadoRegistro() {
        return this.estadoRegistro;
    }

    public final void setEstadoRegistro(String estadoRegistro) {
        this.estadoRegistro = estadoRegistro;
    }

    public final Integer getIdCuentaActiva() {
        return this.idCuentaActiva;
    }

    public final void setIdCuentaActiva(Integer idCuentaActiva) {
        this.idCuentaActiva = idCuentaActiva;
    }

    public final List<Account> getListaCuentas() {
        return this.listaCuentas;
    }

    public final void setListaCuentas(List<Account> listaCuentas) {
        this.listaCuentas = listaCuentas;
    }

    /**
     * Returns the boxed Boolean, so an absent flag yields null; unboxing it straight into a
     * boolean would throw NullPointerException.
     */
    public final Boolean isUsuarioActivoBizum() {
        return this.usuarioActivoBizum;
    }

    public final void setUsuarioActivoBizum(Boolean usuarioActivoBizum) {
        this.usuarioActivoBizum = usuarioActivoBizum;
    }

    public final String getImporteMinimo() {
        return this.importeMinimo;
    }

    public final void setImporteMinimo(String importeMinimo) {
        this.importeMinimo = importeMinimo;
    }

    public final String getImporteMaximo() {
        return this.importeMaximo;
    }

    public final void setImporteMaximo(String importeMaximo) {
        this.importeMaximo = importeMaximo;
    }

    /**
     * Falls back to "30" when the stored value is null or empty: "" gives "30", while "5" is
     * returned as is. The value is not checked to be numeric.
     */
    public final String getMaximoReceptores() {
        String str = this.maximoReceptores;
        if (str == null || str.isEmpty()) {
            return "30";
        }
        return this.maximoReceptores;
    }

    public final void setMaximoReceptores(String maximoReceptores) {
        this.maximoReceptores = maximoReceptores;
    }

    public final String getActivoONG() {
        return this.activoONG;
    }

    public final void setActivoONG(String activoONG) {
        this.activoONG = activoONG;
    }

    /**
     * The "0" default comes from the field initializer, not from this getter.
     */
    public final String getPendientesUnificadas() {
        return this.pendientesUnificadas;
    }

    public final void setPendientesUnificadas(String pendientesUnificadas) {
        this.pendientesUnificadas = pendientesUnificadas;
    }

    public final String getFinalizadasUnificadas() {
        return this.finalizadasUnificadas;
    }

    public final void setFinalizadasUnificadas(String finalizadasUnificadas) {
        this.finalizadasUnificadas = finalizadasUnificadas;
    }

    public final String getEmisorContenidoAdicional() {
        return this.emisorContenidoAdicional;
    }

    public final void setEmisorContenidoAdicional(String emisorContenidoAdicional) {
        this.emisorContenidoAdicional = emisorContenidoAdicional;
    }

    public final String getReceptorContenidoAdicional() {
        return this.receptorContenidoAdicional;
    }

    public final void setReceptorContenidoAdicional(String receptorContenidoAdicional) {
        this.receptorContenidoAdicional = receptorContenidoAdicional;
    }

    public final String getResponderContenidoAdicional() {
        return this.responderContenidoAdicional;
    }

    public final void setResponderContenidoAdicional(String responderContenidoAdicional) {
        this.responderContenidoAdicional = responderContenidoAdicional;
    }
}
