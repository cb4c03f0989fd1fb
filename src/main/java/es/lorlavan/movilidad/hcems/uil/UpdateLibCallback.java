/*
 * Receives the outcome of refreshPayService for an UpdateLibraryTask, releases the push mutex
 * permit that task acquired, and posts UpdateLibKoTask or UpdateLibOkTask to the main handler so
 * the listener runs on that thread.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespUpdateLib;

final class UpdateLibCallback implements InterfaceRespUpdateLib {

	final UpdateLibraryTask owner;
	
	UpdateLibCallback(final UpdateLibraryTask owner){
		this.owner = owner;
	}
	
	@Override
	public final void updateLibKo() {
		// Released before posting, so a waiting push or update can start even before the result
		// task runs.
		owner.hceManager.getPushMutex().release();
		this.owner.hceManager.getMainHandler(owner.dto.getContext()).post(new UpdateLibKoTask(this));
	}

	@Override
	public final void updateLibOk() {
		owner.hceManager.getPushMutex().release();
		this.owner.hceManager.getMainHandler(owner.dto.getContext()).post(new UpdateLibOkTask(this));
	}

}
