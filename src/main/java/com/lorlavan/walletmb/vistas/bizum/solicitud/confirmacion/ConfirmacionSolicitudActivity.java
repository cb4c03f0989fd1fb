/*
 * Confirms a money request before it is sent. onResume builds the presenter and its
 * MoneyRequestTask, then rebuilds three lists from AppPreferences. Payee entries from
 * lastTransferResponse become request entries (associated contact) or invite entries, and selected
 * phones matched by neither become failures. showSelection then renders the amount, concept,
 * lists, commission text and button state. Continue executes the request with instantPayment,
 * while the OtpFlowScreen methods here toggle loading, open the success or failure result screen,
 * or show snackbars.
 */
package com.lorlavan.walletmb.vistas.bizum.solicitud.confirmacion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.lorlavan.walletmb.vistas.comunes.adapters.ListaConfirmacionAdapter;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.BulkOperationResponse;
import app.hce.ErrorMessages;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.InstantPayment;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.MoneyRequestTask;
import app.hce.OtpFlowPresenter;
import app.hce.OtpFlowScreen;
import app.hce.OtpFlowStarter;
import app.hce.OtpFlowStarterCallback;
import app.hce.PayeeData;

/**
 * Implements OtpFlowScreen, and its presenter is created with this activity as argument in
 * onResume.
 */
public class ConfirmacionSolicitudActivity extends BaseActivity implements OtpFlowScreen {

    @BindView(R.id.importe_confirmacion_solicitud)
    TextView importeTextView;

    @BindView(R.id.concepto_confirmacion_solicitud)
    TextView conceptoTextView;

    @BindView(R.id.boton_confirmacion_solicitud_continuar)
    Button botonConfirmacion;

    @BindView(R.id.ly_lista_solicitar)
    ViewGroup layoutListaSolicitar;

    @BindView(R.id.rv_lista_solicitar_confirmacion_solicitud)
    RecyclerView recyclerSolicitar;

    @BindView(R.id.ly_lista_invitar)
    ViewGroup layoutListaInvitar;

    @BindView(R.id.rv_lista_invitar_confirmacion_solicitud)
    RecyclerView recyclerInvitar;

    @BindView(R.id.ly_lista_error)
    ViewGroup layoutListaError;

