/*
 * Request model built from seven strings: entidad, version, marca, modelo, so, versionSO and
 * tokenFCM. It is sent with the session that JwsRequest captures at construction. The constructor
 * requires the first six strings to be non-null and accepts tokenFCM as null. All fields are
 * final, so an instance cannot change after it is built.
 */
package es.lorlavan.wmb.library3.data.remote.models.registerDevice;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsRequest;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterDeviceRequest extends JwsRequest {
    private final String entidad;
    private final String version;
    private final String marca;
    private final String modelo;
    private final String so;
    private final String versionSO;
    private final String tokenFCM;

    public final String getEntidad() {
        return this.entidad;
    }

    public final String getVersion() {
        return this.version;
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

    public final String getTokenFCM() {
        return this.tokenFCM;
    }

    public RegisterDeviceRequest(String entidad, String version, String marca, String modelo, String so, String versionSO, String tokenFCM) {
        // The checks follow the parameter order, so with both marca and so null the error names
        // marca. They all run before any field is assigned.
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(version, "version");
        Intrinsics.checkNotNull(marca, "marca");
        Intrinsics.checkNotNull(modelo, "modelo");
        Intrinsics.checkNotNull(so, "so");
        Intrinsics.checkNotNull(versionSO, "versionSO");
        this.entidad = entidad;
        this.version = version;
        this.marca = marca;
        this.modelo = modelo;
        this.so = so;
        this.versionSO = versionSO;
        // tokenFCM is the only constructor argument stored without a check, so getTokenFCM may
        // return null.
        this.tokenFCM = tokenFCM;
    }
}
