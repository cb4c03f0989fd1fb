/*
 * Connects FrecuentesFragment's view fields to the views of an inflated layout and disconnects
 * them again. The constructor looks up each field's view by id in source and assigns it; unbind
 * nulls every field and its own target, so the fragment's fields can be used only between binding
 * and unbinding.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.frecuentes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class FrecuentesFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private FrecuentesFragment target;

  public FrecuentesFragment_ViewBinding(FrecuentesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted field name appears in that message.
    target.rv_list_frecuentes = Utils.findRequiredViewAsType(source, R.id.rv_lista_frecuentes, "field 'rv_list_frecuentes'", RecyclerView.class);
    target.group_frecuentes_vacias = Utils.findRequiredViewAsType(source, R.id.group_frecuentes_vacias, "field 'group_frecuentes_vacias'", Group.class);
    target.tv_header_frecuentes = Utils.findRequiredViewAsType(source, R.id.tv_header_frecuentes, "field 'tv_header_frecuentes'", TextView.class);
    target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
    target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
    target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
    target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
  }

  @Override
  public void unbind() {
    FrecuentesFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list_frecuentes = null;
    target.group_frecuentes_vacias = null;
    target.tv_header_frecuentes = null;
    target.layout_confirmar = null;
    target.tv_confirmar = null;
    target.boton_confirmar_cancelar = null;
    target.boton_confirmar_aceptar = null;
  }
}
