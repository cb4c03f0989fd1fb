/*
 * onCreate routes the user first. It opens the main screen if the user repository is already
 * available, or the credentials login if fingerprint login is off in preferences. Otherwise it
 * builds the FingerprintLogin presenter. Each onResume either blocks the device behind a snackbar
 * when the root checks fail, or installs fresh cancel and verify tasks, checks that fingerprint
 * authentication is possible and runs the init task with a FingerprintRecognitionCallback. The
 * presenter then drives the view through the callbacks below, ending in onFinished on success or
 * in the credentials login, and onPause disables it.
 */
package com.lorlavan.walletmb.vistas.login.huella;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.transition.Fade;
import androidx.transition.Transition;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.ApiFactory;
import app.hce.CancelFingerprintTask;
import app.hce.FingerprintInitTask;
import app.hce.FingerprintLogin;
import app.hce.FingerprintRecognitionCallback;
import app.hce.FingerprintLoginView;
import app.hce.IntentFactory;
import app.hce.MessageView;
import app.hce.MessageViews;
import app.hce.OpenIdFingerprintLoginTask;
import app.hce.PaymentService;
import androidx.core.content.ContextCompat;
import app.hce.HceBridge;
import app.hce.RootDetector;
import app.hce.SessionLoader;
import app.hce.ServiceFactory;
import androidx.transition.TransitionManager;
import app.hce.UserRepositoryHolder;

/**
 * Fingerprint login screen. It is the view for FingerprintLogin, which is built with this activity
 * and calls back into the MessageView and FingerprintLoginView methods below.
 */
public class LoginConHuellaActivity extends BaseActivity implements MessageView, FingerprintLoginView {

