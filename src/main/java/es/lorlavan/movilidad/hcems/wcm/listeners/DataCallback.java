/*
 * Single-method callback that receives a SignedTokenCardInfo together with an Hce01Entity through
 * onData.
 */
package es.lorlavan.movilidad.hcems.wcm.listeners;

import es.lorlavan.movilidad.hcems.csm.messages.SignedTokenCardInfo;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;

public interface DataCallback {
    void onData(SignedTokenCardInfo signedLMessage, Hce01Entity hce01Entity);
}
