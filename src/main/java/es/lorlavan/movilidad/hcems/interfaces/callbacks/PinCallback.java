/*
 * Callback contract that receives a SignedTokenCardInfo result, or an error code with text.
 */
package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedTokenCardInfo;

public interface PinCallback extends BaseCallback {
    void onResult(SignedTokenCardInfo msg);
    void onError(int code, String info);
}
