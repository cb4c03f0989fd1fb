/*
 * Reply model that carries only the status kept by JwsResponse.
 */
package es.lorlavan.wmb.library3.data.remote.models.registerDevice;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

public final class RegisterDeviceResponse extends JwsResponse {
    public RegisterDeviceResponse(int status) {
        super(status);
    }
}
