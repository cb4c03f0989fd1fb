/*
 * Renders the detail screen of a finished money transfer or request between two parties, as a
 * fragment whose data arrives as a serialized OperacionUnificadaBizum argument. newInstance stores
 * the operation, onCreate reads it back and derives the masking flag, and onCreateView builds a
 * BizumOperationPresenter and then fills the views from the operation and the AppSettings flags:
 * buttons, icons, counterpart label, date, concept, status text and signed amount. The presenter
 * reports back through the OperationView callbacks, and only some of them touch the screen:
 * showOperations fills the extra-content list, the loading callbacks toggle its spinner, and the
 * error callbacks show indefinite snackbars. The presenter exists only once onCreateView has run,
 * and onResume and onPause start and stop its services, relying on the fragment lifecycle calling
 * onCreateView before onResume.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.lorlavan.walletmb.utilidades.vistas.ImagenCircular;
import com.rsi.ruralviawallet2.R;

import java.util.List;

import app.hce.AppSettings;
import app.hce.AppPreferences;
import app.hce.BizumExtraContent;
import app.hce.DateFormats;
import app.hce.ImageMessage;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.BizumOperationPresenter;
import app.hce.OperationView;
import app.hce.PendingOperation;
import app.hce.ContentAdapter;
import androidx.core.content.ContextCompat;

/**
 * Implements OperationView so the presenter created in onCreateView can push results back; the
 * host is expected to be DetalleMovimientoBizumActivity, because the return-button handler,
 * resetView and hideProgress all cast to it.
 */
public class DetalleFinalizadaSimpleMB extends Fragment implements OperationView {
    /**
     * Bundle key shared by newInstance, which stores the operation, and onCreate, which reads it
     * back.
     */
    private static final String ARG_MOVIMIENTO = "movimiento";

    @BindView(R.id.rl_letra_contacto_emisor)
    RelativeLayout rl_letra_contacto_emisor;
    @BindView(R.id.tv_letra_contacto_emisor)
    TextView tv_letra_contacto_emisor;
    @BindView(R.id.rl_letra_contacto_receptor)
    RelativeLayout rl_letra_contacto_receptor;
    @BindView(R.id.tv_letra_contacto_receptor)
    TextView tv_letra_contacto_receptor;
    @BindView(R.id.iv_contacto_emisor)
    ImagenCircular iv_contacto_emisor;
    @BindView(R.id.iv_icono_bizum_emisor)
    ImageView iv_icono_bizum_emisor;
    @BindView(R.id.iv_contacto_receptor)
    ImagenCircular iv_contacto_receptor;
    /**
     * Despite its name this is the receptor-side badge icon; bindReceptorAvatar shows it only when
     * the alias it reads is non-null.
     */
    @BindView(R.id.iv_icono_bizum_receptor)
    ImageView iv_icono_bizum_emisor_receptor;
    @BindView(R.id.iv_emisor_receptor)
    ImageView iv_emisor_receptor;
    @BindView(R.id.iv_importe)
    ImageView iv_importe;
    @BindView(R.id.iv_concepto)
    ImageView iv_concepto;
    @BindView(R.id.iv_fecha)
    ImageView iv_fecha;
    @BindView(R.id.iv_estado)
    ImageView iv_estado;
    @BindView(R.id.tv_title_emisor_receptor)
    TextView tv_title_emisor_receptor;
    @BindView(R.id.tv_emisor_receptor)
    TextView tv_emisor_receptor;
    @BindView(R.id.tv_importe)
    TextView tv_importe;
    @BindView(R.id.tv_title_concepto)
    View tv_title_concepto;
    @BindView(R.id.layout_concepto)
    ViewGroup layout_concepto;
    @BindView(R.id.tv_concepto)
    TextView  tv_concepto;
    @BindView(R.id.tv_fecha)
    TextView  tv_fecha;
    @BindView(R.id.tv_estado)
    TextView  tv_estado;
    @BindView(R.id.tv_title_contenido_adicional)
    TextView tv_title_contenido_adicional;
    @BindView(R.id.lv_contenido_adicional)
    RecyclerView lv_contenido_adicional;
    @BindView(R.id.rl_detalle_finalizada_simple)
    ViewGroup rl_detalle_finalizada_simple;
    @BindView(R.id.progress_contenido_adicional)
    RelativeLayout progress_contenido_adicional;
    /**
     * Bound to the finished-detail scroll view; showOperations scrolls it back to the top after
     * filling the extra-content list.
     */
    @BindView(R.id.scrollView_finalizada_simple)
    ScrollView scrollView_pendiente_simple;
    @BindView(R.id.boton_repetir_operacion)
    Button boton_repetir_operacion;
    @BindView(R.id.boton_accion)
    Button boton_accion;
    /**
     * imageView and imageView2 hold the two direction icons chosen in the avatar branch of
     * onCreateView; which drawable goes into each depends on request type, on getEmisor() and on
     * whether the state is exactly ACEPTADA.
     */
    @BindView(R.id.imageView)
     ImageView imageView;
    @BindView(R.id.imageView2)
     ImageView imageView2;

