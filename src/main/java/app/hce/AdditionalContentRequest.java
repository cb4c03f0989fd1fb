/*
 * Request for additional content about one operation, named by idOperacion, on top of the
 * inherited locale; unknown JSON properties are ignored.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class AdditionalContentRequest extends BaseRequest {

    private String idOperacion;

    public final String getIdOperacion() {
        return this.idOperacion;
    }

    public final void setIdOperacion(String idOperacion) {
        this.idOperacion = idOperacion;
    }
}
