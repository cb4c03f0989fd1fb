/*
 * Binds nine views of a PendienteMultipleViewHolder row to the holder with ButterKnife and
 * releases them in unbind(). The constructor resolves each id only within the given source row, so
 * ids reused across row layouts, such as img_icono_fototexto and view_vertical, resolve to this
 * row's own views. Create one binding per holder and call unbind() at most once.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MovimientosBizumAdapter$PendienteMultipleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value marks a binding that was already
   * released.
   */
  private MovimientosBizumAdapter.PendienteMultipleViewHolder target;

  public MovimientosBizumAdapter$PendienteMultipleViewHolder_ViewBinding(MovimientosBizumAdapter.PendienteMultipleViewHolder target,
      View source) {
    this.target = target;

    target.img_movimiento_pendiente_multiple = Utils.findRequiredViewAsType(source, R.id.img_movimiento_pendiente_multiple, "field 'img_movimiento_pendiente_multiple'", ImageView.class);
    target.tv_movimiento_pendiente_multiple_prename = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_pendiente_multiple_prename, "field 'tv_movimiento_pendiente_multiple_prename'", TextView.class);
    target.tv_movimiento_pendiente_multiple_fecha = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_pendiente_multiple_fecha, "field 'tv_movimiento_pendiente_multiple_fecha'", TextView.class);
    target.tv_movimiento_pendiente_multiple_importe = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_pendiente_multiple_importe, "field 'tv_movimiento_pendiente_multiple_importe'", TextView.class);
    target.tv_movimiento_pendiente_multiple_concepto = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_pendiente_multiple_concepto, "field 'tv_movimiento_pendiente_multiple_concepto'", TextView.class);
    target.tv_movimiento_pendiente_multiple_progreso = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_pendiente_multiple_progreso, "field 'tv_movimiento_pendiente_multiple_progreso'", TextView.class);
    // Requires the view for this id to be a ProgressBar. Any other type throws
    // IllegalStateException during construction.
    target.progressBar_movimiento_pendiente_multiple = Utils.findRequiredViewAsType(source, R.id.progressBar_movimiento_pendiente_multiple, "field 'progressBar_movimiento_pendiente_multiple'", ProgressBar.class);
    target.img_icono_fototexto = Utils.findRequiredViewAsType(source, R.id.img_icono_fototexto, "field 'img_icono_fototexto'", ImageView.class);
    // Only existence is required here, and the found view is assigned without a type check.
    target.view_vertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'view_vertical'");
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be nulled after this.target is cleared.
    MovimientosBizumAdapter.PendienteMultipleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference the constructor set, in the same order.
    target.img_movimiento_pendiente_multiple = null;
    target.tv_movimiento_pendiente_multiple_prename = null;
    target.tv_movimiento_pendiente_multiple_fecha = null;
    target.tv_movimiento_pendiente_multiple_importe = null;
    target.tv_movimiento_pendiente_multiple_concepto = null;
    target.tv_movimiento_pendiente_multiple_progreso = null;
    target.progressBar_movimiento_pendiente_multiple = null;
    target.img_icono_fototexto = null;
    target.view_vertical = null;
  }
}
