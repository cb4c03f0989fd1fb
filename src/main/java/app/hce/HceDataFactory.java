/*
 * Copies the fields of the shared HceSession singleton into a new HceSessionData snapshot for the
 * caller.
 */
package app.hce;

/** 
Gets the Hce session data.
*/
public final class HceDataFactory {
  
  /**
   * Gets the Hce session data.
   */
  public static HceSessionData getHceData() {
    HceSessionData hceData = new HceSessionData();

    // getInstance lazily creates an empty session, so this branch always runs; without a prior
    // setInstance the copy holds false, zero and nulls.
    if(HceSession.getInstance() != null) {
      hceData.setActive(HceSession.getInstance().isActive());
      hceData.setIdUsuario(HceSession.getInstance().getIdUsuario());
      hceData.setActiveCard(HceSession.getInstance().getActiveCard());
      hceData.setCards(HceSession.getInstance().getCards());
      hceData.setMinToken(HceSession.getInstance().getMinToken());
      hceData.setIdDispositivo(HceSession.getInstance().getIdDispositivo());
      hceData.setOtpCode(HceSession.getInstance().getOtpCode());
      hceData.setLastRenewCard(HceSession.getInstance().getLastRenewCard());
    }

    return hceData;
  }
}
