/*
 * Base request that holds an operation code and an OTP code, both null until set. It is non-final
 * and Serializable, and MoneyTransferMessage extends it without overriding these non-final
 * accessors.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OtpOperation extends BaseRequest implements Serializable {
	private String codigoOperacion;
	private String codigoOTP;

	public String getCodigoOperacion() {
		return codigoOperacion;
	}

	public void setCodigoOperacion(String aCodigoOperacion) {
		codigoOperacion = aCodigoOperacion;
	}

	public String getCodigoOTP() {
		return codigoOTP;
	}

	public void setCodigoOTP(String aCodigoOTP) {
		codigoOTP = aCodigoOTP;
	}
}
