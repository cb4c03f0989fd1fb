/*
 * Application entry point that installs multidex and runs HceDatabaseMigrator in
 * attachBaseContext, then publishes itself as a static instance and initializes HceSession
 * preferences in onCreate.
 */
package es.lorlavan.wmb.library2;

import android.app.Application;
import android.content.Context;

import app.hce.HceDatabaseMigrator;
import app.hce.HceSession;
import androidx.multidex.MultiDex;

/**
 * @className : LibraryApp
 */

public class LibraryApp extends Application {
    private static LibraryApp instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        new HceDatabaseMigrator().execute(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HceSession.getInstance().inicializarPreferencias();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static LibraryApp getInstance() {
        return instance;
    }
}
