/*
 * Confirms payment of a money request by having the user enter a one-time code. onCreate reads the
 * request from the intent extras. Depending on AppSettings.directOperationMode, it either launches
 * a direct C2C task built from that request, or sends a "PAGO" message through otpTask. The
 * ConfirmNavigator methods are the way back in: they toggle the loading layer, show remaining or
 * exhausted attempts, store the operation code, and route errors to a snackbar or to the result
 * screens. The continue button is enabled only while the code field has text, and it sends the
 * typed OTP together with the stored operation code through moneyRequestAcceptTask. onResume
 * recreates the accept and OTP tasks, and onPause stops their callbacks.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.pagarsolicitudotp;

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

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.ConfirmNavigator;
import app.hce.ConfirmPresenter;
import app.hce.ConfirmRequests;
import app.hce.MoneyRequestAcceptCallback;
import app.hce.PaymentSendOtpCallback;
import app.hce.DirectPaymentCallback;
import app.hce.C2COperation;
import app.hce.ErrorMessages;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.LocaleContextWrapper;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.MoneyRequestAcceptTask;
import app.hce.MoneyTransferMessage;
import app.hce.OperationDetail;
import app.hce.OtpTask;
import app.hce.PaymentOperation;
import app.hce.PhoneNumbers;

/**
 * Actividad de introducción del OTP para confirmar el pago de una solicitud de dinero.
 */
public class OtpPagarSolicitudActivity extends BaseActivity implements ConfirmNavigator {

