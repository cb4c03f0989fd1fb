package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespDesactivarTarjetaHce;

/**
 * Resultado de la operacion desactivarTarjetaHce: desactivarTarjetaHceOk si termina bien, desactivarTarjetaHceKo con el codigo de error.
 */
public interface InterfaceRespDesactivarTarjetaHce {

	void desactivarTarjetaHceOk(RespDesactivarTarjetaHce respDesactivarTarjetaHce);

	void desactivarTarjetaHceKo(RespDesactivarTarjetaHce respDesactivarTarjetaHce);
}
