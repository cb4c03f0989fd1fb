/*
 * Builds the detail screen of a grouped Bizum operation from the OperacionUnificadaBizum passed in
 * the fragment arguments. onCreateView fills the titles, amounts, date and concept in one of four
 * layouts. The layout depends on AppSettings.showParticipants and on whether the type is
 * "C2CPull". It then sorts every OperationDetail by its state string into five lists, and each
 * non-empty list gets a DetalleFinalizadaMultipleAdapter and is sized to its rows. The
 * BizumOperationPresenter created in onCreateView is started in onResume and stopped in onPause,
 * so the view must exist before resuming. The presenter reports back through the OperationView
 * callbacks, which show extra content, loading overlays and errors.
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
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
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
import com.lorlavan.walletmb.vistas.bizum.actividad.adapters.DetalleFinalizadaMultipleAdapter;
import com.rsi.ruralviawallet2.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.hce.AppSettings;
import app.hce.IntentFactory;
import app.hce.DateFormats;
import app.hce.BizumExtraContent;
import app.hce.MoneyFormat;
import app.hce.MessageViews;
import app.hce.AppPreferences;
import app.hce.ContentAdapter;
import app.hce.BizumOperationPresenter;
import app.hce.OperationView;
import app.hce.ImageMessage;
import app.hce.OperationDetail;
import androidx.core.content.ContextCompat;

/**
 * Detail screen for an OperacionUnificadaBizum made of several individual operations. It shows the
 * amounts, date and concept, and one list per state of those operations. It implements
 * OperationView so BizumOperationPresenter can push additional content, loading state and errors
 * into it.
 */
