/*
 * Shows the detail of one operation: business name and receiver id, issuer account, amount, date,
 * a concept line and a localized state, all read from the OperacionUnificadaBizum passed to
 * newInstance. The operation travels through the fragment's argument bundle under the key
 * "movimiento", is read back in onCreate, and onCreateView fills the views bound by ButterKnife
 * from it. The state string of the first entry in the operation list decides the amount's sign,
 * the state text, whether the refunded-amount row appears and, when AppSettings.flagUpperU is set,
 * the state icon. Without an operation only an error snackbar is shown.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.rsi.ruralviawallet2.R;

import app.hce.AppSettings;
import app.hce.DateFormats;
import app.hce.PhoneNumbers;
import app.hce.MessageViews;
import app.hce.AppPreferences;

public class DetalleMovimientoC2er extends Fragment {

    /**
     * These fields are package-private so DetalleMovimientoC2er_ViewBinding, in the same package,
     * can assign them directly when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.root_container)
    ViewGroup root_container;
    @BindView(R.id.ly_importe_devuelto)
    ViewGroup ly_importe_devuelto;
    @BindView(R.id.tv_emisor_receptor)
    TextView tv_emisor_receptor;
    @BindView(R.id.tv_importe)
    TextView tv_importe;
    @BindView(R.id.tv_importe_devuelto)
    TextView tv_importe_devuelto;
    @BindView(R.id.tv_cuenta)
    TextView tv_cuenta;
    @BindView(R.id.tv_fecha)
    TextView tv_fecha;
    @BindView(R.id.tv_concepto)
    TextView tv_concepto;
    @BindView(R.id.tv_estado)
    TextView tv_estado;
    @BindView(R.id.iv_emisor_receptor)
    ImageView iv_emisor_receptor;
    @BindView(R.id.iv_importe)
    ImageView iv_importe;
    @BindView(R.id.iv_importe_devuelto)
    ImageView iv_importe_devuelto;
    @BindView(R.id.iv_concepto)
    ImageView iv_concepto;
    @BindView(R.id.iv_estado)
    ImageView iv_estado;
    @BindView(R.id.iv_fecha)
    ImageView iv_fecha;
    @BindView(R.id.iv_cuenta)
    ImageView iv_cuenta;

    /**
     * Null until onCreate finds arguments; onCreateView treats null as a loading error.
     */
    private OperacionUnificadaBizum movimiento;

    /**
     * Passing the operation through setArguments rather than a constructor lets the framework
     * recreate the fragment with the same data; putSerializable requires the operation to be
     * Serializable.
     */
    public static DetalleMovimientoC2er newInstance(OperacionUnificadaBizum movimiento) {
        DetalleMovimientoC2er fragment = new DetalleMovimientoC2er();
        Bundle args = new Bundle();
        args.putSerializable("movimiento", movimiento);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is created without newInstance, movimiento stays
        // null.
        if (getArguments() != null) {
            movimiento = (OperacionUnificadaBizum) getArguments().getSerializable("movimiento");
        }
    }

    /**
     * onResume and onPause add nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_detalle_movimiento_c2er, container, false);
        // Binding must happen before any field access below; until then every view field is null.
        ButterKnife.bind(this, view);

        if (movimiento != null) {
            // Falls back to the no-name string unless the first operation carries a receiver
            // alias; an empty alias is still used as is, since only null is checked.
            String nombreNegocio = getString(R.string.movimiento_c2er_negocio_sin_nombre);
            tv_cuenta.setText(movimiento.getIbanEmisor());

            // Every get(0) on the operation list requires at least one entry; an empty list throws
            // IndexOutOfBoundsException here.
            if (movimiento.getListaOperaciones().get(0).getAliasReceptor() != null) {
                nombreNegocio = movimiento.getListaOperaciones().get(0).getAliasReceptor();
            }

            tv_emisor_receptor.setText(getString(R.string.detalle_movimiento_c2er_nombre_negocio, nombreNegocio, movimiento.getListaOperaciones().get(0).getIdUsuarioReceptor()));

            // Both null and empty concepts fall back to the default text, which still names the
            // business.
            if (movimiento.getConcepto() != null && !movimiento.getConcepto().isEmpty())
                tv_concepto.setText(getString(R.string.detalle_movimiento_c2er_concepto_value, nombreNegocio, movimiento.getConcepto()));
            else
                tv_concepto.setText(getString(R.string.movimiento_c2er_concepto_default, nombreNegocio));

            // Unsigned value; every branch of the state switch below replaces it with a signed
            // one.
            tv_importe.setText(PhoneNumbers.formatCurrency(movimiento.getImporte()));

            // Only with flagF set does the language matter: "eu_es" or "eu-es", in any letter
            // case, select year-month-day order, and every other case uses day-month-year.
            if (AppSettings.flagF) {
                if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                    tv_fecha.setText(DateFormats.formatDateTimeYmd(movimiento.getFechaHoraAlta()));
                } else {
                    tv_fecha.setText(DateFormats.formatDateTimeDmy(movimiento.getFechaHoraAlta()));
                }
            } else {
                tv_fecha.setText(DateFormats.formatDateTimeDmy(movimiento.getFechaHoraAlta()));
            }

            // A null state throws NullPointerException, as any String switch does. DEVUELTA and
            // PARCIALMEN prefix the negative sign, all other states the positive one; any unlisted
            // value shows the positive sign with the unknown-state text.
            switch (movimiento.getListaOperaciones().get(0).getEstado()) {
                case "DEVUELTA":
                    tv_importe.setText(App.getInstance2().getString(R.string.movimiento_bizum_signo_negativo) + PhoneNumbers.formatCurrency(movimiento.getImporte()));
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.movimiento_c2er_estado_devuelta));
                    break;
                case "PARCIALMEN":
                    ly_importe_devuelto.setVisibility(View.VISIBLE);
                    // Only this state makes the refunded row visible; its value comes from the
                    // fourth entry of getListaCampos, so that list must hold at least four fields.
                    tv_importe_devuelto.setText(App.getInstance2().getString(R.string.movimiento_c2er_signo_devolucion) + PhoneNumbers.formatCurrency(movimiento.getListaCampos().get(3).getValor()));
                    tv_importe.setText(App.getInstance2().getString(R.string.movimiento_bizum_signo_negativo) + PhoneNumbers.formatCurrency(movimiento.getImporte()));
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.movimiento_c2er_estado_devolucion_parcial));
                    break;
                case "RECHAZADA":
                    tv_importe.setText(App.getInstance2().getString(R.string.movimiento_bizum_signo_positivo) + PhoneNumbers.formatCurrency(movimiento.getImporte()));
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.movimiento_c2er_estado_rechazada));
                    break;
                case "AUTENTICAD":
                    tv_importe.setText(App.getInstance2().getString(R.string.movimiento_bizum_signo_positivo) + PhoneNumbers.formatCurrency(movimiento.getImporte()));
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.movimiento_c2er_estado_autenticada));
                    break;
                case "ACEPTADA":
                    tv_importe.setText(App.getInstance2().getString(R.string.movimiento_bizum_signo_positivo) + PhoneNumbers.formatCurrency(movimiento.getImporte()));
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.movimiento_c2er_estado_aceptada));
                    break;
                default:
                    tv_importe.setText(App.getInstance2().getString(R.string.movimiento_bizum_signo_positivo) + PhoneNumbers.formatCurrency(movimiento.getImporte()));
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operacion_finalizada_estado_desconocido));
                    break;
            }

            // The refunded-amount icon is made visible here in every state, whether or not its row
            // was shown above.
            if (AppSettings.flagUpperU) {
                //Si las flags están activadas, se ponen los iconos.
                iv_emisor_receptor.setVisibility(View.VISIBLE);
                iv_cuenta.setVisibility(View.VISIBLE);
                iv_importe.setVisibility(View.VISIBLE);
                iv_importe_devuelto.setVisibility(View.VISIBLE);
                iv_concepto.setVisibility(View.VISIBLE);
                iv_fecha.setVisibility(View.VISIBLE);
                iv_estado.setVisibility(View.VISIBLE);

                // Repeats the state switch for the icon: AUTENTICAD and unlisted states share the
                // pending icon, so they differ only in the state text set earlier.
                switch (movimiento.getListaOperaciones().get(0).getEstado()) {
                    case "DEVUELTA":
                        // Drawables are loaded through the activity stored in
                        // App.getApplicationInstance().currentActivity rather than through this
                        // fragment's own context.
                        iv_estado.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_movimiento_c2er_devolucion));
                        break;
                    case "PARCIALMEN":
                        iv_estado.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_movimiento_c2er_devolucion_parcial));
                        break;
                    case "RECHAZADA":
                        iv_estado.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_movimiento_c2er_rechazada));
                        break;
                    case "AUTENTICAD":
                        iv_estado.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_movimiento_c2er_pendiente));
                        break;
                    case "ACEPTADA":
                        iv_estado.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_movimiento_c2er_aceptada));
                        break;
                    default:
                        iv_estado.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_movimiento_c2er_pendiente));
                        break;
                }

            } else {
                //Si están desactivadas, se ocultan.
                iv_emisor_receptor.setVisibility(View.GONE);
                iv_cuenta.setVisibility(View.GONE);
                iv_importe.setVisibility(View.GONE);
                iv_importe_devuelto.setVisibility(View.GONE);
                iv_concepto.setVisibility(View.GONE);
                iv_estado.setVisibility(View.GONE);
                iv_fecha.setVisibility(View.GONE);
            }
        } else {
            // -2: duración indefinida del aviso
            MessageViews.showSnackbar(root_container, -2, getString(R.string.error_cargar_detalle), getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // The view is returned in both branches, so after an error the fragment shows the unfilled
        // layout under the snackbar.
        return view;
    }
}
