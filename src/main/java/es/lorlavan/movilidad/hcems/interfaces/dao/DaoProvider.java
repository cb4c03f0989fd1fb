package es.lorlavan.movilidad.hcems.interfaces.dao;

import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce02Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce03Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce08Entity;

import app.hce.drr;

/**
 * Exposes one data-access object per entity class. Each one takes its entity class and Integer as
 * type arguments.
 */
public interface DaoProvider {

    drr<Hce01Entity, Integer> getReceiptDao();
    drr<Hce02Entity, Integer> getTransactionDao();
    drr<Hce03Entity, Integer> getCardDao();
    drr<Hce04Entity, Integer> getAccountDao();
    drr<Hce06Entity, Integer> getPaymentDao();
    drr<Hce08Entity, Integer> getSessionDao();

}
