/*
 * Request body carrying two nullable account ids, the current one and its replacement, on top of
 * BaseRequest's fields; unknown JSON properties are ignored when reading.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class AccountChangeRequest extends BaseRequest {

    private Integer idCuenta;
    private Integer nuevoIdCuenta;

    public final Integer getIdCuenta() {
        return this.idCuenta;
    }

    public final void setIdCuenta(Integer idCuenta) {
        this.idCuenta = idCuenta;
    }

    public final Integer getNuevoIdCuenta() {
        return this.nuevoIdCuenta;
    }

    public final void setNuevoIdCuenta(Integer nuevoIdCuenta) {
        this.nuevoIdCuenta = nuevoIdCuenta;
    }
}
