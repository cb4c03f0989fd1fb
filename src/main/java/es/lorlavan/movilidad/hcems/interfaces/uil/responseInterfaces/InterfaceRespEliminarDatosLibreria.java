package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespEliminarDatosLibreria;

/**
 * Resultado de la operacion eliminarDatosLibreria: eliminarDatosLibreriaOk si termina bien, eliminarDatosLibreriaKo con el codigo de error.
 */
public interface InterfaceRespEliminarDatosLibreria {

	void eliminarDatosLibreriaOk(RespEliminarDatosLibreria respEliminarDatosLibreria);

	void eliminarDatosLibreriaKo(RespEliminarDatosLibreria respEliminarDatosLibreria);
}
