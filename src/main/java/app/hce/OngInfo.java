/*
 * Plain JSON model for one organization entry, holding an identifier, full name, alias, and start
 * and end dates; OngListResponse carries a list of these. It extends neither request nor response
 * base, and unknown properties are ignored on read.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class OngInfo {

    private String identificador;
    private String nombreOrganizacion;
    private String aliasOrganizacion;
    /**
     * Both dates are kept as strings as received; this class neither parses them nor checks that
     * the start comes before the end.
     */
    private String fechaInicio;
    private String fechaFin;

    public final String getIdentificador() {
        return identificador;
    }

    public final void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public final String getNombreOrganizacion() {
        return nombreOrganizacion;
    }

    public final void setNombreOrganizacion(String nombreOrganizacion) {
        this.nombreOrganizacion = nombreOrganizacion;
    }

    public final String getAliasOrganizacion() {
        return aliasOrganizacion;
    }

    public final void setAliasOrganizacion(String aliasOrganizacion) {
        this.aliasOrganizacion = aliasOrganizacion;
    }

    public final String getFechaInicio() {
        return fechaInicio;
    }

    public final void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public final String getFechaFin() {
        return fechaFin;
    }

    public final void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }
}
