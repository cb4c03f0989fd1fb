/*
 * Activation code request carrying only the inherited locale; unknown JSON properties are ignored.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class ActivationCodeRequest extends BaseRequest {

    /**
     * Constructor por defecto.
     */
    public ActivationCodeRequest() {

    }
}
