/*
 * Handles confirmation of a refund of a sent Bizum. It applies the same amount-limit check as
 * DevolucionConfirmListener and opens the refund KO result screen when the amount is out of range.
 * Otherwise it sends a refund of the first listed operation through moneyRequestRefundTask with
 * CardOnOffCallback.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.CardOperations;
import app.hce.ConfirmListener;
import app.hce.IntentFactory;
import app.hce.MoneyFormat;
import app.hce.OperationDetail;
import app.hce.BizumOperationPresenter;
import app.hce.PaymentOperation;
import app.hce.CardOnOffCallback;

class ReembolsoConfirmListener implements ConfirmListener {

    final DetalleMovimientoBizumActivity activity;
    final OperacionUnificadaBizum bizum;
    final int indice;

    /**
     * indice is fixed at 0, so only the first operation of the list is used, and an empty list
     * throws IndexOutOfBoundsException.
     */
    ReembolsoConfirmListener(DetalleMovimientoBizumActivity activity, OperacionUnificadaBizum bizum) {
        this.activity = activity;
        this.bizum = bizum;
        this.indice = 0;
    }

    @Override
    public void onConfirm() {
        // Needs the activity's limits and amount set in onCreate. Example with maximum 500.00: an
        // amount of 620.00 is above it, so the message keeps the maximum; only an amount below the
        // minimum rebuilds the message from the minimum.
        if (activity.importeOperacion < activity.importeMinimo || activity.importeOperacion > activity.importeMaximo) {
            String importeFormatted = activity.getString(R.string.importe_devolucion_maximo_error, MoneyFormat.formatTwoDecimals(activity.importeMaximo));
            if (activity.importeOperacion < activity.importeMinimo) {
                importeFormatted = activity.getString(R.string.importe_devolucion_maximo_error, MoneyFormat.formatTwoDecimals(activity.importeMinimo));
            }

            new IntentFactory();
            activity.startActivity(
                    IntentFactory.resultadoDevolverKoIntent(
                            App.getInstance2().currentActivity, importeFormatted
                    )
            );
        } else {
            BizumOperationPresenter presenter = activity.presenter;
            OperacionUnificadaBizum bizum = this.bizum;
            int indice = this.indice;

            presenter.view.showLoadingDetails();

            CardOperations services = presenter.services;

            OperationDetail operation = bizum.getListaOperaciones().get(indice);

            PaymentOperation opDevolucion = new PaymentOperation();
            opDevolucion.setIdOperacion(operation.getIdOperacion());
            // Unlike DevolucionConfirmListener, the account is the Bizum's issuing account and the
            // receiving user comes from the operation entry.
            opDevolucion.setIdCuenta(bizum.getIdCuentaEmisor());

            opDevolucion.setIdUsuarioReceptor(operation.getIdUsuarioReceptor());

            opDevolucion.setImporte(bizum.getImporte());
            opDevolucion.setConcepto(bizum.getConcepto());
            opDevolucion.setLocale(AppPreferences.getInstance().getIdioma());

            services.moneyRequestRefundTask.execute(opDevolucion, new CardOnOffCallback(services));
        }
    }

    @Override
    public void onCancel() { }
}
