package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetaActiva;

/**
 * Resultado de la operacion obtenerTarjetaActiva: obtenerTarjetaActivaOk si termina bien, obtenerTarjetaActivaKo con el codigo de error.
 */
public interface InterfaceRespObtenerTarjetaActiva {

	void obtenerTarjetaActivaOk(RespObtenerTarjetaActiva respObtenerTarjetaActiva);

	void obtenerTarjetaActivaKo(RespObtenerTarjetaActiva respObtenerTarjetaActiva);
}
