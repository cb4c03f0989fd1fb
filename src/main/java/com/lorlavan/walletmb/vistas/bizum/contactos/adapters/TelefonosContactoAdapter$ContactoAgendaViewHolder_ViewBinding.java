/*
 * Binds the eight views of a contact-phone row into
 * TelefonosContactoAdapter.ContactoAgendaViewHolder by resource id, and clears them on unbind.
 * Every view is required: a missing id, or a view of another class, makes the constructor fail and
 * name the field.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TelefonosContactoAdapter$ContactoAgendaViewHolder_ViewBinding implements Unbinder {
  private TelefonosContactoAdapter.ContactoAgendaViewHolder target;

  public TelefonosContactoAdapter$ContactoAgendaViewHolder_ViewBinding(TelefonosContactoAdapter.ContactoAgendaViewHolder target,
      View source) {
    this.target = target;

    target.nombreTextView = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'nombreTextView'", TextView.class);
    target.numeroTextView = Utils.findRequiredViewAsType(source, R.id.tv_telefono, "field 'numeroTextView'", TextView.class);
    target.contactoImageView = Utils.findRequiredViewAsType(source, R.id.iv_contacto, "field 'contactoImageView'", ImageView.class);
    target.iconoBizumImageView = Utils.findRequiredViewAsType(source, R.id.iv_icono_bizum, "field 'iconoBizumImageView'", ImageView.class);
    target.letraContactoTextView = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto, "field 'letraContactoTextView'", TextView.class);
    // The row's radio view must be an AppCompatRadioButton, because the type is checked here
    // before the adapter calls setChecked on it.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton_contact, "field 'radioButton'", AppCompatRadioButton.class);
    target.cabecera = Utils.findRequiredViewAsType(source, R.id.cabecera, "field 'cabecera'", RelativeLayout.class);
    // rl_clicable keeps its name as declared in the holder. It is the area the adapter attaches
    // its tap handler to.
    target.rl_clicable = Utils.findRequiredViewAsType(source, R.id.rl_clicable, "field 'rl_clicable'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TelefonosContactoAdapter.ContactoAgendaViewHolder target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException instead of a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nombreTextView = null;
    target.numeroTextView = null;
    target.contactoImageView = null;
    target.iconoBizumImageView = null;
    target.letraContactoTextView = null;
    target.radioButton = null;
    target.cabecera = null;
    target.rl_clicable = null;
  }
}
