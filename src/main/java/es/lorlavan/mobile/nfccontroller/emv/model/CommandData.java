package es.lorlavan.mobile.nfccontroller.emv.model;

/**
 * Campo de datos de un comando apdu, en hexadecimal.
 */
public class CommandData {

	private String value = null;

	public CommandData(String value) {
		setValue(value);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
