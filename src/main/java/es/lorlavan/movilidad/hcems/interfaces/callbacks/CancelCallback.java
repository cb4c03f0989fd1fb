/*
 * Callback contract that receives an error code with text, or a LibBytes status result.
 */
package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.LibBytes;

public interface CancelCallback extends BaseCallback {
    void onError(int code, String info);
    void onResult(LibBytes status);
}
