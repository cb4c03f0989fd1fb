/*
 * Wipes the app's database files when the stored HCE version is older than the current one, then
 * records the current version so the wipe runs once per upgrade.
 */
package app.hce;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * HCE version migration
 */
public final class HceDatabaseMigrator {


    /**
     * Execution
     */
    public final void execute(Context context) {
        updateHce(context);
    }

    /**
     * Check and update version
     */
    private void updateHce(Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // A missing preference reads as 0. Example: stored 3 with a current version of 4 deletes
        // the four files and stores 4, while stored 4 does nothing.
        int lastVersion = preferences.getInt(HceConstants.HCE_VERSION_PREFERENCE, 0);

        if (lastVersion < HceConstants.HCE_VERSION) {
            deleteFile(context.getDatabasePath("database.db"));
            deleteFile(context.getDatabasePath("database.db-journal"));
            deleteFile(context.getDatabasePath("databaseNFCC.db"));
            deleteFile(context.getDatabasePath("databaseNFCC.db-journal"));

            // Saved only after the deletions, with apply(), which writes asynchronously.
            preferences
                    .edit()
                    .putInt(HceConstants.HCE_VERSION_PREFERENCE, HceConstants.HCE_VERSION)
                    .apply();
        }
    }

    /**
     * DB file deletion
     */
    private void deleteFile(File dbFile) {
        if (dbFile != null && dbFile.exists()) {
            dbFile.delete();
        }
    }

}
