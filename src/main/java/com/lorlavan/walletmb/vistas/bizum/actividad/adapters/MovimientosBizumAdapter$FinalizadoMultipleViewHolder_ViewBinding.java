/*
 * Wires the ten views of a FinalizadoMultipleViewHolder row, including a progress text and a
 * ProgressBar, onto the holder's fields using ButterKnife lookups in the constructor. unbind()
 * reverses this by nulling each of the ten fields, so the holder stops referencing the row's
 * views. It may run once per binding object.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MovimientosBizumAdapter$FinalizadoMultipleViewHolder_ViewBinding implements Unbinder {
  private MovimientosBizumAdapter.FinalizadoMultipleViewHolder target;

  public MovimientosBizumAdapter$FinalizadoMultipleViewHolder_ViewBinding(MovimientosBizumAdapter.FinalizadoMultipleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and checks it against ImageView.class.
    // If the layout lacks the id or the view is another type, construction stops with
    // IllegalStateException naming field 'img_movimiento_finalizado_multiple'.
    target.img_movimiento_finalizado_multiple = Utils.findRequiredViewAsType(source, R.id.img_movimiento_finalizado_multiple, "field 'img_movimiento_finalizado_multiple'", ImageView.class);
    target.tv_movimiento_finalizado_multiple_prename = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_multiple_prename, "field 'tv_movimiento_finalizado_multiple_prename'", TextView.class);
    target.tv_movimiento_finalizado_multiple_fecha = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_multiple_fecha, "field 'tv_movimiento_finalizado_multiple_fecha'", TextView.class);
    target.tv_movimiento_finalizado_multiple_importe = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_multiple_importe, "field 'tv_movimiento_finalizado_multiple_importe'", TextView.class);
    target.tv_movimiento_finalizado_multiple_concepto = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_multiple_concepto, "field 'tv_movimiento_finalizado_multiple_concepto'", TextView.class);
    target.tv_movimiento_finalizado_multiple_estado = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_multiple_estado, "field 'tv_movimiento_finalizado_multiple_estado'", TextView.class);
    target.img_icono_fototexto = Utils.findRequiredViewAsType(source, R.id.img_icono_fototexto, "field 'img_icono_fototexto'", ImageView.class);
    target.tv_movimiento_finalizado_multiple_progreso = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_multiple_progreso, "field 'tv_movimiento_finalizado_multiple_progreso'", TextView.class);
    // Checked against ProgressBar.class, so the layout view for this id must be a ProgressBar or a
    // subclass of it.
    target.progressBar_movimiento_finalizado_multiple = Utils.findRequiredViewAsType(source, R.id.progressBar_movimiento_finalizado_multiple, "field 'progressBar_movimiento_finalizado_multiple'", ProgressBar.class);
    // Plain findRequiredView requires the view to exist but checks no cast, so any View subclass
    // is accepted.
    target.view_vertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'view_vertical'");
  }

  @Override
  public void unbind() {
    MovimientosBizumAdapter.FinalizadoMultipleViewHolder target = this.target;
    // The local copy is tested first. A null here means unbind() already ran for this object, so a
    // second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_movimiento_finalizado_multiple = null;
    target.tv_movimiento_finalizado_multiple_prename = null;
    target.tv_movimiento_finalizado_multiple_fecha = null;
    target.tv_movimiento_finalizado_multiple_importe = null;
    target.tv_movimiento_finalizado_multiple_concepto = null;
    target.tv_movimiento_finalizado_multiple_estado = null;
    target.img_icono_fototexto = null;
    target.tv_movimiento_finalizado_multiple_progreso = null;
    target.progressBar_movimiento_finalizado_multiple = null;
    target.view_vertical = null;
  }
}
