/*
 * Request body that adds a single nullable account id to BaseRequest; unknown JSON fields are
 * skipped on read.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class AccountRequest extends BaseRequest {

    private Integer idCuenta;

    public final Integer getIdCuenta() {
        return this.idCuenta;
    }

    public final void setIdCuenta(Integer idCuenta) {
        this.idCuenta = idCuenta;
    }
}
