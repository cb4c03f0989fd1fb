/*
 * Carries the identifiers and device details of an OpenID login request as plain properties that
 * Jackson reads and writes through the getters and setters. OpenIdFingerprintLoginRequest extends
 * it with a nonce and signature, so every field here also goes out with the fingerprint login. No
 * method checks or changes a value. Unknown keys in incoming JSON are dropped instead of failing
 * the read.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Asks for the OpenID login address for this entity, application and device.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenIdRequest extends BaseRequest {

    /**
     * Every field starts null and stays null until its setter runs; nothing here requires any of
     * them to be filled before the request is sent.
     */
    private String idEntidad;
    private String idAplicacion;
    private String marca;
    private String modelo;
    private String appVersion;
    private String sistOp;
    private String versionSO;
    private String imei;
    private String uuid;

    public String getIdEntidad() {
        return idEntidad;
    }

    public void setIdEntidad(String idEntidad) {
        this.idEntidad = idEntidad;
    }

    public String getIdAplicacion() {
        return idAplicacion;
    }

    public void setIdAplicacion(String idAplicacion) {
        this.idAplicacion = idAplicacion;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSistOp() {
        return sistOp;
    }

    public void setSistOp(String sistOp) {
        this.sistOp = sistOp;
    }

    public String getVersionSO() {
        return versionSO;
    }

    public void setVersionSO(String versionSO) {
        this.versionSO = versionSO;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
