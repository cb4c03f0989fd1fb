/*
 * Looks up the four views of one card row in the source view and stores each one on the
 * TarjetaViewHolder, so onBindViewHolder can fill them. Each lookup throws if the id is missing or
 * the view has a different type. unbind clears the fields and may run only once.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos.filtrado.tarjetas.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TarjetasFiltradoAdapter$TarjetaViewHolder_ViewBinding implements Unbinder {
    private TarjetasFiltradoAdapter.TarjetaViewHolder target;

    public TarjetasFiltradoAdapter$TarjetaViewHolder_ViewBinding(TarjetasFiltradoAdapter.TarjetaViewHolder target,
            View source) {
        this.target = target;

        target.tv_alias_tarjeta = Utils.findRequiredViewAsType(source, R.id.tv_alias_tarjeta, "field 'tv_alias_tarjeta'", TextView.class);
        target.tv_numero_tarjeta = Utils.findRequiredViewAsType(source, R.id.tv_numero_tarjeta, "field 'tv_numero_tarjeta'", TextView.class);
        // The field name differs from its id, iv_tarjeta_favorita, and the error text reports the
        // field name.
        target.tarjetaFavoritaImageView = Utils.findRequiredViewAsType(source, R.id.iv_tarjeta_favorita, "field 'tarjetaFavoritaImageView'", ImageView.class);
        target.iv_icono_tarjeta = Utils.findRequiredViewAsType(source, R.id.iv_icono_tarjeta, "field 'iv_icono_tarjeta'", ImageView.class);
    }

    @Override
    public void unbind() {
        TarjetasFiltradoAdapter.TarjetaViewHolder target = this.target;
        // Calling unbind again throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_alias_tarjeta = null;
        target.tv_numero_tarjeta = null;
        target.tarjetaFavoritaImageView = null;
        target.iv_icono_tarjeta = null;
    }
}
