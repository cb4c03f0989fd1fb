package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespCancelarToken;

/**
 * Resultado de la operacion cancelarToken: cancelarTokenOk si termina bien, cancelarTokenKo con el codigo de error.
 */
public interface InterfaceRespCancelarToken {

	void cancelarTokenOk(RespCancelarToken respCancelarToken);

	void cancelarTokenKo(RespCancelarToken respCancelarToken);
}
