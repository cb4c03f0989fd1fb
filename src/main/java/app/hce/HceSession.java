package app.hce;

import android.content.Context;
import android.content.SharedPreferences;

import es.lorlavan.movilidad.hcems.cca.visa.emvhce.TokenPresencialUtils;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.wmb.library2.LibraryApp;

import java.util.List;

/** 
This class stores the HCE session data. 
*/ 
public final class HceSession {
  private static SharedPreferences preferencias;
  private static final String LIBRARY_SMM_PREFERENCES = "LIBRARY_SMM_PREFERENCES";
  private static final String APP_JUST_UPDATED = "APP_JUST_UPDATED";

  private static HceSession hceLibSession;
  private HceManager hceManager;
  private String idUsuario;
  private boolean isActive;
  private String idDispositivo;
  private List<TarjetaDto> cards;
  private TarjetaDto activeCard;
  private TarjetaDto lastRenewCard;
  private int minToken;
  private String otpCode;
  
  public void inicializarPreferencias(){
    preferencias = LibraryApp.getInstance().getBaseContext().getSharedPreferences(LIBRARY_SMM_PREFERENCES,Context.MODE_PRIVATE);
  }
  
  /**
   * Replace the session with a new one.
   * @param usuario user id.
   * @param usosMinimos minimun token uses.
   * @param horasMinimas minimun token hours.
   */
  public static synchronized void setInstance(String usuario, String usosMinimos, String horasMinimas) {
    hceLibSession = new HceSession(usuario,usosMinimos,horasMinimas);
  }

  /**
   * Get a session instance
   * @return current session instance.
   */
  public static synchronized HceSession getInstance() {
    if(hceLibSession == null) {
      hceLibSession = new HceSession();
    }
    return hceLibSession;
  }

  /**
   * Delete session.
   */
  public static synchronized void deleteInstance() {
    hceLibSession = null;
  }

  private HceSession(){}

 /**
  * HCE session constructor.
  */
  private HceSession(String usuario, String usosMinimos, String horasMinimas){
    idUsuario = usuario;
    hceManager = HceManager.getHceManager();
    if(usosMinimos != null) {
      TokenPresencialUtils.setRenewTokenUses(LibraryApp.getInstance().getBaseContext(),Integer.parseInt(usosMinimos));
      this.minToken = Integer.parseInt(usosMinimos);
    }
    if(horasMinimas != null) {
      TokenPresencialUtils.setRenewTokenHours(LibraryApp.getInstance().getBaseContext(),Integer.parseInt(horasMinimas));
    }
  }
  
  /**
   * Get the hce manager current instance.
   * @return the hce manager instance.
   */
  public final HceManager getHceManager() {
    return hceManager;
  }

  /**
   * Get the user id.
   * @return user id.
   */
  public final String getIdUsuario() {
    return idUsuario;
  }

  /**
   * Minimun token uses.
   * @return minimun token uses.
   */
  public final int getMinToken() {
    return minToken;
  }
  
  /**
   * get user hce vinculation.
   * @return is user get hce vinculation.
   */
  public final boolean isActive() {
    return isActive;
  }
  
  /**
   * Set user hce vinculation.
   * @param isActive true if is user get vinculation.
   */
  public final void setActive(boolean isActive) {
    this.isActive = isActive;
  }
  
  /**
   * Get user device.
   * @return device id string.
   */
  public final String getIdDispositivo() {
    return idDispositivo;
  }
  
  /**
   * Set user device
   * @param idDispositivo device id.
   */
  public final void setIdDispositivo(String idDispositivo) {
    this.idDispositivo = idDispositivo;
  }
  
  /**
   * Get user otpCode.
   * @return otp code.
   */
  public final String getOtpCode() {
    return otpCode;
  }
  
  /**
   * Set otp code.
   * @param otpCode otp code.
   */
  public final void setOtpCode(String otpCode) {
    this.otpCode = otpCode;
  }
  
  /**
   * List the users added cards.
   * @return card list.
   */
  public final List<TarjetaDto> getCards() {
    return cards;
  }
  
  /**
   * Set user added cards
   * @param cards list of cards.
   */
  public final void setCards(List<TarjetaDto> cards) {
    this.cards = cards;
  }
  
  /**
   * Get current active card
   * @return current active card.
   */
  public final TarjetaDto getActiveCard() {
    return activeCard;
  }
  
  /**
   * Set the current active card.
   * @param activeCard active card.
   */
  public final void setActiveCard(TarjetaDto activeCard) {
    this.activeCard = activeCard;
  }
  
  /**
   * get last card renew
   * @return card.
   */
  public final TarjetaDto getLastRenewCard() {
    return lastRenewCard;
  }
  
  /**
   * Set the last renewed card.
   * @param lastRenewCard card
   */
  public final void setLastRenewCard(TarjetaDto lastRenewCard) {
    this.lastRenewCard = lastRenewCard;
  }
}
