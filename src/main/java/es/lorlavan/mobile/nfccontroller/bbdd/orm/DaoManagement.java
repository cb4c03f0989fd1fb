/*
 * Returns the shared SqliteDataHelper for the context as the DAO data provider.
 */
package es.lorlavan.mobile.nfccontroller.bbdd.orm;

import android.content.Context;

/**
 * DaoManagement
 *
 */
public class DaoManagement {

	public static DataBaseHelperInterface getDataProvider(Context context)
	{
		return  SqliteDataHelper.getSqliteDataHelper( context);
	}

}
