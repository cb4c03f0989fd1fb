/*
 * Shows a pending operation's details and lets the user pay or reject it. newInstance stores the
 * movement in the arguments bundle, and onCreate reads it back. onCreate also builds a
 * NotificationSelae from the movement and its first operation detail. onCreateView fills the bound
 * views and shows only the action buttons that the first detail lists. Paying sends that
 * notification to the screen from IntentFactory.otpPagoSelaeIntent. Rejecting goes through the
 * presenter of the host DetalleMovimientoBizumActivity and sends a receipt whose result goes to a
 * RejectSelaeCallback.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library3.domain.models.NotificationSelae;

import java.util.Calendar;
import java.util.List;

import app.hce.AppSettings;
import app.hce.AppPreferences;
import app.hce.CardOperations;
import app.hce.RejectSelaeCallback;
import app.hce.BizumOperationPresenter;
import app.hce.OperationView;
import app.hce.PendingOperation;
import app.hce.ImageMessage;
import app.hce.OperationDetail;
import app.hce.LotteryRepository;
import app.hce.ServiceFactory;
import app.hce.TransferDirection;
import app.hce.EmptyUseCase;
import app.hce.IntentFactory;
import app.hce.DateFormats;
import app.hce.MoneyFormat;
import app.hce.MessageViews;

public class DetalleMovimientoPendienteSelae extends Fragment implements OperationView {
    /**
     * Host activity. onAttach sets it only when the context is a DetalleMovimientoBizumActivity,
     * and onCreateView falls back to getActivity() when it is still null. The reject handler casts
     * it back to DetalleMovimientoBizumActivity, so any other host type throws ClassCastException
     * there.
     */
    private Activity actividad;

    /**
     * Anchor for the snackbars shown by onCreateView and showReloading.
     */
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
     * Starts hidden in mostrarBotonesAccion and becomes visible only when the first detail offers
     * a DENEGAR action.
     */
    @BindView(R.id.boton_accion_rechazar)
    Button boton_rechazar;
    /**
     * Starts hidden in mostrarBotonesAccion and becomes visible only when the first detail offers
     * an ACEPTAR action.
     */
    @BindView(R.id.boton_accion_pagar)
    Button boton_pagar;

    /**
     * Stays null when the fragment has no arguments, and then onCreateView shows a load error
     * instead of the details.
     */
    private OperacionUnificadaBizum movimiento;

    /**
     * Payload for both actions, built once in onCreate. It stays null when the fragment was
     * created without arguments.
     */
    NotificationSelae notificacion;

    /**
     * The framework re-creates fragments through a public no-arg constructor, so the movement must
     * travel in the arguments bundle set by newInstance.
     */
    public DetalleMovimientoPendienteSelae() {
    }

    /**
     * Stores the movement under the key "movimiento", which onCreate reads back with the same key.
     */
    public static DetalleMovimientoPendienteSelae newInstance(OperacionUnificadaBizum movimiento) {
        DetalleMovimientoPendienteSelae detalleMovimientoSelae = new DetalleMovimientoPendienteSelae();
        Bundle args = new Bundle();
        args.putSerializable("movimiento", movimiento);
        detalleMovimientoSelae.setArguments(args);
        return detalleMovimientoSelae;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            movimiento = (OperacionUnificadaBizum) getArguments().getSerializable("movimiento");
            // The receiver user id and operation id come from element 0 of getListaOperaciones, so
            // an empty list throws IndexOutOfBoundsException here. The direction is always C2G
            // whatever getTipo says. The last argument is the current time in milliseconds when
            // the fragment is created.
            notificacion = new NotificationSelae(movimiento.getAliasEmisor(),
                    ((OperationDetail) movimiento.getListaOperaciones().get(0)).getIdUsuarioReceptor(),
                    ((OperationDetail) movimiento.getListaOperaciones().get(0)).getIdOperacion(),
                    TransferDirection.C2G,
                    movimiento.getIdUsuarioEmisor(),
                    movimiento.getConcepto(),
                    movimiento.getImporte(),
                    movimiento.getFechaHoraAlta(),
                    Calendar.getInstance().getTimeInMillis());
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

        // Keeps the activity recorded in onAttach and queries getActivity() only if none was
        // recorded.
        if (actividad == null) {
            actividad = getActivity();
        }

        View view = inflater.inflate(R.layout.fragment_detalle_movimiento_pendiente_selae, container, false);

        // Fills the @BindView fields and wires both click handlers through the generated binding,
        // so it must run before any view field is used below.
        ButterKnife.bind(this, view);

        if (movimiento != null) {

            // Type "C2G" is shown as a payment with the negative-sign string and any other type as
            // a collection with the positive one. The sign is added only when
            // AppSettings.showAmountSign is set, as a prefix to MoneyFormat's formatted amount.
            // Both branches show an empty sender when the alias is null.
            String emisor, importe;

            //Pago
            if (movimiento.getTipo().equals("C2G")) {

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

            // Year-month-day is used only when localized dates are enabled and the language is
            // "eu_es" or "eu-es", compared case-insensitively. Every other case uses
            // day-month-year.
            if(AppSettings.localizedDateFormat){
                if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es")|| AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {

                    tv_fecha.setText(DateFormats.formatDateTimeYmd(movimiento.getFechaHoraAlta()));
                }else{

                    tv_fecha.setText(DateFormats.formatDateTimeDmy(movimiento.getFechaHoraAlta()));
                }
            }else {
                tv_fecha.setText(DateFormats.formatDateTimeDmy(movimiento.getFechaHoraAlta()));
            }

            // The status is always the pending text here, whatever state the operation detail
            // holds.
            tv_estado.setText(App.getInstance2().getLocalizedContext().getString(R.string.operativa_selae_estado_pendiente));

            mostrarBotonesAccion();

            if (AppSettings.showDetailIcons) {

                iv_emisor_receptor.setVisibility(View.VISIBLE);
                iv_importe.setVisibility(View.VISIBLE);
                iv_fecha.setVisibility(View.VISIBLE);
                iv_concepto.setVisibility(View.VISIBLE);
                iv_estado.setVisibility(View.VISIBLE);

                // The status icon is always the pending one. The drawable is loaded through the
                // app's current activity rather than this fragment's context.
                iv_estado.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_detalle_estados_pendientes));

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

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.boton_accion_pagar)
    public void buttonAccionPagarOnClick() {
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        new EmptyUseCase();
        LotteryRepository.Companion companion = LotteryRepository.Companion;
        LotteryRepository.setCachedQr(null);
        new IntentFactory();
        Intent mainIntent = IntentFactory.otpPagoSelaeIntent(App.getInstance2().currentActivity);
        mainIntent.putExtra(IntentFactory.extraNotificacionSelaeDatos, notificacion);
        startActivity(mainIntent);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.boton_accion_rechazar)
    public void buttonAccionRechazarOnClick() {
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        new EmptyUseCase();
        LotteryRepository.Companion companion = LotteryRepository.Companion;
        LotteryRepository.setCachedQr(null);
        // Relies on the host being DetalleMovimientoBizumActivity so that its presenter's view and
        // services can be reached.
        DetalleMovimientoBizumActivity detalleActivity = (DetalleMovimientoBizumActivity) actividad;
        BizumOperationPresenter presenter = detalleActivity.presenter;
        // The loading indicator is shown through presenter.view. This fragment's own
        // showLoadingDetails has an empty body.
        presenter.view.showLoadingDetails();
        CardOperations cardOperations = presenter.services;
        // Rechaza la operación pendiente con el código de operación "00198"
        ServiceFactory.INSTANCE.sendSelaeReceipt().sendReceipt("00198", notificacion.operationId,
                notificacion.receiptId, notificacion.amount, Boolean.FALSE, null, null,
                new RejectSelaeCallback(cardOperations));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Records the context only when it is the expected activity type. Otherwise actividad
        // stays as it was until onCreateView.
        if (context instanceof DetalleMovimientoBizumActivity) {
            actividad = (DetalleMovimientoBizumActivity) context;
        }
    }

    /**
     * The OperationView callbacks from here on have empty bodies, except showReloading.
     */
    @Override
    public final void resetView() {
    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showErrorMessage(String mensaje) {
    }

    @Override
    public final void showRequestError(int resIdentificadorColor, String mensaje) {

    }

    @Override
    public final void showLoadError(int resIdentificadorColor, String mensaje) {

    }

    @Override
    public final void showSendError(int resIdentificadorColor, String mensaje) {

    }

    @Override
    public final void showOperations(List<ImageMessage> lista) {

    }

    @Override
    public final void showLoadingDetails() {

    }

    @Override
    public final void openHistory() {

    }

    @Override
    public final void showConfirmError(int resIdentificadorColor, String mensaje) {

    }

    @Override
    public final void showAcceptError(int resIdentificadorColor, String mensaje) {

    }

    @Override
    public final void finishOperation() {

    }

    @Override
    public final void showTryError(int resIdentificadorColor, String mensaje) {

    }

    @Override
    public final void prepareRefresh() {

    }

    @Override
    public final void showDetailsUnavailable() {

    }

    @Override
    public final void showDetails() {

    }

    @Override
    public final void showBackScreen() {

    }

    @Override
    public final void showRetryScreen() {

    }

    @Override
    public final void showCancelled() {

    }

    @Override
    public final void showDialog(String descripcion, View.OnClickListener onClickListener) {

    }

    @Override
    public final void showReloading() {
        // Session-error snackbar. Its accept action restarts the app at the splash screen, which
        // is launched from the app's current activity.
        MessageViews.showSnackbar(root_container, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion),
                getString(R.string.aceptar), view -> {
                    new IntentFactory();
                    Intent mainIntent = IntentFactory.splashIntent(App.getInstance2().currentActivity);
                    startActivity(mainIntent);
                });
    }

    @Override
    public final void showOperationDetails() {

    }

    @Override
    public final void hideLoadingDetails() {

    }

    /**
     * Hides both buttons, then scans the first detail's actions. Any ACEPTAR shows pay and any
     * DENEGAR shows reject, while other action types are ignored. A null or empty list leaves both
     * hidden. For example, actions [DENEGAR, OTRA] leave only the reject button visible.
     */
    private void mostrarBotonesAccion() {

        boton_pagar.setVisibility(View.GONE);
        boton_rechazar.setVisibility(View.GONE);

        if (((OperationDetail) movimiento.getListaOperaciones().get(0)).getListaAcciones() != null) {

            if (((OperationDetail) movimiento.getListaOperaciones().get(0)).getListaAcciones().size() != 0) {


                for (int i = 0; i < ((OperationDetail) movimiento.getListaOperaciones().get(0)).getListaAcciones().size(); i++) {

                    PendingOperation accion = (PendingOperation) ((OperationDetail) movimiento.getListaOperaciones().get(0)).getListaAcciones().get(i);

                    // Action types are compared as strings against the enum constant names, so
                    // getTipoAccion must not be null.
                    if (accion.getTipoAccion().equals(PendingOperation.OperationType.ACEPTAR.name())) {
                        boton_pagar.setVisibility(View.VISIBLE);
                    }

                    if (accion.getTipoAccion().equals(PendingOperation.OperationType.DENEGAR.name())) {
                        boton_rechazar.setVisibility(View.VISIBLE);
                    }


                }
            }
        }
    }
}
