/*
 * Takes the reply that DefaultSSM delivers for CardOperationRunner.requestCard and moves the card
 * operation on to the server. A missing reply, or one whose version is not 0, ends the request: it
 * reports a StorageFault, sets the owner's result to false and wakes the waiter on
 * CardOperationRunner.lock. Otherwise it wraps the reply with the card id and device id in a
 * KernelOnlyMessage, serializes it with Gson and sends it through CsmRequest, ServerCallback and
 * VolleyRequester. A LoadCallback built around this task receives the server's answer. On that
 * path this class neither sets done nor notifies.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.cache.ServerCallback;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.csm.callback.CsmRequest;
import es.lorlavan.movilidad.hcems.csm.messages.KernelOnlyMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.CardUpdateListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.GsonHolder;
import es.lorlavan.movilidad.hcems.wcm.listeners.DataCallback;

final class CardSendTask
    implements ResponseListener {

    final String cardId;
    final CardUpdateListener callback;
    final CardOperationRunner owner;
    final DataCallback listener;
    final TarjetaDto card;
    final Context context;
    /**
     * Fixed numbers used only by decodeString: seed is added to the first char, offset to the
     * length, and modulus to the table index.
     */
    private static int seed=-201781532;
    private static int offset=48;
    private static int modulus=1522994598; 
    private static short[] shortTable;
    private static byte[] byteTable={};

	// Decodes an obfuscated string literal from the lookup tables.
	private static String decodeString(int index, byte mask, int lengthDelta, int start, short delta) {
	StringBuilder b =new StringBuilder();
	int count = lengthDelta + offset;
	boolean fromTable = count == -1;
	if (fromTable) {
		if (byteTable != null) {
			count = (byte) (byteTable[modulus + index] + offset);
		} else {
			count = (short) (shortTable[modulus + index] + offset);
		}
	}
	if (count > 0) {
		// Starts at the last entry of this string's run and moves down. When the length came from
		// the table, the run is shifted by one past the length entry.
		int position = index + count - 2 + modulus + (fromTable ? 1 : 0);
		char ch = (char) (start + seed);
		b.append(ch);
		for (int k = 1; k < count; k++) {
			if (byteTable != null) {
				ch += (byte) (byteTable[position] + delta) ^ mask;
			} else {
				ch += (short) (shortTable[position] + delta) ^ mask;
			}
			position--;
			b.append(ch);
		}
	}
	return b.toString();
	}

	CardSendTask(CardOperationRunner cardoperationrunner, CardUpdateListener carduplistener, String s, Context context1, TarjetaDto tarjetadto, DataCallback datacallback)
    {
        owner = cardoperationrunner;
        callback = carduplistener;
        cardId = s;
        context = context1;
        card = tarjetadto;
        listener = datacallback;
    }

    @Override
    public final void onResponse(BaseMessage basemessage)
    {
        ResponseMessage responsemessage = (ResponseMessage)basemessage;
        // Casting null succeeds, so the null check still works after the cast. A non-null message
        // of another type throws ClassCastException here instead.
        if (responsemessage == null || (responsemessage.version != 0) == true)
        {
            callback.onCardError(new StorageFault(new CodedException(decodeString(-1522994598, (byte) (46), 6, 201781635, (short) (0)).intern(), 5000)));
            // result is written before the lock is taken, so requestCard sees false once it wakes.
            owner.result = Boolean.valueOf(false);
            synchronized (CardOperationRunner.lock) {
            	owner.done = true;
                CardOperationRunner.lock.notifyAll();
            }
        } else {
        KernelOnlyMessage kernelonlymessage = new KernelOnlyMessage(cardId, HceManager.getHceManager().getIdDispositivo(context), decodeString(-1522994545, (byte) (98), -47, 201781583, (short) (0)).intern(), 1, responsemessage);
        String s;
        CsmRequest csmrequest;
        ServerCallback servercallback;
        s = GsonHolder.getGson().toJson(kernelonlymessage);
        // LoadCallback receives this task, so whatever handles the server reply can reach its
        // owner, callback and listener fields.
        csmrequest = new CsmRequest(s, context, new LoadCallback(this));
        // ServerCallback is built from the request's own url, message, id, timeout and context,
        // and sendRequest then reads those same values back from it.
        servercallback = new ServerCallback(csmrequest, csmrequest.url, csmrequest.genericErrorMessage, csmrequest.requestId, csmrequest.timeoutMillis, csmrequest.context);
            VolleyRequester volleyrequester = new VolleyRequester();
            volleyrequester.sendRequest(servercallback.serviceUrl, servercallback.serviceId, servercallback.serviceKey, servercallback.timeoutMillis, servercallback.appContext, servercallback);
            return;
        }
    }
}
