/*
 * Binds the five views of one card row into a TarjetaViewHolder and releases them again. The
 * constructor looks up each view by id under the source view and stores it, cast to its declared
 * type, in the matching holder field. unbind nulls those fields and the stored target, so it can
 * run only once per binding.
 */
package com.lorlavan.walletmb.vistas.ajustes.oob.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ListaTarjetasOobAdapter$TarjetaViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private ListaTarjetasOobAdapter.TarjetaViewHolder target;

    public ListaTarjetasOobAdapter$TarjetaViewHolder_ViewBinding(ListaTarjetasOobAdapter.TarjetaViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class throws, and the
        // quoted field text names which one failed.
        target.ly_item_ajustes_tarjeta_oob = Utils.findRequiredViewAsType(source, R.id.ly_item_ajustes_tarjeta_oob, "field 'ly_item_ajustes_tarjeta_oob'", ViewGroup.class);
        target.iv_tarjeta = Utils.findRequiredViewAsType(source, R.id.iv_tarjeta, "field 'iv_tarjeta'", ImageView.class);
        target.tv_alias_tarjeta = Utils.findRequiredViewAsType(source, R.id.tv_alias_tarjeta, "field 'tv_alias_tarjeta'", TextView.class);
        target.tv_numero_tarjeta = Utils.findRequiredViewAsType(source, R.id.tv_numero_tarjeta, "field 'tv_numero_tarjeta'", TextView.class);
        target.bt_ajustes_tarjeta_oob = Utils.findRequiredViewAsType(source, R.id.bt_ajustes_tarjeta_oob, "field 'bt_ajustes_tarjeta_oob'", Button.class);
    }

    @Override
    public void unbind() {
        ListaTarjetasOobAdapter.TarjetaViewHolder target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ly_item_ajustes_tarjeta_oob = null;
        target.iv_tarjeta = null;
        target.tv_alias_tarjeta = null;
        target.tv_numero_tarjeta = null;
        target.bt_ajustes_tarjeta_oob = null;
    }
}
