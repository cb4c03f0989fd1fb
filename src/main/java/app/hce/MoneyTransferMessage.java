/*
 * Money transfer request that inherits the operation code and OTP fields of OtpOperation. It adds
 * a destination alias, a phone number, an amount and a message type, all kept as strings.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class MoneyTransferMessage extends OtpOperation {
	/**
	 * Message type codes are offered as constants, but tipoMensaje accepts any string and is not
	 * checked against them here.
	 */
	public static final String TIPO_MENSAJE_ENVIO_DINERO = "ENVIO";
	public static final String TIPO_MENSAJE_ACEPTAR_SOLICITUD = "PAGO";
	public static final String TIPO_MENSAJE_ALTA_DIRECTORIO = "ALTA";

	private String aliasDestino;
	private String telefono;
	/**
	 * The amount stays an unparsed string, so any numeric validation must happen outside this
	 * class.
	 */
	private String importeOperacion;
	private String tipoMensaje;

	public final String getTipoMensaje() {
		return tipoMensaje;
	}

	public final void setTipoMensaje(String aTipoMensaje) {
		tipoMensaje = aTipoMensaje;
	}

	public final String getTelefono() {
		return telefono;
	}

	public final void setTelefono(String aTelefono) {
		telefono = aTelefono;
	}

	public final String getImporteOperacion() {
		return importeOperacion;
	}

	public final void setImporteOperacion(String aImporteOperacion) {
		importeOperacion = aImporteOperacion;
	}

	public final String getAliasDestino() {
		return aliasDestino;
	}

	public final void setAliasDestino(String aAliasDestino) {
		aliasDestino = aAliasDestino;
	}
}
