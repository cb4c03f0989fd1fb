/*
 * Standalone callback, not extending BaseCallback, that hands over Volley NetworkResponse events
 * through onEvent and VolleyError values through onResult.
 */
package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public interface PushCallback {
    void onEvent(NetworkResponse event);
    void onResult(VolleyError result);
}
