/*
 * Callback contract that receives an error code with text, or a SignedPayloadInfo result.
 */
package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedPayloadInfo;

public interface ActivationCallback extends BaseCallback {
    void onError(int code, String info);
    void onResult(SignedPayloadInfo info);
}