public class DetalleFinalizadaMultipleMB extends Fragment implements OperationView {
    /**
     * Header text, formatted with getNumTotalOperaciones as its argument in every layout branch.
     */
    @BindView(R.id.tv_title_operacion)
    TextView tv_title_operacion;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_emisor_receptor)
    TextView tv_emisor_receptor;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.tv_title_emisor_receptor)
    TextView tv_title_emisor_receptor;
    /**
     * Container of the accepted list; it is set to GONE when no operation falls into that group,
     * as are the four containers below for their groups.
     */
    @BindView(R.id.ly_recibido_de)
    LinearLayout ly_recibido_de;
    @BindView(R.id.ly_pendiente_de)
    LinearLayout ly_pendiente_de;
    @BindView(R.id.ly_canceladas)
    LinearLayout ly_canceladas;
    @BindView(R.id.ly_rechazadas)
    LinearLayout ly_rechazadas;
    @BindView(R.id.ly_no_aceptadas)
    LinearLayout ly_no_aceptadas;
    /**
     * Repeat button; its visibility follows AppSettings.repeatOperationEnabled, and its click goes
     * through onRepetirOperacionClick to the presenter.
     */
    @BindView(R.id.boton_repetir_operacion)
    Button boton_repetir_operacion;
    @BindView(R.id.tv_title_importe_total)
    TextView tv_title_importe_total;
    /**
     * Shows the amount across accepted, pending and not-accepted operations without participants,
     * but only the single per-operation amount when participants are shown.
     */
    @BindView(R.id.tv_texto_importe_total)
    TextView tv_texto_importe_total;
    /**
     * Shows the amount of the accepted operations only (unit amount times getNumeroAceptadas).
     */
    @BindView(R.id.tv_texto_importe_enviado)
    TextView tv_texto_importe_enviado;
    @BindView(R.id.tv_title_importe_enviado)
    TextView tv_title_importe_enviado;
    @BindView(R.id.tv_title_fecha)
    TextView tv_title_fecha;
    @BindView(R.id.tv_texto_fecha)
    TextView tv_texto_fecha;
    /**
     * Concept row container; it is hidden together with the concept title and text when the
     * concept is null or empty, unless AppSettings.showEmptyConcept is set.
     */
    @BindView(R.id.ly_concepto)
    ViewGroup ly_concepto;
    @BindView(R.id.tv_title_concepto)
    TextView tv_title_concepto;
    @BindView(R.id.tv_texto_concepto)
    TextView tv_texto_concepto;
    @BindView(R.id.tv_title_aceptadas)
    TextView tv_title_aceptadas;
    /**
     * The five ListViews below hold one state group each, and their heights are set by
     * setListHeightToContent so that they do not scroll on their own.
     */
    @BindView(R.id.lista_aceptadas)
    ListView lista_aceptadas;
    @BindView(R.id.tv_title_pendientes)
    TextView tv_title_pendientes;
    @BindView(R.id.lista_pendientes)
    ListView lista_pendientes;
    @BindView(R.id.tv_title_canceladas)
    TextView tv_title_canceladas;
    @BindView(R.id.lista_canceladas)
    ListView lista_canceladas;
    @BindView(R.id.tv_title_rechazadas)
    TextView tv_title_rechazadas;
    @BindView(R.id.lista_rechazadas)
    ListView lista_rechazadas;
    @BindView(R.id.tv_title_no_aceptadas)
    TextView tv_title_no_aceptadas;
    @BindView(R.id.lista_no_aceptadas)
    ListView lista_no_aceptadas;
    /**
     * Sender avatar views, configured only in the showParticipants layout through
     * setupSenderAvatar.
     */
    @BindView(R.id.iv_icono_bizum_emisor)
    ImageView iv_icono_bizum_emisor;
    @BindView(R.id.tv_letra_contacto_emisor)
    TextView tv_letra_contacto_emisor;
    @BindView(R.id.iv_contacto_emisor)
    ImagenCircular iv_contacto_emisor;
    @BindView(R.id.rl_letra_contacto_emisor)
    RelativeLayout rl_letra_contacto_emisor;
    /**
     * Receiver avatar views; in the showParticipants layout the receiver gets a generic
     * multiple-contact drawable, and its letter badge and Bizum icon are hidden.
     */
    @BindView(R.id.rl_letra_contacto_receptor)
    RelativeLayout rl_letra_contacto_receptor;
    @BindView(R.id.iv_contacto_receptor)
    ImagenCircular iv_contacto_receptor;
    @BindView(R.id.tv_letra_contacto_receptor)
    TextView tv_letra_contacto_receptor;
    /**
     * The receiver's Bizum icon, despite the field name; it is hidden in both participant layouts.
     */
    @BindView(R.id.iv_icono_bizum_receptor)
    ImageView iv_icono_bizum_emisor_receptor;
    /**
     * Scrolled back to the top after the view is built and after extra content arrives, so a list
     * filled later does not leave the screen scrolled down.
     */
    @BindView(R.id.scrollView_finalizada_multiple)
    ScrollView scrollView_finalizada_multiple;
    /**
     * Anchor view for the snackbars shown on load failure, errors and session loss.
     */
    @BindView(R.id.rl_detalle_finalizada_multiple)
    ViewGroup rl_detalle_finalizada_multiple;
    /**
     * These four title icons are shown or hidden together according to AppSettings.showTitleIcons.
     */
    @BindView(R.id.iv_concepto)
    ImageView iv_concepto;
    @BindView(R.id.iv_importe_total)
    ImageView iv_importe_total;
    @BindView(R.id.iv_fecha)
    ImageView iv_fecha;
    @BindView(R.id.iv_importe_enviado)
    ImageView iv_importe_enviado;

    // MOVIMIENTO UNIFICADO
    @BindView(R.id.progressBar_movimiento_finalizada_multiple)
    ProgressBar progressBar_movimiento_finalizada_multiple;
    /**
     * Total line for the list; it is built from the raw getImporte value rather than from the
     * normalised string used for the other totals.
     */
    @BindView(R.id.tv_texto_importe_total_listado)
    TextView tv_texto_importe_total_listado;
    @BindView(R.id.tv_title_importe_total_listado)
    TextView tv_title_importe_total_listado;
    /**
     * Title of the extra-content section; it is made visible only when extra content is enabled
     * for this operation, and its text is set when the content arrives in showOperations.
     */
    @BindView(R.id.tv_title_contenido_adicional)
    TextView tv_title_contenido_adicional;

    /**
     * Both are created anew on every showOperations call and are null until the presenter first
     * delivers extra content.
     */
    RecyclerView.LayoutManager layoutManager;
    ContentAdapter adapter;

    /**
     * RecyclerView for extra content, filled by showOperations; its visibility is changed only
     * when getListaCampos is non-null, otherwise it keeps the state from the layout.
     */
    @BindView(R.id.lv_contenido_adicional)
    RecyclerView lv_contenido_adicional;
    /**
     * Loading overlay for the extra-content request, toggled by showLoadingDetails and
     * hideLoadingDetails.
     */
    @BindView(R.id.progress_contenido_adicional)
    RelativeLayout progress_contenido_adicional;

    /**
     * Read from the arguments in onCreate; when it is null, onCreateView skips all filling and
     * shows a blocking error snackbar whose action closes the activity.
     */
    private OperacionUnificadaBizum operation;

    /**
     * Set in onAttach only when the host is DetalleMovimientoBizumActivity; otherwise onCreateView
     * falls back to getActivity. It is used as the Context for adapters and the presenter, and
     * finished from the load-error snackbar.
     */
    private Activity activity;

    public DetalleFinalizadaMultipleMB() {
        // Required empty public constructor
    }

    /**
     * Created in onCreateView and used from onResume, onPause and the repeat button, so those
     * calls rely on the view having been created first.
     */
    private BizumOperationPresenter presenter;

    /**
     * Buckets filled by the state loop in onCreateView; each non-empty bucket becomes the data of
     * one list adapter.
     */
    public ArrayList<OperationDetail> pendingOperations = new ArrayList<>();
    public ArrayList<OperationDetail> acceptedOperations = new ArrayList<>();
    public ArrayList<OperationDetail> canceledOperations = new ArrayList<>();
    public ArrayList<OperationDetail> rejectedOperations = new ArrayList<>();
    public ArrayList<OperationDetail> notAcceptedOperations = new ArrayList<>();

    /**
     * The "movimiento" key must match the one read in onCreate; the operation travels as a
     * Serializable inside the arguments Bundle.
     */
    public static DetalleFinalizadaMultipleMB newInstance(OperacionUnificadaBizum operation) {
        DetalleFinalizadaMultipleMB fragment = new DetalleFinalizadaMultipleMB();
        Bundle args = new Bundle();
        args.putSerializable("movimiento", operation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only restores the operation; all view work waits for onCreateView, because the bound views
     * do not exist yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            operation = (OperacionUnificadaBizum) getArguments().getSerializable(
                    "movimiento");
        }
    }

    /**
     * Starts the presenter's services each time the screen becomes visible, paired with
     * stopServices in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.createServices();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopServices();
    }

    /**
     * Binds the views, creates the presenter, and then fills the screen synchronously from the
     * operation; only the extra content is fetched asynchronously through the presenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_detalle_finalizada_multiple_mb, container, false);
        // ButterKnife must bind before any @BindView field is touched; the fields stay null until
        // this call.
        ButterKnife.bind(this, root);

        // Keeps the activity stored by onAttach and only falls back to getActivity when that did
        // not match the expected host type.
        if (activity == null) {
            activity = this.getActivity();
        }

        // Each new view gets a new presenter bound to this fragment as its OperationView.
        presenter = new BizumOperationPresenter(activity, this, operation);

        //rellena los datos
        if (operation != null) {
            // Si tenemos el flag de repetir operación desactivado, escondemos el botón de repetir operación
            if(AppSettings.repeatOperationEnabled){
                boton_repetir_operacion.setVisibility(View.VISIBLE);
            } else {
                boton_repetir_operacion.setVisibility(View.GONE);
            }

            // Calculamos el valor de los importes.
            String importe = MoneyFormat.formatAmountString(operation.getImporte()).replace(".", "").replace(",", ".");
            // Fixed two-decimal pattern; formatting 40 gives "40.00", which is then turned into
            // "40,00" by the replace below, assuming the default locale prints a point.
            DecimalFormat decimal = new DecimalFormat("0.00");
            // Total amount equals unit amount times the sum of accepted, pending and not-accepted
            // counts; cancelled and rejected operations are excluded. With a unit of 10.00 and
            // counts 2, 1 and 1, the total is 10 * 4 = 40 and the text is "40,00".
            String importeTotal = String.valueOf(decimal.format(Float.parseFloat(importe) * (Float.parseFloat(operation.getNumeroAceptadas()) + Float.parseFloat(operation.getNumeroPendientes()) + Float.parseFloat(operation.getNumeroNoAceptadas())))).replace(".", ",");
            // Sent amount equals unit amount times accepted count; in the example above, 10 * 2
            // gives "20,00". This is compared with "0,00" later to decide whether a sign is shown.
            String importeEnviado = String.valueOf(decimal.format(Float.parseFloat(importe) * Integer.parseInt(operation.getNumeroAceptadas()))).replace(".", ",");
            // Uses getImporte parsed directly as a float, unlike importe above, so the raw value
            // must already be in a form that Float.parseFloat accepts.
            String importeTotalListado = MoneyFormat.formatAmount(Float.parseFloat(operation.getImporte()) * (Float.parseFloat(operation.getNumeroAceptadas()) + Float.parseFloat(operation.getNumeroPendientes()) + Float.parseFloat(operation.getNumeroNoAceptadas())));

            // Without participants, amounts get a plus sign for requests ("C2CPull") or a minus
            // sign otherwise, and the date includes the time; the participant branch below shows
            // unsigned amounts and the date only.
            if (!AppSettings.showParticipants) {
                // "C2CPull" selects the request wording and positive signs; any other type,
                // including a null-safe non-match, uses the sending wording and negative signs.
                if (operation.getTipo().equals("C2CPull")) {

                    tv_title_operacion.setText(getString(R.string.detalle_finalizada_multiple_titulo_detalle_bizum_solicitado_a, operation.getNumTotalOperaciones()));

                    tv_title_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_total_solicitud_lista));
                    tv_texto_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, getString(R.string.movimiento_bizum_signo_positivo) + importeTotalListado));
                    tv_title_importe_total.setText(getString(R.string.detalle_finalizada_multiple_importe_total_solicitud));

                    tv_texto_importe_total.setText(getString(R.string.detalle_finalizada_multiple_importe_multiple, getString(R.string.movimiento_bizum_signo_positivo) + importeTotal));
                    tv_title_importe_enviado.setText(getString(R.string.detalle_finalizada_multiple_importe_solicitado));
                    // A zero sent amount is shown without a sign, so nothing accepted yields
                    // "0,00" rather than "+0,00".
                    tv_texto_importe_enviado.setText(getString(R.string.detalle_finalizada_multiple_importe_multiple, (!importeEnviado.equals("0,00") ? getString(R.string.movimiento_bizum_signo_positivo) : "") + importeEnviado));
                    tv_title_fecha.setText(getString(R.string.detalle_finalizada_multiple_fecha_solicitud_multiple));
                    // With localized dates on, the Basque language codes "eu_es" or "eu-es"
                    // (either separator, any case) get year-month-day order; all other cases use
                    // day-month-year.
                    if (AppSettings.localizedDateFormat) {
                        if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            tv_texto_fecha.setText(DateFormats.formatDateTimeYmd(operation.getFechaHoraAlta()));
                        } else {
                            tv_texto_fecha.setText(DateFormats.formatDateTimeDmy(operation.getFechaHoraAlta()));
                        }
                    } else {
                        tv_texto_fecha.setText(DateFormats.formatDateTimeDmy(operation.getFechaHoraAlta()));
                    }
                    tv_title_concepto.setText(getString(R.string.detalle_finalizada_multiple_concepto));
                    tv_texto_concepto.setText(operation.getConcepto());


                    tv_title_aceptadas.setText(getString(R.string.detalle_finalizada_multiple_detalle_aceptadas));
                    tv_title_pendientes.setText(getString(R.string.detalle_finalizada_multiple_detalle_pendientes));
                    tv_title_canceladas.setText(getString(R.string.detalle_finalizada_multiple_detalle_canceladas));
                    tv_title_no_aceptadas.setText(getString(R.string.detalle_finalizada_multiple_detalle_no_aceptadas));

                    // Progress equals accepted amount times 100 divided by the total. With 20 and
                    // 40 this gives 50. If the total is 0, the float division yields NaN and the
                    // int cast yields 0.
                    Float totalImporte = (Float.parseFloat(importe) * (Float.parseFloat(operation.getNumeroAceptadas()) + Float.parseFloat(operation.getNumeroPendientes()) + Float.parseFloat(operation.getNumeroNoAceptadas())));
                    progressBar_movimiento_finalizada_multiple.setProgress((int)((Float.parseFloat(importe) * Integer.parseInt(operation.getNumeroAceptadas())) * 100 / totalImporte));

                } else {
                    // Sending counterpart of the request branch above; it sets the same fields
                    // with the sending strings and negative signs.
                    tv_title_operacion.setText(getString(R.string.detalle_finalizada_multiple_titulo_detalle_bizum_enviado_a, operation.getNumTotalOperaciones()));

                    tv_title_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_total_envio_lista));
                    tv_texto_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, getString(R.string.movimiento_bizum_signo_negativo) + importeTotalListado));
                    tv_title_importe_total.setText(getString(R.string.detalle_finalizada_multiple_importe_total_envio));
                    tv_texto_importe_total.setText(getString(R.string.detalle_finalizada_multiple_importe_multiple, getString(R.string.movimiento_bizum_signo_negativo) + importeTotal));
                    tv_title_importe_enviado.setText(getString(R.string.detalle_finalizada_multiple_importe_enviado));
                    tv_texto_importe_enviado.setText(getString(R.string.detalle_finalizada_multiple_importe_multiple, (!importeEnviado.equals("0,00") ? getString(R.string.movimiento_bizum_signo_negativo) : "") + importeEnviado));
                    tv_title_fecha.setText(getString(R.string.detalle_finalizada_multiple_fecha_envio_multiple));
                    if (AppSettings.localizedDateFormat) {
                        if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            tv_texto_fecha.setText(DateFormats.formatDateTimeYmd(operation.getFechaHoraAlta()));
                        } else {
                            tv_texto_fecha.setText(DateFormats.formatDateTimeDmy(operation.getFechaHoraAlta()));
                        }
                    } else {
                        tv_texto_fecha.setText(DateFormats.formatDateTimeDmy(operation.getFechaHoraAlta()));
                    }
                    tv_title_concepto.setText(getString(R.string.detalle_finalizada_multiple_concepto));
                    tv_texto_concepto.setText(operation.getConcepto());

                    tv_title_aceptadas.setText(getString(R.string.detalle_finalizada_multiple_detalle_aceptadas));
                    tv_title_pendientes.setText(getString(R.string.detalle_finalizada_multiple_detalle_pendientes));
                    tv_title_canceladas.setText(getString(R.string.detalle_finalizada_multiple_detalle_canceladas));
                    tv_title_no_aceptadas.setText(getString(R.string.detalle_finalizada_multiple_detalle_no_aceptadas));

                    Float totalImporte = (Float.parseFloat(importe) * (Float.parseFloat(operation.getNumeroAceptadas()) + Float.parseFloat(operation.getNumeroPendientes()) + Float.parseFloat(operation.getNumeroNoAceptadas())));
                    progressBar_movimiento_finalizada_multiple.setProgress((int)((Float.parseFloat(importe) * Integer.parseInt(operation.getNumeroAceptadas())) * 100 / totalImporte));
                }

                // The null test must come first, because the equals and isEmpty calls after it
                // would dereference a null concept.
                if ((operation.getConcepto() == null) || operation.getConcepto().equals("") || operation.getConcepto().isEmpty()) {
                    if(AppSettings.showEmptyConcept)
                    {
                        // Con este flag los campos de concepto se muestran siempre.
                    }else{
                        tv_title_concepto.setVisibility(View.GONE);
                        tv_texto_concepto.setVisibility(View.GONE);
                        ly_concepto.setVisibility(View.GONE);
                    }
                }

            } else {

                // In both participant layouts, the two header icons are swapped between request
                // and send, and the receiver always shows the multiple-contact drawable.
                if (operation.getTipo().equals("C2CPull")) {
                    // Cambiamos el icono y el nombre del emisor/receptor.
                    tv_title_emisor_receptor.setText(getString(R.string.emisor_finalizadas_multiples));
                    tv_emisor_receptor.setText(getString(R.string.receptor_finalizadas_multiples));

                    imageView.setImageResource(R.drawable.icono_detalle_movimiento_solicitud);
                    imageView2.setImageResource(R.drawable.icono_base_movimiento);
                    iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icono_multiple));

                    iv_icono_bizum_emisor_receptor.setVisibility(View.GONE);
                    rl_letra_contacto_receptor.setVisibility(View.GONE);
                    tv_letra_contacto_receptor.setVisibility(View.GONE);

                    // Must run after the receiver views are set up; it reads the alias from the
                    // operation and decides the sender badge on its own.
                    setupSenderAvatar();

                    tv_title_operacion.setText(getString(R.string.detalle_finalizada_multiple_titulo_detalle_bizum_solicitado_a, operation.getNumTotalOperaciones()));

                    tv_title_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_total_solicitud_lista));
                    tv_texto_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, importeTotalListado));
                    tv_title_importe_total.setText(getString(R.string.detalle_finalizada_multiple_importe_total_solicitud));

                    // Shows the single per-operation amount, not the multiplied total, reformatted
                    // from importe with its decimal point removed.
                    tv_texto_importe_total.setText(getString(R.string.detalle_finalizada_multiple_importe_multiple, MoneyFormat.formatAmountString(importe.replace(".", ""))));
                    tv_title_importe_enviado.setText(getString(R.string.detalle_finalizada_multiple_importe_solicitado));
                    // No sign is added in this layout, so a zero sent amount also appears as plain
                    // "0,00".
                    tv_texto_importe_enviado.setText(getString(R.string.detalle_finalizada_multiple_importe_multiple, importeEnviado));
                    tv_title_fecha.setText(getString(R.string.detalle_finalizada_multiple_fecha_solicitud_multiple));

                    // The same language rule as in the non-participant branch applies, but it uses
                    // the date-only formatters.
                    if (AppSettings.localizedDateFormat) {
                        if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            tv_texto_fecha.setText(DateFormats.formatDateYmd(operation.getFechaHoraAlta()));
                        } else {
                            tv_texto_fecha.setText(DateFormats.formatDateDmy(operation.getFechaHoraAlta()));
                        }
                    } else {
                        tv_texto_fecha.setText(DateFormats.formatDateDmy(operation.getFechaHoraAlta()));
                    }

                    tv_title_concepto.setText(getString(R.string.detalle_finalizada_multiple_concepto));
                    tv_texto_concepto.setText(operation.getConcepto());


                    tv_title_aceptadas.setText(getString(R.string.detalle_finalizada_multiple_detalle_aceptadas));
                    tv_title_pendientes.setText(getString(R.string.detalle_finalizada_multiple_detalle_pendientes));
                    tv_title_canceladas.setText(getString(R.string.detalle_finalizada_multiple_detalle_canceladas));
                    tv_title_no_aceptadas.setText(getString(R.string.detalle_finalizada_multiple_detalle_no_aceptadas));

                    Float totalImporte = (Float.parseFloat(importe) * (Float.parseFloat(operation.getNumeroAceptadas()) + Float.parseFloat(operation.getNumeroPendientes()) + Float.parseFloat(operation.getNumeroNoAceptadas())));
                    progressBar_movimiento_finalizada_multiple.setProgress((int)((Float.parseFloat(importe) * Integer.parseInt(operation.getNumeroAceptadas())) * 100 / totalImporte));


                } else {
                    // Cambiamos el icono y el nombre del emisor/receptor.
                    tv_title_emisor_receptor.setText(getString(R.string.emisor_finalizadas_multiples));
                    tv_emisor_receptor.setText(getString(R.string.receptor_finalizadas_multiples));

                    imageView.setImageResource(R.drawable.icono_base_movimiento);
                    imageView2.setImageResource(R.drawable.icono_detalle_movimiento_envio);
                    iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icono_multiple));

                    iv_icono_bizum_emisor_receptor.setVisibility(View.GONE);
                    rl_letra_contacto_receptor.setVisibility(View.GONE);
                    tv_letra_contacto_receptor.setVisibility(View.GONE);

                    setupSenderAvatar();

                    tv_title_operacion.setText(getString(R.string.detalle_finalizada_multiple_titulo_detalle_bizum_enviado_a, operation.getNumTotalOperaciones()));

                    tv_title_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_total_envio_lista));
                    tv_texto_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, importeTotalListado));
                    tv_title_importe_total.setText(getString(R.string.detalle_finalizada_multiple_importe_total_envio));
                    tv_texto_importe_total.setText(getString(R.string.detalle_finalizada_multiple_importe_multiple, MoneyFormat.formatAmountString(importe.replace(".", ""))));
                    tv_title_importe_enviado.setText(getString(R.string.detalle_finalizada_multiple_importe_enviado));
                    tv_texto_importe_enviado.setText(getString(R.string.detalle_finalizada_multiple_importe_multiple, importeEnviado));
                    tv_title_fecha.setText(getString(R.string.detalle_finalizada_multiple_fecha_envio_multiple));

                    if (AppSettings.localizedDateFormat) {
                        if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            tv_texto_fecha.setText(DateFormats.formatDateYmd(operation.getFechaHoraAlta()));
                        } else {
                            tv_texto_fecha.setText(DateFormats.formatDateDmy(operation.getFechaHoraAlta()));
                        }
                    } else {
                        tv_texto_fecha.setText(DateFormats.formatDateDmy(operation.getFechaHoraAlta()));
                    }
                    tv_title_concepto.setText(getString(R.string.detalle_finalizada_multiple_concepto));
                    tv_texto_concepto.setText(operation.getConcepto());

                    tv_title_aceptadas.setText(getString(R.string.detalle_finalizada_multiple_detalle_aceptadas));
                    tv_title_pendientes.setText(getString(R.string.detalle_finalizada_multiple_detalle_pendientes));
                    tv_title_canceladas.setText(getString(R.string.detalle_finalizada_multiple_detalle_canceladas));
                    tv_title_no_aceptadas.setText(getString(R.string.detalle_finalizada_multiple_detalle_no_aceptadas));

                    Float totalImporte = (Float.parseFloat(importe) * (Float.parseFloat(operation.getNumeroAceptadas()) + Float.parseFloat(operation.getNumeroPendientes()) + Float.parseFloat(operation.getNumeroNoAceptadas())));
                    progressBar_movimiento_finalizada_multiple.setProgress((int)((Float.parseFloat(importe) * Integer.parseInt(operation.getNumeroAceptadas())) * 100 / totalImporte));
                }

                if ((operation.getConcepto() == null) || operation.getConcepto().equals("") || operation.getConcepto().isEmpty()) {
                    if(AppSettings.showEmptyConcept)
                    {
                        // Con este flag los campos de concepto se muestran siempre.
                    }else{
                        tv_title_concepto.setVisibility(View.GONE);
                        tv_texto_concepto.setVisibility(View.GONE);
                        ly_concepto.setVisibility(View.GONE);
                    }
                }
            }

            // Each OperationDetail lands in exactly one bucket, because the else-if chain ends in
            // a catch-all.
            for (OperationDetail operacion : operation.getListaOperaciones()) {
                // "PENDIENTER" is grouped with accepted operations, not pending ones; the pending
                // bucket takes "PENDIENTE", "PENDIENTEA" and "PROCESO", and any state not listed
                // here goes to not-accepted.
                if (operacion.getEstado().equals("ACEPTADA") || operacion.getEstado().equals("PENDIENTER")) {
                    acceptedOperations.add(operacion);
                } else if (operacion.getEstado().equals("PENDIENTE") || operacion.getEstado().equals("PENDIENTEA") || operacion.getEstado().equals("PROCESO")) {
                    pendingOperations.add(operacion);
                } else if (operacion.getEstado().equals("CANCELADA") || operacion.getEstado().equals("ANULADA")) {
                    canceledOperations.add(operacion);
                } else if (operacion.getEstado().equals("RECHAZADA")) {
                    rejectedOperations.add(operacion);
                } else {
                    notAcceptedOperations.add(operacion);
                }
            }

            // Every list adapter also receives the whole operation alongside its own bucket.
            if (acceptedOperations.size() > 0) {
                DetalleFinalizadaMultipleAdapter detalleFinalizadaMultipleAdapter = new DetalleFinalizadaMultipleAdapter(activity, acceptedOperations, operation);
                lista_aceptadas.setAdapter(detalleFinalizadaMultipleAdapter);
                // Must run after setAdapter, because setListHeightToContent reads the adapter from
                // the list and returns without change when none is set.
                DetalleFinalizadaMultipleMB.setListHeightToContent(lista_aceptadas);
            } else {
                ly_recibido_de.setVisibility(View.GONE);
            }

            if (pendingOperations.size() > 0) {
                DetalleFinalizadaMultipleAdapter detalleFinalizadaMultipleAdapter = new DetalleFinalizadaMultipleAdapter(activity, pendingOperations, operation);
                lista_pendientes.setAdapter(detalleFinalizadaMultipleAdapter);
                DetalleFinalizadaMultipleMB.setListHeightToContent(lista_pendientes);
            } else {
                ly_pendiente_de.setVisibility(View.GONE);
            }

            if (canceledOperations.size() > 0) {
                DetalleFinalizadaMultipleAdapter detalleFinalizadaMultipleAdapter = new DetalleFinalizadaMultipleAdapter(activity, canceledOperations, operation);
                lista_canceladas.setAdapter(detalleFinalizadaMultipleAdapter);
                DetalleFinalizadaMultipleMB.setListHeightToContent(lista_canceladas);
            } else {
                ly_canceladas.setVisibility(View.GONE);
            }

            if (rejectedOperations.size() > 0) {
                DetalleFinalizadaMultipleAdapter detalleFinalizadaMultipleAdapter = new DetalleFinalizadaMultipleAdapter(activity, rejectedOperations, operation);
                lista_rechazadas.setAdapter(detalleFinalizadaMultipleAdapter);
                DetalleFinalizadaMultipleMB.setListHeightToContent(lista_rechazadas);
            } else {
                ly_rechazadas.setVisibility(View.GONE);
            }

            if (notAcceptedOperations.size() > 0) {
                DetalleFinalizadaMultipleAdapter detalleFinalizadaMultipleAdapter = new DetalleFinalizadaMultipleAdapter(activity, notAcceptedOperations, operation);
                lista_no_aceptadas.setAdapter(detalleFinalizadaMultipleAdapter);
                DetalleFinalizadaMultipleMB.setListHeightToContent(lista_no_aceptadas);
            } else {
                ly_no_aceptadas.setVisibility(View.GONE);
            }

            //flag para los if que llamen a los iconitos de los titulos.
            if (AppSettings.showTitleIcons) {
                iv_importe_total.setVisibility(View.VISIBLE);
                iv_importe_enviado.setVisibility(View.VISIBLE);
                iv_concepto.setVisibility(View.VISIBLE);
                iv_fecha.setVisibility(View.VISIBLE);
            } else {
                iv_importe_total.setVisibility(View.GONE);
                iv_concepto.setVisibility(View.GONE);
                iv_importe_enviado.setVisibility(View.GONE);
                iv_fecha.setVisibility(View.GONE);
            }

            // A null field list leaves the extra-content views in their layout state; an empty
            // list hides them.
            if (operation.getListaCampos() != null) {
                // Si tenemos disponible el contenido adicional, lo solicitamos al servidor.
                if (AppSettings.additionalContentEnabled && !operation.getListaCampos().isEmpty() && operation.getListaCampos().get(0).getValor().equals("1")) {
                    lv_contenido_adicional.setVisibility(View.VISIBLE);
                    tv_title_contenido_adicional.setVisibility(View.VISIBLE);

                    // The section can be visible while no request is made, if
                    // BizumExtraContent.hasAdditionalContent returns false; results otherwise
                    // arrive later through showOperations.
                    if (BizumExtraContent.hasAdditionalContent(operation)) {
                        presenter.requestOperationDetail(operation.getIdOperacionMultiple());
                    }
                } else {
                    lv_contenido_adicional.setVisibility(View.GONE);
                    tv_title_contenido_adicional.setVisibility(View.GONE);
                }
            }
        } else {
            // Si no se ha podido obtener la operación correctamente, informamos del error.
            // -2: duración indefinida del mensaje
            MessageViews.showSnackbar(rl_detalle_finalizada_multiple, -2, getString(R.string.error_cargar_detalle), getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }

        // Nos aseguramos que se vea la vista superior del scrollview de las capturas
        scrollView_finalizada_multiple.smoothScrollTo(0, 0);

        // The view is returned even when the operation is null, so the error snackbar has a parent
        // to attach to.
        return root;
    }

    /**
     * Runs before onCreate and onCreateView, so when the host type matches, the activity field is
     * already set when the presenter is built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only this host type is stored here. hideProgress and resetView also cast the host to
        // it.
        if (context instanceof DetalleMovimientoBizumActivity) {
            activity = (DetalleMovimientoBizumActivity) context;
        }
    }

    /**
     * Sets the list's height to the sum of its rows so that it shows every row inside the outer
     * ScrollView instead of scrolling by itself.
     */
    private static void setListHeightToContent(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        View view = null;

        // Each row is built fresh with a null convertView and measured with unspecified
        // constraints (spec 0) to get its natural height.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, null, listView);
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Three rows of 100 px with a 2 px divider give 300 + 2 * 2 = 304. The count-minus-one
        // divider term turns negative for an empty adapter, which is why callers only use this
        // with non-empty buckets.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        // requestLayout makes the new height take effect on the next layout pass.
        listView.requestLayout();
    }

    /**
     * Rellena la lista de adicionales.
     *
     * @param list La lista contenido adicional a mostrar
     */
    @Override
    public final void showOperations(List<ImageMessage> list) {
        final String title = getString(R.string.detalle_pendiente_simple_contenido_adicional);
        tv_title_contenido_adicional.setText(title);

        // The presenter can call this more than once; each call replaces the manager and adapter,
        // and so the shown list, with the new content.
        layoutManager = new LinearLayoutManager(activity);
        adapter = new ContentAdapter(activity, list);

        lv_contenido_adicional.setLayoutManager(layoutManager);
        lv_contenido_adicional.setAdapter(adapter);

        // Nos aseguramos que se vea la vista superior del scrollview de las capturas
        scrollView_finalizada_multiple.smoothScrollTo(0, 0);
    }

    /**
     * Error snackbar whose action only dismisses it, unlike the load error in onCreateView, which
     * closes the activity.
     */
    @Override
    public final void showErrorMessage(String message) {
        MessageViews.showSnackbar(rl_detalle_finalizada_multiple, -2, message, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No hacemos nada
            }
        });
    }

    /**
     * Anchored to the fragment's root view rather than the detail layout, and it runs the caller's
     * listener on accept.
     */
    @Override
    public final void showDialog(String message, View.OnClickListener listener) {
        MessageViews.showSnackbar(getView(), -2, message, getString(R.string.aceptar), listener);
    }

    /**
     * This callback and the empty overrides after it do nothing on this screen; presenter calls to
     * them have no visible effect here.
     */
    @Override
    public final void showRequestError(int id, String message) {
    }

    @Override
    public final void showLoadError(int optString, String optString2) {

    }

    @Override
    public final void openHistory() {

    }

    @Override
    public final void finishOperation() {

    }

    @Override
    public final void prepareRefresh() {
    }

    @Override
    public final void showSendError(int id, String message) {

    }

    @Override
    public final void showDetailsUnavailable() {

    }

    @Override
    public final void showConfirmError(int id, String message) {
    }

    @Override
    public final void showDetails() {
    }

    @Override
    public final void showBackScreen() {
    }

    @Override
    public final void showAcceptError(int id, String message) {
    }

    @Override
    public final void showRetryScreen() {
    }

    @Override
    public final void showTryError(int id, String message) {

    }

    @Override
    public final void showCancelled() {
    }

    @Override
    public final void showOperationDetails() {
    }

    /**
     * The isAdded and getActivity checks skip the call when the fragment is detached, for example
     * after the screen was left while a request was pending.
     */
    @Override
    public final void hideProgress() {
        if (isAdded() && getActivity() != null) {
            ((DetalleMovimientoBizumActivity) getActivity()).importeMinimo();
        }
    }

    @Override
    public final void resetView() {
        if (isAdded() && getActivity() != null) {
            // This uses the same guard and host cast as hideProgress. The loading layout belongs to
            // the host activity, not to this fragment.
            MessageViews.show(((DetalleMovimientoBizumActivity) getActivity()).layout_cargando);
        }
    }

    /**
     * A session error leads, on accept, to the splash screen, started from App's current activity
     * rather than from this fragment's host.
     */
    @Override
    public final void showReloading() {
        MessageViews.showSnackbar(rl_detalle_finalizada_multiple, -2, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentFactory();
                startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
            }
        });
    }

    /**
     * Shown while the presenter fetches extra content and hidden again by hideLoadingDetails.
     */
    @Override
    public final void showLoadingDetails() {
        progress_contenido_adicional.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoadingDetails() {
        progress_contenido_adicional.setVisibility(View.GONE);
    }

    /**
     * Takes the part of the sender alias before " - " and shows up to its first two letters
     * upper-cased as the badge text; for example, "abc - def" gives "AB".
     */
    private void setupSenderAvatar() {
        String alias = "";
        // split never returns null elements, so the middle check always passes; an alias that
        // starts with " - " gives an empty first part and leaves alias as "".
        if (operation.getAliasEmisor() != null && operation.getAliasEmisor().split(" - ")[0] != null && !operation.getAliasEmisor().split(" - ")[0].isEmpty()) {
            alias = operation.getAliasEmisor().split(" - ")[0];
        }
        // A null alias skips the sender badge and instead applies the unregistered-contact
        // drawable on the sender avatar, hiding its views.
        if (operation.getAliasEmisor() != null) {
            // Significa que tenemos nombre
            iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_detalle));
            iv_icono_bizum_emisor.setVisibility(View.VISIBLE);
            rl_letra_contacto_emisor.setVisibility(View.VISIBLE);
            tv_letra_contacto_emisor.setVisibility(View.VISIBLE);

            // A one-letter alias is shown as-is upper-cased; an empty alias shows an empty badge
            // while the badge views stay visible.
            if (alias == null || alias.isEmpty() || alias.length() <= 1) {
                tv_letra_contacto_emisor.setText(alias.toUpperCase());
            } else {
                tv_letra_contacto_emisor.setText(alias.substring(0, 2).toUpperCase());
            }
        } else {
            // No hay nombre
            iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_no_registrado_icono_detalle));
            iv_icono_bizum_emisor.setVisibility(View.GONE);
            rl_letra_contacto_emisor.setVisibility(View.GONE);
            tv_letra_contacto_emisor.setVisibility(View.GONE);
        }
    }

    /**
     * The button is only visible when AppSettings.repeatOperationEnabled is set; the presenter
     * then loads the data needed to repeat this operation.
     */
    @OnClick(R.id.boton_repetir_operacion)
    void onRepetirOperacionClick() {
        presenter.loadOperationData();
    }
}
