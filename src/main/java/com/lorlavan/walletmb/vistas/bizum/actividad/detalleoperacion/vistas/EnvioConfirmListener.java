/*
 * Accepts a received money request on confirmation. It builds a payment from the first listed
 * operation, the active C2C account and the Bizum's issuer. Depending on the configured
 * verification mode and amount limit, it either hands the payment to the services' listener or
 * runs the accept task with AcceptCallback.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;

import app.hce.AppPreferences;
import app.hce.CardOperations;
import app.hce.ConfirmListener;
import app.hce.AppConstants;
import app.hce.AcceptCallback;
import app.hce.BizumOperationPresenter;
import app.hce.PaymentOperation;

class EnvioConfirmListener implements ConfirmListener {

    final DetalleMovimientoBizumActivity activity;
    final OperacionUnificadaBizum bizum;
    final int indice;

    EnvioConfirmListener(DetalleMovimientoBizumActivity activity, OperacionUnificadaBizum bizum) {
        this.activity = activity;
        this.bizum = bizum;
        this.indice = 0;
    }

    /**
     * Proposito: Método que se activa al pulsar el botón de aceptar envío
     */
    @Override
    public void onConfirm() {

        BizumOperationPresenter presenter = activity.presenter;
        OperacionUnificadaBizum bizum = this.bizum;
        int indice = this.indice;

        presenter.view.showLoadingDetails();

        CardOperations services = presenter.services;

        PaymentOperation opPago = new PaymentOperation();
        opPago.setIdOperacion(bizum.getListaOperaciones().get(indice).getIdOperacion());
        opPago.setIdCuenta(AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva());
        opPago.setConcepto(bizum.getConcepto());
        opPago.setImporte(bizum.getImporte());
        opPago.setIdUsuarioReceptor(bizum.getIdUsuarioEmisor());
        opPago.setLocale(AppPreferences.getInstance().getIdioma());

        // This string goes to Integer.parseInt below, so it must be a plain integer; a value with
        // a decimal point throws NumberFormatException before anything is sent.
        String importe = opPago.getImporte();

        // A partir del importe límite, y con el modo configurado, la operación pasa por verificación
        if ((AppPreferences.getInstance().modoVerificacion != null) &&
                (AppPreferences.getInstance().modoVerificacion.equals(AppConstants.oneValue)) &&
                (Integer.parseInt(importe) >= AppPreferences.getInstance().importeLimiteVerificacion)){
            // Example: with modoVerificacion equal to AppConstants.oneValue, a limit of 2000 and
            // an amount of "2500", the operation takes this path instead of the accept task. With
            // "1500", a null mode or any other mode, it is accepted directly.
            services.listener.onOperationSelected(opPago);
        } else {
            services.moneyRequestAcceptTask.execute(opPago, new AcceptCallback(services));
        }
    }

    @Override
    public void onCancel() { }
}
