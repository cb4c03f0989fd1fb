/*
 * Holds the single reiniciarHuella flag, which is false by default. OpenIdLoginResponse carries
 * this object as its moduloHuella field.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class FingerprintModule {
	private boolean reiniciarHuella;

	public final boolean isReiniciarHuella() {
		return reiniciarHuella;
	}

	public final void setReiniciarHuella(boolean aReiniciarHuella) {
		reiniciarHuella = aReiniciarHuella;
	}
}
