/*
 * Request model that combines an integer modulo with a required entidad string, on top of the
 * session captured by JwsRequest.
 */
package es.lorlavan.wmb.library3.data.remote.models.getConfiguration;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsRequest;

import kotlin.jvm.internal.Intrinsics;

public final class GetConfigurationRequest extends JwsRequest {
    private final int modulo;
    private final String entidad;

    public final int getModulo() {
        return this.modulo;
    }

    public final String getEntidad() {
        return this.entidad;
    }

    public GetConfigurationRequest(int modulo, String entidad) {
        // Only entidad is checked, because modulo is a primitive int and cannot be null. A value
        // of 0 is accepted as is.
        Intrinsics.checkNotNull(entidad, "entidad");
        this.modulo = modulo;
        this.entidad = entidad;
    }
}
