package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

/**
 * Respuesta del dialogo en el que el usuario introduce el codigo de activacion.
 */
public interface InterfaceAcDialog {

	void acceptAcInput(String input);

	void cancelAcInput();
}
