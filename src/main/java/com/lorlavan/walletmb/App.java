/*
 * Sets up the process-wide application object. onCreate runs one fixed startup sequence: library
 * bootstrap, signature check setup, security provider update, preferences, local broadcast
 * receivers, SDK context and notification channels. It also publishes the instance through a
 * static field. The static getters, receiver handling and localized context all depend on that
 * field or on preferences, so they work only after onCreate has assigned them.
 */
package com.lorlavan.walletmb;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.LibraryApp;

import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.security.ProviderInstaller;
import app.hce.PaymentNotificationReceiver;
import app.hce.TokenValidationReceiver;
import app.hce.LocaleContextWrapper;
import app.hce.NotificationPoster;
import app.hce.AppConstants;
import app.hce.AppPreferences;
import app.hce.SignatureVerifier;
import app.hce.ServiceFactory;
import app.hce.AppContext2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.hce.Bootstrapper;
import app.hce.LibraryInitializer;

public class App extends LibraryApp {

    private String logTag = App.class.getName();
    private PaymentNotificationReceiver dataReceiver;
    private TokenValidationReceiver hceReceiver;

    /**
     * Set only inside onCreate. Until then every static getter returns null and getAppContext
     * throws a NullPointerException.
     */
    private static App instance;

    /**
     * Public and written from outside this class. getCurrentActivity returns whatever was last
     * stored here, which may be null.
     */
    public Activity currentActivity;

    public Context appContext;

    /**
     * getInstance, getInstance2, getInstance22, getApp and getApplicationInstance all return this
     * same static instance.
     */
    public static App getInstance() {
        return instance;
    }

    public static App getInstance2() {
        return instance;
    }

    public static App getInstance22() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Init bootstrap
        Bootstrapper.bootstrap();
        // Init SignatureVerifier
        SignatureVerifier.init(getBaseContext(), getPackageManager(), "false");

        // Security Provider installation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Updates the platform security provider through Google Play services. If Play
                // services is missing or needs repair, the exception is swallowed and startup
                // continues with the existing provider.
                ProviderInstaller.installIfNeeded(getApplicationContext());
            } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                // Installation failures are ignored here.
            }
        }

        // Set preferences
        instance = this;
        // The static instance has just been assigned, and later steps rely on it:
        // registerReceivers reads it directly and the channel setup calls getInstance.
        appContext = getApplicationContext();
        LibraryInitializer.attachApp(this);
        AppPreferences.getInstance();
        // Preferences are initialised here, before getLocalizedContext can read getIdioma from
        // them.
        AppPreferences.initPreferences();

        // Create broadcast receivers for HCE data and HCE token validation
        dataReceiver = new PaymentNotificationReceiver();
        hceReceiver  = new TokenValidationReceiver();

        if (dataReceiver == null) {
            dataReceiver = new PaymentNotificationReceiver();
        }

        if (hceReceiver == null) {
            hceReceiver  = new TokenValidationReceiver();
        }

        // Drop earlier registrations, then register the HCE Broadcast Receivers
        registerReceivers();
        // Both registrations are local to this process through LocalBroadcastManager. Each action
        // string is routed to exactly one of the two receiver fields.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(dataReceiver, new IntentFilter("es.lorlavan.hce.SEND_DATA_TO_UI"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(hceReceiver, new IntentFilter("es.lorlavan.hce.ACTION_HCE_REQUIRED"));

        // Initialise the SDK with the application context
        App context = instance;
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        // The SDK context is set to the App object itself.
        AppContext2.setContext(context);

        // Create the notification channels
        NotificationPoster.createNotificationChannel(
                AppConstants.tagA,
                App.getInstance().getString(R.string.notification_default_priority_communication_channel_name),
                App.getInstance().getString(R.string.notification_default_priority_communication_channel_description),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        // The two channels differ only in id, strings and importance: tagA is registered at
        // default importance and tagB at maximum.
        NotificationPoster.createNotificationChannel(
                AppConstants.tagB,
                App.getInstance().getString(R.string.notification_max_priority_channel_name),
                App.getInstance().getString(R.string.notification_max_priority_channel_description),
                NotificationManager.IMPORTANCE_MAX
        );

    }

    public static App getApplicationInstance(){
        return instance;
    }

    public final Activity getCurrentActivity() {
        return this.currentActivity;
    }

    // Unregisters both receivers so they can be registered again without duplicates
    public final void registerReceivers() {
        // Uses the static instance's context, so this must not run before onCreate has assigned
        // instance.
        LocalBroadcastManager.getInstance(instance.getApplicationContext()).unregisterReceiver(dataReceiver);
        LocalBroadcastManager.getInstance(instance.getApplicationContext()).unregisterReceiver(hceReceiver);
    }

    /**
     * Builds a context wrapped with the language stored in preferences, so it depends on
     * AppPreferences having been initialised in onCreate.
     */
    public final Context getLocalizedContext() {
        return LocaleContextWrapper.withLocale(this, AppPreferences.getInstance().getIdioma());
    }

}
