/*
 * Reply model that carries nothing beyond the status kept by JwsResponse, because its constructor
 * only forwards that value.
 */
package es.lorlavan.wmb.library3.data.remote.models.changeCardStatus;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

public final class ChangeCardStatusResponse extends JwsResponse {
    public ChangeCardStatusResponse(int status) {
        super(status);
    }
}
