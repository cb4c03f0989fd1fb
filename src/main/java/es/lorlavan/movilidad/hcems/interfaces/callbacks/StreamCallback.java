/*
 * Standalone callback that delivers an InputStream of data, or an error code with text.
 */
package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import java.io.InputStream;

public interface StreamCallback {
    void onData(InputStream s);
    void onError(int code, String info);
}
