/*
 * Second step of a card operation run by CardOperationRunner. On a successful SSM response it
 * wraps the response in a KernelMessage with the user id and the device id, serializes it with the
 * shared Gson, and posts it through VolleyRequester; a CardResponseListener bound to this handler
 * takes the reply. If the response is missing or its version is not 0, it reports a StorageFault
 * with code 5000 to the CardUpdateListener and sets the owner's flag to FALSE. Then, under the
 * runner's async lock, it deletes the pending request and notifies waiters. The success path does
 * not release that lock here.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.cache.ServerCallback;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.csm.callback.StatusResponseHandler;
import es.lorlavan.movilidad.hcems.csm.messages.KernelMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.CardUpdateListener;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.GsonHolder;
import es.lorlavan.movilidad.hcems.wcm.listeners.StatusCallback;

/**
 * Forwards a successful response to the server as a kernel message; on failure
 * reports the error and releases the waiting card operation.
 */
final class ResponseHandler implements ResponseListener {

	final CardUpdateListener callback;
	
	final CardOperationRunner owner;
	
	final StatusCallback responder;

	private Context context;

	private String userId;

	ResponseHandler(CardOperationRunner owner, CardUpdateListener serviceListener, String userId2, Context context2, StatusCallback statusCallback) {
		this.owner = owner;
		callback = serviceListener;
		userId = userId2;
		context = context2;
		responder = statusCallback;
	};

	private static int decodeCounter;

	private static int decodeState = 1;

	private static char[] encodedChars = {};

	private static long decodeKey = 2587003684430677360L;

	/**
	 * Decoding function
	 * 
	 * @param sizeparam length of the decoded string
	 * @param offset position in the encoded characters
	 * @param key character mixed into every decoded character
	 * @return the decoded string
	 */
	private static String decodeString(int sizeparam, int offset, char key) {

		// Each output char i is encodedChars[offset + i] XOR (i * decodeKey) XOR key, cut to 16
		// bits. decodeCounter starts at 0, so decodeState becomes (0 + 121) % 128 = 121, which is
		// odd and selects that XOR branch. For i = 0 the middle term is 0, so the first char is
		// encodedChars[offset] ^ key.
		decodeState = (decodeCounter + 15) % 128;

		char tempparam[] = new char[sizeparam];

		int obtaindex = 0;

		while ((obtaindex < sizeparam ? 22: 16) == 22) {

			decodeState = (decodeCounter + 121) % 128;
			if ((decodeState % 2 != 0 ? 87 : 36) != 36) {

				tempparam[obtaindex] = (char) (encodedChars[offset + obtaindex] 
						^ (obtaindex * decodeKey) ^ key);
				obtaindex++;

			} else {

				tempparam[obtaindex] = (char) ((encodedChars[offset >>> obtaindex]
						| (obtaindex & decodeKey)) ^ key);

				obtaindex += 117;

			}
		}
		return new String(tempparam);

	}

	@Override
	public final void onResponse(BaseMessage message) {
		ResponseMessage response = (ResponseMessage) message;
		// A response with any version other than 0 is treated the same as no response.
		if (response == null || (response.version == 0 ? 1: 0) == 0) {

			
			callback.onCardError(new StorageFault(new CodedException(decodeString(53, 0, 
					'\0').intern(), 5000)));

			// The flag is set before the lock is taken, so it is already updated when the waiting
			// thread wakes.
			owner.actualizarTarjetaEstadoTramitando(Boolean.FALSE);
			synchronized (CardOperationRunner.getAsyncLock()) {

				owner.deleteRequest();
				CardOperationRunner.getAsyncLock().notifyAll();

			}

		} else {
			// The third argument reads one char at offset 53, directly after the 53 chars the
			// error text reads from offset 0.
			KernelMessage kernelMessage = new KernelMessage(this.userId, 
					HceManager.getHceManager().getIdDispositivo(this.context), 
					decodeString(1, 53, 
					'\u670d').intern(), Integer.valueOf(1), response);
			String json = GsonHolder.getGson().toJson(kernelMessage);
			// The reply listener receives this handler, which ties the server's answer to this
			// operation's owner and listeners.
			StatusResponseHandler task = new StatusResponseHandler(json, this.context, new CardResponseListener(this));

			// The callback is built from the task's own url, method, id, timeout and context, and
			// its fields are passed straight to sendRequest.
			ServerCallback cb = new ServerCallback(task, task.url,
					task.method, task.requestId, task.timeout, task.context);
			VolleyRequester vr = new VolleyRequester();
			vr.sendRequest(cb.serviceUrl, cb.serviceId, 
					cb.serviceKey, cb.timeoutMillis, cb.appContext, cb);

		}

	}

}
