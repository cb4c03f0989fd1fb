/*
 * Bridges a reply from the ssm layer back to a thread blocked in SyncRequester.requestAndWait: any
 * response updates the owning requester's done flag and wakes one waiter on the shared lock.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;

final class CompletionCallback implements ResponseListener {
    private es.lorlavan.movilidad.hcems.wcm.async.ResponseListener owner;

    CompletionCallback(es.lorlavan.movilidad.hcems.wcm.async.ResponseListener registerResponseHandler) {
        this.owner = registerResponseHandler;
    }

    @Override // es.lorlavan.movilidad.hcems.ssm.ResponseListener
    public final void onResponse(BaseMessage baseMessage) {
        synchronized (SyncRequester.access$3000()) {
            SyncRequester.access$2900(this.owner.task.requester);
            // notify must run while holding this same lock, or Java throws
            // IllegalMonitorStateException; it wakes only one waiting thread.
            SyncRequester.access$3000().notify();
        }
    }
}
