/*
 * Turns an asynchronous DefaultSSM call into a blocking one. Each request method passes asyncCall
 * a listener that holds this runner, then parks the calling thread on a static monitor until a
 * callback sets done and notifies it. requestCard passes a CardSendTask and waits on lock, and
 * requestCardById passes a ResponseHandler and waits on asyncLock. The callbacks write result
 * before they set done inside that monitor, so the waiter reads the outcome they left. Both locks
 * are static and shared by every runner instance, so each woken waiter rechecks its own done flag.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.CardUpdateListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;
import es.lorlavan.movilidad.hcems.wcm.listeners.DataCallback;
import es.lorlavan.movilidad.hcems.wcm.listeners.StatusCallback;

import app.hce.BlockCipher;

public class CardOperationRunner {

    /**
     * Outcome handed back to the waiting caller. It starts as true and is overwritten by the
     * callbacks before they end the wait.
     */
    Boolean result;
    /**
     * Set to true by a callback while it holds the matching lock. The wait loops recheck it, so a
     * spurious wakeup, or a notifyAll meant for another runner, does not end the wait early.
     */
    boolean done;
	private static int[] keyTable;
	static final Object lock;
    static final Object asyncLock;

	static {
		initKeyTable();
		CardOperationRunner.class.getName();
		lock = new Object();
		asyncLock = new Object();
	}

    static void initKeyTable() {
		keyTable = new int[]{};
	}

	// Decodes an obfuscated string literal block by block.
	private static String decodeWords(int[] keys, int len){
	    	// Each pair of ints gives four chars: the high and then the low 16 bits of the first
	    	// int, then the same for the second. The four chars are deciphered as one block and
	    	// stored at twice the pair index, so the pair at i = 2 fills chars 4 to 7. Only the
	    	// first len chars are returned.
	    	char[] dst = new char[4];
	        char[] data = new char[keys.length << 1];
		 	int [] roundKeys = keyTable.clone();
	        for(int i = 0; !(i >= keys.length == true); i += 2) {
	            dst[0] = (char)(keys[i] >> 16);
	            dst[1] = (char)keys[i];
	            dst[2] = (char)(keys[i + 1] >> 16);
	            dst[3] = (char)keys[i + 1];
	            BlockCipher.decryptBlock(dst, roundKeys);
	            int pos = i << 1;
	            data[pos] = dst[0];
	            data[pos + 1] = dst[1];
	            data[pos + 2] = dst[2];
	            data[pos + 3] = dst[3];
	        }
	        return new String(data, 0, len);
    	}
    
    public CardOperationRunner()
    {
        result = Boolean.valueOf(true);
        done = false;
    }

    public final Boolean requestCard(DefaultSSM defaultssm, String s, String s1, TarjetaDto tarjetadto, String s2, Context context, CardUpdateListener carduplistener, DataCallback datacallback)
    {
        ResponseListener responseListener = new CardSendTask(this, carduplistener, s, context, tarjetadto, datacallback);
        // The service name given to asyncCall is rebuilt through decodeWords on every request and
        // then interned.
        String inter = decodeWords(new int[]{},7).intern();
        defaultssm.asyncCall(responseListener, inter, s1, s2);
        try
        {
            // result is read after this block ends. The callback writes it before entering its own
            // synchronized block, so the release and reacquire of the monitor make the write
            // visible here.
            synchronized (lock) {
	            while (done == false)
	                lock.wait();
	        }
        }
        catch (InterruptedException interruptedexception)
        {
            // An interrupted wait reports a StorageFault with code 5000 and returns FALSE at once,
            // even though the call already started through asyncCall can still answer later.
            carduplistener.onCardError(new StorageFault(5000, interruptedexception));
            return Boolean.FALSE;
        }
        return result;
    }

	public final Boolean requestCardById(DefaultSSM defaultssm, String s, String s1, String s2, Context context, CardUpdateListener carduplistener, StatusCallback statuscallback)
    {
        ResponseListener responseListener = new ResponseHandler(this, carduplistener, s, context, statuscallback);
        String inter = decodeWords(new int[]{},7).intern();
        defaultssm.asyncCall(responseListener, inter, s1, s2);
        try
        {
            // This waits on asyncLock, not lock, because that is the monitor the ResponseHandler
            // side notifies through CardResponseListener.
            synchronized (asyncLock) {
            	while(done==false)
					asyncLock.wait();
	        }
        }
        catch (InterruptedException interruptedexception)
        {
            carduplistener.onCardError(new StorageFault(5000, interruptedexception));
            return Boolean.FALSE;
        }
        return result;
    }


    // Accesos de los callbacks al estado de la espera
    static Object getLoadLock() { return lock; }
    static Object getAsyncLock() { return asyncLock; }
    /**
     * Sets done without taking a lock or notifying anyone, so a waiter only sees it after some
     * later notify on its monitor.
     */
    final void deleteRequest() { done = true; }
    /**
     * Overwrites the value that the blocked request method returns.
     */
    final void actualizarTarjetaEstadoTramitando(Boolean value) { result = value; }
}
