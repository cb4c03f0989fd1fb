/*
 * Listener for the CardManager.deleteCardAndNotify call started by TokenTask; it moves the result
 * onto the main thread. An updated CardSlot posts TokenOkTask, and a StorageFault posts
 * TokenErrorTask. Both go through the manager's shared mainHandler, which is created from the
 * request context's main looper on first use and is also used by the other callbacks.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;
import android.os.Handler;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.CardUpdateListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardSlot;

final class TokenCallback4 implements CardUpdateListener {
	
		/** Tarea de origen. */
		final TokenTask task;
		
		TokenCallback4(TokenTask t){
			super();
			task = t;
		}
		
		@Override
		public final void onCardUpdated(CardSlot result) {
			Context c = task.dto.getContext();
			if(task.owner.mainHandler == null) {
				task.owner.mainHandler = new Handler(c.getMainLooper());
			}
			task.owner.mainHandler.post(new TokenOkTask(this, result));
		}
		
		@Override
		public final void onCardError(StorageFault result) {
			Context c = task.dto.getContext();
			if(task.owner.mainHandler == null) {
				task.owner.mainHandler = new Handler(c.getMainLooper());
			}
			task.owner.mainHandler.post(new TokenErrorTask(this, result));
		}
		
	};
