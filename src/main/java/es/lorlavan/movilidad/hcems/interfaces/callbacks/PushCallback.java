package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import app.hce.ny;
import app.hce.oi;

/**
 * Does not extend BaseCallback, so implementers get no onReady.
 */
public interface PushCallback {
    void onEvent(ny event);
    void onResult(oi result);
}
