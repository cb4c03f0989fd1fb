/*
 * Shows a read-only detail of an operation in any state, with no actions. The movement arrives
 * serialized in the arguments bundle from newInstance, and onCreate reads it back. onCreateView
 * fills the bound views and picks the holder label from the operation type. It maps the state of
 * the first operation detail to a localized status text and icon. When no movement is available,
 * an error snackbar is shown instead.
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

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.rsi.ruralviawallet2.R;

import app.hce.AppSettings;
import app.hce.AppPreferences;
import app.hce.DateFormats;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.OperationDetail;

public class DetalleMovimientoSelae extends Fragment {


    @BindView(R.id.root_container)
    ViewGroup root_container;

    @BindView(R.id.tv_emisor_receptor)
    TextView tv_emisor_receptor;
    @BindView(R.id.tv_importe)
    TextView tv_importe;
    @BindView(R.id.tv_fecha)
    TextView tv_fecha;
    @BindView(R.id.tv_estado)
    TextView tv_estado;
    @BindView(R.id.tv_concepto)
    TextView tv_concepto;
    @BindView(R.id.iv_emisor_receptor)
    ImageView iv_emisor_receptor;
    @BindView(R.id.iv_importe)
    ImageView iv_importe;
    @BindView(R.id.iv_estado)
    ImageView iv_estado;
    @BindView(R.id.iv_fecha)
    ImageView iv_fecha;
    @BindView(R.id.iv_concepto)
    ImageView iv_concepto;

    /**
     * Holder label. It gets the payment text for type "C2G" and the collection text for every
     * other type.
     */
    @BindView(R.id.tv_titular_selae)
    TextView tv_titular_selae;

    private OperacionUnificadaBizum movimiento;

    public DetalleMovimientoSelae() {
    }

    /**
     * Stores the movement under the key "movimiento", which onCreate reads back.
     */
    public static DetalleMovimientoSelae newInstance(OperacionUnificadaBizum movimiento) {
        DetalleMovimientoSelae detalleMovimientoSelae = new DetalleMovimientoSelae();
        Bundle args = new Bundle();
        args.putSerializable("movimiento", movimiento);
        detalleMovimientoSelae.setArguments(args);
        return detalleMovimientoSelae;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast assumes the bundle holds an OperacionUnificadaBizum. A missing key leaves
            // movimiento null, which onCreateView reports as a load error.
            movimiento = (OperacionUnificadaBizum) getArguments().getSerializable("movimiento");
        }
    }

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

        View view = inflater.inflate(R.layout.fragment_detalle_movimiento_selae, container, false);

        ButterKnife.bind(this, view);

        if (movimiento != null) {

            // Same sign rule as the pending view: "C2G" is prefixed with the negative sign and any
            // other type with the positive one. The sign is added only when
            // AppSettings.showAmountSign is set. A null alias is shown as an empty string.
            String emisor, importe;

            //Pago
            if (movimiento.getTipo().equals("C2G")) {

                tv_titular_selae.setText(R.string.operativa_selae_detalle_movimiento_comercio_pago);

                if (movimiento.getAliasEmisor() != null)
                    emisor = movimiento.getAliasEmisor();
                else
                    emisor = "";

                if (AppSettings.showAmountSign)
                    importe = App.getInstance2().getString(R.string.movimiento_bizum_signo_negativo) + MoneyFormat.formatAmountString(movimiento.getImporte());
                else
                    importe = MoneyFormat.formatAmountString(movimiento.getImporte());
            }

            //Cobro
            else {

                tv_titular_selae.setText(R.string.operativa_selae_detalle_movimiento_comercio_cobro);

                if (movimiento.getAliasEmisor() != null)
                    emisor = movimiento.getAliasEmisor();
                else
                    emisor = "";

                if (AppSettings.showAmountSign)
                    importe = App.getInstance2().getString(R.string.movimiento_bizum_signo_positivo) + MoneyFormat.formatAmountString(movimiento.getImporte());
                else
                    importe = MoneyFormat.formatAmountString(movimiento.getImporte());
            }

            tv_emisor_receptor.setText(emisor);
            tv_importe.setText(importe);
            tv_concepto.setText(movimiento.getConcepto());

            // Year-month-day only for localized dates with language "eu_es" or "eu-es", ignoring
            // case. Everything else uses day-month-year.
            if(AppSettings.localizedDateFormat){
                if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es")|| AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                    tv_fecha.setText(DateFormats.formatDateTimeYmd(movimiento.getFechaHoraAlta()));
                }else{
                    tv_fecha.setText(DateFormats.formatDateTimeDmy(movimiento.getFechaHoraAlta()));
                }

            }else{
                tv_fecha.setText(DateFormats.formatDateTimeDmy(movimiento.getFechaHoraAlta()));
            }

            // Reads the state from element 0 of getListaOperaciones, so an empty list throws
            // IndexOutOfBoundsException. A null state throws NullPointerException, because Java's
            // switch on a String dereferences it.
            switch (((OperationDetail) movimiento.getListaOperaciones().get(0)).getEstado()) {

                case "ACEPTADA":

                    // An accepted operation reads as paid for "C2G" and as received for any other
                    // type.
                    if (movimiento.getTipo().equals("C2G"))
                        tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operativa_selae_estado_pagada));
                    else
                        tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operativa_selae_estado_recibida));
                    break;

                // PENDIENTEP maps to the plain pending text, while PENDIENTER below maps to the
                // separate retrocesion text.
                case "PENDIENTEP":
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operativa_selae_estado_pendiente));
                    break;

                case "RECHAZADA":
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operativa_selae_estado_rechazada));
                    break;

                case "DENEGADA":
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operativa_selae_estado_denegada));
                    break;

                case "CANCELADA":
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operativa_selae_estado_cancelada));
                    break;

                case "ANULADA":
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operativa_selae_estado_anulada));
                    break;

                case "PENDIENTER":
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operativa_selae_estado_pendiente_retrocesion));
                    break;

                case "CADUCADA":
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operativa_selae_estado_caducada));
                    break;

                case "DEVUELTA":
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operativa_selae_estado_devuelta));
                    break;

                // Any state string not listed above gets the unknown-state text, so new server
                // states still show something.
                default:
                    tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operacion_finalizada_estado_desconocido));
                    break;
            }

            if (AppSettings.showDetailIcons) {

                iv_emisor_receptor.setVisibility(View.VISIBLE);
                iv_importe.setVisibility(View.VISIBLE);
                iv_fecha.setVisibility(View.VISIBLE);
                iv_concepto.setVisibility(View.VISIBLE);
                iv_estado.setVisibility(View.VISIBLE);

                // Only ACEPTADA gets the ok icon and only RECHAZADA the ko icon. Every other
                // state, including DENEGADA, CANCELADA and CADUCADA, falls to the pending icon.
                switch (((OperationDetail) movimiento.getListaOperaciones().get(0)).getEstado()) {

                    case "ACEPTADA":
                        iv_estado.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_detalle_estados_ok));
                        break;

                    case "RECHAZADA":
                        iv_estado.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_detalle_estados_ko));
                        break;

                    default:
                        iv_estado.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_detalle_estados_pendientes));
                        break;
                }

            } else {

                iv_emisor_receptor.setVisibility(View.GONE);
                iv_importe.setVisibility(View.GONE);
                iv_estado.setVisibility(View.GONE);
                iv_fecha.setVisibility(View.GONE);
                iv_concepto.setVisibility(View.GONE);
            }

        }

        //Mostrar error por no recibir el movimiento
        else {
            // Indefinite error snackbar. Its accept action has an empty listener, so tapping it
            // only dismisses the bar.
            MessageViews.showSnackbar(root_container, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_cargar_detalle),
                    getString(R.string.aceptar), view1 -> {

                    });
        }

        return view;
    }
}
