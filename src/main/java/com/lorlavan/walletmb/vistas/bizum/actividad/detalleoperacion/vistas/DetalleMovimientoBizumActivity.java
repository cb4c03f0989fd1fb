package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.List;

import app.hce.CancelPendingCallback;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.CancelCallback;
import app.hce.ConfirmListener;
import app.hce.OperationView;
import app.hce.ErrorMessages;
import app.hce.IntentFactory;
import app.hce.ImageMessage;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.CardOperations;
import app.hce.OperationDetail;
import app.hce.BizumOperationPresenter;
import app.hce.PaymentOperation;
import androidx.fragment.app.FragmentManager;

/**
 * Proposito: Clase encargada de implementar la interfaz gráfica para mostrar el detalle de un movimiento Bizum
 */
public class DetalleMovimientoBizumActivity extends BaseActivity implements OperationView {

    @BindView(R.id.layout_confirmar)                    ViewGroup layout_confirmar;
    @BindView(R.id.layout_confirmar_fototexto)          ViewGroup layout_confirmar_fototexto;
    @BindView(R.id.ly_detalle_movimiento_bizum)         ViewGroup ly_detalle_movimiento_bizum;
    @BindView(R.id.layout_cargando)                     RelativeLayout layout_cargando;
    @BindView(R.id.tv_confirmar)                        TextView tv_confirmar;
    @BindView(R.id.tv_confirmar_fototexto)              TextView tv_confirmar_fototexto;
    @BindView(R.id.toolbar)                             Toolbar toolbar;
    @BindView(R.id.boton_confirmar_aceptar_fototexto)   Button boton_confirmar_aceptar_fototexto;
    @BindView(R.id.boton_confirmar_cancelar_fototexto)  Button boton_confirmar_cancelar_fototexto;
    @BindView(R.id.boton_confirmar_aceptar)             Button boton_confirmar_aceptar;
    @BindView(R.id.boton_confirmar_cancelar)            Button boton_confirmar_cancelar;
    @BindView(R.id.editText_adicional_fototexto)        EditText editText_adicional_fototexto;
    @BindView(R.id.boton_flecha_atras)                  ImageView boton_flecha_atras;

    /**
     * importeMaximo and importeMinimo start with placeholder values. onCreate replaces them from
     * configuration once it gets past the extras check, before any limit check can read them.
     */
    boolean pendienteEncontrado = false;
    Float importeMaximo = (float) 0.5;
    Float importeMinimo = (float) 1000.00;
    DetallePendienteSimpleMB detallePendienteSimple;
    DetallePendienteMultipleMB detallePendienteMultiple;
    DetalleFinalizadaSimpleMB detalleFinalizadaSimple;
    DetalleFinalizadaMultipleMB detalleFinalizadaMultiple;
    OperacionUnificadaBizum operacion;
    BizumOperationPresenter presenter;
    Float importeOperacion;
    Fragment currentFragment;
    FragmentManager fragmentManager;
    DetalleMovimientoBizumActivity activity;


