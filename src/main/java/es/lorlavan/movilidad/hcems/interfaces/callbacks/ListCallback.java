/*
 * Callback contract without an error method, receiving SignedDataMessage results and an onDone
 * signal.
 */
package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedDataMessage;

public interface ListCallback extends BaseCallback {
    void onDone();
    void onResult(SignedDataMessage status);
}
