package es.lorlavan.movilidad.hcems.csm.messages;

/// Comando sobre una tarjeta
public class CardCommand {
	private String cmdType = null;
	private String cardID = null;
	private String OTP = null;

	/// Constructor
	public CardCommand(String tipo, String id, String otp) {
		cmdType = tipo;
		cardID = id;
		OTP = otp;
	}

	/// Obtiene el identificador de la tarjeta
	public String getCardID() { return cardID; }

	/// Obtiene el tipo de comando
	public String getCmdType() { return cmdType; }

	/// Obtiene la contraseña de un solo uso
	public String getOtp() { return OTP; }

	/// Establece el identificador de la tarjeta
	public void setCardID(String id) { cardID = id; }

	/// Establece el tipo de comando
	public void setCmdType(String tipo) { cmdType = tipo; }

	/// Establece la OTP
	public void setOtp(String value) { OTP = value; }

}
