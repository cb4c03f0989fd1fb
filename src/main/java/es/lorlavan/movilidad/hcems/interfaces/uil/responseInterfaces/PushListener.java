package es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

/**
 * Resultado del procesado de un mensaje push de la plataforma HCE.
 */
public interface PushListener {

	void onProcess();

	void onError(int error);

	void onTokenize(TarjetaDto tarjeta);

	void onWipe();

	void onRemoveCard(TarjetaDto tarjeta);
}
