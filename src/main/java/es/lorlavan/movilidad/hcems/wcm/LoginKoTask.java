/*
 * Main-thread half of a failed login. It wraps the TimeoutFault's status code in RespLogin and
 * passes it to loginKo on the LoginTask's response interface.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;

final class LoginKoTask implements Runnable {
		
		private LoginCallback3 listener;
		private TimeoutFault result;
	
	LoginKoTask(LoginCallback3 is, TimeoutFault s1){
		super();
		listener = is;
		result = s1;
	}

	public final void run() {

		listener.task.login.loginKo(new RespLogin(result.statusCode));
	}
};
