/*
 * Fills the phone row holder's number TextView from the row view and clears it on unbind. unbind
 * may run only once, and a second call throws IllegalStateException.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.avisos.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TelefonosRepetidosAdapter$TelefonosRepetidosViewHolder_ViewBinding implements Unbinder {
  private TelefonosRepetidosAdapter.TelefonosRepetidosViewHolder target;

  public TelefonosRepetidosAdapter$TelefonosRepetidosViewHolder_ViewBinding(
      TelefonosRepetidosAdapter.TelefonosRepetidosViewHolder target, View source) {
    this.target = target;

    // Fails with a message naming tv_telefono if the row lacks that id or the view there is not a
    // TextView.
    target.tv_telefono = Utils.findRequiredViewAsType(source, R.id.tv_telefono, "field 'tv_telefono'", TextView.class);
  }

  @Override
  public void unbind() {
    TelefonosRepetidosAdapter.TelefonosRepetidosViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_telefono = null;
  }
}
