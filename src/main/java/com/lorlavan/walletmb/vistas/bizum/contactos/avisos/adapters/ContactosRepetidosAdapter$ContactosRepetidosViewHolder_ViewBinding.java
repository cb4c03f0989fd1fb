/*
 * Fills the contact row holder's name TextView from the row view and clears it on unbind. unbind
 * may run only once, and a second call throws IllegalStateException.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.avisos.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ContactosRepetidosAdapter$ContactosRepetidosViewHolder_ViewBinding implements Unbinder {
  private ContactosRepetidosAdapter.ContactosRepetidosViewHolder target;

  public ContactosRepetidosAdapter$ContactosRepetidosViewHolder_ViewBinding(
      ContactosRepetidosAdapter.ContactosRepetidosViewHolder target, View source) {
    this.target = target;

    // Fails with a message naming tv_nombre if the row lacks that id or the view there is not a
    // TextView.
    target.tv_nombre = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'tv_nombre'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactosRepetidosAdapter.ContactosRepetidosViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nombre = null;
  }
}
