/*
 * Handles confirmation of a refund of a received Bizum. onConfirm reads the amount limits and the
 * operation amount that DetalleMovimientoBizumActivity parsed in onCreate. When the amount is
 * outside those limits it opens the refund KO result screen; otherwise it sends a refund of the
 * first listed operation through the presenter's services. onCancel does nothing.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.CardOperations;
import app.hce.ConfirmListener;
import app.hce.RefundCallback;
import app.hce.IntentFactory;
import app.hce.MoneyFormat;
import app.hce.OperationDetail;
import app.hce.BizumOperationPresenter;
import app.hce.PaymentOperation;

class DevolucionConfirmListener implements ConfirmListener {

    final DetalleMovimientoBizumActivity activity;
    final OperacionUnificadaBizum bizum;
    final int indice;

    /**
     * indice is always 0, so only the first entry of getListaOperaciones is refunded, and an empty
     * list makes get throw IndexOutOfBoundsException.
     */
    DevolucionConfirmListener(DetalleMovimientoBizumActivity activity, OperacionUnificadaBizum bizum) {
        this.activity = activity;
        this.bizum = bizum;
        this.indice = 0;
    }

    @Override
    public void onConfirm() {
        // The three Float fields are unboxed here, so this must run after onCreate has set them.
        // Example with minimum 1.00 and maximum 500.00: an amount of 0.40 fails the lower bound,
        // so the message built on the next line from the maximum is replaced by one built from the
        // minimum.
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
            // The account is the entry's receiving account, and the receiving user is the Bizum's
            // issuer.
            opDevolucion.setIdCuenta(operation.getIdCuentaReceptor());

            opDevolucion.setIdUsuarioReceptor(bizum.getIdUsuarioEmisor());

            opDevolucion.setImporte(bizum.getImporte());
            opDevolucion.setConcepto(bizum.getConcepto());
            opDevolucion.setLocale(AppPreferences.getInstance().getIdioma());

            services.sendMoneyRefundTask.execute(opDevolucion, new RefundCallback(services));
        }
    }

    @Override
    public void onCancel() { }
}
