/*
 * Runs the OTP step for an account: on a fresh start it asks for a code of type "ALTA" to be sent
 * to the stored phone, lets the user type it, and sends it with the selected account id and the
 * stored operation code. The AccountPresenter's request tasks do the network work. The activity
 * implements AccountNavigator, whose methods at the end store the operation code, show attempts
 * left or a block, or open other screens. operationCode is kept across recreation through the
 * saved state, and onDestroy stops the task callbacks.
 */
package com.lorlavan.walletmb.vistas.bizum.alta.otp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppSettings;
import app.hce.LocaleContextWrapper;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.AppPreferences;
import app.hce.AccountRequests;
import app.hce.CheckOtpCallback;
import app.hce.SendOtpCallback;
import app.hce.AccountPendingCountCallback;
import app.hce.AccountPresenter;
import app.hce.AccountNavigator;
import app.hce.AccountCheck;
import app.hce.OperationsQuery;
import app.hce.MoneyTransferMessage;

public class OtpAltaActivity extends BaseActivity implements AccountNavigator {

    private AccountPresenter presenter;
    private String operationCode;
    /**
     * Account the OTP check is made for; it stays 1 unless the starting intent carries the
     * selected-account extra.
     */
    private int cuentaId = 1;
    /**
     * A new instance always starts true. onActivityResult and a restored operation code set it to false.
     */
    private boolean firstLoad = true;


