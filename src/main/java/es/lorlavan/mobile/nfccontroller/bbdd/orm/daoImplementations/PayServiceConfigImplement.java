/*
 * Implements the pay-service-config DAO on top of ORMLite. Each operation fetches the shared Dao
 * from DaoManagement, using the context stored by getInstance, and runs one ORMLite call;
 * removeAll() instead uses the SqliteDataHelper connection source. Every SQLException is wrapped
 * in a StorageException, so callers deal with a single checked exception type. getInstance should
 * be used rather than the bare constructor, which leaves the context null so that each lookup
 * passes that null on.
 */
package es.lorlavan.mobile.nfccontroller.bbdd.orm.daoImplementations;

import android.content.Context;

import es.lorlavan.mobile.nfccontroller.bbdd.daos.PayServiceConfigDao;
import es.lorlavan.mobile.nfccontroller.bbdd.orm.DaoManagement;
import es.lorlavan.mobile.nfccontroller.bbdd.orm.SqliteDataHelper;
import es.lorlavan.mobile.nfccontroller.exceptions.StorageException;
import es.lorlavan.mobile.nfccontroller.model.PayServiceConfig;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

/**
 * PayServiceConfigImplement
 */
public class PayServiceConfigImplement implements PayServiceConfigDao{

	private Context context = null;
	/**
	 * Shared instance returned by getInstance; its context is re-pointed on every call.
	 */
	private static PayServiceConfigImplement payServiceConfigImplement = null;
	
	public PayServiceConfigImplement() {
		super();
	}
	
	@Override
	public void removeAll() throws StorageException {
		try {
			// Clears the whole table through the connection source rather than the Dao, so no rows
			// are loaded first.
			TableUtils.clearTable(SqliteDataHelper.getSqliteDataHelper(context).getConnectionSource(), PayServiceConfig.class);
		} catch (SQLException e) {
			throw new StorageException(e);
		}					
	}
	
	@Override
	public void removeAll(List<PayServiceConfig> list) throws StorageException {
		try {
			Dao<PayServiceConfig, Integer> dao = 
					DaoManagement.getDataProvider(getContext()).getPayServiceConfigDao();
			// Deletes every listed row in one Dao call, matching each row by its entity id.
			dao.delete(list);
		} catch (SQLException e) {
			throw new StorageException(e);
		}		
		
	}

	@Override
	public void insertAll(List<PayServiceConfig> list) throws StorageException {
		// Each element is written on its own; if one fails, the StorageException ends the loop and
		// earlier writes are not undone here.
		for(PayServiceConfig payServiceConfig: list){
			try {
				Dao<PayServiceConfig, Integer> dao = 
						DaoManagement.getDataProvider(getContext()).getPayServiceConfigDao();
				// createOrUpdate inserts when no row has this id and updates otherwise, so
				// insertAll and insert also act as updates.
				dao.createOrUpdate(payServiceConfig);
				
			} catch (SQLException e) {
				throw new StorageException(e);
			}
		}
	}

	@Override
	public void insert(PayServiceConfig object) throws StorageException {
		// A null argument fails this instanceof test and raises IllegalArgumentException before
		// any database access.
		if (object instanceof PayServiceConfig != true){
			throw new IllegalArgumentException("Object isn't instanceof " + PayServiceConfig.class.getName());
		}
		
		try {
			Dao<PayServiceConfig, Integer> dao = DaoManagement.getDataProvider(getContext()).getPayServiceConfigDao();
			dao.createOrUpdate((PayServiceConfig) object);
		} catch (SQLException e) {
			throw new StorageException(e);
		}		
		
	}

	@Override
	public void update(PayServiceConfig object) throws StorageException {
		if (object instanceof PayServiceConfig != true){
			throw new IllegalArgumentException("Object isn't instanceof " + PayServiceConfig.class.getName());
		}
		try {
			Dao<PayServiceConfig, Integer> dao = 
					DaoManagement.getDataProvider(getContext()).getPayServiceConfigDao();
			// Unlike insert, this only updates an existing row matched by id.
			dao.update((PayServiceConfig) object);
		} catch (SQLException e) {
			throw new StorageException(e);
		}								
	}

	@Override
	public void remove(PayServiceConfig object) throws StorageException {
		if (object instanceof PayServiceConfig != true){
			throw new IllegalArgumentException("Object isn't instanceof " + PayServiceConfig.class.getName());
		}
		try {
			Dao<PayServiceConfig, Integer> dao = 
					DaoManagement.getDataProvider(getContext()).getPayServiceConfigDao();
			dao.delete((PayServiceConfig) object);
		} catch (SQLException e) {
			throw new StorageException(e);
		}		
	}

	@Override
	public int count() throws StorageException {
		try {
			Dao<PayServiceConfig, Integer> dao =
					DaoManagement.getDataProvider(getContext()).getPayServiceConfigDao();
			// The count is obtained by loading every row and taking the list size.
			return dao.queryForAll().size();
		} catch (SQLException e) {
			throw new StorageException(e);
		}		
	}

	@Override
	public List<PayServiceConfig> getAll() throws StorageException {
		try {
			Dao<PayServiceConfig, Integer> dao =
					DaoManagement.getDataProvider(getContext()).getPayServiceConfigDao();
			List<PayServiceConfig> list = dao.queryForAll();
			return list;
		} catch (SQLException e) {
			throw new StorageException(e);
		}		
	}

	/**
	 * Creates the instance on the first call and then sets the given context on every call.
	 */
	public static PayServiceConfigImplement getInstance(Context context)
	{
		if (payServiceConfigImplement == null)
		{
			payServiceConfigImplement = new PayServiceConfigImplement();
		}
		
		payServiceConfigImplement.setContext(context);
		return payServiceConfigImplement;
	}

	private void setContext(Context context) {
		this.context = context;
	}

	private Context getContext() {
		return context;
	}

}
