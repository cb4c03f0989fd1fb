/*
 * Receives the library-update result and always releases the holder's update semaphore so the
 * waiting task can continue.
 */
package es.lorlavan.movilidad.hcems.wcm.components;

import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespUpdateLib;
import es.lorlavan.movilidad.hcems.wcm.HceServiceHelper;

final class UpdateLibCallback implements InterfaceRespUpdateLib{
		
	private SemaphoreWaitTask holder;
	
	
	
	UpdateLibCallback(SemaphoreWaitTask holder) {
		super();
		this.holder = holder;
	}

	@Override
	public final void updateLibKo() {
		new HceServiceHelper();
		HceServiceHelper.sendServiceModeTwo(holder.context);
		holder.app.updateSemaphore.release();
	}

	@Override
	public final void updateLibOk() {
		holder.app.updateSemaphore.release();
	}
}
