/*
 * Exposes six ORMLite DAOs, each keyed by Integer ids, through getters named for receipts,
 * transactions, cards, accounts, payments and sessions. Each getter pairs exactly one Hce entity
 * type with its DAO, so a caller picks the store by getter rather than by entity class.
 */
package es.lorlavan.movilidad.hcems.interfaces.dao;

import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce02Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce03Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce08Entity;

import com.j256.ormlite.dao.Dao;

public interface DaoProvider {

    Dao<Hce01Entity, Integer> getReceiptDao();
    Dao<Hce02Entity, Integer> getTransactionDao();
    Dao<Hce03Entity, Integer> getCardDao();
    Dao<Hce04Entity, Integer> getAccountDao();
    Dao<Hce06Entity, Integer> getPaymentDao();
    Dao<Hce08Entity, Integer> getSessionDao();

}
