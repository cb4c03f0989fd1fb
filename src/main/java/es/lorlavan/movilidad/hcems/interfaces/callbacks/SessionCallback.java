package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedFileInfoMessage;

/**
 * Delivers a SignedFileInfoMessage through onResult, or an error code with text.
 */
public interface SessionCallback extends BaseCallback {
    void onError(int code, String info);
    void onResult(SignedFileInfoMessage message);
}
