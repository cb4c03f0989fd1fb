package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActualizarLibreria;

/**
 * Resultado de la operacion actualizarLibreria: actualizarLibreriaOk si termina bien, actualizarLibreriaKo con el codigo de error.
 */
public interface InterfaceRespActualizarLibreria {

	void actualizarLibreriaOk(RespActualizarLibreria respActualizarLibreria);

	void actualizarLibreriaKo(RespActualizarLibreria respActualizarLibreria);
}
