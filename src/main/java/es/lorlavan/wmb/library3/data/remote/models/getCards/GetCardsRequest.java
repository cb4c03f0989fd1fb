/*
 * Request model that carries a single required entidad string. It inherits the session captured by
 * JwsRequest when the instance is created.
 */
package es.lorlavan.wmb.library3.data.remote.models.getCards;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsRequest;

import kotlin.jvm.internal.Intrinsics;

public final class GetCardsRequest extends JwsRequest {
    private final String entidad;

    public final String getEntidad() {
        return this.entidad;
    }

    public GetCardsRequest(String entidad) {
        // Construction fails here if entidad is null, before the field is assigned.
        Intrinsics.checkNotNull(entidad, "entidad");
        this.entidad = entidad;
    }
}
