package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

/**
 * Resultado de la actualizacion de la libreria.
 */
public interface InterfaceRespUpdateLib {

	void updateLibOk();

	void updateLibKo();
}
