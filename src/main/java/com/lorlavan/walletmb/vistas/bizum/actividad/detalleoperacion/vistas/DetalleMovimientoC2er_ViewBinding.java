/*
 * Fills each view field of DetalleMovimientoC2er from the given source view by resource id and
 * checked type, and clears them all again on unbind. The constructor is where every lookup
 * happens, so a layout missing one of these ids, or holding a view of another type, fails at bind
 * time. No listeners are attached, so unbinding only resets fields, and it may run once per
 * instance.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class DetalleMovimientoC2er_ViewBinding implements Unbinder {

    /**
     * Reset to null by unbind, which makes a second call throw.
     */
    private DetalleMovimientoC2er target;

    /**
     * ButterKnife.bind(this, view) in the fragment's onCreateView reaches this constructor with
     * the freshly inflated layout as source, so all fields are set before the fragment reads them.
     */
    public DetalleMovimientoC2er_ViewBinding(DetalleMovimientoC2er target, View source) {
        this.target = target;

        // root_container is also the anchor the fragment uses for its error snackbar, so it must
        // resolve even when no operation is available.
        target.root_container = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'root_container'", ViewGroup.class);

        target.ly_importe_devuelto = Utils.findRequiredViewAsType(source, R.id.ly_importe_devuelto, "field 'ly_importe_devuelto'", ViewGroup.class);

        target.tv_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.tv_emisor_receptor, "field 'tv_emisor_receptor'", TextView.class);

        target.tv_importe = Utils.findRequiredViewAsType(source, R.id.tv_importe, "field 'tv_importe'", TextView.class);

        target.tv_importe_devuelto = Utils.findRequiredViewAsType(source, R.id.tv_importe_devuelto, "field 'tv_importe_devuelto'", TextView.class);

        target.tv_cuenta = Utils.findRequiredViewAsType(source, R.id.tv_cuenta, "field 'tv_cuenta'", TextView.class);

        target.tv_fecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tv_fecha'", TextView.class);

        target.tv_concepto = Utils.findRequiredViewAsType(source, R.id.tv_concepto, "field 'tv_concepto'", TextView.class);

        target.tv_estado = Utils.findRequiredViewAsType(source, R.id.tv_estado, "field 'tv_estado'", TextView.class);

        target.iv_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.iv_emisor_receptor, "field 'iv_emisor_receptor'", ImageView.class);

        target.iv_importe = Utils.findRequiredViewAsType(source, R.id.iv_importe, "field 'iv_importe'", ImageView.class);

        target.iv_importe_devuelto = Utils.findRequiredViewAsType(source, R.id.iv_importe_devuelto, "field 'iv_importe_devuelto'", ImageView.class);

        target.iv_concepto = Utils.findRequiredViewAsType(source, R.id.iv_concepto, "field 'iv_concepto'", ImageView.class);

        target.iv_estado = Utils.findRequiredViewAsType(source, R.id.iv_estado, "field 'iv_estado'", ImageView.class);

        target.iv_fecha = Utils.findRequiredViewAsType(source, R.id.iv_fecha, "field 'iv_fecha'", ImageView.class);

        target.iv_cuenta = Utils.findRequiredViewAsType(source, R.id.iv_cuenta, "field 'iv_cuenta'", ImageView.class);
    }

    /**
     * Call only once the fragment is done with its views; any later access to these fields finds
     * null.
     */
    @Override
    public void unbind() {
        DetalleMovimientoC2er target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated call is caught by the check above instead of
        // running again.
        this.target = null;

        target.root_container = null;

        target.ly_importe_devuelto = null;

        target.tv_emisor_receptor = null;

        target.tv_importe = null;

        target.tv_importe_devuelto = null;

        target.tv_cuenta = null;

        target.tv_fecha = null;

        target.tv_concepto = null;

        target.tv_estado = null;

        target.iv_emisor_receptor = null;

        target.iv_importe = null;

        target.iv_importe_devuelto = null;

        target.iv_concepto = null;

        target.iv_estado = null;

        target.iv_fecha = null;

        target.iv_cuenta = null;
    }
}