    /**
     * Created anew on every showOperations call, so a second call replaces the list instead of
     * appending to it.
     */
    RecyclerView.LayoutManager layoutManager;
    ContentAdapter adapter;
    /**
     * Operation read from the arguments in onCreate; nearly every later step reads the first entry
     * of its operation list and assumes it exists.
     */
    OperacionUnificadaBizum movimiento;
    /**
     * Host activity, set in onAttach when the context is DetalleMovimientoBizumActivity and
     * otherwise taken from getActivity in onCreateView.
     */
    Activity activity;
    /**
     * Built in onCreateView, so it is null until the first view is created; onResume, onPause and
     * the repeat button all depend on that ordering.
     */
    private BizumOperationPresenter presenter;
    /**
     * Set in onCreate from the second field of the operation; when true the concept row is hidden
     * and buildContactLabel shortens user ids to their last five characters.
     */
    private boolean masked = false;

    /**
     * Factory: the operation travels in the arguments Bundle as a Serializable, so it is available
     * again when the fragment is recreated from its arguments.
     */
    public static DetalleFinalizadaSimpleMB newInstance(OperacionUnificadaBizum movimiento) {

        DetalleFinalizadaSimpleMB fragment = new DetalleFinalizadaSimpleMB();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MOVIMIENTO, movimiento);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            movimiento = (OperacionUnificadaBizum) getArguments().getSerializable(ARG_MOVIMIENTO);
        }

        // The field list must hold at least two entries; only an exact value "1" in the second one
        // turns masking on, and any other value leaves it false.
        if (movimiento.getListaCampos().get(1).getValor().equals("1")) {
            masked = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the presenter's services each time the screen becomes visible; paired with
        // stopServices in onPause so they run only while the fragment is resumed.
        presenter.createServices();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopServices();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // onAttach may already have set the host; this fallback covers a host that is not
        // DetalleMovimientoBizumActivity.
        if (activity == null) {
            activity = getActivity();
        }

        View view = inflater.inflate(R.layout.fragment_detalle_finalizada_simple_mb, container, false);
        // Binding must come before any view access below; the @BindView fields are null until this
        // call.
        ButterKnife.bind(this, view);

        //Inicializar presenter
        presenter = new BizumOperationPresenter(activity, this, movimiento);

        // With an operation present the whole screen is filled from it; otherwise an indefinite
        // snackbar reports the load error and the views keep the values from the layout.
        if (movimiento != null) {

            // The repeat button shows only when the setting is on and getEmisor() is true; the
            // other combinations hide it.
            if (AppSettings.repeatOperationEnabled) {
                if (movimiento.getEmisor()) {
                    boton_repetir_operacion.setVisibility(View.VISIBLE);
                } else {
                    boton_repetir_operacion.setVisibility(View.GONE);
                }
            } else {
                boton_repetir_operacion.setVisibility(View.GONE);
            }

            // Net effect of the scan: the action button shows only when the first operation lists
            // a DEVOLVER action and returns are enabled. Non-matching entries hide it and the scan
            // continues, while the first DEVOLVER entry decides and stops it. For actions [OTHER,
            // DEVOLVER] with returns on, the first pass hides the button and the second shows it.
            // An empty action list sets nothing, leaving the layout's visibility.
            if (movimiento.getListaOperaciones().get(0).getListaAcciones() != null) {
                for (PendingOperation moperation : movimiento.getListaOperaciones().get(0).getListaAcciones()) {
                    if (moperation.getTipoAccion().equals(PendingOperation.OperationType.DEVOLVER.name())) {
                        if (AppSettings.returnEnabled) {
                            boton_accion.setVisibility(View.VISIBLE);
                            boton_accion.setBackground(getResources().
                                    getDrawable(R.drawable.button_accion_bizum_devolver));
                            boton_accion.setText(getString(R.string.movimiento_accion_devolver));
                            break;
                        } else {
                            boton_accion.setVisibility(View.GONE);
                            break;
                        }
                    } else {
                        boton_accion.setVisibility(View.GONE);
                    }
                }
            } else {
                boton_accion.setVisibility(View.GONE);
            }

            // The listener repeats the same scan at click time; with returns enabled it asks the
            // host for confirmation, passing a DevolucionConfirmListener for C2CPush and a
            // ReembolsoConfirmListener for C2CPull, and does nothing for any other type.
            boton_accion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (movimiento.getListaOperaciones().get(0).getListaAcciones() != null) {
                        for (PendingOperation moperation : movimiento.getListaOperaciones().get(0).getListaAcciones()) {
                            if (moperation.getTipoAccion().equals(PendingOperation.OperationType.DEVOLVER.name())) {
                                if (AppSettings.returnEnabled) {
                                    if (movimiento.getTipo().equals("C2CPush")) {

                                        ((DetalleMovimientoBizumActivity) activity).mostrarConfirmacion
                                                (activity.getString(R.string.detalle_movimiento_bizum_activity_confirmar_devolver_envio),
                                                        new DevolucionConfirmListener(((DetalleMovimientoBizumActivity) activity), movimiento));
                                    } else if (movimiento.getTipo().equals("C2CPull")) {
                                        ((DetalleMovimientoBizumActivity) activity).mostrarConfirmacion
                                                (activity.getString(R.string.detalle_movimiento_bizum_activity_confirmar_devolver_solicitud),
                                                        new ReembolsoConfirmListener(((DetalleMovimientoBizumActivity) activity), movimiento));
                                    }
                                }
                                // The break sits outside the returnEnabled check, so the first
                                // DEVOLVER entry ends the scan whether or not a confirmation was
                                // shown.
                                break;
                            }
                        }
                    }
                }
            });

            // With detail icons on, every row icon is shown and the status icon is picked by a
            // case-insensitive state group; a state outside the three groups keeps the layout's
            // default image.
            if (AppSettings.showDetailIcons) {
                iv_emisor_receptor.setVisibility(View.VISIBLE);
                // The drawable is read through the resources of the application's current activity
                // rather than this fragment's own resources.
                iv_emisor_receptor.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_contacto_detalle_operacion_bizum));
                iv_importe.setVisibility(View.VISIBLE);
                iv_concepto.setVisibility(View.VISIBLE);
                iv_fecha.setVisibility(View.VISIBLE);
                iv_estado.setVisibility(View.VISIBLE);

                // Three groups: seven in-progress states get the pending icon, ACEPTADA, VALIDADA
                // and DEVUELTA get the success icon, and six failure states get the error icon;
                // for example "devuelta" in any letter case lands in the success group.
                if (movimiento.getListaOperaciones().get(0)
                        .getEstado().equalsIgnoreCase("PENDIENTE")
                        || movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("PENDIENTEV")
                        || movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("PENDIENTER")
                        || movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("PENDIENTEA")
                        || movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("PROCESO")
                        || movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("AUTENTICAD")
                        || movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("PARCIALMEN")) {
                    iv_estado.setImageDrawable(App.getApplicationInstance()
                            .currentActivity.getResources()
                            .getDrawable(R.drawable.icono_detalle_estados_pendientes));
                } else if (movimiento.getListaOperaciones().get(0)
                        .getEstado().equalsIgnoreCase("ACEPTADA")
                        || movimiento.getListaOperaciones().get(0)
                        .getEstado().equalsIgnoreCase("VALIDADA")
                        || movimiento.getListaOperaciones().get(0)
                        .getEstado().equalsIgnoreCase("DEVUELTA")) {
                    iv_estado.setImageDrawable(App.getApplicationInstance()
                            .currentActivity.getResources()
                            .getDrawable(R.drawable.icono_detalle_estados_ok));
                } else if (movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("RECHAZADA")
                        || movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("ANULADA")
                        || movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("ERROR")
                        || movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("DENEGADA")
                        || movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("CADUCADA")
                        || movimiento.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("CANCELADA")) {
                    iv_estado.setImageDrawable(App.getApplicationInstance()
                            .currentActivity.getResources()
                            .getDrawable(R.drawable.icono_detalle_estados_ko));
                }
            } else {
                // Without detail icons only the contact icon can remain, governed by its own
                // setting; in this branch the amount, concept, date and status icons are hidden.
                if (AppSettings.showContactIcon) {
                    iv_emisor_receptor.setVisibility(View.VISIBLE);
                    iv_emisor_receptor.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_contacto_detalle_operacion_bizum));
                } else {
                    iv_emisor_receptor.setVisibility(View.GONE);
                }
                iv_importe.setVisibility(View.GONE);
                iv_concepto.setVisibility(View.GONE);
                iv_estado.setVisibility(View.GONE);
                iv_fecha.setVisibility(View.GONE);
            }

            // Extra content needs the setting, a non-empty field list and a first field equal to
            // "1"; the list and its title are then shown, but the detail request goes out only if
            // BizumExtraContent.hasAdditionalContent agrees, and its items arrive later through
            // showOperations.
            if (AppSettings.additionalContentEnabled && !movimiento.getListaCampos().isEmpty() && movimiento.getListaCampos().get(0).getValor().equals("1")) {
                lv_contenido_adicional.setVisibility(View.VISIBLE);
                tv_title_contenido_adicional.setVisibility(View.VISIBLE);
                if (BizumExtraContent.hasAdditionalContent(movimiento)) {
                    presenter.requestOperationDetail(movimiento.getListaOperaciones().get(0).getIdOperacion());
                }
            } else {
                lv_contenido_adicional.setVisibility(View.GONE);
                tv_title_contenido_adicional.setVisibility(View.GONE);
            }

            // Without avatars the counterpart row goes through buildContactLabel, so masking
            // applies to it, and the date uses formatDateTimeYmd or formatDateTimeDmy, whereas the
            // avatar branch below uses the formatDate variants.
            if (!AppSettings.contactAvatarsEnabled) {
                // C2CPull picks the solicitado titles and any other type the enviado/recibido
                // ones; getEmisor() then decides whether the label shows the first operation's
                // receptor or the movement's emitter.
                if (movimiento.getTipo().equals("C2CPull")) {
                    if (movimiento.getEmisor()) {
                        tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_solicitado_a));
                        tv_emisor_receptor.setText(buildContactLabel(
                                movimiento.getListaOperaciones().get(0).getAliasReceptor(),
                                movimiento.getListaOperaciones().get(0).getIdUsuarioReceptor()));
                    } else {
                        tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_solicitado_por));
                        tv_emisor_receptor.setText(buildContactLabel(
                                movimiento.getAliasEmisor(), movimiento.getIdUsuarioEmisor()));
                    }
                } else {
                    if (movimiento.getEmisor()) {
                        tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_enviado_a));
                        tv_emisor_receptor.setText(buildContactLabel(
                                movimiento.getListaOperaciones().get(0).getAliasReceptor(),
                                movimiento.getListaOperaciones().get(0).getIdUsuarioReceptor()));
                    } else {
                        tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_recibido_de));
                        tv_emisor_receptor.setText(buildContactLabel(
                                movimiento.getAliasEmisor(), movimiento.getIdUsuarioEmisor()));
                    }
                }
                // With localized dates on, a language setting of "eu_es" or "eu-es" in any letter
                // case selects formatDateTimeYmd; every other language, and the setting off, uses
                // formatDateTimeDmy.
                if (AppSettings.localizedDateFormat) {
                    String idLanguage = AppPreferences.getInstance().getIdioma();
                    if (idLanguage.equalsIgnoreCase("eu_es") || idLanguage.equalsIgnoreCase("eu-es")) {
                        tv_fecha.setText(DateFormats.formatDateTimeYmd(movimiento.getFechaHoraAlta()));
                    } else {
                        tv_fecha.setText(DateFormats.formatDateTimeDmy(movimiento.getFechaHoraAlta()));
                    }
                } else {
                    tv_fecha.setText(DateFormats.formatDateTimeDmy(movimiento.getFechaHoraAlta()));
                }
            } else {
                // Avatar branch: the counterpart label shows the alias when non-null, else the
                // user id, without passing through buildContactLabel. Only an exact,
                // case-sensitive "ACEPTADA" state selects the normal direction icons; any other
                // state, including lowercase "aceptada", selects the _anulado/_anulada drawables.
                if (movimiento.getTipo().equals("C2CPull")) {
                    if (movimiento.getListaOperaciones().get(0).getEstado().equals("ACEPTADA")) {
                        if (movimiento.getEmisor()) {
                            tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_solicitado_a));
                            if (movimiento.getListaOperaciones().get(0).getAliasReceptor() != null) {
                                tv_emisor_receptor.setText(movimiento.getListaOperaciones().get(0).getAliasReceptor());
                            } else {
                                tv_emisor_receptor.setText(movimiento.getListaOperaciones().get(0).getIdUsuarioReceptor());
                            }

                            imageView2.setImageResource(R.drawable.icono_base_movimiento);
                            imageView.setImageResource(R.drawable.icono_detalle_movimiento_solicitud);
                        } else {
                            tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_solicitado_por));
                            if (movimiento.getAliasEmisor() != null) {
                                tv_emisor_receptor.setText(movimiento.getAliasEmisor());
                            } else {
                                tv_emisor_receptor.setText(movimiento.getIdUsuarioEmisor());
                            }

                            imageView.setImageResource(R.drawable.icono_base_movimiento);
                            imageView2.setImageResource(R.drawable.icono_detalle_movimiento_envio);
                        }
                        // Both avatar circles are filled on every path of this branch, each from a
                        // different party's alias.
                        bindEmisorAvatar();
                        bindReceptorAvatar();
                    } else {
                        if (movimiento.getEmisor()) {
                            tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_solicitado_a));
                            if (movimiento.getListaOperaciones().get(0).getAliasReceptor() != null) {
                                tv_emisor_receptor.setText(movimiento.getListaOperaciones().get(0).getAliasReceptor());
                            } else {
                                tv_emisor_receptor.setText(movimiento.getListaOperaciones().get(0).getIdUsuarioReceptor());
                            }
                            imageView.setImageResource(R.drawable.icono_detalle_movimiento_solicitud_anulada);
                            imageView2.setImageResource(R.drawable.icono_base_movimiento_anulado);
                        } else {
                            tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_solicitado_por));
                            if (movimiento.getAliasEmisor() != null) {
                                tv_emisor_receptor.setText(movimiento.getAliasEmisor());
                            } else {
                                tv_emisor_receptor.setText(movimiento.getIdUsuarioEmisor());
                            }
                            imageView.setImageResource(R.drawable.icono_base_movimiento_anulado);
                            imageView2.setImageResource(R.drawable.icono_detalle_movimiento_envio_anulado);
                        }
                        bindEmisorAvatar();
                        bindReceptorAvatar();
                    }
                } else {
                    // Send branch: the same ACEPTADA rule as for requests, with the
                    // enviado/recibido titles and the envio/solicitud icons.
                    if (movimiento.getListaOperaciones().get(0).getEstado().equals("ACEPTADA")) {
                        if (movimiento.getEmisor()) {
                            tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_enviado_a));
                            if (movimiento.getListaOperaciones().get(0).getAliasReceptor() != null) {
                                tv_emisor_receptor.setText(movimiento.getListaOperaciones().get(0).getAliasReceptor());
                            } else {
                                tv_emisor_receptor.setText(movimiento.getListaOperaciones().get(0).getIdUsuarioReceptor());
                            }

                            imageView2.setImageResource(R.drawable.icono_detalle_movimiento_envio);
                            imageView.setImageResource(R.drawable.icono_base_movimiento);
                        } else {
                            tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_recibido_de));
                            if (movimiento.getAliasEmisor() != null) {
                                tv_emisor_receptor.setText(movimiento.getAliasEmisor());
                            } else {
                                tv_emisor_receptor.setText(movimiento.getIdUsuarioEmisor());
                            }
                            imageView2.setImageResource(R.drawable.icono_base_movimiento);
                            imageView.setImageResource(R.drawable.icono_detalle_movimiento_solicitud);
                        }
                        bindEmisorAvatar();
                        bindReceptorAvatar();
                    } else {
                        if (movimiento.getEmisor()) {
                            tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_enviado_a));
                            if (movimiento.getListaOperaciones().get(0).getAliasReceptor() != null) {
                                tv_emisor_receptor.setText(movimiento.getListaOperaciones().get(0).getAliasReceptor());
                            } else {
                                tv_emisor_receptor.setText(movimiento.getListaOperaciones().get(0).getIdUsuarioReceptor());
                            }
                            imageView2.setImageResource(R.drawable.icono_detalle_movimiento_envio_anulado);
                            imageView.setImageResource(R.drawable.icono_base_movimiento_anulado);
                        } else {
                            tv_title_emisor_receptor.setText(getString(R.string.detalle_finalizada_simple_recibido_de));
                            if (movimiento.getAliasEmisor() != null) {
                                tv_emisor_receptor.setText(movimiento.getAliasEmisor());
                            } else {
                                tv_emisor_receptor.setText(movimiento.getIdUsuarioEmisor());
                            }
                            imageView2.setImageResource(R.drawable.icono_base_movimiento_anulado);
                            imageView.setImageResource(R.drawable.icono_detalle_movimiento_solicitud_anulada);
                        }
                        bindEmisorAvatar();
                        bindReceptorAvatar();
                    }
                }

                // Same language rule as the non-avatar branch, but with the formatDate variants.
                if (AppSettings.localizedDateFormat) {
                    String idLanguage = AppPreferences.getInstance().getIdioma();
                    if (idLanguage.equalsIgnoreCase("eu_es") || idLanguage.equalsIgnoreCase("eu-es")) {
                        tv_fecha.setText(DateFormats.formatDateYmd(movimiento.getFechaHoraAlta()));
                    } else {
                        tv_fecha.setText(DateFormats.formatDateDmy(movimiento.getFechaHoraAlta()));
                    }
                } else {
                    tv_fecha.setText(DateFormats.formatDateDmy(movimiento.getFechaHoraAlta()));
                }
            }

            // Masking overrides the concept: the row is hidden even when a concept exists.
            // Otherwise a non-empty concept is shown, and a null or empty one gives a blank row
            // only if showEmptyConcept is set.
            if (masked) {
                layout_concepto.setVisibility(View.GONE);
            } else if (movimiento.getConcepto() != null && !movimiento.getConcepto().isEmpty()) {
                layout_concepto.setVisibility(View.VISIBLE);
                tv_concepto.setText(movimiento.getConcepto());
            } else {
                if (AppSettings.showEmptyConcept) {
                    layout_concepto.setVisibility(View.VISIBLE);
                    tv_concepto.setText("");
                } else {
                    layout_concepto.setVisibility(View.GONE);
                }
            }

            // Status text is a case-insensitive match on seven final states; any other value, such
            // as VALIDADA or PENDIENTE, falls back to the unknown-state string.
            String estado = movimiento.getListaOperaciones().get(0).getEstado();
            Context context = getContext();
            String estadoTexto;
            if (estado.equalsIgnoreCase("aceptada")) {
                estadoTexto = context.getString(R.string.operacion_finalizada_estado_aceptada);
            } else if (estado.equalsIgnoreCase("cancelada")) {
                estadoTexto = context.getString(R.string.operacion_finalizada_estado_cancelada);
            } else if (estado.equalsIgnoreCase("rechazada")) {
                estadoTexto = context.getString(R.string.operacion_finalizada_estado_rechazada);
            } else if (estado.equalsIgnoreCase("devuelta")) {
                estadoTexto = context.getString(R.string.operacion_finalizada_estado_devuelta);
            } else if (estado.equalsIgnoreCase("anulada")) {
                estadoTexto = context.getString(R.string.operacion_finalizada_estado_anulada);
            } else if (estado.equalsIgnoreCase("caducada")) {
                estadoTexto = context.getString(R.string.operacion_finalizada_estado_caducada);
            } else if (estado.equalsIgnoreCase("denegada")) {
                estadoTexto = context.getString(R.string.operacion_finalizada_estado_denegada);
            } else {
                estadoTexto = context.getString(R.string.operacion_finalizada_estado_desconocido);
            }
            tv_estado.setText(estadoTexto);
            // For C2CPull the emitting side gets the positive sign and the other side the negative
            // one; for any other type the signs are swapped. The sign string, the MoneyFormat
            // output and " €" are concatenated, so a received send shows the positive sign, the
            // formatted amount and then " €".
            tv_importe.setText(movimiento.getTipo().equals("C2CPull") ?
                    (movimiento.getEmisor() ? getString(R.string.movimiento_bizum_signo_positivo) :
                            getString(R.string.movimiento_bizum_signo_negativo)) + MoneyFormat.formatAmountString(movimiento.getImporte()) + " €" :
                    (movimiento.getEmisor() ? getString(R.string.movimiento_bizum_signo_negativo) :
                            getString(R.string.movimiento_bizum_signo_positivo)) + MoneyFormat.formatAmountString(movimiento.getImporte()) + " €");

        } else {
            // -2: the message stays until dismissed
            MessageViews.showSnackbar(rl_detalle_finalizada_simple,
                    -2,
                    getString(R.string.error_cargar_detalle),
                    getString(R.string.aceptar),
                    new View.OnClickListener() {
                        // The action has an empty listener, so accepting triggers no further work
                        // here.
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }

        return view;
    }

    /**
     * Builds the counterpart label. With masking on, userId is cut to its last five characters, so
     * it must be non-null and at least five long or substring throws. If the alias already
     * contains the id it is returned alone, otherwise the id is prefixed: masked userId "ABCDEFGH"
     * with alias "Casa" gives "DEFGH - Casa", while alias "DEFGH - Casa" comes back unchanged. A
     * null alias yields just the id.
     */
    private String buildContactLabel(String alias, String userId) {
        String userIdMasked = userId;
        if (masked) {
            userIdMasked = userIdMasked.substring(userIdMasked.length() - 5);
        }
        if (alias != null) {
            if (alias.equals(userIdMasked) || alias.contains(userIdMasked)) {
                return alias;
            } else {
                return userIdMasked + " - " + alias;
            }
        } else {
            return userIdMasked;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DetalleMovimientoBizumActivity) {
            activity = (DetalleMovimientoBizumActivity) context;
        }
    }

    /**
     * Has no effect on this screen, like the other empty presenter callbacks below.
     */
    @Override
    public void showBackScreen() {

    }

    /**
     * Shows the host's loading overlay; the isAdded and null checks keep a callback that arrives
     * after detach from touching a missing host.
     */
    @Override
    public void resetView() {
        if (isAdded()) {
            if (getActivity() != null) {
                DetalleMovimientoBizumActivity activity = (DetalleMovimientoBizumActivity) getActivity();
                MessageViews.show(activity.layout_cargando);
            }
        }
    }

    @Override
    public void showCancelled() {

    }

    /**
     * Receives the extra-content items requested in onCreateView; each call builds a new layout
     * manager and ContentAdapter over the given list, then scrolls the page back to the top.
     */
    @Override
    public final void showOperations(List<ImageMessage> list) {
        tv_title_contenido_adicional.setText(getString(R.string.detalle_pendiente_simple_contenido_adicional));
        layoutManager = new LinearLayoutManager(activity);
        adapter = new ContentAdapter(activity, list);
        lv_contenido_adicional.setLayoutManager(layoutManager);
        lv_contenido_adicional.setAdapter(adapter);
        scrollView_pendiente_simple.smoothScrollTo(0, 0);
    }

    @Override
    public void openHistory() {
    }

    /**
     * Shows the presenter's message in an indefinite snackbar, the same -2 duration used in
     * onCreateView, whose action has an empty listener.
     */
    @Override
    public final void showErrorMessage(String s) {
        MessageViews.showSnackbar(rl_detalle_finalizada_simple, -2,
                s, getString(R.string.aceptar),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    @Override
    public void showAcceptError(int i, String s) {
    }

    /**
     * Unlike the other snackbars this one anchors on the fragment's root view and hands the
     * caller's listener to the action, so the presenter decides what accepting does.
     */
    @Override
    public final void showDialog(String s, View.OnClickListener listener) {
        MessageViews.showSnackbar(getView(), -2, s, getString(R.string.aceptar), listener);
    }

    @Override
    public final void showTryError(int requestType, String respuesta) {

    }

    @Override
    public final void hideProgress() {
        // This is guarded the same way as resetView, for callbacks that arrive after detach.
        if (isAdded()) {
            // Delegates to the host's importeMinimo; the cast requires the host to be
            // DetalleMovimientoBizumActivity.
            if (getActivity() != null) {
                ((DetalleMovimientoBizumActivity) getActivity()).importeMinimo();
            }
        }
    }

    @Override
    public final void showRequestError(int requestType, String respuesta) {

    }

    @Override
    public void showLoadError(int i, String s) {

    }

    @Override
    public void showDetails() {

    }

    @Override
    public void showDetailsUnavailable() {

    }

    /**
     * Hides the extra-content spinner that showLoadingDetails makes visible.
     */
    @Override
    public final void hideLoadingDetails() {
        progress_contenido_adicional.setVisibility(View.GONE);
    }

    @Override
    public final void finishOperation() {

    }

    /**
     * Reports a session error in an indefinite snackbar; accepting starts the splash intent built
     * from the application's current activity.
     */
    @Override
    public void showReloading() {
        MessageViews.showSnackbar(rl_detalle_finalizada_simple,
                -2,
                getString(R.string.error_sesion),
                getString(R.string.aceptar),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IntentFactory();
                        Intent intent = IntentFactory.splashIntent(App.getInstance().currentActivity);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public final void showRetryScreen() {

    }

    @Override
    public void prepareRefresh() {

    }

    @Override
    public final void showOperationDetails() {

    }

    /**
     * Makes the extra-content spinner visible; hideLoadingDetails hides it again.
     */
    @Override
    public final void showLoadingDetails() {
        progress_contenido_adicional.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showSendError(int requestType, String respuesta) {

    }

    @Override
    public final void showConfirmError(int requestType, String respuesta) {

    }

    /**
     * Fills the circle bound to the emitter-side views. When getEmisor() is true it reads the
     * movement's emitter alias, otherwise the first operation's receptor alias; bindReceptorAvatar
     * reads the other one, so the two circles show different parties. A non-null alias gives the
     * contact background, the badge icon and up to two upper-cased letters; a null alias gives the
     * unregistered background and hides badge and letters.
     */
    private void bindEmisorAvatar() {
        String letraEmisor = "";
        if (movimiento.getEmisor()) {
            if (movimiento.getAliasEmisor() != null) {
                // Initials come from the text before the first " - ": "ab - Casa" gives "AB",
                // "Casa" gives "CA" and "x" gives "X". An empty alias or one starting with " - "
                // leaves the letters blank.
                if (movimiento.getAliasEmisor().split(" - ")[0] != null &&
                        !movimiento.getAliasEmisor().split(" - ")[0].isEmpty()) {
                    letraEmisor = movimiento.getAliasEmisor().split(" - ")[0];
                }
            }
            if (movimiento.getAliasEmisor() != null) {
                iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(
                        getContext(), R.drawable.background_imagen_contacto_detalle));
                iv_icono_bizum_emisor.setVisibility(View.VISIBLE);
                rl_letra_contacto_emisor.setVisibility(View.VISIBLE);
                tv_letra_contacto_emisor.setVisibility(View.VISIBLE);
                // letraEmisor starts as "" and is replaced only by a non-empty segment, so the
                // else branch just sets an empty text.
                if (letraEmisor != null && !letraEmisor.isEmpty()) {
                    if (letraEmisor.length() > 1) {
                        tv_letra_contacto_emisor.setText(letraEmisor.substring(0, 2).toUpperCase());
                    } else {
                        tv_letra_contacto_emisor.setText(letraEmisor.substring(0, 1).toUpperCase());
                    }
                } else {
                    tv_letra_contacto_emisor.setText(letraEmisor);
                }
            } else {
                iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(
                        getContext(), R.drawable.background_imagen_contacto_no_registrado_icono_detalle));
                iv_icono_bizum_emisor.setVisibility(View.GONE);
                rl_letra_contacto_emisor.setVisibility(View.GONE);
                tv_letra_contacto_emisor.setVisibility(View.GONE);
            }
        } else {
            // Receiving side: the same initials and background rules, applied to the first
            // operation's receptor alias.
            if (movimiento.getListaOperaciones().get(0) != null) {
                if (movimiento.getListaOperaciones().get(0).getAliasReceptor() != null) {
                    if (movimiento.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0] != null &&
                            !movimiento.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0].isEmpty()) {
                        letraEmisor = movimiento.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0];
                    }
                }
            }
            if (movimiento.getListaOperaciones().get(0).getAliasReceptor() != null) {
                iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(
                        getContext(), R.drawable.background_imagen_contacto_detalle));
                iv_icono_bizum_emisor.setVisibility(View.VISIBLE);
                rl_letra_contacto_emisor.setVisibility(View.VISIBLE);
                tv_letra_contacto_emisor.setVisibility(View.VISIBLE);
                if (letraEmisor != null && !letraEmisor.isEmpty()) {
                    if (letraEmisor.length() > 1) {
                        tv_letra_contacto_emisor.setText(letraEmisor.substring(0, 2).toUpperCase());
                    } else {
                        tv_letra_contacto_emisor.setText(letraEmisor.substring(0, 1).toUpperCase());
                    }
                } else {
                    tv_letra_contacto_emisor.setText(letraEmisor);
                }
            } else {
                iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(
                        getContext(), R.drawable.background_imagen_contacto_no_registrado_icono_detalle));
                iv_icono_bizum_emisor.setVisibility(View.GONE);
                rl_letra_contacto_emisor.setVisibility(View.GONE);
                tv_letra_contacto_emisor.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirror of bindEmisorAvatar for the receptor-side circle: it reads the first operation's
     * receptor alias when getEmisor() is true and the movement's emitter alias otherwise, with the
     * same initials and unregistered-contact rules.
     */
    private void bindReceptorAvatar() {
        String letraReceptor = "";
        if (movimiento.getEmisor()) {
            if (movimiento.getListaOperaciones().get(0).getAliasReceptor() != null) {
                if (movimiento.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0] != null &&
                        !movimiento.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0].isEmpty()) {
                    letraReceptor = movimiento.getListaOperaciones().get(0).getAliasReceptor().split(" - ")[0];
                }
            }
            if (movimiento.getListaOperaciones().get(0).getAliasReceptor() != null) {
                iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(
                        getContext(), R.drawable.background_imagen_contacto_detalle));
                iv_icono_bizum_emisor_receptor.setVisibility(View.VISIBLE);
                rl_letra_contacto_receptor.setVisibility(View.VISIBLE);
                tv_letra_contacto_receptor.setVisibility(View.VISIBLE);
                if (letraReceptor != null && !letraReceptor.isEmpty()) {
                    if (letraReceptor.length() > 1) {
                        tv_letra_contacto_receptor.setText(letraReceptor.substring(0, 2).toUpperCase());
                    } else {
                        tv_letra_contacto_receptor.setText(letraReceptor.substring(0, 1).toUpperCase());
                    }
                } else {
                    tv_letra_contacto_receptor.setText(letraReceptor);
                }
            } else {
                iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(
                        getContext(), R.drawable.background_imagen_contacto_no_registrado_icono_detalle));
                iv_icono_bizum_emisor_receptor.setVisibility(View.GONE);
                rl_letra_contacto_receptor.setVisibility(View.GONE);
                tv_letra_contacto_receptor.setVisibility(View.GONE);
            }
        } else {
            // Same initials rule, applied to the emitter alias when the user is on the receiving
            // side.
            if (movimiento.getAliasEmisor() != null) {
                if (movimiento.getAliasEmisor().split(" - ")[0] != null &&
                        !movimiento.getAliasEmisor().split(" - ")[0].isEmpty()) {
                    letraReceptor = movimiento.getAliasEmisor().split(" - ")[0];
                }
            }
            if (movimiento.getAliasEmisor() != null) {
                iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(
                        getContext(), R.drawable.background_imagen_contacto_detalle));
                iv_icono_bizum_emisor_receptor.setVisibility(View.VISIBLE);
                rl_letra_contacto_receptor.setVisibility(View.VISIBLE);
                tv_letra_contacto_receptor.setVisibility(View.VISIBLE);
                if (letraReceptor != null && !letraReceptor.isEmpty()) {
                    if (letraReceptor.length() > 1) {
                        tv_letra_contacto_receptor.setText(letraReceptor.substring(0, 2).toUpperCase());
                    } else {
                        tv_letra_contacto_receptor.setText(letraReceptor.substring(0, 1).toUpperCase());
                    }
                } else {
                    tv_letra_contacto_receptor.setText(letraReceptor);
                }
            } else {
                iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(
                        getContext(), R.drawable.background_imagen_contacto_no_registrado_icono_detalle));
                iv_icono_bizum_emisor_receptor.setVisibility(View.GONE);
                rl_letra_contacto_receptor.setVisibility(View.GONE);
                tv_letra_contacto_receptor.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ButterKnife routes taps on the repeat button here; the presenter then loads the operation
     * data, which needs the presenter built in onCreateView.
     */
    @OnClick(R.id.boton_repetir_operacion)
    void onRepetirOperacionClick() {
        presenter.loadOperationData();
    }
}
