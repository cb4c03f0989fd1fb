/*
 * Reply model that pairs the inherited status with an integer estadoVinculacion, a userId and the
 * same four descriptive strings that RegisterDeviceRequest sends: marca, modelo, so and versionSO.
 * All fields are final and are set once in the constructor. Only userId is required to be
 * non-null.
 */
package es.lorlavan.wmb.library3.data.remote.models.checkUserLink;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class CheckUserLinkResponse extends JwsResponse {
    private final int estadoVinculacion;
    private final String marca;
    private final String modelo;
    private final String so;
    private final String versionSO;
    private final String userId;

    public final int getEstadoVinculacion() {
        return this.estadoVinculacion;
    }

    public final String getMarca() {
        return this.marca;
    }

    public final String getModelo() {
        return this.modelo;
    }

    public final String getSo() {
        return this.so;
    }

    public final String getVersionSO() {
        return this.versionSO;
    }

    public final String getUserId() {
        return this.userId;
    }

    public CheckUserLinkResponse(int status, int estadoVinculacion, String marca, String modelo, String so, String versionSO, String userId) {
        super(status);
        // The null check runs after super(status), so the status is already set when a missing
        // userId makes construction fail. The four descriptive strings are stored as given and may
        // be null.
        Intrinsics.checkNotNull(userId, "userId");
        this.estadoVinculacion = estadoVinculacion;
        this.marca = marca;
        this.modelo = modelo;
        this.so = so;
        this.versionSO = versionSO;
        this.userId = userId;
    }
}
