package es.lorlavan.mobile.nfccontroller.bbdd.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import es.lorlavan.mobile.nfccontroller.model.PayServiceConfig;

import java.sql.SQLException;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

/**
 * SqliteDataHelper
 * clase singleton, controladora de los request de acceso a datos
 */
public class SqliteDataHelper extends OrmLiteSqliteOpenHelper implements DataBaseHelperInterface {
	
	private static final String TAG = SqliteDataHelper.class.getName();
	
	/**
	 * Nombre del archivo BBDD Sqlite
	 */
	private static final String DATABASE_NAME = "databaseNFCC.db";
	
	/**
	 * Version actual de la BBDD.
	 */
	private static final int DATABASE_VERSION = 2;

	/**
	 * Versiones disponibles para la actualización de esquema de la BBDD
	 */
	private static final int V150 = 1;
	private static final int V151 = 2;

	/**
	 * Singleton
	 */
	private  static SqliteDataHelper sqliteDataHelperSingleton = null;

	/**
	 * Static, so once created the DAO is shared by every caller for the life of the process.
	 */
	private static Dao<PayServiceConfig, Integer> payServiceConfigDao = null;

	/**
	 * Constructor
	 */
	private SqliteDataHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	/**
	 * SqliteDataHelper
	 * Patrón singleton
	 * @param context
	 * @return instancia unica de SqliteDataHelper
	 */
	public static SqliteDataHelper getSqliteDataHelper(Context context)
	{
		// Only the first context passed is kept; contexts from later calls are ignored.
		if (sqliteDataHelperSingleton == null) {		

			sqliteDataHelperSingleton = new SqliteDataHelper(context);
		}
		
		// The database is opened on every call, not only when the instance is created.
		sqliteDataHelperSingleton.getReadableDatabase();
		
		return sqliteDataHelperSingleton;
	}
	
	
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			
			TableUtils.createTable(connectionSource, PayServiceConfig.class);

		} catch (SQLException e) {
			// TODO: to log
		}		
	}
	


	/**
	 * Moving from V150 (1) to V151 (2) or later only creates the PayServiceConfig table; existing
	 * tables are neither altered nor dropped.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		// Check if first update of database
		if (oldVersion <= V150 && newVersion >= V151) {
			try {
				// An SQLException here is caught and dropped, so the upgrade completes even if the
				// table was not created.
				TableUtils.createTable(connectionSource, PayServiceConfig.class);
			} catch (SQLException e) {
				// TODO: to log
			}
		}
	}

	@Override
	public Dao<PayServiceConfig, Integer> getPayServiceConfigDao() {
		// If creation fails the field stays null, null is returned, and the next call tries again.
		if(payServiceConfigDao == null){
			try {
				payServiceConfigDao = getDao(PayServiceConfig.class);
			} catch (SQLException e) {
				// TODO: to log
			}
		}
		return payServiceConfigDao;
	}


}
