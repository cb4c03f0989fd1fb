/*
 * Mutable holder for an HCE session: user and device ids, an OTP code, minToken, the card list,
 * the active card and lastRenewCard. Setters store references directly with no checks, so every
 * holder of the same instance sees each change.
 */
package app.hce;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import java.util.List;

public final class HceSessionData {

    private boolean isActive;

    private String idUsuario;

    private String idDispositivo;

    private String otpCode;

    /**
     * Stored as an int, while HceService.initializeHce receives minToken as a String, so callers
     * must convert between the two.
     */
    private int minToken;

    private List<TarjetaDto> cards;

    /**
     * activeCard and lastRenewCard are independent references; nothing here keeps them inside the
     * cards list or in step with it.
     */
    private TarjetaDto activeCard;

    private TarjetaDto lastRenewCard;


    public final boolean isActive() {
        return isActive;
    }

    public final void setActive(boolean active) {
        isActive = active;
    }

    public final String getIdUsuario() {
        return idUsuario;
    }

    public final void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }

    public final int getMinToken() {
        return minToken;
    }

    public final void setMinToken(int minToken) {
        this.minToken = minToken;
    }

    public final String getIdDispositivo() {
        return idDispositivo;
    }

    public final void setIdDispositivo(String idDispositivo) {
        this.idDispositivo = idDispositivo;
    }

    public final String getOtpCode() {
        return otpCode;
    }

    public final void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public final List<TarjetaDto> getCards() {
        return cards;
    }

    public final void setCards(List<TarjetaDto> cards) {
        this.cards = cards;
    }

    public final TarjetaDto getActiveCard() {
        return activeCard;
    }

    public final void setActiveCard(TarjetaDto activeCard) {
        this.activeCard = activeCard;
    }

    public final TarjetaDto getLastRenewCard() {
        return lastRenewCard;
    }

    public final void setLastRenewCard(TarjetaDto lastRenewCard) {
        this.lastRenewCard = lastRenewCard;
    }

}
