/*
 * Shows the detail of one pending operation that arrives as a serialized fragment argument.
 * onCreateView fills the counterpart, date, amount, concept, state and icon views from it, and
 * offers up to two action buttons plus a repeat button. The host must be a
 * DetalleMovimientoBizumActivity, because action clicks, the progress overlay and the loading
 * layout are handed to it through casts. onCreateView builds a BizumOperationPresenter around the
 * operation, and onResume and onPause start and stop its services. The presenter answers through
 * the OperationView callbacks, chiefly showOperations for the extra-content list and the loading
 * and error methods. Nearly every branch reads the first entry of getListaOperaciones(), so that
 * list must hold at least one element.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.lorlavan.walletmb.utilidades.vistas.ImagenCircular;
import com.rsi.ruralviawallet2.R;

import java.util.List;

import app.hce.AppPreferences;
import app.hce.ConfirmListener;
import app.hce.AppSettings;
import app.hce.BizumExtraContent;
import app.hce.ContentAdapter;
import app.hce.DateFormats;
import app.hce.ImageMessage;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.BizumOperationPresenter;
import app.hce.OperationView;
import app.hce.PendingOperation;
import androidx.core.content.ContextCompat;

public class DetallePendienteSimpleMB extends Fragment implements OperationView {

    /**
     * Host activity, used for drawables, colours and the casts that run the action flows. onAttach
     * sets it only when the context is a DetalleMovimientoBizumActivity; otherwise onCreateView
     * fills it from getActivity().
     */
    private Activity activity;

    /**
     * Operation on display, read back in onCreate from the "movimiento" argument. It stays null
     * when the fragment has no arguments, and onCreateView then takes the error-snackbar path
     * instead of filling any view.
     */
    private OperacionUnificadaBizum operation;

    /**
     * Assigned in onCreateView. onResume and onPause can use it because the fragment lifecycle
     * always builds the view before resuming.
     */
    private BizumOperationPresenter presenter;

    /**
     * Both helpers are created again on each showOperations call rather than reused, so a second
     * result replaces the first list completely.
     */
    LinearLayoutManager layoutManager;
    ContentAdapter contentAdapter;

    /**
     * Root layout that anchors the load-error, error-message and session snackbars.
     */
    @BindView(R.id.rl_detalle_pendiente_simple)
    ViewGroup rl_detalle_pendiente_simple;

    @BindView(R.id.iv_contacto_emisor)
    ImagenCircular iv_contacto_emisor;

    @BindView(R.id.iv_icono_bizum_emisor)
    ImageView iv_icono_bizum_emisor;

    @BindView(R.id.rl_letra_contacto_emisor)
    RelativeLayout rl_letra_contacto_emisor;

    @BindView(R.id.tv_letra_contacto_emisor)
    TextView tv_letra_contacto_emisor;

    @BindView(R.id.iv_contacto_receptor)
    ImagenCircular iv_contacto_receptor;

    /**
     * Despite the field name, this is the small icon over the right-hand avatar, shown or hidden
     * by bindReceiverAvatar.
     */
    @BindView(R.id.iv_icono_bizum_receptor)
    ImageView iv_icono_bizum_emisor_receptor;

    @BindView(R.id.rl_letra_contacto_receptor)
    RelativeLayout rl_letra_contacto_receptor;

    @BindView(R.id.tv_letra_contacto_receptor)
    TextView tv_letra_contacto_receptor;

    @BindView(R.id.tv_emisor_receptor)
    TextView tv_emisor_receptor;

    @BindView(R.id.tv_fecha)
    TextView tv_fecha;

    @BindView(R.id.tv_importe)
    TextView tv_importe;

    @BindView(R.id.tv_concepto)
    TextView tv_concepto;

    @BindView(R.id.tv_title_concepto)
    TextView tv_title_concepto;

    @BindView(R.id.tv_estado)
    TextView tv_estado;

    @BindView(R.id.tv_title_contenido_adicional)
    TextView tv_title_contenido_adicional;

    /**
     * Extra-content list, hidden unless the flag-and-first-field condition in onCreateView holds;
     * showOperations fills it.
     */
    @BindView(R.id.lv_contenido_adicional)
    RecyclerView lv_contenido_adicional;

    /**
     * Receives the last non-ACEPTAR action found in the action list, together with its label,
     * style and click index.
     */
    @BindView(R.id.boton_accion1)
    Button boton_accion1;

    /**
     * Used only for the ACEPTAR action, with the accept background.
     */
    @BindView(R.id.boton_accion2)
    Button boton_accion2;

    @BindView(R.id.boton_repetir_operacion)
    Button boton_repetir_operacion;

    @BindView(R.id.scrollView_pendiente_simple)
    ScrollView scrollView_pendiente_simple;

    /**
     * Spinner over the extra-content area, switched by showLoadingDetails and hideLoadingDetails.
     */
    @BindView(R.id.progress_contenido_adicional)
    RelativeLayout progress_contenido_adicional;

    /**
     * In simplified mode, imageView and imageView2 get a pair of state icons whose order depends
     * on the operation type and on getEmisor().
     */
    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.imageView2)
    ImageView imageView2;

    @BindView(R.id.tv_title_emisor_receptor)
    TextView tv_title_emisor_receptor;

    @BindView(R.id.iv_emisor_receptor)
    ImageView iv_emisor_receptor;

    @BindView(R.id.iv_importe)
    ImageView iv_importe;

    @BindView(R.id.iv_concepto)
    ImageView iv_concepto;

    @BindView(R.id.iv_estado)
    ImageView iv_estado;

    @BindView(R.id.iv_fecha)
    ImageView iv_fecha;

    /**
     * Stores the operation as a Serializable under the "movimiento" key, and onCreate reads it
     * back under that same key, so the two strings must change together.
     */
    public static DetallePendienteSimpleMB newInstance(OperacionUnificadaBizum operacionUnificadaBizum) {
        DetallePendienteSimpleMB fragment = new DetallePendienteSimpleMB();
        Bundle args = new Bundle();
        args.putSerializable("movimiento", operacionUnificadaBizum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, operation stays null, and that null later decides the error path in
        // onCreateView.
        if (getArguments() != null) {
            operation = (OperacionUnificadaBizum) getArguments().getSerializable("movimiento");
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Services start on every resume and are paired with stopServices in onPause, so each
        // start has a matching stop across repeated pause and resume cycles.
        presenter.createServices();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopServices();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Covers a host that onAttach did not keep because it was not a
        // DetalleMovimientoBizumActivity; the reference stays in the field for the later casts.
        if (activity == null) {
            activity = getActivity();
        }

        View cv = inflater.inflate(R.layout.fragment_detalle_pendiente_simple_mb, container, false);

        // Every @BindView field is null until this binding runs, so no view may be touched before
        // this line.
        ButterKnife.bind(this,cv);

        // The presenter is built even when operation is null; in that case nothing else uses it in
        // this method, and only the error snackbar appears.
        presenter = new BizumOperationPresenter(activity, this, operation);

        // Iniciar la vista del detalle de operación si los datos del movimiento se han cargado correctamente.
        if (operation != null) {

            // Full mode shows the counterpart as "id - alias" and the date with time. Simplified
            // mode shows the alias alone, binds both avatars and the two state icons, and formats
            // the date without time.
            if (!AppSettings.simplifiedDetail) {

                // For "C2CPull", the title and counterpart depend on getEmisor(). When it is true,
                // the receptor of the first sub-operation is named; otherwise the operation's own
                // emisor is named. Every other type takes the send title and always names the
                // receptor.
                if (operation.getTipo().equals("C2CPull")) {
                    if (operation.getEmisor()) {
                        tv_title_emisor_receptor.setText(getString(R.string.detalle_pendiente_simple_titulo_detalle_bizum_solicitado_a));
                        if (operation.getListaOperaciones().get(0).getAliasReceptor() != null) {
                            // With id "u1" and alias "al1" the text is "u1 - al1"; with a null
                            // alias, only "u1" is shown.
                            tv_emisor_receptor.setText(operation.getListaOperaciones().get(0).getIdUsuarioReceptor() + " - " +
                                    operation.getListaOperaciones().get(0).getAliasReceptor());
                        } else {
                            tv_emisor_receptor.setText(operation.getListaOperaciones().get(0).getIdUsuarioReceptor());
                        }
                    } else {
                        tv_title_emisor_receptor.setText(getString(R.string.detalle_pendiente_simple_titulo_detalle_bizum_solicitado_por));
                        if (operation.getAliasEmisor() != null) {
                            tv_emisor_receptor.setText(operation.getIdUsuarioEmisor() + " - " + operation.getAliasEmisor());
                        } else {
                            tv_emisor_receptor.setText(operation.getIdUsuarioEmisor());
                        }
                    }
                } else {
                    tv_title_emisor_receptor.setText(getString(R.string.detalle_pendiente_simple_titulo_detalle_bizum_enviado));
                    if (operation.getListaOperaciones().get(0).getAliasReceptor() != null) {
                        tv_emisor_receptor.setText(operation.getListaOperaciones().get(0).getIdUsuarioReceptor() + " - " +
                                operation.getListaOperaciones().get(0).getAliasReceptor());
                    } else {
                        tv_emisor_receptor.setText(operation.getListaOperaciones().get(0).getIdUsuarioReceptor());
                    }
                }

                //Fecha
                if (AppSettings.localizedDateFormat) {
                    // A language preference of "eu_es" or "eu-es", compared ignoring case, selects
                    // year-month-day order. Any other language, and the whole case where
                    // localizedDateFormat is off, uses day-month-year.
                    if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                        tv_fecha.setText(DateFormats.formatDateTimeYmd(operation.getFechaHoraAlta()));
                    } else {
                        tv_fecha.setText(DateFormats.formatDateTimeDmy(operation.getFechaHoraAlta()));
                    }
                } else {
                    tv_fecha.setText(DateFormats.formatDateTimeDmy(operation.getFechaHoraAlta()));
                }

            } else {

                if (operation.getTipo().equals("C2CPull")) {
                    if (operation.getEmisor()) {
                        tv_title_emisor_receptor.setText(getString(R.string.detalle_pendiente_simple_titulo_detalle_bizum_solicitado_a));
                        if (operation.getListaOperaciones().get(0).getAliasReceptor() != null) {
                            tv_emisor_receptor.setText(operation.getListaOperaciones().get(0).getAliasReceptor());
                        } else {
                            tv_emisor_receptor.setText(operation.getListaOperaciones().get(0).getIdUsuarioReceptor());
                        }
                        // The two images swap by direction: this branch puts the request-pending
                        // icon first and the base icon second. The other two branches put the base
                        // icon first and the send-pending icon second.
                        imageView.setImageResource(R.drawable.icono_detalle_movimiento_solicitud_pendiente);
                        imageView2.setImageResource(R.drawable.icono_base_movimiento_pendiente);

                        // Each avatar binder checks getEmisor() on its own and swaps which alias
                        // feeds which slot, so every simplified branch calls both binders the same
                        // way.
                        bindSenderAvatar();
                        bindReceiverAvatar();
                    } else {
                        tv_title_emisor_receptor.setText(getString(R.string.detalle_pendiente_simple_titulo_detalle_bizum_solicitado_por));
                        if (operation.getAliasEmisor() != null) {
                            tv_emisor_receptor.setText(operation.getAliasEmisor());
                        } else {
                            tv_emisor_receptor.setText(operation.getIdUsuarioEmisor());
                        }
                        imageView.setImageResource(R.drawable.icono_base_movimiento_pendiente);
                        imageView2.setImageResource(R.drawable.icono_detalle_movimiento_envio_pendiente);

                        bindSenderAvatar();
                        bindReceiverAvatar();
                    }
                } else {
                    tv_title_emisor_receptor.setText(getString(R.string.detalle_pendiente_simple_titulo_detalle_bizum_enviado));
                    if (operation.getListaOperaciones().get(0).getAliasReceptor() != null) {
                        tv_emisor_receptor.setText(operation.getListaOperaciones().get(0).getAliasReceptor());
                    } else {
                        tv_emisor_receptor.setText(operation.getListaOperaciones().get(0).getIdUsuarioReceptor());
                    }
                    imageView.setImageResource(R.drawable.icono_base_movimiento_pendiente);
                    imageView2.setImageResource(R.drawable.icono_detalle_movimiento_envio_pendiente);

                    bindSenderAvatar();
                    bindReceiverAvatar();
                }

                //Fecha
                if (AppSettings.localizedDateFormat) {
                    if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                        tv_fecha.setText(DateFormats.formatDateYmd(operation.getFechaHoraAlta()));
                    } else {
                        tv_fecha.setText(DateFormats.formatDateDmy(operation.getFechaHoraAlta()));
                    }
                } else {
                    tv_fecha.setText(DateFormats.formatDateDmy(operation.getFechaHoraAlta()));
                }
            }

            //Concepto
            if (operation.getConcepto() != null && !operation.getConcepto().equals("") && !operation.getConcepto().isEmpty()) {
                tv_concepto.setText(operation.getConcepto());
            }else if(AppSettings.showEmptyConcept) {
                tv_title_concepto.setVisibility(View.VISIBLE);
                tv_concepto.setText("");
            }else {
                tv_title_concepto.setVisibility(View.GONE);
                tv_concepto.setVisibility(View.GONE);
            }

            //Estado
            tv_estado.setText(getString(R.string.detalle_pendiente_simple_estado));

            // Repeat is offered only when the feature flag is on and getEmisor() is true. Its
            // click reaches onRepetirOperacionClick through @OnClick, not through a listener set
            // here.
            if(AppSettings.repeatOperationEnabled && operation.getEmisor()){
                boton_repetir_operacion.setVisibility(View.VISIBLE);
            }else {
                boton_repetir_operacion.setVisibility(View.GONE);
            }

            // Cargar en el layout las posibles acciones a llevar a cabo sobre el movimiento
            if (operation.getListaOperaciones().get(0).getListaAcciones() != null && operation.getListaOperaciones().get(0).getListaAcciones().size() != 0) {

                // Variables para definir el tipo de acción de cada uno de los botones y asignarle el correspondiente evento
                // del método 'performAction'
                int iAction1 = -1;
                int iAction2 = -1;

                // Each action is routed by type: ACEPTAR goes to boton_accion2 and every other
                // type to boton_accion1. With several non-ACEPTAR actions, the later one
                // overwrites the earlier label, style and index. For example, [ANULAR, ACEPTAR]
                // gives iAction1 = 0 and iAction2 = 1, while [ACEPTAR] alone leaves iAction1 at
                // -1.
                for (int i = 0; i < operation.getListaOperaciones().get(0).getListaAcciones().size(); i++) {

                    PendingOperation action = operation.getListaOperaciones().get(0).getListaAcciones().get(i);

                    if (action.getTipoAccion().equals(PendingOperation.OperationType.ACEPTAR.name())) {
                        boton_accion2.setVisibility(View.VISIBLE);
                        boton_accion2.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_accion_bizum_ok));
                        boton_accion2.setText(getActionLabel(action.getTipoAccion(), operation.getTipo()));

                        iAction2 = i;

                    } else {
                        boton_accion1.setVisibility(View.VISIBLE);
                        boton_accion1.setText(getActionLabel(action.getTipoAccion(), operation.getTipo()));

                        // The style of boton_accion1 depends on the action: ANULAR uses a
                        // different background for "C2CPull" than for other types, DENEGAR also
                        // changes the text colour, and DEVOLVER has its own background. Any other
                        // type keeps the layout default and gets an empty label from
                        // getActionLabel.
                        if (action.getTipoAccion().equals(PendingOperation.OperationType.ANULAR.name())) {
                            if (operation.getTipo().equals("C2CPull")) {
                                boton_accion1.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_accion_bizum_cancelar));
                            } else {
                                boton_accion1.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_accion_bizum_anular));
                            }
                        }
                        if (action.getTipoAccion().equals(PendingOperation.OperationType.DENEGAR.name())) {
                            boton_accion1.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_accion_bizum_rechazar));
                            boton_accion1.setTextColor(ContextCompat.getColor(activity, R.color.color_texto_boton_rechazar_detalle_pendiente));
                        }

                        if (action.getTipoAccion().equals(PendingOperation.OperationType.DEVOLVER.name())) {
                            boton_accion1.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_accion_bizum_devolver));
                        }

                        iAction1 = i;
                    }
                }

                // Lambdas capture only effectively final locals, so the loop indexes are copied
                // here. Each listener hands its index to performAction, which looks the action up
                // again by position in the same list.
                int finalAction1 = iAction1;
                int finalAction2 = iAction2;

                boton_accion1.setOnClickListener(v -> {
                    performAction(finalAction1);
                });
                boton_accion2.setOnClickListener(v -> {
                    performAction(finalAction2);
                });
            }


            //Signo
            String signo = "";
            // Sign rule: a "C2CPull" where getEmisor() is true is positive and otherwise negative.
            // Every other type is the reverse, negative for the emisor and positive otherwise.
            if (operation.getTipo().equals("C2CPull")) {
                //Solicitud de Envío
                if (operation.getEmisor()) {
                    signo = getString(R.string.movimiento_bizum_signo_positivo);
                } else {
                    signo = getString(R.string.movimiento_bizum_signo_negativo);
                }
            } else {
                //Envío
                if (operation.getEmisor()) {
                    signo = getString(R.string.movimiento_bizum_signo_negativo);
                } else {
                    signo = getString(R.string.movimiento_bizum_signo_positivo);
                }
            }
            // The amount reads as the sign, then MoneyFormat's rendering of getImporte(), then a
            // space and the euro sign. The sign itself comes from string resources, not from the
            // amount.
            tv_importe.setText(new StringBuilder().append(signo).append(MoneyFormat.formatAmountString(operation.getImporte())).append(" \u20AC").toString());

            // showDetailIcons overrides showContactIcon. With neither flag set, all five field
            // icons are hidden.
            if(AppSettings.showDetailIcons) {
                iv_emisor_receptor.setVisibility(View.VISIBLE);
                iv_importe.setVisibility(View.VISIBLE);
                iv_concepto.setVisibility(View.VISIBLE);
                iv_estado.setVisibility(View.VISIBLE);
                iv_fecha.setVisibility(View.VISIBLE);
            }else if(AppSettings.showContactIcon){
                iv_emisor_receptor.setVisibility(View.VISIBLE);
                // Only this path sets the contact icon's image explicitly, and it loads the
                // drawable through the resources of the application's current activity rather than
                // this fragment's context.
                iv_emisor_receptor.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_contacto_detalle_operacion_bizum));
                iv_importe.setVisibility(View.GONE);
                iv_concepto.setVisibility(View.GONE);
                iv_estado.setVisibility(View.GONE);
                iv_fecha.setVisibility(View.GONE);
            }else {
                iv_emisor_receptor.setVisibility(View.GONE);
                iv_importe.setVisibility(View.GONE);
                iv_concepto.setVisibility(View.GONE);
                iv_estado.setVisibility(View.GONE);
                iv_fecha.setVisibility(View.GONE);
            }

            // The extra-content section is shown only when the flag is on and the first field's
            // value is "1". An empty getListaCampos() hides the section. The detail request
            // is sent only if BizumExtraContent reports content, and its result arrives through
            // showAdditionalContent.
            if(AppSettings.additionalContentEnabled && !operation.getListaCampos().isEmpty() && operation.getListaCampos().get(0).getValor().equals("1")) {
                lv_contenido_adicional.setVisibility(View.VISIBLE);
                tv_title_contenido_adicional.setVisibility(View.VISIBLE);
                //Pedir contenido adicional
                if (BizumExtraContent.hasAdditionalContent(operation)){
                    // The request sends only the id of the first sub-operation.
                    presenter.requestOperationDetail(operation.getListaOperaciones().get(0).getIdOperacion());
                }
            }else {
                lv_contenido_adicional.setVisibility(View.GONE);
                tv_title_contenido_adicional.setVisibility(View.GONE);
            }
        } else {

            // Se ha producido un error en la carga de los datos del movimiento
            MessageViews.showSnackbar(rl_detalle_pendiente_simple, Snackbar.LENGTH_INDEFINITE,
                    getString(R.string.error_cargar_detalle), getString(R.string.aceptar), view -> activity.finish());

        }

        // The inflated view is returned on both paths, including the error path.
        return cv;
    }

    /**
     * Maps an action type to its button label by comparing it with the enum constant names. ANULAR
     * gets the cancel wording for "C2CPull" and the annul wording otherwise. Any unknown type
     * returns "", which leaves the button blank.
     */
    private String getActionLabel(String actionType, String operacionType) {

        if (actionType.equals(PendingOperation.OperationType.ACEPTAR.name())) {
            return getString(R.string.movimiento_accion_aceptar);

        } else if (actionType.equals(PendingOperation.OperationType.ANULAR.name())) {

            if (operacionType.equals("C2CPull")) {
                return getString(R.string.movimiento_accion_cancelar);
            } else {
                return getString(R.string.movimiento_accion_anular);
            }
        } else if (actionType.equals(PendingOperation.OperationType.DENEGAR.name())) {

            return getString(R.string.movimiento_accion_denegar);

        } else if (actionType.equals(PendingOperation.OperationType.DEVOLVER.name())) {

            return getString(R.string.movimiento_accion_devolver);

        }

        return "";
    }

    // Asignación de los eventos a las acciones de los botones del apartado 'acciones'
    public void performAction(int iAccion) {

        // iAccion must be an index that onCreateView recorded for the clicked button. The action
        // is fetched again from the first sub-operation's list at that position.
        String actionType = operation.getListaOperaciones().get(0).getListaAcciones().get(iAccion).getTipoAccion();

        // ANULAR goes straight to the activity's cancel flow for "C2CPull" or its annul flow for
        // "C2CPush". ACEPTAR and DENEGAR apply only to "C2CPull": each first shows a confirmation
        // whose confirm step pays or rejects the request, and whose cancel step does nothing.
        // Every other combination has no effect.
        if (actionType.equals(PendingOperation.OperationType.ANULAR.name())) {

            if (operation.getTipo().equals("C2CPull")) {
                ((DetalleMovimientoBizumActivity) activity).confirmarCancelarSolicitud(operation, operation.getListaOperaciones().get(0));
            } else if(operation.getTipo().equals("C2CPush")){
                ((DetalleMovimientoBizumActivity) activity).confirmarAnularEnvio(operation, operation.getListaOperaciones().get(0));
            }

        } else if (actionType.equals(PendingOperation.OperationType.ACEPTAR.name())) {

            if (operation.getTipo().equals("C2CPull")) {
                ((DetalleMovimientoBizumActivity) activity)
                        .mostrarConfirmacion(activity.getString(R.string.detalle_movimiento_bizum_activity_confirmar_pagar_solicitud),
                                new ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        ((DetalleMovimientoBizumActivity) activity).pagarSolicitud(operation, operation.getListaOperaciones().get(0));
                                    }

                                    @Override
                                    public void onCancel() { }
                                });
            }
        } else if (actionType.equals(PendingOperation.OperationType.DENEGAR.name())) {

            if (operation.getTipo().equals("C2CPull")) {
                ((DetalleMovimientoBizumActivity) activity)
                        .mostrarConfirmacion(activity.getString(R.string.detalle_movimiento_bizum_activity_confirmar_rechazar_solicitud),
                                new ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        ((DetalleMovimientoBizumActivity) activity).rechazarSolicitud(operation, operation.getListaOperaciones().get(0));
                                    }

                                    @Override
                                    public void onCancel() { }
                                });
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the context only when it is a DetalleMovimientoBizumActivity, the type every cast
        // in this class expects.
        if (context instanceof DetalleMovimientoBizumActivity) {
            activity = (DetalleMovimientoBizumActivity) context;
        }
    }

    @Override
    public void showOperations(List<ImageMessage> contentList) {
        tv_title_contenido_adicional.setText(getString(R.string.detalle_pendiente_simple_contenido_adicional));

        layoutManager = new LinearLayoutManager(activity);
        contentAdapter = new ContentAdapter(activity, contentList);

        lv_contenido_adicional.setLayoutManager(layoutManager);
        lv_contenido_adicional.setAdapter(contentAdapter);
        scrollView_pendiente_simple.smoothScrollTo(0, 0);
    }

    @Override
    public void showErrorMessage(String message) {
        // The accept action is an empty lambda, so pressing it only dismisses the snackbar.
        MessageViews.showSnackbar(rl_detalle_pendiente_simple, Snackbar.LENGTH_INDEFINITE, message,
                getString(R.string.aceptar), view -> {
                });
    }

    @Override
    public void showDialog(String message, View.OnClickListener listener) {
        // Anchored on getView() rather than the bound root layout; the caller's listener runs when
        // accept is pressed.
        MessageViews.showSnackbar(getView(), Snackbar.LENGTH_INDEFINITE, message, getString(R.string.aceptar), listener);
    }

    /**
     * This and the following error callbacks of the view contract have no effect in this fragment.
     */
    @Override
    public void showDetails() {
        // nothing
    }

    @Override
    public void showRequestError(int code, String message) {
        // nothing
    }

    @Override
    public void showLoadError(int code, String message) {
        // nothing
    }

    @Override
    public void showSendError(int code, String message) {
        // nothing
    }

    @Override
    public void showConfirmError(int code, String message) {
        // nothing
    }

    @Override
    public void showAcceptError(int code, String message) {
        // nothing
    }

    @Override
    public void showTryError(int code, String message) {
        // nothing
    }

    @Override
    public void hideProgress() {

        // These checks skip the delegation when the callback arrives after the fragment has left
        // its activity; the cast again assumes DetalleMovimientoBizumActivity.
        if (isAdded() && getActivity() != null) {

            ((DetalleMovimientoBizumActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void resetView() {
        if (isAdded() && getActivity() != null) {
            // layout_cargando belongs to the host activity and is handed to MessageViews.show.
            ViewGroup loadingLayout = ((DetalleMovimientoBizumActivity) getActivity()).layout_cargando;
            MessageViews.show(loadingLayout);
        }
    }

    @Override
    public void showReloading() {

        // Session-error snackbar. Its accept action starts the splash intent, built from
        // App.getInstance2().currentActivity rather than from this fragment's host.
        MessageViews.showSnackbar(rl_detalle_pendiente_simple, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar),
                view -> {
                    new IntentFactory();
                    startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
                });
    }

    @Override
    public void showLoadingDetails() {

        progress_contenido_adicional.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDetails() {
        progress_contenido_adicional.setVisibility(View.GONE);
    }

    /**
     * Fills the left avatar from the emisor alias when getEmisor() is true, and from the first
     * sub-operation's receptor alias otherwise. The initials come from the part before the first "
     * - ": two or more characters give the first two in upper case, one character gives that one.
     * For example, "ana - x" gives "AN" and "b" gives "B". A null alias switches to the
     * unregistered-contact background and hides the icon and the letter views. An alias with an
     * empty leading part, such as " - x", keeps those views visible but leaves the letter text
     * unchanged.
     */
    private void bindSenderAvatar() {
        String initial = "";
        if (operation.getEmisor()) {
            if (operation.getAliasEmisor() != null && operation.getAliasEmisor().split(" - ")[0] != null && !operation.getAliasEmisor().split(" - ")[0].isEmpty()) {
                initial = operation.getAliasEmisor().split(" - ")[0];
            }

            if (operation.getAliasEmisor() != null) {
                iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_detalle));
                iv_icono_bizum_emisor.setVisibility(View.VISIBLE);

                rl_letra_contacto_emisor.setVisibility(View.VISIBLE);
                tv_letra_contacto_emisor.setVisibility(View.VISIBLE);

                if (initial != null && !initial.isEmpty() && initial.length() > 1) {
                    tv_letra_contacto_emisor.setText(initial.substring(0, 2).toUpperCase());
                } else if (!initial.isEmpty()) {
                    tv_letra_contacto_emisor.setText(initial.substring(0, 1).toUpperCase());
                }
            } else {
                iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_no_registrado_icono_detalle));
                iv_icono_bizum_emisor.setVisibility(View.GONE);

                rl_letra_contacto_emisor.setVisibility(View.GONE);
                tv_letra_contacto_emisor.setVisibility(View.GONE);
            }
        } else {
            if (operation.getListaOperaciones().get(0) != null && operation.getListaOperaciones().get(0).getAliasReceptor() != null && operation.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0] != null &&
                    !operation.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0].isEmpty()) {
                initial = operation.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0];
            }
            if (operation.getListaOperaciones().get(0).getAliasReceptor() != null) {
                iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_detalle));
                iv_icono_bizum_emisor.setVisibility(View.VISIBLE);

                rl_letra_contacto_emisor.setVisibility(View.VISIBLE);
                tv_letra_contacto_emisor.setVisibility(View.VISIBLE);

                if (initial != null && !initial.isEmpty() && initial.length() > 1) {
                    tv_letra_contacto_emisor.setText(initial.substring(0, 2).toUpperCase());
                } else if (!initial.isEmpty()) {
                    tv_letra_contacto_emisor.setText(initial.substring(0, 1).toUpperCase());
                }
            } else {
                iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_no_registrado_icono_detalle));
                iv_icono_bizum_emisor.setVisibility(View.GONE);

                rl_letra_contacto_emisor.setVisibility(View.GONE);
                tv_letra_contacto_emisor.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors bindSenderAvatar for the right avatar, with the aliases swapped: the receptor alias
     * when getEmisor() is true, the emisor alias otherwise. Across the two methods, the two
     * parties therefore always land in different slots, with the same initials, background and
     * visibility rules.
     */
    private void bindReceiverAvatar() {
        String initial = "";
        if (operation.getEmisor()) {
            if (operation.getListaOperaciones().get(0).getAliasReceptor() != null && operation.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0] != null &&
                    !operation.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0].isEmpty()) {
                initial = operation.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0];
            }
            if (operation.getListaOperaciones().get(0).getAliasReceptor() != null) {
                iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_detalle));
                iv_icono_bizum_emisor_receptor.setVisibility(View.VISIBLE);

                rl_letra_contacto_receptor.setVisibility(View.VISIBLE);
                tv_letra_contacto_receptor.setVisibility(View.VISIBLE);

                if (initial != null && !initial.isEmpty() && initial.length() > 1) {
                    tv_letra_contacto_receptor.setText(initial.substring(0, 2).toUpperCase());
                } else if (!initial.isEmpty()) {
                    tv_letra_contacto_receptor.setText(initial.substring(0, 1).toUpperCase());
                }
            } else {
                iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_no_registrado_icono_detalle));
                iv_icono_bizum_emisor_receptor.setVisibility(View.GONE);

                rl_letra_contacto_receptor.setVisibility(View.GONE);
                tv_letra_contacto_receptor.setVisibility(View.GONE);
            }
        } else {
            if (operation.getAliasEmisor() != null && operation.getAliasEmisor().split(" - ")[0] != null && !operation.getAliasEmisor().split(" - ")[0].isEmpty()) {
                initial = operation.getAliasEmisor().split(" - ")[0];
            }
            if (operation.getAliasEmisor() != null) {
                iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_detalle));
                iv_icono_bizum_emisor_receptor.setVisibility(View.VISIBLE);

                rl_letra_contacto_receptor.setVisibility(View.VISIBLE);
                tv_letra_contacto_receptor.setVisibility(View.VISIBLE);

                if (initial != null && !initial.isEmpty() && initial.length() > 1) {
                    tv_letra_contacto_receptor.setText(initial.substring(0, 2).toUpperCase());
                } else if (!initial.isEmpty()) {
                    tv_letra_contacto_receptor.setText(initial.substring(0, 1).toUpperCase());
                }
            } else {
                iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_no_registrado_icono_detalle));
                iv_icono_bizum_emisor_receptor.setVisibility(View.GONE);

                rl_letra_contacto_receptor.setVisibility(View.GONE);
                tv_letra_contacto_receptor.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.boton_repetir_operacion)
    void onRepetirOperacionClick() {
        // Repeating only asks the presenter to load the operation data; any outcome reaches this
        // fragment through the view callbacks.
        presenter.loadOperationData();
    }

    /**
     * This and the remaining navigation and state callbacks below are empty, so calling them
     * changes nothing in this fragment.
     */
    @Override
    public void showOperationDetails() {

    }

    @Override
    public void showBackScreen() {

    }

    @Override
    public void showDetailsUnavailable() {

    }

    @Override
    public void showRetryScreen() {

    }

    @Override
    public void finishOperation() {

    }

    @Override
    public void prepareRefresh() {

    }

    @Override
    public void openHistory() {

    }

    @Override
    public void showCancelled() {

    }
}
