/*
 * Receives the outcome of the ResultHandler request started by RegisterTask and ends that task's
 * wait. A signed timestamp result passes the server timestamp to a further DefaultSSM asyncCall
 * handled by a CompletionCallback. onReady and onCompleted each mark the task's SyncRequester done
 * and wake it under the shared lock.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.csm.messages.SignedTimestampResponse;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.PaymentCallback;

import app.hce.CharCipherHelper;

final class ResponseListener implements PaymentCallback {
    final RegisterTask task;

    private static char keyA = '\uc47e';
    private static char keyB = '\u80fd';
    private static char keyC = '\u5ab5';
    private static char keyD = '\u957d';

    //Algoritmo de ofuscacion de strings
    private static String decode(final String s) {
        // Uses the same pairwise CharCipherHelper transform as RegistrationCallback, but with the
        // keys in the order D, B, C, A; decoded[0] gives the result length.
        final char[] chars = (s == null) ? null : s.toCharArray();
        final char[] decoded = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CharCipherHelper.transform(pair, ResponseListener.keyD, ResponseListener.keyB, ResponseListener.keyC, ResponseListener.keyA);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        final int length = decoded[0];
        return new String(decoded, 1, length);
    }
    
    @Override
    public final void onResult(final SignedTimestampResponse signedMMessage) {
        final String timestampServer = signedMMessage.getMensaje().getTimestampServer();
        // The wait does not end here; only onReady or onCompleted ends it.
        this.task.ssm.asyncCall(new CompletionCallback(this), decode("").intern(), timestampServer);
    }
    
    @Override
    public final void onReady() {
        synchronized (SyncRequester.getLock()) {
            SyncRequester.markDone(this.task.requester);
            SyncRequester.getLock().notify();
        }
    }
    
    @Override
    public final void onCompleted() {
        synchronized (SyncRequester.getLock()) {
            SyncRequester.markDone(this.task.requester);
            SyncRequester.getLock().notify();
        }
    }

    ResponseListener(final RegisterTask task) {
        this.task = task;
    }
}
