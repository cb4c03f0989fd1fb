/*
 * Binds the views of a FinalizadoC2erViewHolder row with ButterKnife. The constructor looks up
 * eight views by id inside the given row view and stores them on the holder's fields, and unbind()
 * nulls those same fields. Construct one binding per holder with its inflated item view, and call
 * unbind() at most once afterwards.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MovimientosBizumAdapter$FinalizadoC2erViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind() sets this to null, which is how a repeated unbind is
   * detected.
   */
  private MovimientosBizumAdapter.FinalizadoC2erViewHolder target;

  public MovimientosBizumAdapter$FinalizadoC2erViewHolder_ViewBinding(MovimientosBizumAdapter.FinalizadoC2erViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only the source view's tree and casts to the given class. A missing id
    // or a view of the wrong type throws IllegalStateException mentioning the quoted field text,
    // and the fields assigned before it stay set.
    target.img_movimiento_c2er = Utils.findRequiredViewAsType(source, R.id.img_movimiento_c2er, "field 'img_movimiento_c2er'", ImageView.class);
    target.tv_movimiento_c2er_prename = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_c2er_prename, "field 'tv_movimiento_c2er_prename'", TextView.class);
    target.tv_movimiento_c2er_nombre = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_c2er_nombre, "field 'tv_movimiento_c2er_nombre'", TextView.class);
    target.tv_movimiento_c2er_fecha = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_c2er_fecha, "field 'tv_movimiento_c2er_fecha'", TextView.class);
    target.tv_movimiento_c2er_importe = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_c2er_importe, "field 'tv_movimiento_c2er_importe'", TextView.class);
    target.tv_movimiento_c2er_concepto = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_c2er_concepto, "field 'tv_movimiento_c2er_concepto'", TextView.class);
    target.tv_movimiento_c2er_estado = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_c2er_estado, "field 'tv_movimiento_c2er_estado'", TextView.class);
    target.view_vertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'view_vertical'");
  }

  @Override
  public void unbind() {
    MovimientosBizumAdapter.FinalizadoC2erViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_movimiento_c2er = null;
    target.tv_movimiento_c2er_prename = null;
    target.tv_movimiento_c2er_nombre = null;
    target.tv_movimiento_c2er_fecha = null;
    target.tv_movimiento_c2er_importe = null;
    target.tv_movimiento_c2er_concepto = null;
    target.tv_movimiento_c2er_estado = null;
    target.view_vertical = null;
  }
}
