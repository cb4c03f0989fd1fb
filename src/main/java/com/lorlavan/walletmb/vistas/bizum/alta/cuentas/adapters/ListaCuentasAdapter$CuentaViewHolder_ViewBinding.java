/*
 * Connects one account row's views to the view holder's public fields: the constructor looks up
 * four child views of the row by id and assigns them, and unbind clears them again. Each lookup is
 * required, so a row layout that lacks one of the ids, or holds a view of another type, makes
 * construction fail with the quoted field name in the error.
 */
package com.lorlavan.walletmb.vistas.bizum.alta.cuentas.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ListaCuentasAdapter$CuentaViewHolder_ViewBinding implements Unbinder {
  private ListaCuentasAdapter.CuentaViewHolder target;

  public ListaCuentasAdapter$CuentaViewHolder_ViewBinding(ListaCuentasAdapter.CuentaViewHolder target,
      View source) {
    this.target = target;

    target.cuentaBizumLayout = Utils.findRequiredViewAsType(source, R.id.ly_cuenta_bizum, "field 'cuentaBizumLayout'", ViewGroup.class);
    target.aliasTextView = Utils.findRequiredViewAsType(source, R.id.tv_alias_cuenta, "field 'aliasTextView'", TextView.class);
    target.ibanTextView = Utils.findRequiredViewAsType(source, R.id.tv_iban_cuenta, "field 'ibanTextView'", TextView.class);
    target.tarjetaFavoritaImageView = Utils.findRequiredViewAsType(source, R.id.iv_tarjeta_favorita, "field 'tarjetaFavoritaImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListaCuentasAdapter.CuentaViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cuentaBizumLayout = null;
    target.aliasTextView = null;
    target.ibanTextView = null;
    target.tarjetaFavoritaImageView = null;
  }
}
