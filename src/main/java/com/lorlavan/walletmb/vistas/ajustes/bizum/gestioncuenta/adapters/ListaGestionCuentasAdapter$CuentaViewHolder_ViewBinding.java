/*
 * Copies four views from a Bizum account row into the row holder's fields, and unbind clears them
 * again; ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name, which is why the name contains a dollar sign.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.gestioncuenta.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ListaGestionCuentasAdapter$CuentaViewHolder_ViewBinding implements Unbinder {
  private ListaGestionCuentasAdapter.CuentaViewHolder target;

  public ListaGestionCuentasAdapter$CuentaViewHolder_ViewBinding(
      ListaGestionCuentasAdapter.CuentaViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or the view is of another type, and the
    // error message names the field.
    target.cuentaBizumLayout = Utils.findRequiredViewAsType(source, R.id.ly_cuenta_bizum, "field 'cuentaBizumLayout'", ViewGroup.class);
    target.aliasTextView = Utils.findRequiredViewAsType(source, R.id.tv_alias_cuenta, "field 'aliasTextView'", TextView.class);
    target.ibanTextView = Utils.findRequiredViewAsType(source, R.id.tv_iban_cuenta, "field 'ibanTextView'", TextView.class);
    target.tarjetaFavoritaImageView = Utils.findRequiredViewAsType(source, R.id.iv_tarjeta_favorita, "field 'tarjetaFavoritaImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListaGestionCuentasAdapter.CuentaViewHolder target = this.target;
    // A second unbind call fails here instead of silently nulling a holder that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cuentaBizumLayout = null;
    target.aliasTextView = null;
    target.ibanTextView = null;
    target.tarjetaFavoritaImageView = null;
  }
}
