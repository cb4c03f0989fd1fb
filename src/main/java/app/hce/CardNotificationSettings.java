package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Ajuste de notificaciones de una tarjeta.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CardNotificationSettings extends BaseResponse {
    /**
     * Notificar TC.
     */
    private String notificarTC;
    /**
     * Notificar TR.
     */
    private String notificarTR;
    /**
     * Notificar TH.
     */
    private String notificarTH;
    /**
     * Notificar TL.
     */
    private String notificarTL;
    /**
     * Notificar AC.
     */
    private String notificarAC;
    /**
     * Notificar AT.
     */
    private String notificarAT;
    /**
     * Notificar DP.
     */
    private String notificarDP;
    /**
     * Número de tokens restantes para una renovación.
     */
    private String numTokensRestantesRenovacion;
    /**
     * Indica si la activación es automática.
     */
    private String activacionAutomatica;
    /**
     * CPD.
     */
    private String cpd;
    /**
     * Identificador del usuario.
     */
    private String idUsuario;
    /**
     * Lista de tarjetas del usuario.
     */
    private List<TarjetaDatosHce> listaTarjetas;

    /**
     * Constructor por defecto.
     */
    public CardNotificationSettings() {

    }

    /**
     * @return the notificarTC
     */
    public final String getNotificarTC() {
        // Each notificar flag is a String, not a Boolean, so its value is text and is null when
        // absent. No allowed values are checked here.
        return notificarTC;
    }

    /**
     * @param notificarTC
     *        the notificarTC to set
     */
    public final void setNotificarTC(final String notificarTC) {
        this.notificarTC = notificarTC;
    }

    /**
     * @return the notificarTR
     */
    public final String getNotificarTR() {
        return notificarTR;
    }

    /**
     * @param notificarTR
     *        the notificarTR to set
     */
    public final void setNotificarTR(final String notificarTR) {
        this.notificarTR = notificarTR;
    }

    /**
     * @return the notificarTH
     */
    public final String getNotificarTH() {
        return notificarTH;
    }

    /**
     * @param notificarTH
     *        the notificarTH to set
     */
    public final void setNotificarTH(final String notificarTH) {
        this.notificarTH = notificarTH;
    }

    /**
     * @return the notificarTL
     */
    public final String getNotificarTL() {
        return notificarTL;
    }

    /**
     * @param notificarTL
     *        the notificarTL to set
     */
    public final void setNotificarTL(final String notificarTL) {
        this.notificarTL = notificarTL;
    }

    /**
     * @return the idUsuario
     */
    public final String getIdUsuario() {
        // User id as text. No link to the owners of listaTarjetas is checked here.
        return idUsuario;
    }

    /**
     * @param idUsuario
     *        the idUsuario to set
     */
    public final void setIdUsuario(final String idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * @return the listaTarjetas
     */
    public final List<TarjetaDatosHce> getListaTarjetas() {
        // Returns the stored list itself, or null when never set.
        return listaTarjetas;
    }

    /**
     * @param listaTarjetas
     *        the listaTarjetas to set
     */
    public final void setListaTarjetas(final List<TarjetaDatosHce> listaTarjetas) {
        // Keeps the caller's list, not a copy. Its elements are TarjetaDatosHce from the library
        // package.
        this.listaTarjetas = listaTarjetas;
    }

    /**
     * @return the notificarAC
     */
    public final String getNotificarAC() {
        return notificarAC;
    }

    /**
     * @param notificarAC
     *        the notificarAC to set
     */
    public final void setNotificarAC(final String notificarAC) {
        this.notificarAC = notificarAC;
    }

    /**
     * @return the notificarAT
     */
    public final String getNotificarAT() {
        return notificarAT;
    }

    /**
     * @param notificarAT
     *        the notificarAT to set
     */
    public final void setNotificarAT(final String notificarAT) {
        this.notificarAT = notificarAT;
    }

    /**
     * @return the notificarDP
     */
    public final String getNotificarDP() {
        return notificarDP;
    }

    /**
     * @param notificarDP
     *        the notificarDP to set
     */
    public final void setNotificarDP(final String notificarDP) {
        this.notificarDP = notificarDP;
    }

    /**
     * @return the numTokensRestantesRenovacion
     */
    public final String getNumTokensRestantesRenovacion() {
        // A count kept as text. It must be parsed before comparing, and a non-numeric value passes
        // through unchanged.
        return numTokensRestantesRenovacion;
    }

    /**
     * @param numTokensRestantesRenovacion
     *        the numTokensRestantesRenovacion to set
     */
    public final void setNumTokensRestantesRenovacion(final String numTokensRestantesRenovacion) {
        this.numTokensRestantesRenovacion = numTokensRestantesRenovacion;
    }

    /**
     * @return the activacionAutomatica
     */
    public final String getActivacionAutomatica() {
        // Text, not a Boolean, like the notificar flags.
        return activacionAutomatica;
    }

    /**
     * @param activacionAutomatica
     *        the activacionAutomatica to set
     */
    public final void setActivacionAutomatica(final String activacionAutomatica) {
        this.activacionAutomatica = activacionAutomatica;
    }

    /**
     * @return the cpd
     */
    public final String getCpd() {
        // Text as received; it is not interpreted here.
        return cpd;
    }

    /**
     * @param cpd
     *        the cpd to set
     */
    public final void setCpd(final String cpd) {
        this.cpd = cpd;
    }
}
