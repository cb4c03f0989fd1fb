package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PaymentMessage;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;

/**
 * <p>
 * Listener que guarda la respuesta del SSM y actualiza la cuenta asociada.
 */
final class FetchCallback implements ResponseListener {
    /**
     * Propietario.
     */
    private DataFetcher owner;
    /**
     * Objeto de acceso al SSM.
     */
    private DefaultSSM ssm;
    /**
     * Entidad de la cuenta asociada.
     */
    private Hce04Entity entity;

    /**
     * Inicializa los campos internos del objeto.
     *
     * @param o   el objeto que aguarda oir los resultados
     * @param ssm el objeto de acceso al SSM
     * @param c   la entidad de la cuenta
     */
    FetchCallback(DataFetcher o, DefaultSSM ssm, Hce04Entity c) {
        owner = o;
        this.ssm = ssm;
        entity = c;
    }

    @Override
    public final void onResponse(BaseMessage bm2) {
        if (bm2.version == 0) {
            DataFetcher.storeResult(owner, (PaymentMessage) bm2);
            DataFetcher.updateAccount(owner, ssm.getCtx(), entity);
        }
        synchronized (DataFetcher.getLock()) {
            DataFetcher.markDone(owner);
            DataFetcher.getLock().notifyAll();
        }
    }
}