    /**
     * Proposito: Método que crea la actividad
     * Parametros de entrada:
     * savedInstanceState: Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detalle_movimiento_bizum);
        ButterKnife.bind(this);

        presenter = new BizumOperationPresenter(this, this, operacion);

        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);

        activity = this;

        // Only the presence of extras is checked here. Without extras a message is shown and the
        // screen closes when it is accepted. The return stops the rest of onCreate from running
        // with no operation.
        if(getIntent().getExtras() != null) {

            operacion = (OperacionUnificadaBizum) getIntent().getSerializableExtra("movimientoDetalle");

        } else {

            MessageViews.showSnackbar(ly_detalle_movimiento_bizum, -2, getString(R.string.error_cargar_detalle), getString(R.string.aceptar), new View.OnClickListener() {
                public void onClick(View v) { DetalleMovimientoBizumActivity.this.finish(); }
            });
            return;
        }

        fragmentManager = getSupportFragmentManager();

        // The detail view is chosen by the type string. "C2eR" has its own screen. "C2G" and "G2C"
        // depend only on the first operation's state. Every other type depends on how many
        // operations there are and on their states.
        if(operacion.getTipo().equals("C2eR")) {

            currentFragment = DetalleMovimientoC2er.newInstance(operacion);

        } else if (operacion.getTipo().equals("C2G") || operacion.getTipo().equals("G2C")) {

            // This needs a non-empty operation list, because get(0) throws
            // IndexOutOfBoundsException on an empty one.
            if (operacion.getListaOperaciones().get(0).getEstado().toUpperCase().equalsIgnoreCase("PENDIENTEP")) {
                currentFragment = DetalleMovimientoPendienteSelae.newInstance(operacion);
            } else {
                currentFragment = DetalleMovimientoSelae.newInstance(operacion);
            }

        } else {

            // If the operation list is empty, neither branch runs and currentFragment stays null.
            if(operacion.getListaOperaciones().size() == 1) {

                // PENDIENTE and PENDIENTEA share the pending view. Any other state, whether or not
                // it appears in the list below, ends in the finalized single view.
                if (operacion.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("PENDIENTE") || operacion.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("PENDIENTEA")) {
                    detallePendienteSimple = DetallePendienteSimpleMB.newInstance(operacion);
                    currentFragment = detallePendienteSimple;
                } else {

                    if(!operacion.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("ACEPTADA") &&
                            !operacion.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("RECHAZADA") &&
                            !operacion.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("CANCELADA") &&
                            !operacion.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("DEVUELTA") &&
                            !operacion.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("ANULADA") &&
                            !operacion.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("DENEGADA") &&
                            !operacion.getListaOperaciones().get(0).getEstado().equalsIgnoreCase("ERROR")){
                        detalleFinalizadaSimple = DetalleFinalizadaSimpleMB.newInstance(operacion);
                        currentFragment = detalleFinalizadaSimple;
                    } else {
                        detalleFinalizadaSimple = DetalleFinalizadaSimpleMB.newInstance(operacion);
                        currentFragment = detalleFinalizadaSimple;
                    }
                }

            } else if(operacion.getListaOperaciones().size() > 1) {

                // One pending operation (PENDIENTE or PENDIENTEA) is enough to show the pending
                // multiple view. The loop stops at the first one it finds.
                for (OperationDetail operation : operacion.getListaOperaciones()) {
                    if (operation.getEstado().equalsIgnoreCase("PENDIENTE") || operation.getEstado().equalsIgnoreCase("PENDIENTEA")) {
                        detallePendienteMultiple = DetallePendienteMultipleMB.newInstance(operacion);
                        currentFragment = detallePendienteMultiple;
                        pendienteEncontrado = true;
                        break;
                    }
                }
                if (!pendienteEncontrado) {
                    pendienteEncontrado = false;
                    detalleFinalizadaMultiple = DetalleFinalizadaMultipleMB.newInstance(operacion);
                    currentFragment = detalleFinalizadaMultiple;
                }
            }
        }

        // These values are read later by abrirOtpPagarSolicitud and by the confirm listeners
        // through the activity's fields. They must be set before any confirmation can run.
        importeMaximo = MoneyFormat.parseCentsString(AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo());
        importeMinimo = MoneyFormat.parseCentsString(AppPreferences.getInstance().moduleDatosC2C.getImporteMinimo());
        importeOperacion = MoneyFormat.parseCentsString(operacion.getImporte());

        fragmentManager.beginTransaction().replace(R.id.container, currentFragment).commit();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    /**
     * Proposito: Método al volver de otras actividades
     */
    @Override
    public void onResume() {
        super.onResume();
        // Services are created here and stopped in onPause, so they exist only while the screen is
        // in the foreground.
        presenter.createServices();
        hideLoadingDetails();
        // Hiding both confirmation panels on resume means that coming back from a result screen
        // never shows an old question.
        layout_confirmar.setVisibility(View.GONE);
        layout_confirmar_fototexto.setVisibility(View.GONE);
    }

