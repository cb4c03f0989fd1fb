/*
 * Provides one process-wide OrmLite SQLite helper. getInstance builds it on first use and opens
 * the database on every call. The DAO getters lazily create and cache one static DAO per entity.
 * onCreate creates seven entity tables. onUpgrade from a version below 160, and any onDowngrade,
 * ask HceManager to delete the library data through callbacks that do nothing with the outcome.
 * The seqA and seqB counters are updated throughout, always reduced modulo 128.
 */
package es.lorlavan.movilidad.hcems.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce02Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce03Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce05Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce08Entity;
import es.lorlavan.movilidad.hcems.interfaces.dao.DaoProvider;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.EliminarDatosLibreriaDto;
import es.lorlavan.movilidad.hcems.uil.HceManager;

import java.sql.SQLException;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

public class SqliteDataHelper extends OrmLiteSqliteOpenHelper implements DaoProvider {

  private static byte dataBytes[];
  
  private static int seqA;
    private Context  appContext;  
    /**
     * The schema version comes from ConstantsHCE.getSdkVersion(); Android compares it with the
     * stored version to choose between onCreate, onUpgrade and onDowngrade.
     */
    private static final int dbVersion = ConstantsHCE.getSdkVersion();

    /**
     * Once set, later getInstance calls ignore their context argument and return this same helper.
     */
    private static SqliteDataHelper instance = null;

    /**
     * The DAOs are static, so every caller shares them; each stays null until a getDao call
     * succeeds, and a failed lookup is retried on the next call because the field is still null.
     */
    private static Dao<Hce03Entity, Integer> certificateDao = null;
    private static Dao<Hce02Entity, Integer> vehicleDao = null;
    private static Dao<Hce06Entity, Integer> recordDao = null;
    private static Dao<Hce01Entity, Integer> settingDao = null;
    private static Dao<Hce04Entity, Integer> messageDao = null;
    private static Dao<Hce08Entity, Integer> locationDao = null;
  static {
        seqB = 1;
    initCipherTables();
        SqliteDataHelper.class.getName();
        int counter = seqA + 107;
        seqB = counter % 128;
  }    
    static private int seqB;
    static private int seqC;
    static private int seqD;
    static private int seqE;
    static private short dataShorts[];
  
    private SqliteDataHelper(Context context) {  	    
      // The database name comes from decodeString, which needs initCipherTables to have run first;
      // passing null uses the default cursor factory.
      super(context, (decodeString(-47, (byte)0, (short)0, 1812740332, -867868215)).intern(), null, dbVersion);
        appContext = context;

    }

    private static String decodeString(int lengthSeed, byte mask, short shift, int position, int start) {

    	StringBuilder stringbuilder = new StringBuilder();
      // The length is lengthSeed plus seqC unless that sum is exactly -1, in which case it is read
      // from the table at seqD plus position.
      int length = lengthSeed + seqC;
      int index = 1;
      int fromTable;

      if (length != -1) {
        fromTable = 0;
      } else {
        int counter = seqB + 95;
        seqA = counter % 128;
        fromTable = 1;
      }

      // la longitud se lee de la tabla cuando el valor calculado es -1
      if (fromTable != 0) {
        int counter = seqB + 23;
        seqA = counter % 128;
        if (dataBytes == null) {
          length = (short) (dataShorts[seqD + position] + seqC);
        } else {
          length = (byte) (dataBytes[seqD + position] + seqC);
          int next = seqB + 87;
          seqA = next % 128;
        }
      }

      // A length of zero or less returns an empty string.
      if (length > 0)  {
        int seq = position + length - 2 + seqD + ((fromTable == 0 ? 1 : 0) ^ 1);
        // The first character comes from start plus seqE; each later character is the previous one
        // plus a table-derived delta, so an error in one delta shifts every character after it.
        char current = (char) (start + seqE);
        stringbuilder.append(current);

        for (; index < length; index++) {
          int aux;
          int delta;
          if (dataBytes == null) {
            // In the shorts path the table is read backwards, one entry per character, starting
            // from seq.
            aux = seq - 1;
            delta = (short) (dataShorts[seq] + shift) ^ mask;
          } else {
            int counter = seqA + 75;
            seqB = counter % 128;
            if (counter % 2 == 0) {
              aux = seq + 77;
              delta = (byte) (dataBytes[seq] % shift) | mask;
            } else {
              aux = seq - 1;
              delta = (byte) (dataBytes[seq] + shift) ^ mask;
            }
          }
          current += delta;
          seq = aux;
          stringbuilder.append(current);
        }
      }

    	return stringbuilder.toString();

    }
    
    public static SqliteDataHelper getInstance(Context context) {

        int counter = seqA + 73;
        seqB = counter % 128;

        if (counter % 2 == 0)
        {
          SqliteDataHelper current = instance;
          // lanza NullPointerException en esta rama
          ((SqliteDataHelper) null).superHashCode();

          if (current != null) {

            instance.getReadableDatabase();

            return instance;
          }


        }
        else if (instance != null)
        {

          // Opening the readable database on each call makes sure any pending create, upgrade or
          // downgrade callback has run before the helper is returned.
          instance.getReadableDatabase();

          return instance;
        }


        // Reached only while no instance exists; the context passed here is kept for the deletion
        // requests made on upgrade or downgrade.
        instance = new SqliteDataHelper(context);

        int next = seqA + 59;

        seqB = next % 128;

  instance.getReadableDatabase();
  return instance;

    }

    static void initCipherTables() {
      seqC = 46;
      seqD = -1812740332;
      seqE = 867868315;
      dataBytes = new byte[] {};
    }

