/*
 * Receives the asynchronous card-listing result requested by CardsTask and moves it onto the main
 * thread. A CardListHolder result posts CardsOkTask, and a NetworkFault posts CardsErrorTask. Both
 * paths go through the owning WcmManager's shared mainHandler.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;
import android.os.Handler;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.CardActivationListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.NetworkFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListHolder;

	final class CardsCallback implements CardActivationListener {
		
		/** Tarea de origen. */
		final CardsTask task;
		
		CardsCallback(CardsTask t){
			super();
			task = t;
		}
		
		@Override
		public final void onCardDeactivated(NetworkFault result) {
			// Error obteniendo las tarjetas
			Context c = task.dto.getContext();
			// The Handler is created lazily from the request context's main looper and stored on
			// the manager, so later callbacks reuse it.
			if(task.owner.mainHandler == null) {
				task.owner.mainHandler = new Handler(c.getMainLooper());
			}
			task.owner.mainHandler.post(new CardsErrorTask(this, result));
			
		}

		@Override
		public final void onCardActivated(CardListHolder result) {
			
			Context c = task.dto.getContext();
			if(task.owner.mainHandler == null) {
				task.owner.mainHandler = new Handler(c.getMainLooper());
			}
			task.owner.mainHandler.post(new CardsOkTask(this, result));
			
		}
	};
