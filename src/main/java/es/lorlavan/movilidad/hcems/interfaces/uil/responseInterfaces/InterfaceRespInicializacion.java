package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespInicializacion;

/**
 * Resultado de la operacion inicializacion: inicializacionOk si termina bien, inicializacionKo con el codigo de error.
 */
public interface InterfaceRespInicializacion {

	void inicializacionOk(RespInicializacion respInicializacion);

	void inicializacionKo(RespInicializacion respInicializacion);
}