    /**
     * Proposito: Método para cuando se sale de la pantalla
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.stopServices();
    }

    /**
     * Proposito: Método para cuando se pulsa hacia atrás
     */
    @Override
    public void onBackPressed() {

        // Back closes an open confirmation panel first. The screen is only left when neither panel
        // is visible.
        if(layout_confirmar.getVisibility() == View.VISIBLE) {

            layout_confirmar.setVisibility(View.GONE);

        } else if(layout_confirmar_fototexto.getVisibility() == View.VISIBLE) {

            layout_confirmar_fototexto.setVisibility(View.GONE);

        } else {

           super.onBackPressed();
        }
    }

    /**
     * Proposito: Método que muestra el layout de confirmación
     * Parametros de entrada:
     * mensaje: String
     * listener: ConfirmListener
     */
    final void mostrarConfirmacion(String mensaje, ConfirmListener listener) {

        MessageViews.showConfirmDialog(layout_confirmar, tv_confirmar, boton_confirmar_aceptar, boton_confirmar_cancelar, mensaje, listener);

    }

    /**
     * Proposito: Método que muestra el mensaje de confirmación para cancelar una solicitud de C2C
     * Parametros de entrada:
     * movimientoBizum: OperacionUnificadaBizum
     * detalleOperacion: OperationDetail
     */
    public final void confirmarCancelarSolicitud(final OperacionUnificadaBizum movimientoBizum, final OperationDetail detalleOperacion) {

        mostrarConfirmacion(getString(R.string.detalle_movimiento_bizum_activity_confirmar_cancelar_solicitud), new ConfirmListener() {

            @Override
            public void onConfirm() {
                // The activity's presenter is read when the user confirms, not when the dialog is
                // built.
                BizumOperationPresenter presenter = DetalleMovimientoBizumActivity.this.presenter;

                // The loading layer stays up until the presenter reports a result. onResume hides
                // it again when the user comes back.
                presenter.view.showLoadingDetails();

                CardOperations services = presenter.services;

                PaymentOperation opCancelar = new PaymentOperation();
                opCancelar.setIdOperacion(detalleOperacion.getIdOperacion());
                opCancelar.setIdCuenta(movimientoBizum.getIdCuentaEmisor());
                opCancelar.setIdUsuarioReceptor(detalleOperacion.getIdUsuarioReceptor());
                // The decimal point is removed from the amount text, for example "12.50" becomes
                // "1250".
                opCancelar.setImporte(movimientoBizum.getImporte().replace(".", ""));
                opCancelar.setConcepto(movimientoBizum.getConcepto());
                opCancelar.setLocale(AppPreferences.getInstance().getIdioma());

                services.moneyRequestCancelTask.execute(opCancelar, new CancelCallback(services));
            }

            @Override
            public void onCancel() { }
        });
    }

    /**
     * Proposito: Método que muestra el mensaje de confirmación para anular un envío de C2C
     * Parametros de entrada:
     * movimientoBizum: OperacionUnificadaBizum
     * detalleOperacion: OperationDetail
     */
    public final void confirmarAnularEnvio(final OperacionUnificadaBizum movimientoBizum, final OperationDetail detalleOperacion) {

        mostrarConfirmacion(getString(R.string.detalle_movimiento_bizum_activity_confirmar_anular_envio), new ConfirmListener() {

            @Override
            public void onConfirm() {
                BizumOperationPresenter presenter = DetalleMovimientoBizumActivity.this.presenter;

                presenter.view.showLoadingDetails();

                CardOperations services = presenter.services;

                PaymentOperation opAnular = new PaymentOperation();
                opAnular.setIdOperacion(detalleOperacion.getIdOperacion());
                opAnular.setIdCuenta(movimientoBizum.getIdCuentaEmisor());
                opAnular.setIdUsuarioReceptor(detalleOperacion.getIdUsuarioReceptor());
                opAnular.setImporte(movimientoBizum.getImporte().replace(".", ""));
                opAnular.setConcepto(movimientoBizum.getConcepto());
                opAnular.setLocale(AppPreferences.getInstance().getIdioma());

                services.sendMoneyCancelTask.execute(opAnular, new CancelPendingCallback(services));
            }

            @Override
            public void onCancel() { }
        });
    }

