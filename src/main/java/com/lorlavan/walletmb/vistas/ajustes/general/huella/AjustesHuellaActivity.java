/*
 * Settings screen that lets the user turn fingerprint sign-in on or off. On each resume it gives
 * the presenter two fresh request tasks, checks device support, then sets up the switch through
 * showFingerprintAvailable or showEnrollRequired. onPause stops both tasks' callbacks. Touches on
 * the switch are passed to the presenter, and the FingerprintSettingsView callbacks below update
 * the switch and the info text. The fingerprint preference in AppPreferences is the state that
 * both the switch and the text are read from.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.huella;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.DeleteFingerprintCallback;
import app.hce.DeleteFingerprintTask;
import app.hce.FingerprintRegisterTask;
import app.hce.FingerprintRetryTask;
import app.hce.FingerprintSettings;
import app.hce.FingerprintSettingsView;
import app.hce.HceBridge;
import app.hce.MessageViews;
import androidx.core.content.PermissionChecker;

public class AjustesHuellaActivity extends BaseActivity implements FingerprintSettingsView {

    @BindView(R.id.rl_huella)
    ViewGroup rl_huella;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    @BindView(R.id.switch_activar_huella)
    SwitchCompat switch_activar_huella;
    @BindView(R.id.layout_cargando)
    ViewGroup cargando;
    @BindView(R.id.textview_info_huella)
    TextView textview_info_huella;
    /**
     * Created in onResume, not onCreate, and then kept, so the touch listener and onPause depend
     * on onResume having already run.
     */
    private FingerprintSettings fingerprintPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajustes_huella);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)  getSupportActionBar().setDisplayShowTitleEnabled(false);



        // Botón atrás
        boton_flecha_atras.setVisibility(View.VISIBLE);

        // On finger lift the switch has not toggled itself yet, so isChecked still holds the old
        // state and the presenter is asked for its opposite: a checked switch requests false, an
        // unchecked one requests true. Returning false lets the switch still handle the event and
        // flip on screen.
        switch_activar_huella.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if(switch_activar_huella.isChecked()){
                        fingerprintPresenter.setFingerprintEnabled(false);
                    }else{
                        fingerprintPresenter.setFingerprintEnabled(true);
                    }
                }
                return false;
            }
        });
    }

    /**
     * The text follows the stored preference rather than the switch position.
     */
    private void updateFingerprintInfo() {
        boolean fingerprintEnabled = AppPreferences.getInstance().isFingerprintEnabled();
        if (fingerprintEnabled) {
            textview_info_huella.setText(getString(R.string.ajustes_huella_activity_texto_huella_activada));
        } else {
            textview_info_huella.setText(getString(R.string.ajustes_huella_activity_texto_huella_desactivada));
        }
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is reused across resumes, but both tasks are replaced every time because
        // onPause stopped the callbacks of the previous ones.
        if (fingerprintPresenter == null) {
            fingerprintPresenter = new FingerprintSettings(this);
        }
        fingerprintPresenter.fingerprintRequest = new FingerprintRetryTask(new HceBridge());
        fingerprintPresenter.saveRequest = new FingerprintRegisterTask(new HceBridge());

        // La huella solo está disponible con permiso, hardware, bloqueo seguro y huellas registradas
        boolean fingerprintAvailable = true;
        Context context = App.getInstance2().getBaseContext();
        if (Build.VERSION.SDK_INT >= 23) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            // Any permission result other than PERMISSION_GRANTED counts as not granted. A missing fingerprint
            // manager counts as unavailable; the keyguard and enrolment checks only run when the
            // keyguard manager is non-null.
            if (PermissionChecker.checkSelfPermission(context, "android.permission.USE_FINGERPRINT") != PermissionChecker.PERMISSION_GRANTED || fingerprintManager == null
                    || (!fingerprintManager.isHardwareDetected() || keyguardManager != null
                    && (!keyguardManager.isKeyguardSecure() || !fingerprintManager.hasEnrolledFingerprints()))) {
                fingerprintAvailable = false;
            }
        } else {
            fingerprintAvailable = false;
        }
        // When fingerprint is available the stored preference is left as it is and shown on the
        // switch. Otherwise the switch is disabled and the preference is forced to false, so a
        // device that no longer meets the checks comes back with the feature off.
        if (fingerprintAvailable) {
            fingerprintPresenter.view.showFingerprintAvailable();
            return;
        }
        fingerprintPresenter.view.showEnrollRequired();
        AppPreferences.getInstance().setFingerprintEnabled(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both tasks are stopped so their callbacks do not reach this view while it is paused. The
        // next onResume creates new ones.
        fingerprintPresenter.fingerprintRequest.stopCallback();
        fingerprintPresenter.saveRequest.stopCallback();
    }

    /**
     * Muestra indicador de progreso.
     */
    @Override
    public void showProgress() {
        MessageViews.show(cargando);
    }

    /**
     * Oculta indicador de progreso.
     */
    @Override
    public void hideProgress() {
        cargando.setVisibility(View.GONE);
    }

    @Override
    public void showFingerprintAvailable() {
        // The switch mirrors the stored preference and is usable again even if showEnrollRequired
        // disabled it earlier.
        switch_activar_huella.setChecked(AppPreferences.getInstance().isFingerprintEnabled());
        switch_activar_huella.setEnabled(true);
        updateFingerprintInfo();
    }

    @Override
    public void showEnrollRequired() {
        // The switch is forced off and disabled so it cannot be toggled while fingerprint is
        // unavailable.
        switch_activar_huella.setChecked(false);
        switch_activar_huella.setEnabled(false);
        textview_info_huella.setText(getString(R.string.ajustes_huella_activity_aviso));
    }

    @Override
    public void onFingerprintChanged(boolean enabled) {
        // The switch takes the reported value, but cleanup depends on the stored preference. When
        // that reads disabled, a DeleteFingerprintTask runs with a callback bound to the current
        // presenter.
        switch_activar_huella.setChecked(enabled);
        FingerprintSettings presenter = fingerprintPresenter;
        if (!AppPreferences.getInstance().isFingerprintEnabled()) {
            new DeleteFingerprintTask(new HceBridge()).execute(new DeleteFingerprintCallback(presenter));
        }
        updateFingerprintInfo();
    }

    /**
     * Muestra un mensaje de error.
     */
    @Override
    public void showMessage(String message) {
        // The switch already flipped on touch, so inverting it here undoes that flip when an error
        // is reported. The accept action's listener does nothing.
        switch_activar_huella.setChecked(!switch_activar_huella.isChecked());
        MessageViews.showSnackbar(rl_huella, -2, message, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Muestra mensaje de sesión expirada.
     */
    @Override
    public void showSessionExpired() {
        // This undoes the toggle the same way as showMessage, but accepting closes this screen.
        switch_activar_huella.setChecked(!switch_activar_huella.isChecked());
        MessageViews.showSnackbar(rl_huella, -2, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
