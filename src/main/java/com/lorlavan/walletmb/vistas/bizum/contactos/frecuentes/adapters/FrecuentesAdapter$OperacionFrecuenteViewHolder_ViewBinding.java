/*
 * Looks up the four row views of an OperacionFrecuenteViewHolder by id in the row's inflated view,
 * stores them in the holder's fields, and sets them back to null on unbind. The constructor fills
 * the fields. unbind works only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.frecuentes.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class FrecuentesAdapter$OperacionFrecuenteViewHolder_ViewBinding implements Unbinder {
  private FrecuentesAdapter.OperacionFrecuenteViewHolder target;

  public FrecuentesAdapter$OperacionFrecuenteViewHolder_ViewBinding(
      FrecuentesAdapter.OperacionFrecuenteViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.img_operacion_frecuente = Utils.findRequiredViewAsType(source, R.id.img_operacion_frecuente, "field 'img_operacion_frecuente'", ImageView.class);
    target.tv_concepto = Utils.findRequiredViewAsType(source, R.id.tv_concepto, "field 'tv_concepto'", TextView.class);
    target.tv_personas = Utils.findRequiredViewAsType(source, R.id.tv_personas, "field 'tv_personas'", TextView.class);
    target.tv_importe = Utils.findRequiredViewAsType(source, R.id.tv_importe, "field 'tv_importe'", TextView.class);
  }

  @Override
  public void unbind() {
    FrecuentesAdapter.OperacionFrecuenteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_operacion_frecuente = null;
    target.tv_concepto = null;
    target.tv_personas = null;
    target.tv_importe = null;
  }
}
