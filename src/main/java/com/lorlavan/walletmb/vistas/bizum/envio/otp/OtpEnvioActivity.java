/*
 * Drives the screen where the user types the one-time code that confirms a money transfer.
 * onCreate reads the pending ScheduledPayment from AppPreferences and the intent extras, then
 * sends a MoneyTransferMessage to request the code. The OtpPresenter answers through the OtpScreen
 * methods below, which store the operation code, show attempts, errors or expiry, or move to the
 * result screen. Pressing continue sends the payment, the typed code and the stored operation code
 * to presenter.verifyCode.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.otp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.bizum.envio.importe.ImporteEnvioActivity;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.IntentFactory;
import app.hce.LocaleContextWrapper;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.ErrorMessages;
import app.hce.OtpVerifier;
import app.hce.OtpOperationCodeCallback;
import app.hce.OtpPresenter;
import app.hce.OtpScreen;
import app.hce.PaymentOperation;
import app.hce.ScheduledPayment;
import app.hce.MoneyTransferMessage;

public class OtpEnvioActivity extends BaseActivity implements OtpScreen {

    @BindView(R.id.rl_otp_envio) ViewGroup rl_otp_envio;
    @BindView(R.id.layout_cargando) RelativeLayout layout_cargando;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.input_layout_otp_envio) TextInputLayout input_layout_otp_envio;
    @BindView(R.id.edittext_otp_envio) EditText otpEnvioEditText;
    @BindView(R.id.boton_otp_envio_continuar) Button boton_otp_envio_continuar;
    @BindView(R.id.tv_intentos_restantes) TextView tv_intentos_restantes;

    @BindView(R.id.boton_flecha_atras) ImageView boton_flecha_atras;

    private OtpPresenter presenter;
    /**
     * Set by showOperationCode when the request reply arrives; it is null until then and is passed
     * unchanged to verifyCode.
     */
    private String otpCode;
    private ScheduledPayment operacion;
    /**
     * Recipients to send to and to invite, read from the intent extras; secondaryList is forwarded
     * to the success screen.
     */
    private ArrayList<String> primaryList = new ArrayList<>();
    private ArrayList<String> secondaryList = new ArrayList<>();
    /**
     * Read from extraEsOng and passed to the failure screen when a C2C error code comes back.
     */
    private boolean forceReturn = false;
    /**
     * Read from extraEnvioType and forwarded unchanged to the success screen; it stays 0 when the
     * extra is absent.
     */
    private int intentos = 0;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When AppSettings.flagUpperT is set, the keyboard starts hidden and the window resizes to
        // stay above it.
        if (AppSettings.flagUpperT) {
            getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        setContentView(R.layout.activity_otp_envio);

        ButterKnife.bind(this);

        // The presenter must be created before the request below, which uses its verifier.
        presenter = new OtpPresenter(this);

        AppPreferences preferences = AppPreferences.getInstance();
        operacion = preferences.scheduledPayment;

        // Both lists are read as soon as either extra exists. Bundle returns null for a missing
        // key, so a list whose extra is absent becomes null instead of the empty default.
        if (getIntent().hasExtra(IntentFactory.extraListaContactosEnviar) || getIntent().hasExtra(IntentFactory.extraListaContactosInvitar)) {
            primaryList = getIntent().getExtras().getStringArrayList(IntentFactory.extraListaContactosEnviar);
            secondaryList = getIntent().getExtras().getStringArrayList(IntentFactory.extraListaContactosInvitar);
        }

        if (getIntent().hasExtra(IntentFactory.extraEsOng)) {
            forceReturn = getIntent().getExtras().getBoolean(IntentFactory.extraEsOng);
        }

        if (getIntent().hasExtra(IntentFactory.extraEnvioType)) {
            intentos = getIntent().getExtras().getInt(IntentFactory.extraEnvioType);
        }

        // Continue stays disabled until textoOtpCambiado sees at least one character.
        boton_otp_envio_continuar.setEnabled(false);
        boton_otp_envio_continuar.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));

        String imp = "";
        String telefono = "";
        String alias = "";

        if (operacion != null) {
            if (operacion.getImporte() != null) {
                // Divides the stored amount by 100 before formatting; e.g. "1250" parses to
                // 1250.0, becomes 12.5 and is passed to formatTwoDecimals.
                imp = MoneyFormat.formatTwoDecimals(Float.parseFloat(operacion.getImporte()) / 100);
            }

            // Phone and alias are filled in only for a payment with exactly one action; otherwise
            // they stay empty and are left out of the message.
            if (operacion.getListaAcciones().size() == 1) {
                PaymentOperation pagoOperacion = (PaymentOperation) operacion.getListaAcciones().get(0);

                if (pagoOperacion.getIdUsuarioReceptor() != null) {
                    telefono = pagoOperacion.getIdUsuarioReceptor();
                }

                // The alias comes from the last one saved in AppPreferences, not from the payment
                // action.
                alias = AppPreferences.getInstance().lastAlias;
            }
        }

        // Request the OTP for this transfer
        presenter.screen.showLoading();
        OtpVerifier verifier = presenter.verifier;
        MoneyTransferMessage mensaje = new MoneyTransferMessage();
        mensaje.setLocale(AppPreferences.getInstance().getIdioma());
        mensaje.setTipoMensaje("ENVIO");
        // Empty fields are skipped, so the message carries only the values that were found.
        if (!telefono.equals("")) {
            mensaje.setTelefono(telefono);
        }
        if (!imp.equals("")) {
            mensaje.setImporteOperacion(imp);
        }
        if (!alias.equals("")) {
            mensaje.setAliasDestino(alias);
        }
        // The reply goes to an OtpOperationCodeCallback built on the same verifier whose services
        // onDestroy stops.
        verifier.otpService.execute(mensaje, new OtpOperationCodeCallback(verifier));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter and its tasks, built in onCreate, are kept across resumes. onDestroy
        // stops their callbacks.

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops callbacks from the running requests so they cannot update this screen once
        // destroyed.
        if (presenter != null) {
            OtpVerifier verifier = presenter.verifier;
            verifier.service.stopCallback();
            verifier.otpService.stopCallback();
        }
    }

    public void textoOtpCambiado(CharSequence s) {
        // Emptying the field also clears any earlier code error from the input layout.
        if (s.toString().length() > 0) {
            boton_otp_envio_continuar.setEnabled(true);
            boton_otp_envio_continuar.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_enabled));
        } else {
            boton_otp_envio_continuar.setEnabled(false);
            boton_otp_envio_continuar.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
            input_layout_otp_envio.setError(null);
        }
    }

    @OnClick(R.id.boton_otp_envio_continuar) public void clickBotonContinuar(View view) {
        LocaleContextWrapper.hideKeyboard(this);
        // Uses otpCode from the request reply; if that reply has not arrived yet, null is passed.
        presenter.verifyCode(operacion, otpEnvioEditText.getText().toString(), otpCode);
    }

    @OnClick(R.id.boton_flecha_atras) public void botonAtrasPulsado() {
        LocaleContextWrapper.hideKeyboard(this);
        onBackPressed();
    }

    // SCREEN CONTRACT
    @Override public final void showOperationCode(String otpCode) {
        this.otpCode = otpCode;
    }

    @Override public final void navigateNext() {
        new IntentFactory();
        // The value read from extraEnvioType and the invite list are passed on to the success
        // screen.
        startActivity(IntentFactory.resultadoEnvioOkIntent(this, this.intentos, this.secondaryList));
    }

    @Override public final void showError2() {
        MessageViews.showSnackbar(rl_otp_envio, BaseTransientBottomBar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new IntentFactory();
                // After a session error, accepting the snackbar restarts at the splash screen,
                // launched from the app's current activity.
                startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
            }
        });
    }

    @Override public final void showLoading() {
        MessageViews.show(layout_cargando);
    }

    @Override public final void hideLoading() {
        layout_cargando.setVisibility(View.GONE);
    }

    @Override public final void showErrorCode(int code, String message) {
        // C2C error codes end the flow on the failure screen, passing forceReturn. Any other code
        // stays on this screen as a snackbar, so the user can try again.
        if (ErrorMessages.isC2cError(code)) {
            new IntentFactory();
            startActivity(IntentFactory.resultadoEnvioKoIntent(this, message, this.forceReturn, false));
        } else {
            showSnackbar(message);
        }
    }

    @Override public final void showErrorMessage(String message) {
        showSnackbar(message);
    }

    @Override public final void showRemainingAttempts(int restantes) {
        // A wrong code marks the field with an error and shows how many attempts are left.
        input_layout_otp_envio.setError(getString(R.string.otp_envio_activity_error));
        tv_intentos_restantes.setText(getString(R.string.otp_envio_activity_intentos, String.valueOf(restantes)));
    }

    @Override public final void showCodeExpired() {
        // Expiry shows zero attempts. Accepting the snackbar opens the amount screen in a new task
        // and finishes this one, so the transfer starts over.
        tv_intentos_restantes.setText(getString(R.string.otp_envio_activity_intentos, String.valueOf(0)));
        input_layout_otp_envio.setError(getString(R.string.otp_envio_activity_error));

        MessageViews.showSnackbar(rl_otp_envio, BaseTransientBottomBar.LENGTH_INDEFINITE, getString(R.string.error_otp_intentos_restantes), getString(R.string.aceptar), new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent mainMenuActivity = new Intent(getApplicationContext(), ImporteEnvioActivity.class);

                mainMenuActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(mainMenuActivity);

                finish();
            }
        });
    }
    // END SCREEN CONTRACT

    private void showSnackbar(String mensaje) {
        // The accept button's listener runs no code of its own.
        MessageViews.showSnackbar(rl_otp_envio, BaseTransientBottomBar.LENGTH_INDEFINITE, mensaje, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

            }
        });
    }

}
