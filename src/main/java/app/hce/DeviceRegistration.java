/*
 * Device registration request that adds a public key string, a device uuid string and a
 * fingerprint status flag to the BaseRequest fields.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class DeviceRegistration extends BaseRequest {
	private String publicKey;
	private String uuid;
	/**
	 * Because this is a primitive boolean, it stays false unless it is set or present in the JSON.
	 */
	private boolean estadoHuella;

	public final boolean isEstadoHuella() {
		return estadoHuella;
	}

	public final void setEstadoHuella(boolean aEstadoHuella) {
		estadoHuella = aEstadoHuella;
	}

	public final String getPublicKey() {
		return publicKey;
	}

	public final void setPublicKey(String aPublicKey) {
		publicKey = aPublicKey;
	}

	public final String getUuid() {
		return uuid;
	}

	public final void setUuid(String aUuid) {
		uuid = aUuid;
	}
}
