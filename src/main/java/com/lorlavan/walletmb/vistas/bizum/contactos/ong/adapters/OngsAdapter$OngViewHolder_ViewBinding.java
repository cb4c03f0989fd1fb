/*
 * Finds the two text views of an ONG list row inside the given row view and stores them in the
 * holder's fields; unbind clears those fields again, and a second call throws.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.ong.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

/**
 * Butter knife class generada para el binding de la clase OngsAdapter
 */
public class OngsAdapter$OngViewHolder_ViewBinding implements Unbinder {
    private OngsAdapter.OngViewHolder target;

    public OngsAdapter$OngViewHolder_ViewBinding(OngsAdapter.OngViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout has no view with that id or the view is not a TextView,
        // so the holder never keeps a missing view.
        target.tv_alias_organizacion = Utils.findRequiredViewAsType(source, R.id.tv_alias_organizacion, "field 'tv_alias_organizacion'", TextView.class);
        target.tv_nombre_organizacion = Utils.findRequiredViewAsType(source, R.id.tv_nombre_organizacion, "field 'tv_nombre_organizacion'", TextView.class);
    }

    @Override
    public void unbind() {
        OngsAdapter.OngViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_alias_organizacion = null;
        target.tv_nombre_organizacion = null;
    }
}
