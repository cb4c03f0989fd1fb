/*
 * Standalone callback that does not extend BaseCallback and so has its own onStart, plus an error
 * code with text or a SignedEnvelope result.
 */
package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;

public interface DeviceCallback {
    void onStart();
    void onError(int code, String info);
    void onResult(SignedEnvelope device);
}
