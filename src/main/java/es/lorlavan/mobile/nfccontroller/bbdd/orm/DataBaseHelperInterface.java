package es.lorlavan.mobile.nfccontroller.bbdd.orm;

import es.lorlavan.mobile.nfccontroller.model.PayServiceConfig;

import com.j256.ormlite.dao.Dao;

/**
 * DataBaseHelperInterface definición de las operaciones de
 * BBDD a realiras sobre cada tabla
 *
 */

public interface DataBaseHelperInterface {
	
	/**
	 * The SqliteDataHelper implementation returns null if creating the DAO fails.
	 */
	Dao<PayServiceConfig, Integer> getPayServiceConfigDao();
}
