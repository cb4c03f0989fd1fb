package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedLMessage;

public interface PinCallback extends BaseCallback {
    void onResult(SignedLMessage msg);
    void onError(int code, String info);
}
