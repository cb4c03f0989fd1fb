/*
 * Receives the WalletInitializer outcome started by LoginTask and moves it onto the main thread. A
 * CardListBox result posts LoginOkTask, and a TimeoutFault posts LoginKoTask. Both branches reuse
 * the manager's shared mainHandler, creating it from the login context's main looper if no earlier
 * task has, so InterfaceRespLogin is invoked on that looper.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;
import android.os.Handler;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ServiceListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListBox;

final class LoginCallback3 implements ServiceListener {

		final LoginTask task;
		
		LoginCallback3(LoginTask dtm){
			super();
			task = dtm;
		}
		
		@Override
		public final void onServiceResult(CardListBox result) {
			Context c = task.dto.getContext();
			if(task.owner.mainHandler == null) {
				task.owner.mainHandler = new Handler(c.getMainLooper());
			}
			task.owner.mainHandler.post(new LoginOkTask(this, result));
		}

		@Override
		public final void onServiceError(TimeoutFault result) {
			Context c = task.dto.getContext();
			if(task.owner.mainHandler == null) {
				task.owner.mainHandler = new Handler(c.getMainLooper());
			}
			task.owner.mainHandler.post(new LoginKoTask(this, result));
		}
};
