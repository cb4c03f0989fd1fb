/*
 * Attaches eight views of a FinalizadoSelaeViewHolder row to the holder through ButterKnife. The
 * constructor resolves each id within the row view passed as source, and unbind() clears those
 * fields again. The set of fields written in the constructor matches the set nulled in unbind().
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MovimientosBizumAdapter$FinalizadoSelaeViewHolder_ViewBinding implements Unbinder {
  private MovimientosBizumAdapter.FinalizadoSelaeViewHolder target;

  /**
   * Requires a non-null target, because otherwise the first field write throws
   * NullPointerException.
   */
  public MovimientosBizumAdapter$FinalizadoSelaeViewHolder_ViewBinding(MovimientosBizumAdapter.FinalizadoSelaeViewHolder target,
      View source) {
    this.target = target;

    target.img_movimiento_selae = Utils.findRequiredViewAsType(source, R.id.img_movimiento_selae, "field 'img_movimiento_selae'", ImageView.class);
    target.tv_movimiento_selae_prename = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_selae_prename, "field 'tv_movimiento_selae_prename'", TextView.class);
    target.tv_movimiento_selae_nombre = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_selae_nombre, "field 'tv_movimiento_selae_nombre'", TextView.class);
    target.tv_movimiento_selae_fecha = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_selae_fecha, "field 'tv_movimiento_selae_fecha'", TextView.class);
    target.tv_movimiento_selae_importe = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_selae_importe, "field 'tv_movimiento_selae_importe'", TextView.class);
    target.tv_movimiento_selae_concepto = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_selae_concepto, "field 'tv_movimiento_selae_concepto'", TextView.class);
    target.tv_movimiento_selae_estado = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_selae_estado, "field 'tv_movimiento_selae_estado'", TextView.class);
    // view_vertical is looked up without a type check, unlike the TextView and ImageView fields
    // above.
    target.view_vertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'view_vertical'");
  }

  @Override
  public void unbind() {
    MovimientosBizumAdapter.FinalizadoSelaeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind() call fails the null check above.
    this.target = null;

    // Nulling drops the holder's references to the row's views.
    target.img_movimiento_selae = null;
    target.tv_movimiento_selae_prename = null;
    target.tv_movimiento_selae_nombre = null;
    target.tv_movimiento_selae_fecha = null;
    target.tv_movimiento_selae_importe = null;
    target.tv_movimiento_selae_concepto = null;
    target.tv_movimiento_selae_estado = null;
    target.view_vertical = null;
  }
}