    @BindView(R.id.rv_lista_error_confirmacion_solicitud)
    RecyclerView recyclerError;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_confirmacion_solicitud)
    ViewGroup rl_confirmacion_solicitud;

    @BindView(R.id.iv_concepto)
    ImageView iv_concepto;

    @BindView(R.id.tv_concepto_title)
    TextView tv_concepto_title;

    @BindView(R.id.tv_contacto_no_registrado)
    TextView tv_contacto_no_registrado;

    @BindView(R.id.tv_texto_comision)
    TextView tv_texto_comision;

    @BindView(R.id.tv_texto_invitacion)
    TextView tv_texto_invitacion;

    @BindView(R.id.ly_comision_solicitud)
    ViewGroup ly_comision_solicitud;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.ly_concepto)
    ViewGroup ly_concepto;

    @BindView(R.id.tv_title_desc)
    TextView tv_title_desc;

    /**
     * Reloaded from AppPreferences.instantPayment on every resume. It is what clickBotonContinuar
     * sends and what showSelection displays.
     */
    private InstantPayment solicitud;
    private OtpFlowPresenter presenter;
    /**
     * Hold the lists last passed to showSelection; navigateNext forwards them to the success
     * screen.
     */
    private ArrayList<String> solicitarList = new ArrayList<>();
    private ArrayList<String> invitarList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirmacion_solicitud);
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter and service are built on the first resume and kept, and the lists are
        // recomputed from shared state each time. onDestroy depends on this having run.
        if (presenter == null) {
            presenter = new OtpFlowPresenter(this);
            presenter.starter.service = new MoneyRequestTask(new HceBridge());
        }

        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null)getSupportActionBar().setDisplayShowTitleEnabled(false);

        boton_flecha_atras.setVisibility(View.VISIBLE);

        final BulkOperationResponse response= AppPreferences.getInstance().lastTransferResponse;
        solicitud = AppPreferences.getInstance().instantPayment;
        final ArrayList<String> finalListaSolicitar = new ArrayList<>();
        final ArrayList<String> finalListaInvitar = new ArrayList<>();
        final ArrayList<String> finalListaFallos = new ArrayList<>();
        // lNumber holds the raw phone strings of the current selection and is the list the
        // reformatted identifiers are checked against.
        final ArrayList<String> lNumber = new ArrayList<>();

        for(TelefonoSeleccionado numberList : AppPreferences.getInstance().selectedPhones) {
            lNumber.add(numberList.getTelefono());
        }

        boolean hayDesregistrados = false;

        if (response != null && response.getDatos() != null) {

            for (PayeeData datos : response.getDatos()) {
                // An entry is kept when its error code is null, 1701 or 1702. Any other code skips
                // it, so its phone can only appear in the failure list built afterwards.
                if (datos.getCodError() == null || datos.getCodError() == 1701 || datos.getCodError() == 1702) {
                    String formatedNumber;
                    // Every "+" in an identifier starting with "+" becomes "00", so "+34600111222"
                    // becomes "0034600111222". Other identifiers, including null, pass through
                    // unchanged.
                    if (datos.getIdentificador() != null && datos.getIdentificador().startsWith("+")) {
                        formatedNumber = datos.getIdentificador().replace("+", "00");
                    } else {
                        formatedNumber = datos.getIdentificador();
                    }
                    // When the reformatted number is non-null and isNotContained returns false for
                    // it against lNumber, the entry is labelled with the reformatted number,
                    // otherwise with the raw identifier. In both branches an associated contact
                    // goes to the request list and any other to the invite list. The alias format
                    // is used when an alias exists, and the alias-less format when only the
                    // identifier does.
                    if (formatedNumber != null && !OtpFlowPresenter.isNotContained(formatedNumber, lNumber)) {
                        if (datos.getContactoAsociado()) {
                            finalListaSolicitar.add(App.getInstance().getString(R.string.contacto_seleccionado, datos.getAlias(), formatedNumber));
                        } else {
                            if(datos.getAlias() != null) {
                                finalListaInvitar.add(App.getInstance().getString(R.string.contacto_seleccionado_invitacion, datos.getAlias(), formatedNumber));
                            } else {
                                if(datos.getIdentificador() != null) {
                                    finalListaInvitar.add(App.getInstance().getString(R.string.contacto_seleccionado_invitacion_sin_alias, formatedNumber));
                                }
                            }
                        }
                    } else {
                        if (datos.getContactoAsociado()) {
                            finalListaSolicitar.add(App.getInstance().getString(R.string.contacto_seleccionado, datos.getAlias(), datos.getIdentificador()));
                        } else {
                            if(datos.getAlias() != null) {
                                finalListaInvitar.add(App.getInstance().getString(R.string.contacto_seleccionado_invitacion, datos.getAlias(), datos.getIdentificador()));
                            } else {
                                if(datos.getIdentificador() != null) {
                                    finalListaInvitar.add(App.getInstance().getString(R.string.contacto_seleccionado_invitacion_sin_alias, datos.getIdentificador()));
                                }
                            }
                        }
                    }
                }
            }
        }

        // A selected phone goes into the failure list, formatted with the error string, when
        // isNotContained returns true for it against the request, invite and failure lists in
        // turn.
        for(TelefonoSeleccionado numberSelected : AppPreferences.getInstance().selectedPhones){
            if(OtpFlowPresenter.isNotContained(numberSelected.getTelefono(), finalListaSolicitar)){
                if(OtpFlowPresenter.isNotContained(numberSelected.getTelefono(), finalListaInvitar)){
                        if(OtpFlowPresenter.isNotContained(numberSelected.getTelefono(), finalListaFallos)){
                            finalListaFallos.add(App.getInstance().getString(R.string.contacto_seleccionado_error, numberSelected.getTelefono()));
                        }
                    }
            }
        }

        // Runs only with more than one selected phone. Request entries containing "- 00" have that
        // text changed to "- +", so "- 0034600111222" reads "- +34600111222". Invite entries keep
        // the 00 form.
        if(lNumber.size() > 1) {
            for (int i = 0; i < finalListaSolicitar.size(); i++) {
                if (finalListaSolicitar.get(i).contains("- 00"))
                    finalListaSolicitar.set(i, finalListaSolicitar.get(i).replace("- 00", "- +"));
            }
        }

        // hayDesregistrados is true when either list has entries or the failure list is empty;
        // when it stays false, showSelection disables the continue button.
        if(!finalListaSolicitar.isEmpty() || !finalListaInvitar.isEmpty() || finalListaFallos.isEmpty())
            hayDesregistrados = true;


        presenter.screen.showSelection(finalListaSolicitar, finalListaInvitar, finalListaFallos, hayDesregistrados);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops callbacks from the running request so it cannot update this screen once destroyed.
        if (presenter != null) {
            // The null check covers an activity destroyed before its first resume.
            // clickBotonContinuar is the only place the service is executed, and it needs the
            // presenter.
            presenter.starter.service.stopCallback();
        }
    }

    /**
     * Builds a new ListaConfirmacionAdapter on each call, using App's current activity. isUnreg
     * and hasError are passed through to the adapter with a final false.
     * AppSettings.horizontalLists picks a horizontal or the default vertical LinearLayoutManager.
     */
    private static void setupRecycler(RecyclerView recycler, ArrayList<String> list, boolean isUnreg, boolean hasError) {
        ListaConfirmacionAdapter adapter;
        Activity activity;
        activity = App.getInstance().currentActivity;

        adapter = new ListaConfirmacionAdapter(list, activity,
                isUnreg,
                hasError, false);

        recycler.setAdapter(adapter);

        if (AppSettings.horizontalLists) {
            recycler.setLayoutManager(new LinearLayoutManager(App.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            recycler.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        }
    }

    @OnClick(R.id.boton_confirmacion_solicitud_continuar)
    public void clickBotonContinuar(View view) {
        // Needs onResume to have run, since presenter and solicitud are both set there. The
        // loading overlay is shown first, then solicitud and a callback wrapping the starter go to
        // the service.
        presenter.screen.showLoading();
        OtpFlowStarter starter = presenter.starter;
        starter.service.execute(solicitud, new OtpFlowStarterCallback(starter));
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @Override
    public void showSelection(ArrayList<String> solicitarList, ArrayList<String> invitarList, ArrayList<String> errorList, boolean hayDesregistrados) {
        // Stores the request and invite lists for navigateNext; the error list is only displayed.
        this.solicitarList = solicitarList;
        this.invitarList = invitarList;
        // Show amount.
        final float amount = Float.parseFloat(solicitud.getImporte()) / 100f;
        String importeFormateado = MoneyFormat.formatTwoDecimals(amount);
        importeTextView.setText(importeFormateado);

        // Show concept.
        conceptoTextView.setText(solicitud.getConcepto());

        // Each list section is only ever made visible, never hidden here, so a section shown on an
        // earlier resume stays visible.
        if (solicitarList.size() > 0) {
            layoutListaSolicitar.setVisibility(View.VISIBLE);
            setupRecycler(recyclerSolicitar, solicitarList, false, false);
        }

        if (invitarList.size() > 0) {
            layoutListaInvitar.setVisibility(View.VISIBLE);
            setupRecycler(recyclerInvitar, invitarList, true, false);

            // With one invitee the single wording is used, switching the invitation text to the
            // multiple form when request contacts are also listed. Two or more invitees always use
            // the multiple wording.
            if(invitarList.size() == 1) {
                tv_contacto_no_registrado.setText(getString(R.string.confirmacion_solicitud_activity_desc_contacto_simple_no_registrado));

                tv_texto_invitacion.setText(getString(R.string.confirmacion_solicitud_activity_texto_invitacion_simple));

                if(solicitarList.size() > 0) {
                    tv_texto_invitacion.setText(getString(R.string.confirmacion_solicitud_activity_texto_invitacion_multiple));
                }
            } else {
                tv_contacto_no_registrado.setText(getString(R.string.confirmacion_solicitud_activity_desc_contacto_multiple_no_registrado));

                tv_texto_invitacion.setText(getString(R.string.confirmacion_solicitud_activity_texto_invitacion_multiple));
            }
        }

        // Commission is shown only when enabled in settings and its value is not -1. Only requests
        // gives the registered text, and both lists give the mixed text. Invites only, or both
        // lists empty, hide the section.
        if(AppSettings.showCommission && AppPreferences.getInstance().commission != -1) {
            ly_comision_solicitud.setVisibility(View.VISIBLE);
            if (solicitarList.size() > 0 && invitarList.size() == 0) {
                tv_texto_comision.setText(getString(R.string.confirmacion_solicitud_activity_comision_registrados, MoneyFormat.formatCents(AppPreferences.getInstance().commission)));
            } else if (invitarList.size() > 0 && solicitarList.size() == 0) {
                tv_texto_comision.setText(getString(R.string.confirmacion_solicitud_activity_comision_no_registrados, MoneyFormat.formatCents(AppPreferences.getInstance().commission)));
                ly_comision_solicitud.setVisibility(View.GONE);
            } else if (solicitarList.size() > 0 && invitarList.size() > 0) {
                tv_texto_comision.setText(getString(R.string.confirmacion_solicitud_activity_comision_mixto, MoneyFormat.formatCents(AppPreferences.getInstance().commission)));
            } else if(solicitarList.size() == 0 && invitarList.size() == 0) {
                ly_comision_solicitud.setVisibility(View.GONE);
            }
        } else {
            ly_comision_solicitud.setVisibility(View.GONE);
        }

        // When there are errors and nothing to request or invite, the button also gets the
        // disabled background; the check below clears its enabled flag.
        if (errorList.size() > 0) {
            layoutListaError.setVisibility(View.VISIBLE);
            setupRecycler(recyclerError, errorList, false, true);

            if(solicitarList.size() == 0 && invitarList.size() == 0) {
                Drawable d = App.getInstance().getResources().getDrawable(R.drawable.button_disabled);
                botonConfirmacion.setBackground(d);
            }
        }

        if(solicitarList.isEmpty() && invitarList.isEmpty()) {
            botonConfirmacion.setEnabled(false);
        }

        // Hides all four concept views together when AppSettings.showEmptyConcept is off and the
        // concept text is empty.
        if(!AppSettings.showEmptyConcept && conceptoTextView.getText().equals("")) {
            tv_concepto_title.setVisibility(View.GONE);
            conceptoTextView.setVisibility(View.GONE);
            iv_concepto.setVisibility(View.GONE);
            ly_concepto.setVisibility(View.GONE);
        }

        // A second disabling path, driven by the flag computed in onResume and independent of the
        // list-size check above.
        if(!hayDesregistrados) {
            botonConfirmacion.setEnabled(false);
        }
    }

    @Override
    public void navigateNext() {
        // Uses the lists stored by the last showSelection, so the success screen gets the same
        // request and invite entries the user confirmed.
        Intent intent = new IntentFactory().resultadoSolicitudOkIntent(ConfirmacionSolicitudActivity.this, solicitarList, invitarList);
        startActivity(intent);
    }

    @Override
    public void showError(int code, String errorMessage) {
        // C2C error codes open the failure result screen. When AppSettings.showConnectionErrorCode
        // is on and the code is generic, the message is replaced by a string that includes the
        // numeric code. Any other code stays on this screen as a snackbar with the original
        // message and an accept action whose listener is empty.
        if (ErrorMessages.isC2cError(code)) {
            String message = errorMessage;
            if (AppSettings.showConnectionErrorCode && ErrorMessages.isGenericCodeError(code)) {
                message = getString(R.string.error_c2c_error_conexion_solicitud_ko, String.valueOf(code));
            }

            Intent intent = new IntentFactory().resultadoSolicitudKoIntent(ConfirmacionSolicitudActivity.this, message);
            startActivity(intent);
        } else {
            MessageViews.showSnackbar(rl_confirmacion_solicitud, -2, errorMessage, this.getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    @Override
    public void showLoading() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public void hideLoading() {
        // Hides the overlay directly, rather than through MessageViews as showLoading does.
        layout_cargando.setVisibility(View.GONE);
    }

    @Override
    public void showSessionError() {
        // Show session error.
        MessageViews.showSnackbar(rl_confirmacion_solicitud, -2, getString(R.string.error_sesion), this.getString(R.string.aceptar),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Go back to the splash screen.
                        Intent intent = new IntentFactory().splashIntent(App.getInstance().currentActivity);
                        startActivity(intent);
                    }
                });
    }

}
