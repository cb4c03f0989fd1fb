package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivacionLibreria;

/**
 * Resultado de la operacion activacionLibreria: activacionLibreriaOk si termina bien, activacionLibreriaKo con el codigo de error.
 */
public interface InterfaceRespActivacionLibreria {

	void activacionLibreriaOk(RespActivacionLibreria respActivacionLibreria);

	void activacionLibreriaKo(RespActivacionLibreria respActivacionLibreria);
}
