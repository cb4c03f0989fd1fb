package app.hce;

/**
 * Identifies one operation by its string id, which is null until set.
 */
@IgnoreUnknownProperties(ignoreUnknown = true)
public final class OperationIdRequest extends BaseRequest {

    private String idOperacion;

    public final String getIdOperacion() {
        return this.idOperacion;
    }

    public final void setIdOperacion(String idOperacion) {
        this.idOperacion = idOperacion;
    }
}
