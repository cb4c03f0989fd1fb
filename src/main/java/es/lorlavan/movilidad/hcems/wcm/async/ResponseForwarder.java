package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ActivationMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;

/**
 * <p>
 * Listener de la respuesta de una petición de activación.
 */
final class ResponseForwarder implements ResponseListener {
    /**
     * Propietario.
     */
    private RemoteRequester owner;

    /**
     * Inicializa los campos internos del objeto.
     *
     * @param o el objeto que aguarda oir los resultados
     */
    ResponseForwarder(RemoteRequester o) {
        owner = o;
    }

    @Override
    public final void onResponse(BaseMessage m2) {
        if (m2.version == 0) {
            RemoteRequester.storeResponse(owner, (ActivationMessage) m2);
        }
        synchronized (RemoteRequester.getLock()) {
            RemoteRequester.markDone(owner);
            RemoteRequester.getLock().notify();
        }
    }
}
