/*
 * Fragment that shows one multi-recipient operation read from its arguments: header amounts, date,
 * concept and a progress bar, then the recipient entries split by state into up to five lists.
 * onCreateView does all the filling in one pass, right after ButterKnife binds the views. It also
 * builds a BizumOperationPresenter with this fragment as its OperationView; the presenter's
 * services are started in onResume and stopped in onPause, and it can be asked for extra content
 * that showOperations lays out in a RecyclerView. Taps on list rows go through
 * handleOperacionClick to the host activity, which must be a DetalleMovimientoBizumActivity for
 * those casts to work. The AppSettings flags choose the header variant, the date format, the icons
 * and which optional sections appear.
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
import com.lorlavan.walletmb.vistas.bizum.actividad.adapters.DetallePendienteMultipleAdapter;
import com.rsi.ruralviawallet2.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.BizumExtraContent;
import app.hce.ContentAdapter;
import app.hce.DateFormats;
import app.hce.ExtraField;
import app.hce.ImageMessage;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.OperationDetail;
import app.hce.BizumOperationPresenter;
import app.hce.OperationView;
import androidx.core.content.ContextCompat;

public class DetallePendienteMultipleMB extends Fragment implements OperationView {

    /**
     * Has the same shape as handleOperacionClick. That method is passed as a method reference to
     * each DetallePendienteMultipleAdapter, so a tap on a row returns both the parent operation
     * and the tapped entry.
     */
    public interface OnOperacionClickListener {
        void onOperacionClick(OperacionUnificadaBizum operacion, OperationDetail operacionId);
    }

    /**
     * Read from the "movimiento" argument in onCreate. It stays null when the fragment has no
     * arguments, and onCreateView then shows only the load-error snackbar.
     */
    private OperacionUnificadaBizum operacion;

    @BindView(R.id.boton_repetir_operacion)
    Button boton_repetir_operacion;
    @BindView(R.id.progress_contenido_adicional)
    RelativeLayout progress_contenido_adicional;

    /**
     * Set in onAttach when the host is a DetalleMovimientoBizumActivity, otherwise taken from
     * getActivity() in onCreateView. Adapters, the presenter and the click casts all use it.
     */
    private Activity activity;

    @BindView(R.id.progressBar_movimiento_pendiente_multiple)
    ProgressBar progressBar_movimiento_pendiente_multiple;
    @BindView(R.id.tv_texto_importe_total)
    TextView tv_texto_importe_total;
    @BindView(R.id.tv_texto_importe_enviado)
    TextView tv_texto_importe_enviado;
    @BindView(R.id.tv_texto_importe_total_listado)
    TextView tv_texto_importe_total_listado;
    @BindView(R.id.tv_emisor_receptor)
    TextView tv_emisor_receptor;
    @BindView(R.id.tv_title_emisor_receptor)
    TextView tv_title_emisor_receptor;
    @BindView(R.id.tv_texto_fecha)
    TextView tv_texto_fecha;
    @BindView(R.id.tv_texto_concepto)
    TextView tv_texto_concepto;

    @BindView(R.id.scrollView_pendiente_multiple)
    ScrollView scrollView_pendiente_multiple;
    @BindView(R.id.lista_aceptadas)
    ListView lista_aceptadas;
    @BindView(R.id.lista_pendientes)
    ListView lista_pendientes;
    @BindView(R.id.lista_canceladas)
    ListView lista_canceladas;
    @BindView(R.id.lista_rechazadas)
    ListView lista_rechazadas;
    @BindView(R.id.lista_no_aceptadas)
    ListView lista_no_aceptadas;
    @BindView(R.id.ly_pendiente_de)
    LinearLayout ly_pendiente_de;
    @BindView(R.id.ly_rechazadas)
    LinearLayout ly_rechazadas;
    @BindView(R.id.ly_no_aceptadas)
    LinearLayout ly_no_aceptadas;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView2)
    ImageView imageView2;

    @BindView(R.id.iv_importe_total)
    ImageView iv_importe_total;
    @BindView(R.id.iv_importe_enviado)
    ImageView iv_importe_enviado;
    @BindView(R.id.iv_concepto)
    ImageView iv_concepto;
    @BindView(R.id.iv_fecha)
    ImageView iv_fecha;
    @BindView(R.id.iv_contacto_emisor)
    ImagenCircular iv_contacto_emisor;
    @BindView(R.id.iv_contacto_receptor)
    ImagenCircular iv_contacto_receptor;
    @BindView(R.id.iv_icono_bizum_emisor)
    ImageView iv_icono_bizum_emisor;
    /**
     * Bound to the receptor badge id despite its name. Both flagFinal branches hide it.
     */
    @BindView(R.id.iv_icono_bizum_receptor)
    ImageView iv_icono_bizum_emisor_receptor;
    @BindView(R.id.rl_letra_contacto_emisor)
    RelativeLayout rl_letra_contacto_emisor;
    @BindView(R.id.rl_letra_contacto_receptor)
    RelativeLayout rl_letra_contacto_receptor;
    @BindView(R.id.tv_letra_contacto_emisor)
    TextView tv_letra_contacto_emisor;
    @BindView(R.id.tv_letra_contacto_receptor)
    TextView tv_letra_contacto_receptor;

    @BindView(R.id.ly_concepto)
    ViewGroup ly_concepto;

    @BindView(R.id.ly_recibido_de)
    LinearLayout ly_recibido_de;
    @BindView(R.id.ly_canceladas)
    LinearLayout ly_canceladas;
    @BindView(R.id.tv_title_operacion)
    TextView tv_title_operacion;
    @BindView(R.id.tv_title_importe_total)
    TextView tv_title_importe_total;
    @BindView(R.id.tv_title_importe_enviado)
    TextView tv_title_importe_enviado;
    @BindView(R.id.tv_title_importe_total_listado)
    TextView tv_title_importe_total_listado;
    @BindView(R.id.tv_title_fecha)
    TextView tv_title_fecha;
    @BindView(R.id.tv_title_concepto)
    TextView tv_title_concepto;
    @BindView(R.id.tv_title_aceptadas)
    TextView tv_title_aceptadas;
    @BindView(R.id.tv_title_pendientes)
    TextView tv_title_pendientes;
    @BindView(R.id.tv_title_canceladas)
    TextView tv_title_canceladas;
    @BindView(R.id.tv_title_rechazadas)
    TextView tv_title_rechazadas;
    @BindView(R.id.tv_title_no_aceptadas)
    TextView tv_title_no_aceptadas;
    @BindView(R.id.rl_detalle_pendiente_multiple)
    ViewGroup rl_detalle_pendiente_multiple;

    /**
     * One list per state group, filled only by the state switch in onCreateView. Each non-empty
     * list backs one ListView, and each empty one hides its section.
     */
    public ArrayList<OperationDetail> pendientes = new ArrayList<>();
    public ArrayList<OperationDetail> aceptadas = new ArrayList<>();
    public ArrayList<OperationDetail> canceladas = new ArrayList<>();
    public ArrayList<OperationDetail> rechazadas = new ArrayList<>();
    public ArrayList<OperationDetail> noAceptadas = new ArrayList<>();

    /**
     * Created in onCreateView with the activity, this fragment and the operation, which may be
     * null. onResume and onPause rely on it already existing, and that holds because onCreateView
     * runs before them in the fragment lifecycle.
     */
    private BizumOperationPresenter presenter;

    @BindView(R.id.lv_contenido_adicional)
    RecyclerView lv_contenido_adicional;
    @BindView(R.id.tv_title_contenido_adicional)
    TextView tv_title_contenido_adicional;
    /**
     * Both are created afresh on each showOperations call, which replaces whatever the
     * RecyclerView showed before.
     */
    ContentAdapter contenidoAdicionalAdapter;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them. Data must
     * go through newInstance and the arguments Bundle, not through constructor parameters.
     */
    public DetallePendienteMultipleMB() {
        // Required empty public constructor
    }

    /**
     * Stores the operation under the key "movimiento", which onCreate reads back. The arguments
     * survive fragment recreation, so the operation is restored with it.
     */
    public static DetallePendienteMultipleMB newInstance(OperacionUnificadaBizum operacion) {
        DetallePendienteMultipleMB fragment = new DetallePendienteMultipleMB();
        Bundle args = new Bundle();
        args.putSerializable("movimiento", operacion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the operation field stays null and onCreateView takes its error
        // branch.
        if (getArguments() != null) {
            operacion = (OperacionUnificadaBizum) getArguments().getSerializable("movimiento");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // onAttach may already have set the activity. getActivity() is only a fallback for hosts
        // of another class.
        if(activity == null) {
            activity = getActivity();
        }

        View view = inflater.inflate(R.layout.fragment_detalle_pendiente_multiple_mb, container, false);

        ButterKnife.bind(this, view);

        // Built even when operacion is null, so the lifecycle calls in onResume and onPause always
        // have a presenter.
        presenter = new BizumOperationPresenter(activity, this, operacion);

        if (operacion != null) {

            // The repeat button is shown only when flagX is set. Its click handler at the end of
            // the class asks the presenter to load the operation data.
            if(AppSettings.flagX){
                boton_repetir_operacion.setVisibility(View.VISIBLE);
            }else{
                boton_repetir_operacion.setVisibility(View.GONE);
            }

            // If the formatted amount uses dots for thousands and a comma for decimals, the two
            // replaces yield a parseable number, for example "1.234,50" becomes "1234,50" and then
            // "1234.50". Float.parseFloat on any other shape throws NumberFormatException.
            String importe = MoneyFormat.formatAmountString(operacion.getImporte());
            String importe2 = importe.replace(".", "");
            String importe3 = importe2.replace(",", ".");

            DecimalFormat formatoImporteNegativo = new DecimalFormat("0.00");
             // The recipient count adds accepted, pending and not-accepted entries. Cancelled and
             // rejected entries are left out. Each count is a String and must parse as a number.
             Float total = Float.parseFloat(operacion.getNumeroAceptadas()) + Float.parseFloat(operacion.getNumeroPendientes()) + Float.parseFloat(operacion.getNumeroNoAceptadas());
            // Worked example: amount 10.00 with counts 2, 1 and 1 gives a total of 4 recipients
            // and 40.0. The "0.00" pattern formats that as "40.00", and the replace turns it into
            // "40,00".
            Float totalCantidad = Float.parseFloat(importe3)*total;
            String importeTotalSolicitado = String.valueOf(formatoImporteNegativo.format(totalCantidad)).replace(".", ",");

            // Only accepted entries count as sent. With the numbers above, 10.00 × 2 = 20.0 gives
            // "20,00". The accepted count goes through Integer.parseInt, so it must be a whole
            // number.
            Float totalCantidadEnviada = Float.parseFloat(importe3)*(Integer.parseInt(operacion.getNumeroAceptadas()));
            String importeTotalEnviado = String.valueOf(formatoImporteNegativo.format(totalCantidadEnviada)).replace(".", ",");

            // Same product as totalCantidad, but it parses the raw getImporte() value directly
            // instead of the reformatted importe3, and it is formatted by MoneyFormat.formatAmount
            // rather than DecimalFormat.
            Float totalCantidadEnviadaOListado =  Float.parseFloat(operacion.getImporte())*(Float.parseFloat(operacion.getNumeroAceptadas()) + Float.parseFloat(operacion.getNumeroPendientes()) + Float.parseFloat(operacion.getNumeroNoAceptadas()));
            String importeTotalEnviadoListado = MoneyFormat.formatAmount(totalCantidadEnviadaOListado);

            // Without flagFinal the header amounts carry a sign and the date includes the time.
            // The flagFinal branch below uses unsigned amounts, date-only formats and the contact
            // avatars.
            if (!AppSettings.flagFinal) {
                // Any type other than "C2CPull" takes the else branch, which uses the sent-to
                // wording and negative signs.
                if (operacion.getTipo().equals("C2CPull")) {

                    // The title is formatted with the total number of operations from the model,
                    // not with the sum of the three counts used for the amounts.
                    tv_title_operacion.setText(getString(R.string.detalle_pendiente_multiple_titulo_detalle_bizum_solicitado_a, operacion.getNumTotalOperaciones()));
                    tv_title_importe_total.setText(getString(R.string.detalle_pendiente_multiple_importe_total_solicitud));
                    tv_texto_importe_total.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, getString(R.string.movimiento_bizum_signo_positivo) + importeTotalSolicitado));
                    tv_title_importe_enviado.setText(getString(R.string.detalle_pendiente_multiple_importe_solicitado));
                    // A sent amount of exactly "0,00" is shown without a sign, so nothing reads as
                    // "+0,00". Any other value gets the positive sign.
                    tv_texto_importe_enviado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, (!importeTotalEnviado.equals("0,00")) ? getString(R.string.movimiento_bizum_signo_positivo) + importeTotalEnviado : importeTotalEnviado));
                    tv_title_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_total_solicitud_lista));
                    tv_texto_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, getString(R.string.movimiento_bizum_signo_positivo) + importeTotalEnviadoListado));
                    tv_title_fecha.setText(getString(R.string.detalle_pendiente_multiple_fecha_solicitud_multiple));

                    if(AppSettings.flagF){
                        // Languages "eu_es" and "eu-es", compared ignoring case, get the
                        // year-first format. Every other language, and every case when flagF is
                        // off, gets day-first.
                        if(!AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") && !AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            tv_texto_fecha.setText(DateFormats.formatDateTimeDmy(operacion.getFechaHoraAlta()));
                        }else{
                            tv_texto_fecha.setText(DateFormats.formatDateTimeYmd(operacion.getFechaHoraAlta()));
                        }
                    }else{
                        tv_texto_fecha.setText(DateFormats.formatDateTimeDmy(operacion.getFechaHoraAlta()));
                    }

                    tv_title_concepto.setText(getString(R.string.detalle_pendiente_multiple_concepto));
                    tv_texto_concepto.setText(operacion.getConcepto());

                    tv_title_aceptadas.setText(getString(R.string.detalle_pendiente_multiple_detalle_aceptadas));
                    tv_title_pendientes.setText(getString(R.string.detalle_pendiente_multiple_detalle_pendientes));
                    tv_title_canceladas.setText(getString(R.string.detalle_pendiente_multiple_detalle_canceladas));
                    tv_title_no_aceptadas.setText(getString(R.string.detalle_pendiente_multiple_detalle_no_aceptadas));

                    // The progress is the accepted share of the recipients, and the amount cancels
                    // out. Example: 1 accepted out of 3 gives 33.33…, which intValue truncates to
                    // 33. If all three counts are 0 the division is 0/0, which is NaN, and
                    // NaN.intValue() is 0.
                    Float sbuTotal = Float.parseFloat(importe3);
                    Float sbuTotalNumero = sbuTotal*(Float.parseFloat(operacion.getNumeroAceptadas()) + Float.parseFloat(operacion.getNumeroPendientes()) + Float.parseFloat(operacion.getNumeroNoAceptadas()));
                    Float sbuTotalNumeroAceptadas = sbuTotal*Integer.parseInt(operacion.getNumeroAceptadas());
                    Float sbuCalculo = ((sbuTotalNumeroAceptadas*100)/sbuTotalNumero);
                    progressBar_movimiento_pendiente_multiple.setProgress(sbuCalculo.intValue());
                } else {
                    tv_title_operacion.setText(getString(R.string.detalle_pendiente_multiple_titulo_detalle_bizum_enviado_a, operacion.getNumTotalOperaciones()));
                    tv_title_importe_total.setText(getString(R.string.detalle_pendiente_multiple_importe_total_envio));
                    tv_texto_importe_total.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, getString(R.string.movimiento_bizum_signo_negativo) + importeTotalSolicitado));
                    tv_title_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_total_envio_lista));
                    tv_texto_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, getString(R.string.movimiento_bizum_signo_negativo) + importeTotalEnviadoListado));
                    tv_title_importe_enviado.setText(getString(R.string.detalle_pendiente_multiple_importe_enviado));
                    // Mirror of the request branch, with the negative sign. Zero is again left
                    // unsigned.
                    tv_texto_importe_enviado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, (!importeTotalEnviado.equals("0,00")) ? getString(R.string.movimiento_bizum_signo_negativo) + importeTotalEnviado : importeTotalEnviado));
                    tv_title_fecha.setText(getString(R.string.detalle_pendiente_multiple_fecha_envio_multiple));

                    if(AppSettings.flagF){
                        if(!AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") && !AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            tv_texto_fecha.setText(DateFormats.formatDateTimeDmy(operacion.getFechaHoraAlta()));
                        }else{
                            tv_texto_fecha.setText(DateFormats.formatDateTimeYmd(operacion.getFechaHoraAlta()));
                        }
                    }else{
                        tv_texto_fecha.setText(DateFormats.formatDateTimeDmy(operacion.getFechaHoraAlta()));
                    }

                    tv_title_concepto.setText(getString(R.string.detalle_pendiente_multiple_concepto));
                    tv_texto_concepto.setText(operacion.getConcepto());

                    tv_title_aceptadas.setText(getString(R.string.detalle_pendiente_multiple_detalle_aceptadas));
                    tv_title_pendientes.setText(getString(R.string.detalle_pendiente_multiple_detalle_pendientes));
                    tv_title_canceladas.setText(getString(R.string.detalle_pendiente_multiple_detalle_canceladas));
                    tv_title_no_aceptadas.setText(getString(R.string.detalle_pendiente_multiple_detalle_no_aceptadas));

                    Float sbuTotal = Float.parseFloat(importe3);
                    Float sbuTotalNumero = sbuTotal*(Float.parseFloat(operacion.getNumeroAceptadas()) + Float.parseFloat(operacion.getNumeroPendientes()) + Float.parseFloat(operacion.getNumeroNoAceptadas()));
                    Float sbuTotalNumeroAceptadas = sbuTotal*Integer.parseInt(operacion.getNumeroAceptadas());
                    Float sbuCalculo = ((sbuTotalNumeroAceptadas*100)/sbuTotalNumero);
                    progressBar_movimiento_pendiente_multiple.setProgress(sbuCalculo.intValue());
                }

                // The concept row is hidden when the concept is null or empty, unless flagThrows
                // is set, in which case the empty row stays visible.
                if((operacion.getConcepto() == null || operacion.getConcepto().equals("") || operacion.getConcepto().isEmpty()) && !AppSettings.flagThrows){
                    tv_title_concepto.setVisibility(View.GONE);
                    tv_texto_concepto.setVisibility(View.GONE);
                    ly_concepto.setVisibility(View.GONE);
                }
            } else {
                // In this branch the receptor avatar is the generic multiple icon with its badge
                // and letter hidden. The emisor avatar is filled by setupContactoEmisor.
                if (operacion.getTipo().equals("C2CPull")) {

                    tv_title_emisor_receptor.setText(getString(R.string.tv_title_emisor_receptor));
                    tv_emisor_receptor.setText(getString(R.string.receptor_pendientes_multiples));

                    imageView.setImageResource(R.drawable.icono_detalle_movimiento_solicitud_pendiente);
                    imageView2.setImageResource(R.drawable.icono_base_movimiento_pendiente);

                    iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icono_multiple));
                    iv_icono_bizum_emisor_receptor.setVisibility(View.GONE);
                    rl_letra_contacto_receptor.setVisibility(View.GONE);
                    tv_letra_contacto_receptor.setVisibility(View.GONE);

                    setupContactoEmisor();

                    tv_title_operacion.setText(getString(R.string.detalle_pendiente_multiple_titulo_detalle_bizum_solicitado_a, operacion.getNumTotalOperaciones()));
                    tv_title_importe_total.setText(getString(R.string.detalle_pendiente_multiple_importe_total_solicitud));
                    // The total field gets the single recipient amount, not the multiplied total.
                    // importe3 has a dot decimal, and that dot is removed before formatting, for
                    // example "1234.50" is passed as "123450".
                    tv_texto_importe_total.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, MoneyFormat.formatAmountString(importe3.replace(".",""))));
                    tv_title_importe_enviado.setText(getString(R.string.detalle_pendiente_multiple_importe_solicitado));
                    // Amounts in this branch carry no sign, zero included.
                    tv_texto_importe_enviado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, importeTotalEnviado));
                    tv_title_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_total_solicitud_lista));
                    tv_texto_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, importeTotalEnviadoListado));
                    tv_title_fecha.setText(getString(R.string.detalle_pendiente_multiple_fecha_solicitud_multiple));

                    if(AppSettings.flagF){
                        if(!AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") && !AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            // Uses the date-only formatters, with the same language rule as the
                            // other branch.
                            tv_texto_fecha.setText(DateFormats.formatDateDmy(operacion.getFechaHoraAlta()));
                        }else{
                            tv_texto_fecha.setText(DateFormats.formatDateYmd(operacion.getFechaHoraAlta()));
                        }
                    }else{
                        tv_texto_fecha.setText(DateFormats.formatDateDmy(operacion.getFechaHoraAlta()));
                    }

                    tv_title_concepto.setText(getString(R.string.detalle_pendiente_multiple_concepto));
                    tv_texto_concepto.setText(operacion.getConcepto());

                    tv_title_aceptadas.setText(getString(R.string.detalle_pendiente_multiple_detalle_aceptadas));
                    tv_title_pendientes.setText(getString(R.string.detalle_pendiente_multiple_detalle_pendientes));
                    tv_title_canceladas.setText(getString(R.string.detalle_pendiente_multiple_detalle_canceladas));
                    tv_title_no_aceptadas.setText(getString(R.string.detalle_pendiente_multiple_detalle_no_aceptadas));

                    Float sbuTotal = Float.parseFloat(importe3);
                    Float sbuTotalNumero = sbuTotal*(Float.parseFloat(operacion.getNumeroAceptadas()) + Float.parseFloat(operacion.getNumeroPendientes()) + Float.parseFloat(operacion.getNumeroNoAceptadas()));
                    Float sbuTotalNumeroAceptadas = sbuTotal*Integer.parseInt(operacion.getNumeroAceptadas());
                    Float sbuCalculo = ((sbuTotalNumeroAceptadas*100)/sbuTotalNumero);
                    progressBar_movimiento_pendiente_multiple.setProgress(sbuCalculo.intValue());
                } else {
                    tv_title_emisor_receptor.setText(getString(R.string.tv_title_emisor_receptor));
                    tv_emisor_receptor.setText(getString(R.string.receptor_pendientes_multiples));

                    imageView.setImageResource(R.drawable.icono_base_movimiento_pendiente);
                    imageView2.setImageResource(R.drawable.icono_detalle_movimiento_envio_pendiente);

                    iv_contacto_receptor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icono_multiple));
                    iv_icono_bizum_emisor_receptor.setVisibility(View.GONE);
                    rl_letra_contacto_receptor.setVisibility(View.GONE);
                    tv_letra_contacto_receptor.setVisibility(View.GONE);

                    setupContactoEmisor();

                    tv_title_operacion.setText(getString(R.string.detalle_pendiente_multiple_titulo_detalle_bizum_enviado_a, operacion.getNumTotalOperaciones()));
                    tv_title_importe_total.setText(getString(R.string.detalle_pendiente_multiple_importe_total_envio));
                    // Same single-amount formatting as the request variant. The envio titles and
                    // the outgoing icons are the only differences.
                    tv_texto_importe_total.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, MoneyFormat.formatAmountString(importe3.replace(".",""))));
                    tv_title_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_total_envio_lista));
                    tv_texto_importe_total_listado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, importeTotalEnviadoListado));
                    tv_title_importe_enviado.setText(getString(R.string.detalle_pendiente_multiple_importe_enviado));
                    tv_texto_importe_enviado.setText(getString(R.string.detalle_pendiente_multiple_importe_multiple, importeTotalEnviado));
                    tv_title_fecha.setText(getString(R.string.detalle_pendiente_multiple_fecha_envio_multiple));

                    if(AppSettings.flagF){
                        if(!AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") && !AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            tv_texto_fecha.setText(DateFormats.formatDateDmy(operacion.getFechaHoraAlta()));
                        }else{
                            tv_texto_fecha.setText(DateFormats.formatDateYmd(operacion.getFechaHoraAlta()));
                        }
                    }else{
                        tv_texto_fecha.setText(DateFormats.formatDateDmy(operacion.getFechaHoraAlta()));
                    }

                    tv_title_concepto.setText(getString(R.string.detalle_pendiente_multiple_concepto));
                    tv_texto_concepto.setText(operacion.getConcepto());

                    tv_title_aceptadas.setText(getString(R.string.detalle_pendiente_multiple_detalle_aceptadas));
                    tv_title_pendientes.setText(getString(R.string.detalle_pendiente_multiple_detalle_pendientes));
                    tv_title_canceladas.setText(getString(R.string.detalle_pendiente_multiple_detalle_canceladas));
                    tv_title_no_aceptadas.setText(getString(R.string.detalle_pendiente_multiple_detalle_no_aceptadas));

                    Float sbuTotal = Float.parseFloat(importe3);
                    Float sbuTotalNumero = sbuTotal*(Float.parseFloat(operacion.getNumeroAceptadas()) + Float.parseFloat(operacion.getNumeroPendientes()) + Float.parseFloat(operacion.getNumeroNoAceptadas()));
                    Float sbuTotalNumeroAceptadas = sbuTotal*Integer.parseInt(operacion.getNumeroAceptadas());
                    Float sbuCalculo = ((sbuTotalNumeroAceptadas*100)/sbuTotalNumero);
                    progressBar_movimiento_pendiente_multiple.setProgress(sbuCalculo.intValue());
                }

                if((operacion.getConcepto() == null || operacion.getConcepto().equals("") || operacion.getConcepto().isEmpty()) && !AppSettings.flagThrows){
                    tv_title_concepto.setVisibility(View.GONE);
                    tv_texto_concepto.setVisibility(View.GONE);
                    ly_concepto.setVisibility(View.GONE);
                }
            }


            // The loop variable shadows the field, so inside the loop operacion is each
            // OperationDetail. After the loop the name refers to the parent operation again.
            // Switching on a String throws NullPointerException if getEstado() returns null.
            for (OperationDetail operacion : operacion.getListaOperaciones()) {
                switch (operacion.getEstado()) {
                    // State mapping: PENDIENTE and PENDIENTEA are pending; ACEPTADA and PENDIENTER
                    // are accepted; CANCELADA and ANULADA are cancelled; RECHAZADA is rejected.
                    // Every other value, including unknown ones, lands in the not-accepted list.
                    case "PENDIENTE":
                    case "PENDIENTEA":
                        pendientes.add(operacion);
                        break;
                    case "ACEPTADA":
                    case "PENDIENTER":
                        aceptadas.add(operacion);
                        break;
                    case "CANCELADA":
                    case "ANULADA":
                        canceladas.add(operacion);
                        break;
                    case "RECHAZADA":
                        rechazadas.add(operacion);
                        break;
                    default:
                        noAceptadas.add(operacion);
                        break;
                }
            }

            // Each non-empty group gets its own adapter, receiving the parent operation and the
            // tap callback. An empty group hides its whole section. Accepted entries live in the
            // ly_recibido_de section.
            if (aceptadas.size() > 0) {
                DetallePendienteMultipleAdapter adapter = new DetallePendienteMultipleAdapter(activity, aceptadas, operacion, this::handleOperacionClick);
                lista_aceptadas.setAdapter(adapter);
                // Runs after setAdapter because setListHeightToContent reads the adapter back and
                // returns early when there is none.
                setListHeightToContent(lista_aceptadas);
            } else {
                ly_recibido_de.setVisibility(View.GONE);
            }

            if (pendientes.size() > 0) {
                DetallePendienteMultipleAdapter adapter = new DetallePendienteMultipleAdapter(activity, pendientes, operacion, this::handleOperacionClick);
                lista_pendientes.setAdapter(adapter);
                setListHeightToContent(lista_pendientes);
            } else {
                ly_pendiente_de.setVisibility(View.GONE);
            }

            if (canceladas.size() > 0) {
                DetallePendienteMultipleAdapter adapter = new DetallePendienteMultipleAdapter(activity, canceladas, operacion, this::handleOperacionClick);
                lista_canceladas.setAdapter(adapter);
                setListHeightToContent(lista_canceladas);
            } else {
                ly_canceladas.setVisibility(View.GONE);
            }

            if (rechazadas.size() > 0) {
                // Rejected entries use the finalized adapter and get no tap callback, so nothing
                // routes their rows to handleOperacionClick.
                DetalleFinalizadaMultipleAdapter adapter = new DetalleFinalizadaMultipleAdapter(activity, rechazadas, operacion);
                lista_rechazadas.setAdapter(adapter);
                setListHeightToContent(lista_rechazadas);
            } else {
                ly_rechazadas.setVisibility(View.GONE);
            }

            if (noAceptadas.size() > 0) {
                DetallePendienteMultipleAdapter adapter = new DetallePendienteMultipleAdapter(activity, noAceptadas, operacion, this::handleOperacionClick);
                lista_no_aceptadas.setAdapter(adapter);
                setListHeightToContent(lista_no_aceptadas);
            } else {
                ly_no_aceptadas.setVisibility(View.GONE);
            }

            // flagUpperU toggles all four header icons together.
            if (AppSettings.flagUpperU) {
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

            if(operacion.getListaCampos() != null) {
                // Only the first entry of the field list is checked, and it is cast to ExtraField.
                // A valor of "1" together with flagChar turns the additional-content section on.
                // An empty list hides the section. When the list is null, the
                // section keeps the visibility set in the layout.
                if (AppSettings.flagChar && !operacion.getListaCampos().isEmpty() && ((ExtraField) operacion.getListaCampos().get(0)).getValor().equals("1")) {
                    lv_contenido_adicional.setVisibility(View.VISIBLE);
                    tv_title_contenido_adicional.setVisibility(View.VISIBLE);

                    // The request is sent only when the section is enabled and BizumExtraContent
                    // reports extra content for this operation. The id passed is the
                    // multiple-operation id, not an entry id.
                    if (BizumExtraContent.hasAdditionalContent(operacion)) {
                        presenter.requestOperationDetail(operacion.getIdOperacionMultiple());
                    }
                } else {
                    lv_contenido_adicional.setVisibility(View.GONE);
                    tv_title_contenido_adicional.setVisibility(View.GONE);
                }
            }
        } else {
            // With no operation nothing else is filled in. The snackbar's accept action finishes
            // the host activity.
            MessageViews.showSnackbar(rl_detalle_pendiente_multiple, -2, getString(R.string.error_cargar_detalle), getString(R.string.aceptar), view1 -> activity.finish());
        }

        // Returns the scroll view to the top after the lists have changed its content height.
        scrollView_pendiente_multiple.smoothScrollTo(0, 0);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopServices in onPause, so the presenter's services run only while the
        // fragment is resumed.
        presenter.createServices();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopServices();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts of any other class leave the field unset here, and onCreateView falls back to
        // getActivity().
        if(context instanceof  DetalleMovimientoBizumActivity){
            activity = (DetalleMovimientoBizumActivity)context;
        }
    }

    /**
     * A ListView inside a ScrollView would otherwise get a small height and scroll on its own.
     * This sizes it to show every row. It renders each row once through getView and measures it
     * with no limits. Example: three rows of 60 px with a 2 px divider give 180 + 2 × 2 = 184 px.
     * Callers pass only non-empty lists, so the divider term is never negative.
     */
    private static void setListHeightToContent(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(layoutParams);
        listView.requestLayout();
    }

    /**
     * Requests go to the cancel-request confirmation and pushes to the void-send confirmation. Any
     * other type does nothing. The cast assumes the host is a DetalleMovimientoBizumActivity and
     * throws ClassCastException otherwise.
     */
    public void handleOperacionClick(OperacionUnificadaBizum operacion, OperationDetail operacionId) {
        if (operacion.getTipo().equals("C2CPull")) {
            ((DetalleMovimientoBizumActivity)activity).confirmarCancelarSolicitud(operacion, operacionId);
        } else if (operacion.getTipo().equals("C2CPush")) {
            ((DetalleMovimientoBizumActivity)activity).confirmarAnularEnvio(operacion, operacionId);
        }
    }

    /**
     * The OperationView callbacks with empty bodies leave the screen unchanged when called.
     */
    @Override
    public void showDetailsUnavailable() {

    }

    @Override
    public void showRequestError(int errorCode, String mensaje) {

    }

    @Override
    public void showTryError(int errorCode, String mensaje) {

    }

    @Override
    public void showAcceptError(int errorCode, String mensaje) {

    }

    @Override
    public void showDetails() {

    }

    @Override
    public void showLoadError(int errorCode, String mensaje) {

    }

    @Override
    public void prepareRefresh() {

    }

    @Override
    public void showSendError(int errorCode, String mensaje) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Fills the extra-content RecyclerView from the given images with a vertical
     * LinearLayoutManager. Visibility is not changed here; the onCreateView check on the field
     * list decides it.
     */
    @Override
    public void showOperations(List<ImageMessage> listaImagenes) {
        tv_title_contenido_adicional.setText(getString(R.string.detalle_pendiente_simple_contenido_adicional));
        layoutManager = new LinearLayoutManager(activity);
        contenidoAdicionalAdapter = new ContentAdapter(activity, listaImagenes);

        lv_contenido_adicional.setLayoutManager(layoutManager);
        lv_contenido_adicional.setAdapter(contenidoAdicionalAdapter);

        scrollView_pendiente_multiple.smoothScrollTo(0, 0);
    }

    @Override
    public void openHistory() {

    }

    @Override
    public void showConfirmError(int errorCode, String message) {

    }

    @Override
    public void showErrorMessage(String message) {
        // The snackbar stays on the main layout, and its accept action runs an empty callback.
        MessageViews.showSnackbar(rl_detalle_pendiente_multiple, -2, message, getString(R.string.aceptar), view -> {
        });
    }

    @Override
    public void showDialog(String message, View.OnClickListener onClickListener) {
        // Unlike showErrorMessage, this attaches to the fragment's root view and lets the caller
        // supply the action. getView() is null before onCreateView and after the view is
        // destroyed.
        MessageViews.showSnackbar(getView(), -2, message, getString(R.string.aceptar), onClickListener);
    }

    @Override
    public void showRetryScreen() {

    }

    @Override
    public void showCancelled() {

    }

    /**
     * Together with showLoadingDetails this toggles only the extra-content progress layout.
     */
    @Override
    public void hideLoadingDetails() {
        progress_contenido_adicional.setVisibility(View.GONE);
    }

    @Override
    public void showOperationDetails() {
        // The host is reached only while the fragment is attached, which avoids calling into a
        // detached or missing activity.
        if (isAdded() && getActivity() != null) {
            ((DetalleMovimientoBizumActivity) getActivity()).importeMinimo();
        }
    }

    @Override
    public void showBackScreen() {

    }

    @Override
    public void showLoadingDetails() {
        progress_contenido_adicional.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishOperation() {

    }

    @Override
    public void showReloading() {
        // On a session error, the accept action starts the splash screen from the application's
        // current activity, which may differ from this fragment's host.
        MessageViews.showSnackbar(rl_detalle_pendiente_multiple, -2, getString(R.string.error_sesion), getString(R.string.aceptar), view1 -> {
            new IntentFactory();
            startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
        });
    }

    @Override
    public void resetView() {
        // Shows the host's loading layout. Like showOperationDetails, it requires the fragment to
        // be attached and hosted by a DetalleMovimientoBizumActivity.
        if (isAdded() && getActivity() != null) {
            MessageViews.show(((DetalleMovimientoBizumActivity) getActivity()).layout_cargando);
        }
    }

    /**
     * Fills the emisor avatar in both flagFinal branches. The alias is cut at the first " - " and
     * up to two leading characters become the letters. Example: "Ana Ruiz - 600" gives "Ana Ruiz"
     * and then "An". An alias of " - 600" gives an empty first part, and therefore empty letters.
     */
    private void setupContactoEmisor() {
        String mAliasCorregido = "";
        String aliasEmisor = operacion.getAliasEmisor();
        // Replacing null with "" keeps split safe. The branch below still tests the original
        // getter, so a null alias takes the else branch.
        if (aliasEmisor == null) {
            aliasEmisor = "";
        }
        if (aliasEmisor.split(" - ")[0] != null && !aliasEmisor.split(" - ")[0].isEmpty()) {
            mAliasCorregido = aliasEmisor.split(" - ")[0];
        }

        // When there is no alias, this branch shows the unregistered icon on the emisor avatar
        // and hides its badges.
        if (operacion.getAliasEmisor() != null) {
            // A non-null alias shows the avatar background, the badge and the letters, even when
            // the letters come out empty.
            iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_detalle));
            iv_icono_bizum_emisor.setVisibility(View.VISIBLE);
            rl_letra_contacto_emisor.setVisibility(View.VISIBLE);
            tv_letra_contacto_emisor.setVisibility(View.VISIBLE);

            if (mAliasCorregido != null && !mAliasCorregido.isEmpty() && mAliasCorregido.length() > 1) {
                // Aliases of two or more characters show two letters, a single character shows
                // one, and an empty alias shows none.
                tv_letra_contacto_emisor.setText(mAliasCorregido.substring(0, 2));
            } else {
                tv_letra_contacto_emisor.setText(mAliasCorregido.isEmpty() ? "" : mAliasCorregido.substring(0, 1));
            }
        } else {
            iv_contacto_emisor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_no_registrado_icono_detalle));
            iv_icono_bizum_emisor.setVisibility(View.GONE);
            rl_letra_contacto_emisor.setVisibility(View.GONE);
            tv_letra_contacto_emisor.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife wires this click while binding in onCreateView. The button is visible only when
     * flagX is set.
     */
    @OnClick(R.id.boton_repetir_operacion)
    void onRepetirOperacionClick() {
        presenter.loadOperationData();
    }
}
