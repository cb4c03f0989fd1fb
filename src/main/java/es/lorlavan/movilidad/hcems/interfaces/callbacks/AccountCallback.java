/*
 * Callback contract that receives an error code with text, or a LibStream result.
 */
package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.LibStream;

public interface AccountCallback extends BaseCallback {
    void onError(int code, String info);
    void onResult(LibStream data);
}
