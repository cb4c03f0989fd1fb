/*
 * Main-thread half of a successful login. It wraps the CardListBox's cards in a RespLogin and
 * hands it to loginOk on the LoginTask's response interface.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListBox;

final class LoginOkTask implements Runnable {
		
		private LoginCallback3 listener;
		private CardListBox result;
	
	LoginOkTask(LoginCallback3 is, CardListBox s1){
		super();
		listener = is;
		result = s1;
	}

	public final void run() {
		listener.task.login.loginOk(new RespLogin(result.cards));
	}
};