    /**
     * Pays a received request (after its confirmation): the payment is kept as the selected
     * operation, which the OTP screen sends, then showOperationDetails checks the amount limits and
     * opens the OTP screen.
     */
    public final void pagarSolicitud(final OperacionUnificadaBizum movimientoBizum, final OperationDetail detalleOperacion) {
        PaymentOperation opPagar = new PaymentOperation();
        opPagar.setIdOperacion(detalleOperacion.getIdOperacion());
        opPagar.setIdCuenta(AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva());
        opPagar.setIdUsuarioReceptor(movimientoBizum.getIdUsuarioEmisor());
        opPagar.setImporte(movimientoBizum.getImporte());
        opPagar.setConcepto(movimientoBizum.getConcepto());
        opPagar.setLocale(AppPreferences.getInstance().getIdioma());
        presenter.onOperationSelected(opPagar);
    }

    /**
     * Rejects a received request (after its confirmation); the result arrives in showCancelled or
     * showTryError.
     */
    public final void rechazarSolicitud(final OperacionUnificadaBizum movimientoBizum, final OperationDetail detalleOperacion) {
        new ReintegroConfirmListener(this, movimientoBizum).onConfirm();
    }

    /**
     * Shows the minimum amount error with the current minimum.
     */
    public final void importeMinimo() {
        mostrarError(getString(R.string.importe_solicitud_minimo_error, MoneyFormat.formatTwoDecimals(importeMinimo)));
    }

    /**
     * Proposito: Método del listener que abre la pantalla de resultado correcto de rechazo
     */
    @Override
    public final void prepareRefresh() {
        new IntentFactory();
        startActivity(app.hce.IntentFactory.resultadoOperacionSelaeRechazarOkIntent(App.getInstance2().currentActivity));
    }

    /**
     * Proposito: Método del listener que abre la pantalla de resultado erróneo de rechazo
     */
    @Override
    public final void finishOperation() {
        new IntentFactory();
        startActivity(app.hce.IntentFactory.resultadoOperacionSelaeRechazarKoIntent(App.getInstance2().currentActivity));
    }

