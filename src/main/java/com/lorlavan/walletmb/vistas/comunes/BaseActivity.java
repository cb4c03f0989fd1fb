/*
 * Base for the app's screens. Every screen gets the saved language applied to its context and is
 * blocked from screenshots. Each screen registers itself as App's currentActivity when created and
 * when resumed, which other screens use to read strings and launch intents. Screens outside the
 * entry flow are sent to the splash screen when a redirect is pending. The session monitor is
 * created in onCreate, or again in onResume if missing, and its callback is stopped in onPause.
 */
package com.lorlavan.walletmb.vistas.comunes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.broadcasts.AlertaPagoMovilActivity;
import com.lorlavan.walletmb.broadcasts.MensajeAlertaTokenActivity;
import com.lorlavan.walletmb.vistas.idioma.IdiomaActivity;
import com.lorlavan.walletmb.vistas.login.LoginActivity;
import com.lorlavan.walletmb.vistas.login.huella.LoginConHuellaActivity;
import com.lorlavan.walletmb.vistas.splash.SplashActivity;
import com.lorlavan.walletmb.vistas.tutorial.TutorialInicioActivity;
import com.lorlavan.walletmb.vistas.wmb.SeleccionLoginActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.ActivationPresenter;
import app.hce.ActivationRepository;
import app.hce.AppPreferences;
import app.hce.IntentFactory;
import app.hce.LocaleContextWrapper;
import app.hce.MessageViews;

public class BaseActivity extends AppCompatActivity implements ActivationRepository {

    private app.hce.ActivationPresenter sessionMonitor;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes every resource lookup in subclasses use the language
        // stored in preferences, not the device default.
        super.attachBaseContext(LocaleContextWrapper.withLocale(newBase, AppPreferences.getInstance().getIdioma()));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen most recently created or resumed becomes the global current activity.
        App.getInstance2().currentActivity = this;
        sessionMonitor = new app.hce.ActivationPresenter(this);

        // Screens outside the entry flow go back to the splash screen when a redirect is pending
        if (!(this instanceof SplashActivity)
         && !(this instanceof LoginActivity)
         && !(this instanceof IdiomaActivity)
         && !(this instanceof TutorialInicioActivity)
         && !(this instanceof SeleccionLoginActivity)
         && !(this instanceof MensajeAlertaTokenActivity)
         && !(this instanceof AlertaPagoMovilActivity)
         && !(this instanceof LoginConHuellaActivity)
         && AppPreferences.getInstance().mustRedirect) {
            startActivity(new IntentFactory().splashIntent(this));
            // finish does not stop the method, so the rest of this onCreate and the subclass's
            // onCreate still run before the screen closes.
            finish();
        }

        // FLAG_SECURE blocks screenshots and screen recording and hides the content in the recent
        // apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onPause dereferences the monitor, so it is rebuilt here if it is missing.
        if (sessionMonitor == null) {
            sessionMonitor = new ActivationPresenter(this);
        }
        App.getInstance2().currentActivity = this;
    }

    @Override
    public void onPause() {
        super.onPause();

        sessionMonitor.module.service.stopCallback();
    }

    /**
     * Recursive walk that sets clickable on the view and all its descendants.
     */
    private static void setViewsClickable(View view, boolean clickable) {
        view.setClickable(clickable);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewsClickable(group.getChildAt(i), clickable);
            }
        }
    }

    public void showError2(){
        // Clickability is turned off before the snackbar is added, so the walk leaves the
        // snackbar's accept button clickable.
        setViewsClickable(getWindow().getDecorView().getRootView(), false);

        MessageViews.showSnackbar(getWindow().getDecorView().getRootView(),
                Snackbar.LENGTH_INDEFINITE,
                getString(R.string.error_sesion),
                getString(R.string.aceptar),
                view -> {
            IntentFactory intentFactory = new IntentFactory();
            // The splash intent is built from the current activity, which may be a screen other
            // than this one if another has since been resumed.
            startActivity(intentFactory.splashIntent(App.getInstance2().currentActivity));
        });
    }


}
