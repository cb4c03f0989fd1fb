/*
 * Request that pairs an account id with a portability code string on top of BaseRequest's fields;
 * both are nullable and stored as given, and unknown JSON properties are ignored on read.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class PortabilityRequest extends BaseRequest {

    private Integer idCuenta;
    private String codigoPortabilidad;

    public final Integer getIdCuenta() {
        return this.idCuenta;
    }

    public final void setIdCuenta(Integer idCuenta) {
        this.idCuenta = idCuenta;
    }

    public final String getCodigoPortabilidad() {
        return this.codigoPortabilidad;
    }

    public final void setCodigoPortabilidad(String codigoPortabilidad) {
        this.codigoPortabilidad = codigoPortabilidad;
    }
}
