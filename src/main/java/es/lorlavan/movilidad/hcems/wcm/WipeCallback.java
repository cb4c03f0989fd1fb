/*
 * Passes the outcome of the library data deletion request to a PushListener: a success calls
 * onWipe and a failure reports error code 5022, ignoring the response contents in both cases.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.PushListener;

public final class WipeCallback implements InterfaceRespEliminarDatosLibreria {
	private EntityStore repository;
	private PushListener listener;

	public WipeCallback(EntityStore repository, PushListener listener) {
		this.repository = repository;
		this.listener = listener;
	}

	@Override
	public final void eliminarDatosLibreriaKo(RespEliminarDatosLibreria respEliminarDatosLibreria) {
		// The code is fixed, so the listener cannot tell failure causes apart.
		listener.onError(5022);
	}

	@Override
	public final void eliminarDatosLibreriaOk(RespEliminarDatosLibreria respEliminarDatosLibreria) {
		listener.onWipe();
	}
}
