/*
 * Turns the listener events of a library-data deletion into the caller's response. An error
 * forwards the DefaultFault's status code to eliminarDatosLibreriaKo, and a received notification
 * calls eliminarDatosLibreriaOk with an empty response. It calls the response interface directly,
 * without posting to a Handler.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.NotificationListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.StringListHolder;

final class DeleteLibraryCallback implements NotificationListener {
	private DeleteLibraryTask task;
	
	DeleteLibraryCallback(DeleteLibraryTask dltm){
		super();
		task = dltm;
	}
	@Override
	public final void onNotificationError(DefaultFault result) {
		task.callback.eliminarDatosLibreriaKo(new RespEliminarDatosLibreria(result.statusCode));
	}

	@Override
	public final void onNotificationReceived(StringListHolder result) {
		task.callback.eliminarDatosLibreriaOk(new RespEliminarDatosLibreria());
	}
};
