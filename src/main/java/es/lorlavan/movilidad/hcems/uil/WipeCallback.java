/*
 * Listener for the library data wipe: on error or on success it first releases the push mutex
 * permit, then posts WipeKoTask with the fault, or WipeOkTask, to the main handler obtained from
 * the owning DeleteLibraryDataTask's dto context.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.StringListHolder;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.NotificationListener;

/**
 * Clase repsonsable de la operacion de borrado de la SDK de pago movil
 *
 */
final class WipeCallback implements NotificationListener{

	/**
	 * Supplies manager, dto and callback to WipeKoTask and WipeOkTask through owner.owner.
	 */
	final DeleteLibraryDataTask owner;
	
	WipeCallback(DeleteLibraryDataTask owner){
		this.owner = owner;
	}
	
	@Override
	public final void onNotificationError(final DefaultFault defaultFault) {
		//presentar resultado Pago Movil
		owner.manager.getPushMutex().release();
		// Releasing before posting frees the permit even if the posted task is delayed.
		owner.manager.getMainHandler(owner.dto.getContext()).post(new WipeKoTask(this,defaultFault));
	}

	@Override
	public final void onNotificationReceived(final StringListHolder stringListHolder) {
		owner.manager.getPushMutex().release();
		owner.manager.getMainHandler(owner.dto.getContext()).post(new WipeOkTask(this));
	}

}
