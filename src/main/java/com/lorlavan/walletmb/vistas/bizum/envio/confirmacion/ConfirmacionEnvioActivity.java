/*
 * Confirmation screen for a money send to one or more phone numbers. It sorts the entries of the
 * last bulk transfer response against the phones the user picked, giving three lists: recipients
 * to pay, recipients to invite and numbers that failed. It shows these with the account, amount,
 * concept and commission. onCreate chooses between OTP-entry mode and plain mode. onResume builds
 * the lists, passes them through the presenter's screen to showSelection, which stores them and
 * their sizes, and then uses those values to set the button label and the next-screen code. All
 * inputs (payment, response, selected phones, thresholds, commission) are read from the shared
 * AppPreferences singleton, and results of the send come back through the screen callbacks at the
 * end of the class.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.confirmacion;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.lorlavan.walletmb.vistas.comunes.adapters.ListaConfirmacionAdapter;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.Account;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.BulkOperationResponse;
import app.hce.AppConstants;
import app.hce.ErrorMessages;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.LocaleContextWrapper;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.OtpPresenter;
import app.hce.OtpScreen;
import app.hce.PayeeData;
import app.hce.ScheduledPayment;
import app.hce.SendMoneyTask;
import app.hce.TransferFlowPresenter;
import app.hce.TransferFlowScreen;
import app.hce.TransferFlowStarter;
import app.hce.TransferFlowStarterCallback;

/**
 * Passed as the screen to both presenters it creates, so OTP verification results and transfer
 * results arrive on the same activity.
 */
