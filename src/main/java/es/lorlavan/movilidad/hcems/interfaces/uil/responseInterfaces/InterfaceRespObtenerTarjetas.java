package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;

/**
 * Resultado de la operacion obtenerTarjetas: obtenerTarjetasOk si termina bien, obtenerTarjetasKo con el codigo de error.
 */
public interface InterfaceRespObtenerTarjetas {

	void obtenerTarjetasOk(RespObtenerTarjetas respObtenerTarjetas);

	void obtenerTarjetasKo(RespObtenerTarjetas respObtenerTarjetas);
}