    /**
     * Null unless onCreate took the fingerprint branch. showFingerprintDialog passes it to
     * startAnimation.
     */
    private Animation huellaAnimation;
    /**
     * Built in onCreate or lazily in onResume. onResume and onPause dereference it, so it must
     * exist by then.
     */
    FingerprintLogin fingerprintPresenter;
    @BindView (R.id.icono_huella)
    ImageView icono_huella;
    @BindView (R.id.icono_huella_error)
    ImageView icono_huella_error;
    @BindView(R.id.icono_huella_exito)
    ImageView icono_huella_exito;
    /**
     * Overlay that is shown when the device fails the root check and hidden otherwise.
     */
    @BindView(R.id.root_background)
    View root_background;
    @BindView(R.id.text_view_estado_huella)
    TextView text_view_estado_huella;
    @BindView (R.id.progress_bar_huella)
    ProgressBar progress_bar_huella;
    @BindView (R.id.boton_login_normal)
    Button boton_login_normal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_con_huella);
        ButterKnife.bind(this);
        ApiFactory apiFactory = ApiFactory.INSTANCE;
        // The holder wraps the device linker from ApiFactory. If its repository is already
        // available, fingerprint login is skipped and the main screen opens.
        UserRepositoryHolder instance = new UserRepositoryHolder(ApiFactory.deviceLinker());
        if (instance.userRepository.isAvailable()) {
            startActivity(new IntentFactory().mainIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            // Fingerprint login is turned off in preferences, so the user goes to the credentials
            // login instead.
            if (!AppPreferences.getInstance().isFingerprintEnabled()) {
                startActivity(new IntentFactory().loginIntent(this));
                finish();
            } else {
                huellaAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_huella);
                // This activity fills both constructor arguments, since it implements both view
                // interfaces.
                fingerprintPresenter = new FingerprintLogin(this, this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes sure a presenter exists even if onCreate did not build one, because the code below
        // and onPause use it.
        if (fingerprintPresenter == null) {
            fingerprintPresenter = new FingerprintLogin(this, this);
        }
        // Blocking needs rootCheckEnabled, rootBlockEnabled and a failed RootDetector check
        // together. The snackbar's accept action closes the screen.
        if (AppSettings.rootCheckEnabled && !RootDetector.isDeviceSecure(getPackageManager())
                && AppSettings.rootBlockEnabled) {
            root_background.setVisibility(View.VISIBLE);
            MessageViews.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content), -2,
                    getString(R.string.error_login_movil_rooteado), getString(R.string.aceptar), view -> finish());
        } else {
            root_background.setVisibility(View.GONE);
            // New cancel and verify tasks, each with its own HceBridge, replace those from any
            // earlier resume.
            fingerprintPresenter.disableTask = new CancelFingerprintTask(new HceBridge());
            fingerprintPresenter.verifyTask =  new OpenIdFingerprintLoginTask(new HceBridge());
            // Turns the presenter back on after onPause turned it off.
            fingerprintPresenter.setFingerprintEnabled(true);
            if (AppPreferences.getInstance().isFingerprintEnabled()) {
                FingerprintLogin presenter = fingerprintPresenter;
                Context context = App.getInstance2().appContext;
                KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                // Fingerprint login needs hardware, a secure lock screen, the permission and enrolled fingerprints
                boolean fingerprintAvailable = true;
                // FingerprintManager exists only from API 23, so older devices are reported as
                // unavailable.
                if (Build.VERSION.SDK_INT >= 23) {
                    // The manager is cached on the presenter, so it is fetched at most once.
                    if (presenter.fingerprintManager == null) {
                        presenter.fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                    }
                    // Short-circuit order tests for null before each object is used. Any failed
                    // check marks fingerprint as unavailable.
                    if (presenter.fingerprintManager == null
                            || !presenter.fingerprintManager.isHardwareDetected() || keyguardManager == null
                            || !keyguardManager.isKeyguardSecure()
                            || ContextCompat.checkSelfPermission(context, "android.permission.USE_FINGERPRINT") != PackageManager.PERMISSION_GRANTED
                            || !presenter.fingerprintManager.hasEnrolledFingerprints()) {
                        fingerprintAvailable = false;
                    }
                } else {
                    fingerprintAvailable = false;
                }
                if (fingerprintAvailable) {
                    if (presenter.fingerprintEnabled) {
                        // The init task is created once. On that first pass the credentials button
                        // is shown.
                        if (presenter.cancelTask == null) {
                            presenter.view3.showCredentialsButton();
                            presenter.cancelTask = new FingerprintInitTask(new HceBridge());
                        }
                        // The same init task runs on every resume, each time with a new callback
                        // bound to the presenter.
                        presenter.cancelTask.execute(new FingerprintRecognitionCallback(presenter));
                    }
                    // Returns early, so the fallback below runs only when fingerprint is
                    // unavailable.
                    return;
                }
                // Fallback: view3.onReady() is called, and this activity's onReady opens the
                // credentials login. Preferences then turn fingerprint login off, so the next
                // onCreate goes straight to that login.
                presenter.view3.onReady();
                AppPreferences.getInstance().setFingerprintEnabled(false);
            }
        }

    }

    @Override
    public void onPause() {
        // Stops the presenter while the screen is hidden. onResume turns it back on.
        fingerprintPresenter.setFingerprintEnabled(false);
        super.onPause();
    }


    @OnClick(R.id.boton_login_normal)
    public void clickBotonLoginConCredenciales() {
        startActivity(new IntentFactory().loginIntent(this));
        finish();
    }


    @Override
    public final void showProgress() {
        // beginDelayedTransition on the root view animates the visibility change that follows as a
        // fade-in.
        Transition transistor = new Fade(Fade.IN);
        TransitionManager.beginDelayedTransition((ViewGroup) progress_bar_huella.getRootView(), transistor);
        progress_bar_huella.setVisibility(View.VISIBLE);
    }


    /**
     * Reverses showProgress. INVISIBLE keeps the spinner's space in the layout, so nothing shifts.
     */
    private void hideProgress2() {
        Transition transistor = new Fade(Fade.OUT);
        TransitionManager.beginDelayedTransition((ViewGroup) progress_bar_huella.getRootView(), transistor);
        progress_bar_huella.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        startActivity(new IntentFactory().loginIntent(this));
        finish();
    }

    @Override
    public final void showErrorIcon() {
        icono_huella_error.setVisibility(View.VISIBLE);
    }

    @Override
    public final void enableLogin() {
        progress_bar_huella.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(() -> {
            startActivity(new IntentFactory().loginIntent(LoginConHuellaActivity.this));
            finish();
        }, 3000);
    }


    @Override
    public final void hideCredentialsButton() {

        // The button is made unclickable before the 300 ms fade-out, so taps during the fade do
        // nothing.
        boton_login_normal.setClickable(false);
        Transition transistor = new Fade(Fade.OUT);
        transistor.setDuration(300);
        TransitionManager.beginDelayedTransition((ViewGroup) boton_login_normal.getRootView(), transistor);
        boton_login_normal.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showCredentialsButton() {

        // The button becomes clickable again as its 300 ms fade-in starts.
        boton_login_normal.setClickable(true);
        Transition transistor = new Fade(Fade.IN);
        transistor.setDuration(300);
        TransitionManager.beginDelayedTransition((ViewGroup) boton_login_normal.getRootView(), transistor);
        boton_login_normal.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showFingerprintDialog() {
        icono_huella_error.setVisibility(View.INVISIBLE);
        icono_huella.setVisibility(View.VISIBLE);
        icono_huella.startAnimation(huellaAnimation);
    }

    @Override
    public final void showPrompt(String text) {
        // The text view is made invisible first, so the 600 ms fade animates the new text
        // appearing. The text is parsed as HTML.
        text_view_estado_huella.setVisibility(View.INVISIBLE);
        Transition transistor = new Fade(Fade.IN);
        transistor.setDuration(600);
        TransitionManager.beginDelayedTransition((ViewGroup) text_view_estado_huella.getRootView(), transistor);
        text_view_estado_huella.setText(Html.fromHtml(text));
        text_view_estado_huella.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFinished() {
        // Success sequence: spinner and animation stop, the success prompt shows, and the tick
        // icon appears at 500 ms. At 1500 ms the presenter is marked inactive, clearInstance is
        // called, the home opens as after a credential login, and the screen closes.
        hideProgress2();
        icono_huella.clearAnimation();
        showPrompt(App.getInstance2().appContext.getString(R.string.activity_login_con_huella_texto_login_correcto));
        icono_huella.setVisibility(View.INVISIBLE);
        progress_bar_huella.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(() -> icono_huella_exito.setVisibility(View.VISIBLE), 500);
        new Handler().postDelayed(() -> {
            fingerprintPresenter.fingerprintEnabled = false;
            FingerprintLogin.clearInstance();
            SessionLoader.openHomeScreen();
            finish();
        }, 1500);

    }

    @Override
    public final void showMessage(String message) {
        icono_huella_error.setVisibility(View.VISIBLE);
        hideProgress2();
        icono_huella.clearAnimation();
        showPrompt(message);

    }
}