    @BindView(R.id.rl_otp_alta)
    RelativeLayout rl_otp_alta;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.input_layout_otp_alta)
    TextInputLayout input_layout_otp_alta;

    @BindView(R.id.edittext_otp_alta)
    EditText otpAltaEditText;

    @BindView(R.id.boton_otp_alta_continuar)
    Button boton_otp_alta_continuar;

    @BindView(R.id.tv_intentos_restantes)
    TextView tv_intentos_restantes;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;


    @Override
    public void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        // With AppSettings.resizeOnKeyboard set, the window resizes for the keyboard and opens
        // with the keyboard hidden.
        if (AppSettings.resizeOnKeyboard) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        setContentView(R.layout.activity_otp_alta);
        ButterKnife.bind(this);
        presenter = new AccountPresenter(this);
        // Only a non-null saved code counts as a restore. onSaveInstanceState stores operationCode
        // even while it is still null, and in that case firstLoad stays true, so the OTP is
        // requested again.
        if (savedInstanceState != null && savedInstanceState.getString("operationCode") != null) {
            firstLoad = false;
            operationCode = savedInstanceState.getString("operationCode");
        }
        if (getIntent().hasExtra(IntentFactory.extraOtpAltaIdCuentaSeleccionada)) {
            cuentaId = getIntent().getIntExtra(IntentFactory.extraOtpAltaIdCuentaSeleccionada, 1);
        }
        //Solicitamos el envío del OTP de alta en la primera carga
        if (firstLoad) {
            // The OTP request is sent on every fresh creation of the activity, through the task
            // built with the presenter, which onResume keeps.
            String telefono = AppPreferences.getInstance().moduleDatosC2C.getTelefono();
            presenter.navigator.showLoading();
            AccountRequests requests = presenter.requests;
            MoneyTransferMessage mensaje = new MoneyTransferMessage();
            mensaje.setLocale(AppPreferences.getInstance().getIdioma());
            mensaje.setTipoMensaje("ALTA");
            // The phone is attached only when the stored value is non-empty; otherwise the message
            // is sent without it.
            if (!telefono.equals("")) {
                mensaje.setTelefono(telefono);
            }
            // SendOtpCallback receives the requests holder; this same otpTask is the one whose
            // callback onDestroy stops.
            requests.otpTask.execute(mensaje, new SendOtpCallback(requests));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter and its tasks, built in onCreate, are kept across resumes. onDestroy
        // stops their callbacks.
        if (presenter == null) {
            presenter = new AccountPresenter(this);
        }
        // The toolbar is set as the action bar again on each resume, with its title hidden.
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
            AccountRequests requests = presenter.requests;
            requests.createClientTask.stopCallback();
            requests.otpTask.stopCallback();
            requests.pendingCountTask.stopCallback();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("operationCode", operationCode);
    }

    @OnTextChanged(R.id.edittext_otp_alta)
    public void textoOtpCambiado(CharSequence otpText) {
        // Any non-empty text enables Continuar with the enabled background. Clearing the field
        // disables the button and also removes an error left by a wrong code. Typing "1" enables
        // it, and deleting that digit disables it again.
        if (otpText.toString().length() > 0) {
            boton_otp_alta_continuar.setEnabled(true);
            boton_otp_alta_continuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_enabled));
        } else {
            boton_otp_alta_continuar.setEnabled(false);
            boton_otp_alta_continuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));

            if (input_layout_otp_alta.isErrorEnabled()) {
                input_layout_otp_alta.setError(null);
            }
        }
    }

    @OnClick(R.id.boton_otp_alta_continuar)
    public void clickBotonContinuar(View view) {
        LocaleContextWrapper.hideKeyboard(this);
        // The text is sent as typed; the button is enabled only while the field is non-empty.
        String codigoOtp = otpAltaEditText.getText().toString();
        presenter.navigator.showLoading();
        AccountRequests requests = presenter.requests;
        AccountCheck peticion = new AccountCheck();
        peticion.setIdCuenta(cuentaId);
        peticion.setLocale(AppPreferences.getInstance().getIdioma());
        // Null until showOperationCode has been called.
        peticion.setCodigoOperacion(operationCode);
        peticion.setCodigoOTP(codigoOtp);
        // CheckOtpCallback also gets cuentaId; this createClientTask is the one whose callback
        // onDestroy stops.
        requests.createClientTask.execute(peticion, new CheckOtpCallback(requests, cuentaId));
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with IntentFactory.valorUno as request code, valorDos as result code and
        // non-null data is handled; any other result is ignored.
        if ((requestCode == IntentFactory.valorUno) && (resultCode == IntentFactory.valorDos) && (data != null)) {
            if (data.hasExtra(IntentFactory.extraOtpAltaC2erCodigo)) {
                firstLoad = false;
                int newCode = data.getIntExtra(IntentFactory.extraOtpAltaC2erCodigo, 0);
                // A positive count, for example 2, shows the error and "2" attempts left. A count
                // of 0, which is also the default, or below shows the blocked state instead.
                if (newCode > 0) {
                    showRemainingAttempts(newCode);
                } else {
                    showOtpBlocked();
                }
            }
        }
    }

    // AccountNavigator //

    @Override
    public void showPendingMovements() {
        new IntentFactory();
        startActivity(IntentFactory.resultadoAltaIntent(this));
    }

    @Override
    public void showPendingError() {
        new IntentFactory();
        // Opens the same result screen as showPendingMovements, so either path leads there.
        startActivity(IntentFactory.resultadoAltaIntent(this));
    }

    @Override
    public void showOperationCode(String operationCode) {
        // Only stores the code; clickBotonContinuar sends it later and onSaveInstanceState saves
        // it.
        this.operationCode = operationCode;
    }

    @Override
    public void showRequestError(String message) {
        MessageViews.showSnackbar(rl_otp_alta, -2, message, getString(R.string.aceptar), view -> {
        });
    }

    @Override
    public void showRemainingAttempts(int attempts) {
        input_layout_otp_alta.setError(getString(R.string.otp_alta_activity_error));
        // The count is passed as text into the otp_alta_activity_intentos format string.
        tv_intentos_restantes.setText(getString(R.string.otp_alta_activity_intentos, String.valueOf(attempts)));
    }

    @Override
    public void showOtpBlocked() {
        input_layout_otp_alta.setError(getString(R.string.otp_alta_activity_error));
        tv_intentos_restantes.setText(getString(R.string.otp_alta_activity_intentos, "0"));
        // Unlike showRemainingAttempts, accepting this message leaves the screen through
        // onBackPressed.
        MessageViews.showSnackbar(rl_otp_alta, -2, getString(R.string.error_otp_intentos_restantes), getString(R.string.aceptar), view -> onBackPressed());
    }

    @Override
    public void showActivated() {
        AccountRequests requests = presenter.requests;
        OperationsQuery consulta = new OperationsQuery();
        consulta.setLocale(AppPreferences.getInstance().getIdioma());
        // Instead of changing the screen, starts the pending-count query with the current locale;
        // this pendingCountTask is also stopped in onDestroy.
        requests.pendingCountTask.execute(consulta, new AccountPendingCountCallback(requests));
    }

    @Override
    public void showCodeError(String message) {
        MessageViews.showSnackbar(rl_otp_alta, -2, message, getString(R.string.aceptar), view -> onBackPressed());
    }

    @Override
    public void showActivationRequired() {
        new IntentFactory();
        // Passes cuentaId on to the intent for the next OTP screen.
        startActivity(IntentFactory.otpPortabilidadIntent(this, cuentaId));
   }

    @Override
    public void showSessionExpired() {
        MessageViews.showSnackbar(rl_otp_alta, -2, getString(R.string.error_sesion), getString(R.string.aceptar), view -> {
            new IntentFactory();
            // The splash intent is built from App's current activity, read at the moment the user
            // accepts.
            startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
        });
    }

    @Override
    public void showLoading() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public void hideLoading() {
        // Hides the loader directly, whereas showLoading goes through MessageViews.
        layout_cargando.setVisibility(View.GONE);
    }
}
