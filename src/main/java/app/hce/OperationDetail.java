/*
 * Serializable JSON model describing one operation from the receiver's side: its id, the receiving
 * user's id and alias, a status, a list of actions, a list of extra fields and the receiving
 * account id. Java serialization of an instance works only if both lists and their
 * PendingOperation and ExtraField elements are serializable at that moment. The class declares no
 * serialVersionUID, so the default computed one applies. Unknown JSON properties are ignored.
 */
package app.hce;

import java.io.Serializable;
import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class OperationDetail implements Serializable {

    private String idOperacion;
    private String idUsuarioReceptor;
    private String aliasReceptor;
    /**
     * A free status string, not limited to any fixed set by this class.
     */
    private String estado;
    private List<PendingOperation> listaAcciones;
    private List<ExtraField> listaCampos;
    /**
     * Boxed, so it can be null when no receiving account is given.
     */
    private Integer idCuentaReceptor;

    public final String getIdOperacion() {
        return idOperacion;
    }

    public final void setIdOperacion(String idOperacion) {
        this.idOperacion = idOperacion;
    }

    public final String getIdUsuarioReceptor() {
        return idUsuarioReceptor;
    }

    public final void setIdUsuarioReceptor(String idUsuarioReceptor) {
        this.idUsuarioReceptor = idUsuarioReceptor;
    }

    public final String getAliasReceptor() {
        return aliasReceptor;
    }

    public final void setAliasReceptor(String aliasReceptor) {
        this.aliasReceptor = aliasReceptor;
    }

    public final String getEstado() {
        return estado;
    }

    public final void setEstado(String estado) {
        this.estado = estado;
    }

    public final List<PendingOperation> getListaAcciones() {
        return listaAcciones;
    }

    public final void setListaAcciones(List<PendingOperation> listaAcciones) {
        this.listaAcciones = listaAcciones;
    }

    public final List<ExtraField> getListaCampos() {
        return listaCampos;
    }

    public final void setListaCampos(List<ExtraField> listaCampos) {
        this.listaCampos = listaCampos;
    }

    public final Integer getIdCuentaReceptor() {
        return idCuentaReceptor;
    }

    public final void setIdCuentaReceptor(Integer idCuentaReceptor) {
        this.idCuentaReceptor = idCuentaReceptor;
    }
}
