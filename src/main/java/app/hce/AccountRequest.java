package app.hce;

/**
 * idCuenta is boxed, so null means no account was given.
 */
@IgnoreUnknownProperties(ignoreUnknown = true)
public final class AccountRequest extends BaseRequest {

    private Integer idCuenta;

    public final Integer getIdCuenta() {
        return this.idCuenta;
    }

    public final void setIdCuenta(Integer idCuenta) {
        this.idCuenta = idCuenta;
    }
}
