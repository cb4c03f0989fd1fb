package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;

/**
 * Resultado de la operacion obtenerToken: obtenerTokenOk si termina bien, obtenerTokenKo con el codigo de error.
 */
public interface InterfaceRespObtenerToken {

	void obtenerTokenOk(RespObtenerToken respObtenerToken);

	void obtenerTokenKo(RespObtenerToken respObtenerToken);
}
