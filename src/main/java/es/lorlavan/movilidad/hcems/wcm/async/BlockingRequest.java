/*
 * Turns an asynchronous SSM call into a blocking one. sendAndWait starts the call with a
 * RegistrationCallback2 bound to this instance, then parks the caller on the shared static lock
 * until a callback in the chain sets result, flips completed and calls notifyAll. Because lock is
 * static, every instance shares one monitor, so a wakeup may belong to another request; each
 * waiter rechecks its own completed flag.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ServiceListener;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.listeners.ErrorCallback;

/**
 * Makes an asynchronous SSM call synchronous.
 * 
 * {@link #sendAndWait} waits on {@link #lock} until the callback marks the
 * request as completed.
 */
public class BlockingRequest {
	
	// lock to wait until the asynchronous call returns
	final static Object lock; 
	
	/**
	 * Callbacks overwrite this before setting completed. If the wait is interrupted before any
	 * callback runs, this default is what sendAndWait returns.
	 */
	Boolean result = Boolean.TRUE;
	/**
	 * Written by the callbacks only inside synchronized(lock) and read under the same monitor. A
	 * callback that finishes before the caller starts waiting is therefore still seen, and no
	 * wakeup is lost.
	 */
	boolean completed = false;

	// Decodes an obfuscated string literal
	private static String decodeText(int n, byte key, String encoded) {
		char s[] = null;
		if(encoded!=null){
			 s = encoded.toCharArray();
			 state = (counter + 113)%128;
		}
		
		char x[] = new char[n];
		if(n % 2 == 0 ? false : true){
			counter = (state + 115)%128;
			
			if(counter % 2 == 0){
				n += 6;
				x[n] = (char)(s[n] + key);
			}else{
				--n;
				x[n] = (char)(s[n] - key);
			}
			state = (counter + 5)%128;
			
		}
		
		if(n > 1 ? true : false){
			state = (counter + 101)%128;
		
		for(int i=0; i < n ; i+=2){
			char c1 = s[i];
 			char c2 = s[i+1];
			if(c1==c2){
				counter = (state + 39)%128;
				if(counter % 2 != 0){
					x[i] = (char)(c1 - key);
					x[i + 1] = (char)(c2 - key);
				}else{
					x[i] = (char)(c1*key);
					x[i >> 1] = (char)(c2 - key);
				}
			
			}else{
				int row1 = c1 / m;
				int col1 = c1 % m;
				int row2 = c2 / m;
				int col2 = c2 % m;
				if(col1==col2){
					counter = (state + 49)%128;
					row1 = (row1 + m - 1) % m;
					row2 = (row2 + m - 1) % m;
					x[i] = t[row1 * m + col1];
					x[i + 1] = t[row2 * m + col2];
					
				}
				else if(row1 == row2) {
					col1 = (col1 + m - 1) % m;
					col2 = (col2 + m - 1) % m;
					x[i] = t[row1 * m + col1];
					x[i + 1] = t[row2 * m + col2];
					
				}
				else {
					x[i] = t[row1 * m + col2];
					x[i + 1] = t[row2 * m + col1];
					
				}
			}
		}
		}
		return new String(x);
	}

	private static char[] t;
	private static char m;
	static void init() {
		t = new char[]{};
		m = 3;
	}

	private static int counter = 1;
	
	private static int state;
	
	static {
		// Runs first so that t and m are set before decodeText can be called.
		init();
		BlockingRequest.class.getName();
		 lock = new Object(); 
		state = (counter + 33)%128;
	}
	
	/**
	 * Sync card update
	 */
	public final Boolean sendAndWait(DefaultSSM ssmConn, String userID, String url,
			String rpmUrl, Context appContext,
			ServiceListener serviceListener,
			ErrorCallback errorCallback) {
		// Receives this instance so that it, or the RequestCallback it creates, can set result and
		// completed.
		RegistrationCallback2 callback = new RegistrationCallback2(
				this, serviceListener, appContext, userID, rpmUrl,
				errorCallback);
		ssmConn.asyncCall(callback,decodeText(9, (byte)36, "").intern(),userID,url);
		try {
			synchronized (lock) {
				// The loop absorbs spurious wakeups and notifyAll calls meant for other requests
				// that share the static lock.
				while(!completed) {
					lock.wait() ;
				}
			}
		} catch (InterruptedException e) {
			// An interrupt ends the wait at once and is reported as a TimeoutFault with code 5000.
			serviceListener
					.onServiceError(new TimeoutFault(5000, e));
		}
		return result;
	}

}
