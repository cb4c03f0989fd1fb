/*
 * Payment request extending OtpOperation. It adds an amount, concept, action, text, account id and
 * operation id, plus either a single receiving user id or a list of them. Public constants give
 * the status and type code strings, so callers can compare against them without repeating
 * literals. Unknown properties are ignored on read.
 */
package app.hce;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class PaymentOperation extends OtpOperation {

    /**
     * Every status code here is at most ten characters long, so longer states appear cut short,
     * such as "PARCIALMEN" and "AUTENTICAD". Comparisons must use these exact strings.
     */
    public static final String ESTADO_PENDIENTE_VERIFICACION = "PENDIENTEV";
    public static final String ESTADO_PENDIENTE_RETROCESION = "PENDIENTER";
    public static final String ESTADO_PENDIENTE = "PENDIENTE";
    public static final String ESTADO_PROCESO = "PROCESO";
    public static final String ESTADO_ACEPTADA = "ACEPTADA";
    public static final String ESTADO_VALIDADA = "VALIDADA";
    public static final String ESTADO_RECHAZADA = "RECHAZADA";
    public static final String ESTADO_PARCIALMENTE_DEVUELTO = "PARCIALMEN";
    public static final String ESTADO_DEVUELTA = "DEVUELTA";
    public static final String ESTADO_CANCELADA = "CANCELADA";
    public static final String ESTADO_CADUCADA = "CADUCADA";
    public static final String ESTADO_DENEGADA = "DENEGADA";
    public static final String ESTADO_ERROR = "ERROR";
    public static final String ESTADO_ANULADA = "ANULADA";
    public static final String ESTADO_PENDIENTE_ALTA = "PENDIENTEA";
    public static final String ESTADO_PENDIENTE_AUTENTICADA = "AUTENTICAD";

    /**
     * String.equals against these codes is case-sensitive: "C2eR" has a lowercase e, so it does
     * not equal "C2ER".
     */
    public static final String TIPO_C2ER = "C2eR";

    public static final String TIPO_C2CPULL = "C2CPull";

    public static final String TIPO_C2CPUSH = "C2CPush";

    public static final String TIPO_SELAE_C2G = "C2G";

    public static final String TIPO_SELAE_G2C = "G2C";

    /**
     * The amount is kept as raw text, with no format or range check here.
     */
    private String importe;
    private String concepto;
    private String accion;
    private String texto;
    private Integer idCuenta;
    private String idOperacion;
    private String idUsuarioReceptor;
    /**
     * Both a single receiver id and a list are present, and this class neither keeps them
     * consistent nor chooses between them.
     */
    private List<String> idsUsuarioReceptor;

    public final void setIdOperacion(String idOperacion) {
        this.idOperacion = idOperacion;
    }

    public final String getIdOperacion() {
        return this.idOperacion;
    }

    public final String getIdUsuarioReceptor() {
        return this.idUsuarioReceptor;
    }

    public final void setIdUsuarioReceptor(String idUsuarioReceptor) {
        this.idUsuarioReceptor = idUsuarioReceptor;
    }

    public final List<String> getIdsUsuarioReceptor() {
        return this.idsUsuarioReceptor;
    }

    public final void setIdsUsuarioReceptor(List<String> idsUsuarioReceptor) {
        this.idsUsuarioReceptor = idsUsuarioReceptor;
    }

    public final Integer getIdCuenta() {
        return this.idCuenta;
    }

    public final void setIdCuenta(Integer idCuenta) {
        this.idCuenta = idCuenta;
    }

    public final String getImporte() {
        return this.importe;
    }

    public final void setImporte(String importe) {
        this.importe = importe;
    }

    public final String getConcepto() {
        return this.concepto;
    }

    public final void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    public final String getAccion() {
        return this.accion;
    }

    public final void setAccion(String accion) {
        this.accion = accion;
    }

    public final String getTexto() {
        return this.texto;
    }

    public final void setTexto(String texto) {
        this.texto = texto;
    }
}