    /**
     * Proposito: Método que cargar un mensaje de error en pantalla
     * @param mensajeError : String
     */
    private void mostrarError(String mensajeError) {
        // The button's listener does nothing, and the user stays on the detail screen.
        MessageViews.showSnackbar(ly_detalle_movimiento_bizum, -2, mensajeError, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {  }
        });
    }

    /**
     * Proposito: Método del listener que indica que se ha cancelado correctamente una solicitud de C2C
     */
    @Override
    public final void openHistory() {
        // After a successful cancel, the count of pending items goes down by one before the result
        // screen opens.
        AppPreferences.getInstance().pendingMovementsCount = AppPreferences.getInstance().pendingMovementsCount - 1;
        new IntentFactory();
        startActivity(app.hce.IntentFactory.resultadoSolicitudCancelarOkIntent(this));
    }

    /**
     * Proposito: Método del listener que indica que no se ha podido cancelar una solicitud
     * Parametros de entrada:
     * codigo: int
     * respuesta: String
     */
    @Override
    public final void showRequestError(int codigo, String respuesta) {

        // C2C error codes open the failure result screen. Any other code only shows the message
        // here, and the user stays on this detail screen.
        if (ErrorMessages.isC2cError(codigo)) {

            new IntentFactory();
            startActivity(app.hce.IntentFactory.resultadoSolicitudCancelarKoIntent(this, respuesta));

        } else {
            mostrarError(respuesta);
        }

    }

    /**
     * Proposito: Método del listener que indica que se ha podido anular el envío de C2C
     */
    @Override
    public final void showRetryScreen() {
        // After a successful void, the count of pending items goes down by one.
        AppPreferences.getInstance().pendingMovementsCount = AppPreferences.getInstance().pendingMovementsCount - 1;
        new IntentFactory();
        startActivity(app.hce.IntentFactory.resultadoEnvioAnularOkIntent(this));
    }

    /**
     * Proposito: Método del listener que indica que no se ha podido anular el envío de C2C
     * Parametros de entrada:
     * codigo: int
     * respuesta: String
     */
    @Override
    public final void showConfirmError(int codigo, String respuesta) {

        if (ErrorMessages.isC2cError(codigo)) {

            new IntentFactory();
            startActivity(app.hce.IntentFactory.resultadoEnvioAnularKoIntent(this, respuesta));

        } else {

            mostrarError(respuesta);

        }

    }

    /**
     * Proposito: Método del listener que indica que se ha podido pagar una solicitud
     */
    @Override
    public final void showBackScreen() {
        // After a successful payment, the count of pending items goes down by one. The result
        // screen receives the operation itself.
        AppPreferences.getInstance().pendingMovementsCount = AppPreferences.getInstance().pendingMovementsCount - 1;
        new IntentFactory();
        startActivity(app.hce.IntentFactory.resultadoPagarSolicitudOkIntent(this, operacion));
    }

    /**
     * Proposito: Método del listener que indica que no se ha podido pagar una solicitud
     * Parametros de entrada:
     * codigo: int
     * respuesta: String
     */
    @Override
    public final void showAcceptError(int codigo, String respuesta) {

        if (ErrorMessages.isC2cError(codigo)) {

            // When flagB is set, a generic error code replaces the server text with a local
            // connection message that includes the code.
            if(AppSettings.flagB && ErrorMessages.isGenericCodeError(codigo)){
                respuesta = getString(R.string.error_c2c_error_conexion_pagar_solicitud_ko, String.valueOf(codigo));
            }

            new IntentFactory();
            startActivity(app.hce.IntentFactory.resultadoPagarSolicitudKoIntent(this, respuesta));

            // When flagPublic is set, this screen is closed after the failure screen starts. Going
            // back then skips this detail. No other failure handler does this.
            if (AppSettings.flagPublic) {
                this.finish();
            }

        } else {

            mostrarError(respuesta);

        }

    }

    /**
     * Proposito: Método del listener que indica que se ha podido rechazar una solicitud de C2C
     */
    @Override
    public final void showCancelled() {
        // After a successful rejection, the count of pending items goes down by one.
        AppPreferences.getInstance().pendingMovementsCount = AppPreferences.getInstance().pendingMovementsCount - 1;
        new IntentFactory();
        startActivity(app.hce.IntentFactory.resultadoSolicitudRechazarOkIntent(this));
    }

    /**
     * Proposito: Método del listener que indica que no se ha podido rechazar una solicitud de C2C
     * Parametros de entrada:
     * codigo: int
     * respuesta: String
     */
    @Override
    public final void showTryError(int codigo, String respuesta) {

        if (ErrorMessages.isC2cError(codigo)) {

            if (AppSettings.flagB && ErrorMessages.isGenericCodeError(codigo)) {
                respuesta = getString(R.string.error_c2c_error_conexion_rechazar_ko, String.valueOf(codigo));
            }

            new IntentFactory();
            startActivity(app.hce.IntentFactory.resultadoSolicitudRechazarKoIntent(this, respuesta));

        } else {

            mostrarError(respuesta);

        }

    }

    /**
     * Proposito: Método del listener que indica que se ha podido realizar correctamente una devolución
     */
    @Override
    public final void showDetails() {
        new IntentFactory();
        // Refunds and reimbursements share one result screen. The boolean tells them apart: true
        // here, false in reembolsarOk.
        startActivity(app.hce.IntentFactory.resultadoDevolverOkIntent(this, true));
    }

    /**
     * Proposito: Método del listener que indica que no se ha podido realizar la devolución de una solicitud de C2C
     * Parametros de entrada:
     * codigo: int
     * respuesta: String
     */
    @Override
    public final void showLoadError(int codigo, String respuesta) {
        if (ErrorMessages.isC2cError(codigo)) {

            if (AppSettings.flagB && ErrorMessages.isGenericCodeError(codigo)) {
                respuesta = getString(R.string.error_c2c_error_conexion_devolver_ko, String.valueOf(codigo));
            }

            new IntentFactory();
            startActivity(app.hce.IntentFactory.resultadoDevolverKoIntent(this, respuesta));

        } else {
            mostrarError(respuesta);
        }

    }

    /**
     * Proposito: Método del listener que indica que se ha realizado correctamente un reembolso
     */
    @Override
    public final void showDetailsUnavailable() {
        new IntentFactory();
        startActivity(app.hce.IntentFactory.resultadoDevolverOkIntent(this, false));
    }

    /**
     * Proposito: Método del listener que indica que no se ha podido realizar un reembolso
     * Parametros de entrada:
     * codigo: int
     * respuesta: String
     */
    @Override
    public final void showSendError(int codigo, String respuesta) {

        if (ErrorMessages.isC2cError(codigo)) {

            if (AppSettings.flagB && ErrorMessages.isGenericCodeError(codigo)) {
                respuesta = getString(R.string.error_c2c_error_conexion_devolver_ko, String.valueOf(codigo));
            }

            new IntentFactory();
            startActivity(app.hce.IntentFactory.resultadoDevolverKoIntent(this, respuesta));

        } else {
            mostrarError(respuesta);
        }

    }

    /**
     * Proposito: Método del listener para abrir la pantalla de otp para pagar una solicitud, si el importe está dentro de los límites
     */
    @Override
    public final void showOperationDetails() {
        // The amount must lie within [importeMinimo, importeMaximo], limits included. When it is
        // below the minimum, that message replaces the maximum one. With limits 1.00 and 500.00,
        // 0.99 shows the minimum message and 500.00 still passes.
        if (importeOperacion < importeMinimo || importeOperacion > importeMaximo) {
            String importeFormatted = getString(R.string.importe_solicitud_maximo_error, MoneyFormat.formatTwoDecimals(importeMaximo));
            if (importeOperacion < importeMinimo) {
                importeFormatted = getString(R.string.importe_solicitud_minimo_error, MoneyFormat.formatTwoDecimals(importeMinimo));
            }

            new IntentFactory();
            startActivity(
                    app.hce.IntentFactory.resultadoPagarSolicitudKoIntent(this, importeFormatted)
            );
        } else {
            new IntentFactory();
            startActivity(
                    app.hce.IntentFactory.otpPagarSolicitudIntent(this, operacion)
            );
        }

    }

    /**
     * Proposito: Método que activa el listener para saber si ha habido un error de sesión, y volver al splash
     */
    @Override
    public final void showReloading() {

        // A session error leaves the message up until it is accepted, and then opens the splash
        // screen.
        MessageViews.showSnackbar(ly_detalle_movimiento_bizum, -2, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentFactory();
                startActivity(app.hce.IntentFactory.splashIntent(App.getInstance2().currentActivity));
            }
        });
    }

    /**
     * Proposito: Método encargado de abrir el layout de cargando
     */
    @Override
    public void showLoadingDetails() {
        MessageViews.show(layout_cargando);
    }

    /**
     * Proposito: Método encargado de cerrar el layout de cargando
     */
    @Override
    public void hideLoadingDetails() {
        layout_cargando.setVisibility(View.GONE);
    }

    /**
     * Proposito: Método que cargar un mensaje en pantalla
     * Parametros de entrada:
     * message: String
     * btn_listener: View.OnClickListener
     */
    @Override
    public void showDialog(String message, View.OnClickListener btn_listener) {
        // The message is attached to the window content, so it does not depend on which detail
        // layout is visible.
        MessageViews.showSnackbar(getWindow().getDecorView().findViewById(android.R.id.content), -2, message, getString(R.string.aceptar), btn_listener);
    }

    /**
     * Proposito: Método de la vista para mensajes con imagen; no se usa en esta pantalla
     * Parametros de entrada:
     * imageMessages: List<ImageMessage>
     */
    @Override
    public void showOperations(List<ImageMessage> imageMessages) { }

    /**
     * Proposito: Método que cierra la capa de cargando
     */
    @Override
    public void hideProgress() {
        hideLoadingDetails();
    }

    /**
     * Proposito: Método que muestra la capa de cargando
     */
    @Override
    public void resetView() {
        MessageViews.show(layout_cargando);
    }

    /**
     * Proposito: Método de la vista para mensajes informativos; no se usa en esta pantalla
     * Parametros de entrada:
     * info: String
     */
    @Override
    public void showErrorMessage(String info) { }

}
