/*
 * Rejects a received money request. onConfirm shows the loading layer, builds a payment from the
 * first listed operation with the active C2C account, and runs moneyRequestDenyTask with
 * DenyCallback. DetalleMovimientoBizumActivity.rechazarSolicitud calls onConfirm directly, and no
 * amount limits are checked here.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;

import app.hce.AppPreferences;
import app.hce.CardOperations;
import app.hce.ConfirmListener;
import app.hce.BizumOperationPresenter;
import app.hce.PaymentOperation;
import app.hce.DenyCallback;

class ReintegroConfirmListener implements ConfirmListener {

    final DetalleMovimientoBizumActivity activity;
    final OperacionUnificadaBizum bizum;
    final int indice;

    /**
     * indice is always 0; an empty operation list makes get throw IndexOutOfBoundsException.
     */
    ReintegroConfirmListener(DetalleMovimientoBizumActivity activity, OperacionUnificadaBizum bizum) {
        this.activity = activity;
        this.bizum = bizum;
        this.indice = 0;
    }

    /**
     * Proposito: Método que se activa al pulsar el botón de aceptar
     */
    @Override
    public void onConfirm() {

        BizumOperationPresenter presenter = activity.presenter;
        OperacionUnificadaBizum bizum = this.bizum;
        int indice = this.indice;

        presenter.view.showLoadingDetails();

        CardOperations services = presenter.services;

        PaymentOperation opDevolucion = new PaymentOperation();
        opDevolucion.setIdOperacion(bizum.getListaOperaciones().get(indice).getIdOperacion());
        opDevolucion.setIdCuenta(AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva());

        // The receiving user depends on who issued the Bizum: if getEmisor is true it is the
        // receiver of the first entry, otherwise it is the Bizum's issuer.
        if(bizum.getEmisor()) {
            opDevolucion.setIdUsuarioReceptor(bizum.getListaOperaciones().get(indice).getIdUsuarioReceptor());
        } else {
            opDevolucion.setIdUsuarioReceptor(bizum.getIdUsuarioEmisor());
        }

        opDevolucion.setImporte(bizum.getImporte());

        opDevolucion.setConcepto(bizum.getConcepto());
        opDevolucion.setLocale(AppPreferences.getInstance().getIdioma());

        services.moneyRequestDenyTask.execute(opDevolucion, new DenyCallback(services));
    }

    @Override
    public void onCancel() { }
}