public class ConfirmacionEnvioActivity extends BaseActivity implements TransferFlowScreen, OtpScreen {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_confirmacion_envio)
    ViewGroup rl_confirmacion_envio;

    @BindView(R.id.rv_lista_enviar_confirmacion_envio)
    RecyclerView recyclerEnviar;

    @BindView(R.id.ly_lista_enviar)
    ViewGroup layoutListaEnviar;

    @BindView(R.id.rv_lista_invitar_confirmacion_envio)
    RecyclerView recyclerInvitar;

    @BindView(R.id.rv_lista_error_confirmacion_envio)
    RecyclerView recyclerError;

    @BindView(R.id.ly_lista_error)
    ViewGroup layoutListaError;

    @BindView(R.id.ly_lista_invitar)
    ViewGroup layoutListaInvitar;

    @BindView(R.id.ly_comision_envio)
    LinearLayout ly_comision_envio;

    @BindView(R.id.cuenta_confirmacion_envio)
    TextView cuentaTextView;

    @BindView(R.id.importe_confirmacion_envio)
    TextView importeTextView;

    @BindView(R.id.concepto_confirmacion_envio)
    TextView conceptoTextView;

    @BindView(R.id.boton_confirmacion_envio_continuar)
    Button botonConfirmacion;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.tv_texto_comision)
    TextView tv_texto_comision;

    @BindView(R.id.tv_texto_invitacion)
    TextView tv_texto_invitacion;

    @BindView(R.id.tv_contacto_no_registrado)
    TextView tv_contacto_no_registrado;

    @BindView(R.id.tv_concepto_title)
    TextView tv_concepto_title;

    @BindView(R.id.ly_concepto)
    ViewGroup ly_concepto;

    @BindView(R.id.iv_concepto)
    ImageView iv_concepto;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.ly_otp_envio)
    LinearLayout ly_otp_envio;

    @BindView(R.id.edittext_otp_envio)
    EditText edittext_otp_envio;

    @BindView(R.id.input_layout_otp_envio)
    TextInputLayout input_layout_otp_envio;

    @BindView(R.id.tv_title_desc)
    TextView tv_title_desc;

    /**
     * Formatted entry texts, replaced by showSelection; the list of people to invite is handed to
     * the next screen's intent.
     */
    private ArrayList<String> contactosRegistrados = new ArrayList<>();
    private ArrayList<String> contactosNoRegistrados = new ArrayList<>();
    /**
     * Sizes recorded by showSelection and read by requiresNextStep to decide whether an extra OTP
     * step is needed.
     */
    private int numRegistrados = 0;
    private int numNoRegistrados = 0;
    /**
     * Next-screen code set at the end of onResume: 0 or 2 for one or several registered, 1 or 3
     * for one or several to invite, 4 for a mix, 5 for an ONG send.
     */
    private int tipoSiguientePantalla = 0;
    /**
     * The pending send taken from AppPreferences in onCreate; its importe is an integer string in
     * cents, as showSelection divides it by 100.
     */
    private ScheduledPayment datosEnvio;
    private boolean esOng = false;
    private OtpPresenter otpPresenter;

    private TransferFlowPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmacion_envio);
        ButterKnife.bind(this);
        otpPresenter = new OtpPresenter(this);
        datosEnvio = AppPreferences.getInstance().scheduledPayment;

        // In OTP mode the button starts disabled and stays so until textoOtpCambiado sees at least
        // one character typed.
        if(AppSettings.flagPublic && AppPreferences.getInstance().otpRequired){
            botonConfirmacion.setText(getString(R.string.confirmacion_envio_activity_boton_continuar));
            ly_otp_envio.setVisibility(View.VISIBLE);
            botonConfirmacion.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
            botonConfirmacion.setEnabled(false);
        } else {
            // The label waits for onResume, where showSelection has set the counts it depends on.
            ly_otp_envio.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // The presenter and its send task are built on the first resume and kept. onDestroy stops
        // the task's callback.
        if (presenter == null) {
            presenter = new TransferFlowPresenter(this);
            presenter.starter.service = new SendMoneyTask(new HceBridge());
        }

        // Read again on every resume; if the extra is absent, the value from the previous resume
        // is kept.
        if(getIntent().getExtras()!=null && getIntent().hasExtra(IntentFactory.extraEsOng)){
            esOng =  getIntent().getBooleanExtra(IntentFactory.extraEsOng, false);
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.VISIBLE);

        BulkOperationResponse respuesta = AppPreferences.getInstance().lastTransferResponse;
        ArrayList<String> registrados = new ArrayList<>();
        ArrayList<String> noRegistrados = new ArrayList<>();
        ArrayList<String> errores = new ArrayList<>();
        ArrayList<String> telefonos = new ArrayList<>();
        for (TelefonoSeleccionado seleccionado : AppPreferences.getInstance().selectedPhones) {
            telefonos.add(seleccionado.getTelefono());
        }
        if (respuesta != null && respuesta.getDatos() != null) {
            // Only the response entries are turned into rows here; selected phones with no
            // matching entry become errors below.
            for (PayeeData destinatario : respuesta.getDatos()) {
                // only entries without an error code or with codes 1701/1702 are listed
                if (destinatario.getCodError() != null && destinatario.getCodError().intValue() != 1701
                        && destinatario.getCodError().intValue() != 1702) {
                    continue;
                }
                String telefono;
                // Every "+" is replaced by "00", so "+1234" becomes "001234" before being compared
                // with the selected numbers.
                if (destinatario.getIdentificador() != null && destinatario.getIdentificador().startsWith("+")) {
                    telefono = destinatario.getIdentificador().replace("+", "00");
                } else {
                    telefono = destinatario.getIdentificador();
                }
                // An entry whose normalised number matches a selected phone is listed with that
                // normalised number. In order, it is placed as registered, as an invite with
                // alias, or as an invite by number alone.
                if (telefono != null && !TransferFlowPresenter.isNotContained(telefono, telefonos)) {
                    if (destinatario.getContactoAsociado()) {
                        registrados.add(App.getInstance2().getString(R.string.contacto_seleccionado,
                                destinatario.getAlias(), telefono));
                        continue;
                    }
                    if (destinatario.getAlias() != null) {
                        noRegistrados.add(App.getInstance2().getString(R.string.contacto_seleccionado_invitacion,
                                destinatario.getAlias(), telefono));
                        continue;
                    }
                    if (destinatario.getIdentificador() != null) {
                        noRegistrados.add(App.getInstance2()
                                .getString(R.string.contacto_seleccionado_invitacion_sin_alias, telefono));
                    }
                    continue;
                }
                // Entries not matched against the selection use the raw identifier, following the
                // same order of checks.
                if (destinatario.getContactoAsociado()) {
                    registrados.add(App.getInstance2().getString(R.string.contacto_seleccionado,
                            destinatario.getAlias(), destinatario.getIdentificador()));
                    continue;
                }
                if (destinatario.getAlias() != null) {
                    noRegistrados.add(App.getInstance2().getString(R.string.contacto_seleccionado_invitacion,
                            destinatario.getAlias(), destinatario.getIdentificador()));
                    continue;
                }
                if (destinatario.getIdentificador() != null) {
                    noRegistrados.add(App.getInstance2().getString(
                            R.string.contacto_seleccionado_invitacion_sin_alias, destinatario.getIdentificador()));
                }
            }
        }
        // selected phones missing from every list are reported as errors
        for (TelefonoSeleccionado seleccionado : AppPreferences.getInstance().selectedPhones) {
            if (TransferFlowPresenter.isNotContained(seleccionado.getTelefono(), registrados)
                    && TransferFlowPresenter.isNotContained(seleccionado.getTelefono(), noRegistrados)
                    && TransferFlowPresenter.isNotContained(seleccionado.getTelefono(), errores)) {
                errores.add(App.getInstance2().currentActivity.getString(R.string.contacto_seleccionado_error,
                        seleccionado.getTelefono()));
            }
        }
        // With several phones selected, registered texts get "- 00" turned back into "- +", so "X
        // - 001234" displays as "X - +1234".
        if (telefonos.size() > 1) {
            for (int i = 0; i < registrados.size(); i++) {
                if (registrados.get(i).contains("- 00")) {
                    registrados.set(i, registrados.get(i).replace("- 00", "- +"));
                }
            }
        }
        // False only when both lists are empty and there is at least one error. For example, 0 to
        // pay, 0 to invite and 2 errors gives false; 0/0/0 gives true, but showSelection disables
        // the button in that case anyway.
        boolean puedeContinuar = !registrados.isEmpty() || !noRegistrados.isEmpty() || errores.isEmpty();
        presenter.screen.showSelection(registrados, noRegistrados, errores, puedeContinuar);
        // In OTP mode the label was already fixed in onCreate; otherwise the label depends on the
        // counts showSelection has just stored.
        if (!(AppSettings.flagPublic && AppPreferences.getInstance().otpRequired)) {
            if (requiresNextStep()) {
                botonConfirmacion.setText(getString(R.string.confirmacion_envio_activity_boton_continuar));
            } else {
                botonConfirmacion.setText(getString(R.string.confirmacion_envio_activity_boton_finalizar));
            }
        }

        // Reads the lists stored by showSelection. If neither list has entries and the send is not
        // ONG, the previous value (initially 0) is kept.
        if (!esOng) {
            if (contactosRegistrados.size() > 0) {
                if (contactosRegistrados.size() == 1) {
                    tipoSiguientePantalla = 0;
                } else {
                    tipoSiguientePantalla = 2;
                }
                if (contactosNoRegistrados.size() > 0) {
                    tipoSiguientePantalla = 4;
                }
            } else if (contactosNoRegistrados.size() > 0) {
                if (contactosNoRegistrados.size() == 1) {
                    tipoSiguientePantalla = 1;
                } else {
                    tipoSiguientePantalla = 3;
                }
            }
        } else {
            tipoSiguientePantalla = 5;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops callbacks from the running send so it cannot update this screen once destroyed.
        if (presenter != null) {
            presenter.starter.service.stopCallback();
        }
    }

    /**
     * Static helper shared by all three lists. The flags tell the adapter which list it is: invite
     * rows (esPendiente), error rows (esError) or an ONG send. The adapter receives the app's
     * current activity rather than this instance.
     */
    private static void setupRecyclerList(RecyclerView recycler, ArrayList<String> contactos, boolean esPendiente, boolean esError, boolean esOng){
        Activity activity = App.getInstance2().currentActivity;
        recycler.setAdapter(new ListaConfirmacionAdapter(contactos, activity, esPendiente, esError, esOng));
        LinearLayoutManager layoutManagerOfrecer;
        if(AppSettings.flagDouble){
            // With flagDouble the rows scroll horizontally; otherwise they use
            // LinearLayoutManager's default vertical orientation.
            layoutManagerOfrecer = new LinearLayoutManager(App.getInstance2());
            layoutManagerOfrecer.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        else{
            layoutManagerOfrecer = new LinearLayoutManager(App.getInstance2());
        }

        recycler.setLayoutManager(layoutManagerOfrecer);
    }


    /**
     * Keeps the continue button enabled only while the OTP field is non-empty, clearing any
     * previous error text on each change.
     */
    public void textoOtpCambiado(CharSequence charSequence) {
        input_layout_otp_envio.setError(null);

        if(charSequence.toString().length()>0) {
            botonConfirmacion.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_enabled));
            botonConfirmacion.setEnabled(true);
        }else{
            botonConfirmacion.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
            botonConfirmacion.setEnabled(false);
        }
    }

    @OnClick(R.id.boton_confirmacion_envio_continuar)
    public void clickBotonContinuar(View view) {
        input_layout_otp_envio.setError(null);
        // Three outcomes: verify the typed OTP, open a separate OTP step when the amount crosses
        // the threshold, or send right away.
        if(AppSettings.flagPublic && AppPreferences.getInstance().otpRequired) {
            LocaleContextWrapper.hideKeyboard(this);
            otpPresenter.verifyCode(datosEnvio, edittext_otp_envio.getText().toString(), "");
        } else {
            if (requiresNextStep()) {

                IntentFactory intentFactory = new IntentFactory();
                // The next screen receives the screen code and the invite list so it can finish
                // the flow after the OTP step.
                startActivity(IntentFactory.otpEnvioIntent(this, tipoSiguientePantalla, contactosNoRegistrados));
            } else {
                // The loading overlay is shown before the task runs; results come back through the
                // callback built from the presenter's starter.
                presenter.screen.showLoading();
                TransferFlowStarter starter = presenter.starter;
                starter.service.execute(datosEnvio, new TransferFlowStarterCallback(starter));
            }
        }
    }

    /**
     * True when the amount reaches importeMinimo. With flagUpperI and at least one recipient, the
     * per-recipient amount is multiplied by the recipient count. For example, importe "500" and 3
     * recipients compares 1500. Without that, the check applies only when tipoOperacion equals
     * AppConstants.oneValue, and it uses the single amount.
     */
    private boolean requiresNextStep() {
        boolean result = false;

        if(((numRegistrados > 0 && numNoRegistrados > 0) || (numRegistrados > 0 && numNoRegistrados == 0) ||
                (numRegistrados == 0 && numNoRegistrados > 0)) && AppSettings.flagUpperI) {
            // Integer.parseInt throws NumberFormatException if importe is not a plain integer
            // string, and the product is computed in int.
            if (Integer.parseInt(datosEnvio.getImporte()) * (numRegistrados + numNoRegistrados) >=
                    AppPreferences.getInstance().moduleOtpMinAmount) {

                result = true;
            }
        } else {
            // The session's OTP flag for sends (moduloOtp.operacionE) is kept as moduleOtpMaxAmount.
            if(AppPreferences.getInstance().moduleOtpMaxAmount != null &&
                    AppPreferences.getInstance().moduleOtpMaxAmount.equals(AppConstants.oneValue)){
                // Single-amount check: importe "2000" with a minimum of 1500 returns true; "1000"
                // returns false.
                if (Integer.parseInt(datosEnvio.getImporte()) >= AppPreferences.getInstance().moduleOtpMinAmount) {
                    result = true;
                }
            }
        }

        return result;
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @Override
    public final void showSelection(ArrayList<String> contactsFound, ArrayList<String> contactsNotFound,
                                    ArrayList<String> errorContacts, boolean canContinue) {
        // Stored so that onResume and the intents built later use the same lists that are
        // displayed.
        this.contactosRegistrados = contactsFound;
        this.contactosNoRegistrados = contactsNotFound;

        // idCuenta is treated as 1-based: id 1 selects the first account. An id of 0 or one past
        // the list size throws IndexOutOfBoundsException.
        Account cuenta = AppPreferences.getInstance().moduleDatosC2C.getListaCuentas().
                get(datosEnvio.getIdCuenta() - 1);
        cuentaTextView.setText(cuenta.getIban());
        // Cents to units: importe "1250" becomes 12.5 before two-decimal formatting.
        importeTextView.setText(MoneyFormat.formatTwoDecimals(Float.parseFloat(datosEnvio.getImporte()) / 100));
        conceptoTextView.setText(datosEnvio.getConcepto());

        if (contactsFound.size() > 0) {
            layoutListaEnviar.setVisibility(View.VISIBLE);
            setupRecyclerList(recyclerEnviar, contactsFound, false, false, esOng);
            // Written only when the list has entries, so a later call with an empty list leaves
            // the earlier count in place.
            numRegistrados = contactsFound.size();
        }

        if (contactsNotFound.size() > 0) {
            layoutListaInvitar.setVisibility(View.VISIBLE);
            setupRecyclerList(recyclerInvitar, contactsNotFound, true, false, esOng);

            // A single invitee gets the singular description, but the invitation text switches to
            // the plural wording when registered recipients are also listed.
            if (contactsNotFound.size() == 1) {
                tv_contacto_no_registrado.setText(getString(R.string.confirmacion_envio_activity_desc_contacto_simple_no_registrado));
                tv_texto_invitacion.setText(getString(R.string.confirmacion_envio_activity_texto_invitacion_simple));

                if(contactsFound.size() > 0){
                    tv_texto_invitacion.setText(getString(R.string.confirmacion_envio_activity_texto_invitacion_multiple));
                }
            } else {
                tv_contacto_no_registrado.setText(getString(R.string.confirmacion_envio_activity_desc_contacto_multiple_no_registrado));
                tv_texto_invitacion.setText(getString(R.string.confirmacion_envio_activity_texto_invitacion_multiple));

            }

            numNoRegistrados = contactsNotFound.size();
        }

        // A commission of -1 hides the commission row; otherwise the wording depends on whether
        // recipients are registered, to invite, or both.
        if (AppSettings.flagSwitch && AppPreferences.getInstance().commission != -1) {
            ly_comision_envio.setVisibility(View.VISIBLE);
            if (contactsFound.size() > 0 && contactsNotFound.size() == 0) {
                tv_texto_comision.setText(getString(R.string.confirmacion_envio_activity_comision_registrados, MoneyFormat.formatCents(AppPreferences.getInstance().commission)));
            } else if (contactsNotFound.size() > 0 && contactsFound.size() == 0) {
                tv_texto_comision.setText(getString(R.string.confirmacion_envio_activity_comision_no_registrados, MoneyFormat.formatCents(AppPreferences.getInstance().commission)));
            } else if(contactsFound.size() > 0 && contactsNotFound.size() > 0){
                tv_texto_comision.setText(getString(R.string.confirmacion_envio_activity_comision_mixto, MoneyFormat.formatCents(AppPreferences.getInstance().commission)));
            } else if(contactsFound.size() == 0 && contactsNotFound.size() == 0){
                ly_comision_envio.setVisibility(View.GONE);
            }
        } else {
            ly_comision_envio.setVisibility(View.GONE);
        }

        // If only errors exist, the button is drawn as disabled here; it is actually disabled
        // below through canContinue.
        if (errorContacts.size() > 0) {
            layoutListaError.setVisibility(View.VISIBLE);
            setupRecyclerList(recyclerError, errorContacts, false, true, esOng);
            if (contactsFound.size() == 0 && contactsNotFound.size() == 0) {
                botonConfirmacion.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
            }
        }

        if (contactsFound.isEmpty() && contactsNotFound.isEmpty() && errorContacts.isEmpty()){
            botonConfirmacion.setEnabled(false);
        }

        // The concept row is hidden for ONG sends, or when flagThrows is off and the concept is
        // empty.
        if ((!AppSettings.flagThrows && conceptoTextView.getText().equals("")) || esOng) {
            tv_concepto_title.setVisibility(View.GONE);
            conceptoTextView.setVisibility(View.GONE);
            iv_concepto.setVisibility(View.GONE);
            ly_concepto.setVisibility(View.GONE);
        }

        if(!canContinue){
            botonConfirmacion.setEnabled(false);
        }
    }

    @Override
    public final void navigateNext() {
        IntentFactory intentFactory = new IntentFactory();
        // Called when the send succeeds; passes the same screen code and invite list that were
        // computed in onResume.
        startActivity(IntentFactory.resultadoEnvioOkIntent(this, tipoSiguientePantalla, contactosNoRegistrados));
    }

    @Override
    public final void showErrorCode(int errorCode, String message) {
        input_layout_otp_envio.setError(null);
        // C2C errors open the failure result screen. With flagB, generic codes replace the message
        // with a connection-error text that includes the code, in an ONG variant when needed.
        if(ErrorMessages.isC2cError(errorCode)) {
            if (AppSettings.flagB && ErrorMessages.isGenericCodeError(errorCode)) {
                if (esOng) {
                    message = getString(R.string.error_c2c_error_conexion_envio_ong_ko, String.valueOf(errorCode));
                } else {
                    message = getString(R.string.error_c2c_error_conexion_envio_ko, String.valueOf(errorCode));
                }
            }

            IntentFactory intentFactory = new IntentFactory();
            startActivity(IntentFactory.resultadoEnvioKoIntent(this, message, esOng, false));
        } else {
            // Other errors stay on this screen in an indefinite snackbar; its accept action does
            // nothing beyond closing the snackbar.
            MessageViews.showSnackbar(rl_confirmacion_envio, Snackbar.LENGTH_INDEFINITE, message,
                    getString(R.string.aceptar), new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                        }
                    });
        }
    }

    @Override
    public final void showError2() {
        // show session error
        MessageViews.showSnackbar(rl_confirmacion_envio, Snackbar.LENGTH_INDEFINITE,
                getString(R.string.error_sesion),
                getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Accepting closes the screen, because the send cannot go on without a
                        // valid session.
                        finish();
                    }
                });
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
    public final void showErrorMessage(String errorMessage) {

    }

    @Override
    public final void showRemainingAttempts(int numberOfRemainingAttempts) {
        // Puts the OTP-error text on the input field; the number of remaining attempts is not
        // displayed.
        input_layout_otp_envio.setError(getString(R.string.confirmacion_envio_activity_texto_error_otp));
    }

    @Override
    public final void showCodeExpired() {
        input_layout_otp_envio.setError(getString(R.string.error_otp_intentos_restantes));
    }

    @Override
    public final void showOperationCode(String operationCode) {

    }
}
