/*
 * OTP settings carried as the moduloOtp field of OpenIdLoginResponse. They hold four operation
 * strings, a minimum amount and a length, and Jackson ignores unknown keys.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class OtpConfig {
	private String operacionA;
	private String operacionE;
	private String operacionAS;
	private String operacionACS;

	/**
	 * Because this is a boxed Integer, an absent minimum amount stays null, and unboxing it
	 * without a check throws NullPointerException.
	 */
	private Integer importeMinimo;
	/**
	 * Because this is a primitive int, an absent length reads 0 instead of signalling that it is
	 * missing.
	 */
	private int longitud;

	public final Integer getImporteMinimo() {
		return importeMinimo;
	}

	public final void setImporteMinimo(Integer aImporteMinimo) {
		importeMinimo = aImporteMinimo;
	}

	public final String getOperacionA() {
		return operacionA;
	}

	public final void setOperacionA(String aOperacionA) {
		operacionA = aOperacionA;
	}

	public final String getOperacionACS() {
		return operacionACS;
	}

	public final void setOperacionACS(String aOperacionACS) {
		operacionACS = aOperacionACS;
	}

	public final String getOperacionE() {
		return operacionE;
	}

	public final void setOperacionE(String aOperacionE) {
		operacionE = aOperacionE;
	}

	public final String getOperacionAS() {
		return operacionAS;
	}

	public final void setOperacionAS(String aOperacionAS) {
		operacionAS = aOperacionAS;
	}

	public final int getLongitud() {
		return longitud;
	}

	public final void setLongitud(int aLongitud) {
		longitud = aLongitud;
	}
}