    @BindView(R.id.rl_otp_pagar_solicitud)
    ViewGroup rl_otp_pagar_solicitud;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.input_layout_otp_pagar_solicitud)
    TextInputLayout input_layout_otp_pagar_solicitud;

    @BindView(R.id.edittext_otp_pagar_solicitud)
    EditText edittext_otp_pagar_solicitud;

    @BindView(R.id.boton_otp_pagar_solicitud_continuar)
    Button boton_otp_pagar_solicitud_continuar;

    @BindView(R.id.tv_intentos_restantes)
    TextView tv_intentos_restantes;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stays null when the extra is absent; direct mode then shows a generic error, and the other
     * mode sends the message without phone, amount or alias.
     */
    OperacionUnificadaBizum operacion = null;

    /**
     * Filled by showOperationCode and sent with the OTP on continue; it is still null if no code
     * has arrived by then, and clearOperationCode resets it to an empty string.
     */
    private String codigoOperacion;
    /**
     * Created in onCreate and recreated in onResume only when null, so its requests object is the
     * same across pause and resume.
     */
    private ConfirmPresenter presenter;


    /**********************************/
    /**** Metodos vida de Activity ****/
    /**********************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only when the setting is on does the window shrink for the keyboard and start with the
        // keyboard hidden.
        if (AppSettings.resizeOnKeyboard) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        setContentView(R.layout.activity_otp_pagar_solicitud);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The toolbar hosts the back arrow only, so its title is suppressed.
        if (getSupportActionBar() != null) {getSupportActionBar().setDisplayShowTitleEnabled(false);}

        boton_flecha_atras.setVisibility(View.VISIBLE);

        presenter = new ConfirmPresenter(this);

        // Both the key and a non-null value are required before casting; any other stored type
        // would fail the cast with ClassCastException.
        if (getIntent().hasExtra(IntentFactory.extraDatosOperacion) && getIntent().getExtras().get(IntentFactory.extraDatosOperacion) != null) {
            operacion = (OperacionUnificadaBizum) getIntent().getExtras().get(IntentFactory.extraDatosOperacion);
        }


        if (AppSettings.directOperationMode) {
            if (operacion != null) {
                // The loading layer is shown before the request starts.
                presenter.navigator.showLoading();
                C2COperation operacionC2C = new C2COperation();
                // The receiver of the direct payment is the sender of the request, with the phone
                // normalised first.
                operacionC2C.setIdUsuarioReceptor(PhoneNumbers.normalizeSpanishPhone(operacion.getIdUsuarioEmisor()));
                // Takes the first entry of the operation list, so an empty list throws
                // IndexOutOfBoundsException.
                operacionC2C.setIdOperacion(((OperationDetail) operacion.getListaOperaciones().get(0)).getIdOperacion());
                operacionC2C.setIdCuenta(AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva());
                operacionC2C.setFechaHora(operacion.getFechaHoraAlta());
                operacionC2C.setTipo("C2CSOASD");
                operacionC2C.setImporte(operacion.getImporte());
                ConfirmRequests requests = presenter.requests;
                requests.otpC2cTask.execute(operacionC2C, new DirectPaymentCallback(requests));
            } else {
                showMessage(getString(R.string.error_generico));
            }
        } else {
            String importe = "";
            String numero = "";
            String nombre = "";

            if (operacion != null) {
                // The amount is held in cents: "1250" parses to 1250f, divides to 12.5f and is
                // formatted with two decimals; a non-numeric amount throws NumberFormatException.
                float importeFloat = Float.parseFloat(operacion.getImporte()) / 100;
                importe = MoneyFormat.formatTwoDecimals(importeFloat);
                if (operacion.getIdUsuarioEmisor() != null) {
                    numero = operacion.getIdUsuarioEmisor();
                }
                if (operacion.getAliasEmisor() != null) {
                    nombre = operacion.getAliasEmisor();
                }
            }

            presenter.navigator.showLoading();
            ConfirmRequests requests = presenter.requests;
            MoneyTransferMessage mensaje = new MoneyTransferMessage();
            mensaje.setLocale(AppPreferences.getInstance().getIdioma());
            mensaje.setTipoMensaje("PAGO");
            // An empty string means the value was unknown, so the matching field of the message is
            // left unset.
            if (!numero.equals("")) {
                mensaje.setTelefono(numero);
            }
            if (!importe.equals("")) {
                mensaje.setImporteOperacion(importe);
            }
            if (!nombre.equals("")) {
                mensaje.setAliasDestino(nombre);
            }
            requests.otpTask.execute(mensaje, new PaymentSendOtpCallback(requests));

        }


        // The button starts disabled and only textoOtpCambiado enables it once the field has text.
        boton_otp_pagar_solicitud_continuar.setEnabled(false);
        boton_otp_pagar_solicitud_continuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter == null) {
            presenter = new ConfirmPresenter(this);
        }

        // Se recrean las tareas de aceptación y de OTP
        ConfirmRequests requests = presenter.requests;
        // Fresh task instances are built on every resume, replacing those whose callbacks were
        // stopped in onPause.
        requests.moneyRequestAcceptTask = new MoneyRequestAcceptTask(new HceBridge());
        requests.otpTask = new OtpTask(new HceBridge());
        // showSessionExpired later reads this reference to start the splash screen.
        App.getInstance().currentActivity = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        ConfirmRequests requests = presenter.requests;
        // Relies on onResume having created both tasks; presenter is never null here because
        // onCreate or onResume sets it.
        requests.moneyRequestAcceptTask.stopCallback();
        requests.otpTask.stopCallback();
    }

    /*******************************************/
    /**** Implementación de ConfirmNavigator *******/
    /*******************************************/

    @Override
    public final void showOperationError(final String message) {

        showMessage(message);
    }

    @Override
    public final void showRemainingAttempts(int remainingAttempts) {
        // Marks the field in error and shows the count, so 2 is rendered into the attempts string
        // as "2".
        input_layout_otp_pagar_solicitud.setError(getString(R.string.otp_pagar_solicitud_activity_error));
        tv_intentos_restantes.setText(getString(R.string.otp_pagar_solicitud_activity_intentos, String.valueOf(remainingAttempts)));
    }

    @Override
    public final void showLoading() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public final void hideLoading() {
        layout_cargando.setVisibility(View.GONE);
    }

    @Override
    public final void showOperationCode(final String code) {
        // Only stores the code; it is sent when the user presses continue.
        codigoOperacion = code;
    }

    @Override
    public final void showConfirmed() {
        IntentFactory factory=new IntentFactory();
        // Opens the success screen with the request, which may be null; unlike the error paths,
        // this screen is not finished here.
        startActivity(factory.resultadoPagarSolicitudOkIntent(this, operacion));
    }

    public final void clearOperationCode() {
        codigoOperacion = "";
    }

    @Override
    public final void showOtpBlocked() {
        // Forces the counter to zero and shows an indefinite snackbar whose accept action goes
        // back.
        tv_intentos_restantes.setText(getString(R.string.otp_pagar_solicitud_activity_intentos, "0"));
        input_layout_otp_pagar_solicitud.setError(getString(R.string.otp_pagar_solicitud_activity_error_intentos_agotados));

        MessageViews.showSnackbar(rl_otp_pagar_solicitud,
                Snackbar.LENGTH_INDEFINITE,
                getString(R.string.error_otp_intentos_restantes),
                getString(R.string.aceptar),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
    }

    @Override
    public final void showOtpError(final int errorCode, final String errorMessage) {
        // C2C error codes open the failure screen, finishing this one when finishOnResult is on;
        // any other code only shows a snackbar and the user stays on the screen.
        if (ErrorMessages.isC2cError(errorCode)) {
            IntentFactory factory=new IntentFactory();
            startActivity(factory.resultadoPagarSolicitudKoIntent(this, errorMessage));
            if (AppSettings.finishOnResult) {
                finish();
            }
        } else {
            showMessage(errorMessage);
        }
    }

    @Override
    public final void showRequestError(final int errorCode, final String errorMessage) {
        String message = errorMessage;
        if (ErrorMessages.isC2cError(errorCode)) {
            // The message is swapped for the connection-error text, which embeds the numeric code,
            // only when the setting is on and the code counts as generic; otherwise errorMessage
            // passes through unchanged.
            if (AppSettings.showConnectionErrorCode && ErrorMessages.isGenericCodeError(errorCode)) {
                message = getString(R.string.error_c2c_error_conexion_pagar_solicitud_ko, String.valueOf(errorCode));
            }
            IntentFactory factory=new IntentFactory();
            startActivity(factory.resultadoPagarSolicitudKoIntent(this, message));
            if (AppSettings.finishOnResult) {
                finish();
            }
        } else {
            showMessage(errorMessage);
        }
    }

    @Override
    public final void showSessionExpired() {

        // Accepting restarts from the splash screen using the activity stored in App, not
        // necessarily this one.
        MessageViews.showSnackbar(rl_otp_pagar_solicitud,
                Snackbar.LENGTH_INDEFINITE,
                getString(R.string.error_sesion),
                getString(R.string.aceptar),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentFactory factory=new IntentFactory();
                        startActivity(factory.splashIntent(App.getInstance().currentActivity));
                    }
                });


    }


    /**
     * The accept action has an empty listener, so pressing it runs no code of this class.
     */
    private void showMessage(final String errorMessage) {
        MessageViews.showSnackbar(rl_otp_pagar_solicitud,
                Snackbar.LENGTH_INDEFINITE,
                errorMessage,
                getString(R.string.aceptar),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }



    /*******************************/
    /**** Eventos de las Vistas ****/
    /*******************************/


    public void textoOtpCambiado(CharSequence text) {
        // The error is cleared on every edit, and the button state follows whether the field is
        // empty, so deleting the last digit disables it again.
        input_layout_otp_pagar_solicitud.setError(null);
        if (text.toString().length() > 0) {
            boton_otp_pagar_solicitud_continuar.setEnabled(true);
            boton_otp_pagar_solicitud_continuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_enabled));
        } else {
            boton_otp_pagar_solicitud_continuar.setEnabled(false);
            boton_otp_pagar_solicitud_continuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));
            input_layout_otp_pagar_solicitud.setError(null);
        }
    }


    @OnClick(R.id.boton_otp_pagar_solicitud_continuar)
    public void clickBotonContinuar(View view) {
        // A previous error is cleared before a new attempt.
        input_layout_otp_pagar_solicitud.setError(null);

        LocaleContextWrapper.hideKeyboard(this);
        String codigoOtp = edittext_otp_pagar_solicitud.getText().toString();
        String codigo = codigoOperacion;
        presenter.navigator.showLoading();
        // Mutates the shared selected operation in place; it must have been set before this
        // screen, or setCodigoOTP throws NullPointerException.
        PaymentOperation pago = AppPreferences.getInstance().selectedOperation;
        pago.setCodigoOTP(codigoOtp);
        pago.setCodigoOperacion(codigo);
        ConfirmRequests requests = presenter.requests;
        // The callback receives the same requests object, letting it reach the presenter's tasks.
        requests.moneyRequestAcceptTask.execute(pago, new MoneyRequestAcceptCallback(requests));
    }


    /**
     * Método que captura el evento del botón 'Atras' y sale de la pantalla actual pasando a la anterior
     */
    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        // The keyboard is hidden before leaving so it does not stay over the previous screen.
        LocaleContextWrapper.hideKeyboard(this);
        onBackPressed();
    }


}
