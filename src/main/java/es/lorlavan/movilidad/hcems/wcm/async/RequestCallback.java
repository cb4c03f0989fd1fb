/*
 * Final stage of the registration chain started by BlockingRequest: it handles the server reply to
 * the application info request sent by RegistrationCallback2. Each callback sets the owner's
 * result, then marks the owner completed and calls notifyAll under BlockingRequest.lock, which
 * releases the thread blocked in sendAndWait. Only onResult yields TRUE, and it passes the signed
 * response to the stored ErrorCallback's onError. onError and onReady report a TimeoutFault to the
 * ServiceListener and yield FALSE.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.csm.messages.SignedAuthCodeResponse;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.TokenCallback;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import app.hce.BlockCipher;

/**
 * Handles the server reply to the app info request: passes the signed payload
 * to the registration handler or reports the error, then releases
 * {@link BlockingRequest#lock}.
 */
final class RequestCallback implements TokenCallback {
	
	private RegistrationCallback2 registration;

	@Override
	public final void onResult(SignedAuthCodeResponse y) {
		// result is written before completed, so the woken caller returns this value.
		registration.owner.result = Boolean.TRUE ;
		registration.handler.onError(y);
		synchronized(BlockingRequest.lock) {
			registration.owner.completed = true;
			BlockingRequest.lock.notifyAll();
		}

	}

	private static int state = 1;

	private static int counter;

	private static int[] blockKey = {};

	@Override
	public final void onError(int code, String message) {
		// The server's code and message are kept inside a CodedException; the fault itself carries
		// 5000.
		registration.listener.onServiceError(new TimeoutFault(5000, new CodedException(message, code)));
		registration.owner.result = Boolean.FALSE ;
		synchronized(BlockingRequest.lock) {
			registration.owner.completed = true;
			BlockingRequest.lock.notifyAll();
		}
	}

	// Decodes an obfuscated string literal stored as enciphered blocks
	private static String decodeBlocks(int[] blocks, int length) {
		// Takes ints two at a time and splits each into its high and low 16 bits, so {0x00410042,
		// 0x00430044} gives four chars 0x41, 0x42, 0x43, 0x44 before deciphering. It expects an
		// even number of ints, and the output is cut to length.
		char[] clear = new char[4];
		char[] x = new char[blocks.length << 1];
		// Works on a copy, so decipher cannot alter the shared static key between calls.
		int[] xchiper = (int[]) blockKey.clone();
		int i = 0;
		while ((i < blocks.length ? 93: 74) == 93) {
			counter = (state + 47)%128;
			clear[0] = (char) (blocks[i] >> 16);
			clear[1] = (char) (blocks[i]);
			clear[2] = (char) (blocks[i + 1] >> 16);
			clear[3] = (char) (blocks[i + 1]);
			BlockCipher.decipher(clear, xchiper);
			x[(i << 1)] = clear[0];
			x[(i << 1) + 1] = clear[1];
			x[(i << 1) + 2] = clear[2];
			x[(i << 1) + 3] = clear[3];
			i += 2;
			state = (counter + 73)%128;
		}
		String var = new String(x, 0, length) ;
		state = (counter + 25)%128;
		if(state % 2 != 0 ){
			
		}
		return var;
	}

	@Override
	public final void onReady() {
		registration.listener
				.onServiceError(new TimeoutFault(new CodedException(
						decodeBlocks(new int[] {}, 63).intern(), 5009)));

		// A reply that reaches onReady counts as failure, with code 5009.
		registration.owner.result = Boolean.FALSE ;
		synchronized(BlockingRequest.lock) {
			registration.owner.completed = true;
			BlockingRequest.lock.notifyAll();
		}
	}

	RequestCallback(RegistrationCallback2 callback) {
		registration = callback;
	}
	
	
}
