/*
 * Fills the image, alias and number fields of CuentaViewHolder from views found by id in the row
 * view. unbind nulls them again and throws IllegalStateException if it is called a second time.
 */
package com.lorlavan.walletmb.vistas.ajustes.tarjetas.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ListaTarjetasAjustesAdapter$CuentaViewHolder_ViewBinding implements Unbinder {
  private ListaTarjetasAjustesAdapter.CuentaViewHolder target;

  public ListaTarjetasAjustesAdapter$CuentaViewHolder_ViewBinding(
      ListaTarjetasAjustesAdapter.CuentaViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type, so
    // a layout mismatch shows up as soon as the holder is created.
    target.tarjetaImageView = Utils.findRequiredViewAsType(source, R.id.iv_tarjeta, "field 'tarjetaImageView'", ImageView.class);
    target.aliasTextView = Utils.findRequiredViewAsType(source, R.id.tv_alias_tarjeta, "field 'aliasTextView'", TextView.class);
    target.numeroTextView = Utils.findRequiredViewAsType(source, R.id.tv_numero_tarjeta, "field 'numeroTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListaTarjetasAjustesAdapter.CuentaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tarjetaImageView = null;
    target.aliasTextView = null;
    target.numeroTextView = null;
  }
}
