package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivarTarjetaHce;

/**
 * Resultado de la operacion activarTarjetaHce: activarTarjetaHceOk si termina bien, activarTarjetaHceKo con el codigo de error.
 */
public interface InterfaceRespActivarTarjetaHce {

	void activarTarjetaHceOk(RespActivarTarjetaHce respActivarTarjetaHce);

	void activarTarjetaHceKo(RespActivarTarjetaHce respActivarTarjetaHce);
}
