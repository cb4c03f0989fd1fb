package es.lorlavan.mobile.nfccontroller.bbdd.orm;

import es.lorlavan.mobile.nfccontroller.model.PayServiceConfig;

import app.hce.drr;

/**
 * DataBaseHelperInterface definición de las operaciones de
 * BBDD a realiras sobre cada tabla
 *
 */

public interface DataBaseHelperInterface {
	
	/**
	 * The SqliteDataHelper implementation returns null if creating the DAO fails.
	 */
	drr<PayServiceConfig, Integer> getPayServiceConfigDao();
}