  @Override
  public final Dao<Hce02Entity, Integer> getTransactionDao()  {
    int counter = seqB + 7;
    seqA = counter % 128;
  	// Returns the Hce02Entity DAO; if getDao throws SQLException the exception is swallowed and
  	// the method returns null until a later call succeeds.
  	if (vehicleDao == null) {
        int next = seqB + 23;

        seqA = next % 128;

  try {
			vehicleDao = getDao(Hce02Entity.class);
		} catch (SQLException e) {}
  
  	}
  	return vehicleDao;
  }

  @Override
  public final Dao<Hce01Entity, Integer> getReceiptDao()
  {

    if (settingDao == null)
    {
      int counter = seqA + 85;

      seqB = counter % 128;

      try
      {
        settingDao = getDao(Hce01Entity.class);
      }
      catch (SQLException e) {}
    }

    Dao<Hce01Entity, Integer> entitydao = settingDao;
    int next = seqB + 125;
    seqA = next % 128;

    return entitydao;
  }

    @Override
    public final Dao<Hce04Entity, Integer> getAccountDao() {
        int counter = seqA + 21;

        seqB = counter % 128;

        if (messageDao == null) {
    	try {
                messageDao = getDao(Hce04Entity.class);
    	   } catch (SQLException e) {
                // Returning here gives the same value, null, as falling through would; it only
                // skips the counter update.
                return messageDao;
    	   }        	

        int next = seqA + 31;

        seqB = next % 128;

  } 
    	return messageDao;  	
}
    
    @Override
    public final Dao<Hce06Entity, Integer> getPaymentDao() {

        if (recordDao == null) {
            int counter = seqB + 49;

            seqA = counter % 128;

            try {
                recordDao = getDao(Hce06Entity.class);
            } catch (SQLException e) {}
        }

        Dao<Hce06Entity, Integer> entitydao = recordDao;
        int next = seqA + 101;
        seqB = next % 128;

        return entitydao;
    }

    @Override
    public final Dao<Hce03Entity, Integer> getCardDao() {

        // Trace: with certificateDao null the expression yields 55, which is not 94, so the DAO is
        // created; once it is set, the expression yields 94 and the cached DAO is returned.
        if ((certificateDao != null ? 94 : 55) != 94) {
          int counter = seqB + 87;

          seqA = counter % 128;

          try
          {
              certificateDao = getDao(Hce03Entity.class);
          }
                catch (SQLException e) {
                  return certificateDao;
        	}

          int next = seqA + 111;

          seqB = next % 128;
        }

  return certificateDao;

    }

    @Override
    public final Dao<Hce08Entity, Integer> getSessionDao() {
        if (locationDao == null) {
          int counter = seqB + 25;
          seqA = counter % 128;
          // The loaded flag only decides whether the counter is updated; the returned DAO is null
          // after a failure either way.
          boolean loaded = true;
          try {
			locationDao = getDao(Hce08Entity.class);
		  } catch (SQLException e) {
			loaded = false;
		  }
          if (loaded) {
            int next = seqB + 119;
            seqA = next % 128;
          }
        }
        Dao<Hce08Entity, Integer> entitydao = locationDao;
		int last = seqA + 93;
      seqB = last % 128;
      return entitydao;
    }

  @Override
  public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
      int counter = seqB + 117;
      seqA = counter % 128;
      boolean flag2 = counter % 2 != 0;
      try{
          // Both branches create the same seven tables in the same order; the parity of the
          // counter only matters after creation.
          if (!flag2) {
              TableUtils.createTable(connectionSource, Hce03Entity.class);
              TableUtils.createTable(connectionSource, Hce02Entity.class);
              TableUtils.createTable(connectionSource, Hce06Entity.class);
              TableUtils.createTable(connectionSource, Hce01Entity.class);
              TableUtils.createTable(connectionSource,Hce04Entity.class);
              // Hce05Entity gets a table here although this helper has no DAO getter for it.
              TableUtils.createTable(connectionSource,Hce05Entity.class);
              TableUtils.createTable(connectionSource,Hce08Entity.class);
          } else {
              TableUtils.createTable(connectionSource, Hce03Entity.class);
              TableUtils.createTable(connectionSource, Hce02Entity.class);
              TableUtils.createTable(connectionSource, Hce06Entity.class);
              TableUtils.createTable(connectionSource, Hce01Entity.class);
              TableUtils.createTable(connectionSource, Hce04Entity.class);
              TableUtils.createTable(connectionSource, Hce05Entity.class);
              TableUtils.createTable(connectionSource,Hce08Entity.class);
          }

      } catch (SQLException e) {
          // Creation stops at the first table that fails; tables already created stay, and the
          // error is not rethrown to the caller.
          return;
        }
      if (flag2) {
          // lanza NullPointerException en esta rama
          ((SqliteDataHelper) null).superHashCode();
      }
      int next = seqB + 19;
      seqA = next % 128;
    }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    // Any downgrade triggers deletion whatever the two versions are; the db argument is not used.
    HceManager.getHceManager().eliminarDatosLibreria(
        new EliminarDatosLibreriaDto(appContext), new DowngradeDeleteCallback(this));
    int counter = seqA + 117;
    seqB = counter % 128;

    }

  @Override
  public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    int counter = seqA + 87;
    seqB = counter % 128;

/*Al hacer un update, si la versión anterior de la base de datos es menor a 160 se realiza el borrado*/

    if (oldVersion < 160) {
     // Example: upgrading from 150 to 200 deletes the library data, while upgrading from 160 to
     // 200 keeps it; no schema change is made here in either case.
     HceManager.getHceManager().eliminarDatosLibreria(new EliminarDatosLibreriaDto(appContext), new UpgradeDeleteCallback(this));
   		int next = seqA + 73;
      seqB = next % 128;


 }
    int last = seqB + 43;
    seqA = last % 128;

 }

    /**
     * Private helper returning the hash code implementation inherited from the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
