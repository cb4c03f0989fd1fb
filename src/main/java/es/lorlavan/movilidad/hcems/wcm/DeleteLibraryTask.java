package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.EliminarDatosLibreriaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespEliminarDatosLibreria;

/**
 * Tarea de eliminación de los datos de la librería.
 */
public final class DeleteLibraryTask implements Runnable {
	
	/** El gestor de negocio de la SDK. */
	private WcmManager owner;
	
	/** Datos de entrada */
	private EliminarDatosLibreriaDto dto;
	
	/** Retorno */
	final InterfaceRespEliminarDatosLibreria callback;

	public DeleteLibraryTask(WcmManager m, EliminarDatosLibreriaDto s, InterfaceRespEliminarDatosLibreria r){
		super();
		owner = m;
		dto = s;
		callback = r;
	}

	public final void run() {
		new CardSyncManager().listCards(dto.getContext(), null, new DeleteLibraryCallback(this));
	}
}
