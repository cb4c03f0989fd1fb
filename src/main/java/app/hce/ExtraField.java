package app.hce;

import java.io.Serializable;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Campo adicional para completar la información de las operaciones.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ExtraField implements Serializable {
    /**
     * Nombre del campo que determina si la operación es múltiple.
     */
    public static final String CAMPO_IND_MULTIPLE = "IND_MULTIPLE";

    /**
     * Nombre del campo que determina si la operación es para una ONG.
     */
    public static final String CAMPO_IND_ONG = "IND_ONG";

    /**
     * Campo de la operación que contiene el dato del contenido adicional.
     */
    public static final String CAMPO_CONTENIDO_ADICIONAL = "CONTENIDO_ADICIONAL";

    /**
     * Campo del objeto.
     */
    private String campo;

    /**
     * Valor del campo.
     */
    private String valor;

    /**
     * @return valor
     */
    public String getValor() {
        // valor is read together with campo, and the CAMPO_ constants above are values that campo
        // can hold.
        return valor;
    }

    /**
     * @param valor
     */
    public void setValor(String valor) {
        this.valor = valor;
    }

    /**
     * @return campo
     */
    public String getCampo() {
        return campo;
    }

    /**
     * @param campo
     */
    public void setCampo(String campo) {
        // Unknown JSON properties are ignored, so a field whose name is not listed here is still
        // accepted.
        this.campo = campo;
    }
}
