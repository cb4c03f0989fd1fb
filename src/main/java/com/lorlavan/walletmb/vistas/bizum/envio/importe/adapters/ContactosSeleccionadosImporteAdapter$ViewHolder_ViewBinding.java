/*
 * Wires one row of the selected-contacts list to its ViewHolder. The constructor looks up nine
 * child views by id and stores each in the matching holder field, and unbind clears them again.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type, and names the
 * field in its message. So a layout that lacks any of these ids fails as soon as the holder is
 * built, not later when a row is bound.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.importe.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ContactosSeleccionadosImporteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; after that it is null, which marks the binding as
   * cleared.
   */
  private ContactosSeleccionadosImporteAdapter.ViewHolder target;

  public ContactosSeleccionadosImporteAdapter$ViewHolder_ViewBinding(
      ContactosSeleccionadosImporteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.contactoLayout = Utils.findRequiredViewAsType(source, R.id.rl_contacto, "field 'contactoLayout'", RelativeLayout.class);
    target.contactoImageView = Utils.findRequiredViewAsType(source, R.id.iv_contacto, "field 'contactoImageView'", ImageView.class);
    target.letraContactoTextView = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto, "field 'letraContactoTextView'", TextView.class);
    target.telefonoContactoLayout = Utils.findRequiredViewAsType(source, R.id.layout_telefono_contacto, "field 'telefonoContactoLayout'", LinearLayout.class);
    target.telefonoContactoTextView = Utils.findRequiredViewAsType(source, R.id.tv_contacto_telefono, "field 'telefonoContactoTextView'", TextView.class);
    target.iv_contacto_telefono_eliminar = Utils.findRequiredViewAsType(source, R.id.iv_contacto_telefono_eliminar, "field 'iv_contacto_telefono_eliminar'", ImageView.class);
    target.tv_nombre_contacto = Utils.findRequiredViewAsType(source, R.id.tv_nombre_contacto, "field 'tv_nombre_contacto'", TextView.class);
    target.tv_telefono_contacto = Utils.findRequiredViewAsType(source, R.id.tv_telefono_contacto, "field 'tv_telefono_contacto'", TextView.class);
    target.boton_eliminar_contacto = Utils.findRequiredViewAsType(source, R.id.boton_eliminar_contacto, "field 'boton_eliminar_contacto'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactosSeleccionadosImporteAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps these views reachable once it
    // is unbound.
    target.contactoLayout = null;
    target.contactoImageView = null;
    target.letraContactoTextView = null;
    target.telefonoContactoLayout = null;
    target.telefonoContactoTextView = null;
    target.iv_contacto_telefono_eliminar = null;
    target.tv_nombre_contacto = null;
    target.tv_telefono_contacto = null;
    target.boton_eliminar_contacto = null;
  }
}
