/*
 * Reply model that pairs the inherited status with a required string-to-string map named datos.
 */
package es.lorlavan.wmb.library3.data.remote.models.getConfiguration;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GetConfigurationResponse extends JwsResponse {
    private final HashMap<String, String> datos;

    public final HashMap<String, String> getDatos() {
        return this.datos;
    }

    public GetConfigurationResponse(int status, HashMap<String, String> datos) {
        super(status);
        Intrinsics.checkNotNull(datos, "datos");
        // The map is stored and returned by reference, so it stays mutable and any caller can
        // change what getDatos returns.
        this.datos = datos;
    }
}
