/*
 * Receives a login result for a CardSynchronizer request. A failure goes to the ServiceListener as
 * a TimeoutFault carrying the response status code. A success hands this callback, whose fields
 * hold the request's data, to a CardsLoginTask.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespLogin;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ServiceListener;

final class LoginCallback implements InterfaceRespLogin {
	final CardSynchronizer parent;
	final String username;
	final Context context;
	final String secret;
	final ServiceListener callback;

	LoginCallback(CardSynchronizer master, String username, Context session, String secret,
	              ServiceListener callback) {
		this.parent = master;
		this.username = username;
		this.context = session;
		this.secret = secret;
		this.callback = callback;
	}

	@Override
	public final void loginKo(RespLogin loginError) {
		callback.onServiceError(new TimeoutFault(loginError.getStatus_code()));
	}

	@Override
	public final void loginOk(RespLogin respLogin) {
		// The task runs on its own new thread.
		new Thread(new CardsLoginTask(this, respLogin)).start();
	}
}
