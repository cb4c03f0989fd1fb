/*
 * Binds the eleven views of one contact row to the public fields of a
 * ContactosAdapter.ContactoAgendaViewHolder, and clears those fields again in unbind. The
 * constructor does every lookup at once. A second unbind fails rather than clearing twice.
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

public class ContactosAdapter$ContactoAgendaViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. Null afterwards marks the bindings as cleared.
   */
  private ContactosAdapter.ContactoAgendaViewHolder target;

  /**
   * The source is the inflated row view. Every id below must exist in it, or construction fails
   * before the holder gets any field.
   */
  public ContactosAdapter$ContactoAgendaViewHolder_ViewBinding(
      ContactosAdapter.ContactoAgendaViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class. The quoted
    // field name goes into that error message.
    target.vg_container = Utils.findRequiredViewAsType(source, R.id.vg_container, "field 'vg_container'", ViewGroup.class);
    target.nombreTextView = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'nombreTextView'", TextView.class);
    target.numeroTextView = Utils.findRequiredViewAsType(source, R.id.tv_telefono, "field 'numeroTextView'", TextView.class);
    target.contactoImageView = Utils.findRequiredViewAsType(source, R.id.iv_contacto, "field 'contactoImageView'", ImageView.class);
    target.iconoBizumImageView = Utils.findRequiredViewAsType(source, R.id.iv_icono_bizum, "field 'iconoBizumImageView'", ImageView.class);
    target.letraContactoTextView = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto, "field 'letraContactoTextView'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton_contact, "field 'radioButton'", AppCompatRadioButton.class);
    target.cabecera = Utils.findRequiredViewAsType(source, R.id.cabecera, "field 'cabecera'", RelativeLayout.class);
    target.tv_cabecera = Utils.findRequiredViewAsType(source, R.id.tv_cabecera, "field 'tv_cabecera'", TextView.class);
    target.rl_selected = Utils.findRequiredViewAsType(source, R.id.rl_selected, "field 'rl_selected'", ViewGroup.class);
    target.rl_clicable = Utils.findRequiredViewAsType(source, R.id.rl_clicable, "field 'rl_clicable'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a repeated call sees null and
    // throws.
    ContactosAdapter.ContactoAgendaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no reference to any view of the row.
    target.vg_container = null;
    target.nombreTextView = null;
    target.numeroTextView = null;
    target.contactoImageView = null;
    target.iconoBizumImageView = null;
    target.letraContactoTextView = null;
    target.radioButton = null;
    target.cabecera = null;
    target.tv_cabecera = null;
    target.rl_selected = null;
    target.rl_clicable = null;
  }
}
