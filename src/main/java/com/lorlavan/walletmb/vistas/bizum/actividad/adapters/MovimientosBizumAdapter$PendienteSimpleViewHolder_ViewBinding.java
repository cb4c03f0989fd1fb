/*
 * Populates the eight view fields of a PendienteSimpleViewHolder from its row view via ButterKnife
 * and nulls them in unbind(). Unlike the pending multiple-row holder, this one binds a nombre text
 * and no progress views. The constructor needs the row whose layout contains every id used, and
 * unbind() may run once.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MovimientosBizumAdapter$PendienteSimpleViewHolder_ViewBinding implements Unbinder {
  private MovimientosBizumAdapter.PendienteSimpleViewHolder target;

  /**
   * source must be the inflated row view, because the lookups search its tree. A null target fails
   * on the first field assignment.
   */
  public MovimientosBizumAdapter$PendienteSimpleViewHolder_ViewBinding(MovimientosBizumAdapter.PendienteSimpleViewHolder target,
      View source) {
    this.target = target;

    // If this id or any later one is missing or not of the requested class, IllegalStateException
    // is thrown with the quoted field text in its message.
    target.img_movimiento_pendiente_simple = Utils.findRequiredViewAsType(source, R.id.img_movimiento_pendiente_simple, "field 'img_movimiento_pendiente_simple'", ImageView.class);
    target.tv_movimiento_pendiente_simple_prename = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_pendiente_simple_prename, "field 'tv_movimiento_pendiente_simple_prename'", TextView.class);
    target.tv_movimiento_pendiente_simple_nombre = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_pendiente_simple_nombre, "field 'tv_movimiento_pendiente_simple_nombre'", TextView.class);
    target.tv_movimiento_pendiente_simple_fecha = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_pendiente_simple_fecha, "field 'tv_movimiento_pendiente_simple_fecha'", TextView.class);
    target.tv_movimiento_pendiente_simple_importe = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_pendiente_simple_importe, "field 'tv_movimiento_pendiente_simple_importe'", TextView.class);
    target.tv_movimiento_pendiente_simple_concepto = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_pendiente_simple_concepto, "field 'tv_movimiento_pendiente_simple_concepto'", TextView.class);
    target.img_icono_fototexto = Utils.findRequiredViewAsType(source, R.id.img_icono_fototexto, "field 'img_icono_fototexto'", ImageView.class);
    target.view_vertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'view_vertical'");
  }

  @Override
  public void unbind() {
    MovimientosBizumAdapter.PendienteSimpleViewHolder target = this.target;
    // Guards against a repeated unbind(): after the first call target is null, so this line
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After nulling, the holder no longer refers to views from the row layout.
    target.img_movimiento_pendiente_simple = null;
    target.tv_movimiento_pendiente_simple_prename = null;
    target.tv_movimiento_pendiente_simple_nombre = null;
    target.tv_movimiento_pendiente_simple_fecha = null;
    target.tv_movimiento_pendiente_simple_importe = null;
    target.tv_movimiento_pendiente_simple_concepto = null;
    target.img_icono_fototexto = null;
    target.view_vertical = null;
  }
}
