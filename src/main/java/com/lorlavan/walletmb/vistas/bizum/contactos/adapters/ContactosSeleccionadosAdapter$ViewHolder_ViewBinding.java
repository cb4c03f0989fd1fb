/*
 * Binds the five views of a selected-contact row to the fields of
 * ContactosSeleccionadosAdapter.ViewHolder by resource id, and clears them again on unbind. The
 * constructor looks up every view in the row and fails if one is missing or has the wrong type.
 * unbind may run once per binding, since a second call throws.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ContactosSeleccionadosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactosSeleccionadosAdapter.ViewHolder target;

  public ContactosSeleccionadosAdapter$ViewHolder_ViewBinding(ContactosSeleccionadosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field name, so a failed lookup can report which field it was, and the
    // class argument checks the view's type before it is assigned.
    target.contactoLayout = Utils.findRequiredViewAsType(source, R.id.rl_contacto, "field 'contactoLayout'", ViewGroup.class);
    target.contactoImageView = Utils.findRequiredViewAsType(source, R.id.iv_contacto, "field 'contactoImageView'", ImageView.class);
    target.letraContactoTextView = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto, "field 'letraContactoTextView'", TextView.class);
    target.telefonoContactoLayout = Utils.findRequiredViewAsType(source, R.id.layout_telefono_contacto, "field 'telefonoContactoLayout'", LinearLayout.class);
    target.telefonoContactoTextView = Utils.findRequiredViewAsType(source, R.id.tv_contacto_telefono, "field 'telefonoContactoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactosSeleccionadosAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a repeated
    // unbind finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactoLayout = null;
    target.contactoImageView = null;
    target.letraContactoTextView = null;
    target.telefonoContactoLayout = null;
    target.telefonoContactoTextView = null;
  }
}
