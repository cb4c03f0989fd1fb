/*
 * Response for a transfer that reports the ordering and beneficiary user ids plus an optional
 * additional-content reply object. Fields come back exactly as deserialized, so any can be null
 * when absent, and unknown properties are ignored on read. The accessors are not final, so
 * subclasses can override them.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransferResponse extends BaseResponse {

    private String idUsuarioOrdenante;
    private String idUsuarioBeneficiario;

    /**
     * The nested reply is stored by reference, and the getter hands back that same object.
     */
    private AdditionalContentResponse respuestaContenidoAdicional;

    public String getIdUsuarioOrdenante() {
        return this.idUsuarioOrdenante;
    }

    public void setIdUsuarioOrdenante(String idUsuarioOrdenante) {
        this.idUsuarioOrdenante = idUsuarioOrdenante;
    }

    public String getIdUsuarioBeneficiario() {
        return this.idUsuarioBeneficiario;
    }

    public void setIdUsuarioBeneficiario(String idUsuarioBeneficiario) {
        this.idUsuarioBeneficiario = idUsuarioBeneficiario;
    }

    public AdditionalContentResponse getRespuestaContenidoAdicional() {
        return this.respuestaContenidoAdicional;
    }

    public void setRespuestaContenidoAdicional(AdditionalContentResponse respuestaContenidoAdicional) {
        this.respuestaContenidoAdicional = respuestaContenidoAdicional;
    }
}
