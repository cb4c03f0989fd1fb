/*
 * Fills the ten view fields of a FinalizadoSimpleViewHolder from its row view using ButterKnife,
 * and empties them again in unbind(). Besides the texts shown on the other rows, this holder also
 * gets img_icono_fototexto and iv_icono_devolver. The constructor must receive the inflated row
 * whose layout holds all ten ids, and unbind() is valid once per instance.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MovimientosBizumAdapter$FinalizadoSimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Whether it is null is the only state that tells if
   * the bindings were released.
   */
  private MovimientosBizumAdapter.FinalizadoSimpleViewHolder target;

  public MovimientosBizumAdapter$FinalizadoSimpleViewHolder_ViewBinding(MovimientosBizumAdapter.FinalizadoSimpleViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in source order. The first id that is absent from the layout, or of the wrong
    // class, throws IllegalStateException whose message includes the quoted field text, and the
    // later fields stay unset.
    target.img_movimiento_finalizado_simple = Utils.findRequiredViewAsType(source, R.id.img_movimiento_finalizado_simple, "field 'img_movimiento_finalizado_simple'", ImageView.class);
    target.tv_movimiento_finalizado_simple_prename = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_simple_prename, "field 'tv_movimiento_finalizado_simple_prename'", TextView.class);
    target.tv_movimiento_finalizado_simple_nombre = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_simple_nombre, "field 'tv_movimiento_finalizado_simple_nombre'", TextView.class);
    target.tv_movimiento_finalizado_simple_fecha = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_simple_fecha, "field 'tv_movimiento_finalizado_simple_fecha'", TextView.class);
    target.tv_movimiento_finalizado_simple_importe = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_simple_importe, "field 'tv_movimiento_finalizado_simple_importe'", TextView.class);
    target.tv_movimiento_finalizado_simple_concepto = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_simple_concepto, "field 'tv_movimiento_finalizado_simple_concepto'", TextView.class);
    target.tv_movimiento_finalizado_simple_estado = Utils.findRequiredViewAsType(source, R.id.tv_movimiento_finalizado_simple_estado, "field 'tv_movimiento_finalizado_simple_estado'", TextView.class);
    target.img_icono_fototexto = Utils.findRequiredViewAsType(source, R.id.img_icono_fototexto, "field 'img_icono_fototexto'", ImageView.class);
    target.view_vertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'view_vertical'");
    // Bound after view_vertical. Like the other ImageView lookups, it is cast-checked against
    // ImageView.class.
    target.iv_icono_devolver = Utils.findRequiredViewAsType(source, R.id.iv_icono_devolver, "field 'iv_icono_devolver'", ImageView.class);
  }

  @Override
  public void unbind() {
    MovimientosBizumAdapter.FinalizadoSimpleViewHolder target = this.target;
    // A second unbind() finds the target already cleared and throws IllegalStateException rather
    // than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_movimiento_finalizado_simple = null;
    target.tv_movimiento_finalizado_simple_prename = null;
    target.tv_movimiento_finalizado_simple_nombre = null;
    target.tv_movimiento_finalizado_simple_fecha = null;
    target.tv_movimiento_finalizado_simple_importe = null;
    target.tv_movimiento_finalizado_simple_concepto = null;
    target.tv_movimiento_finalizado_simple_estado = null;
    target.img_icono_fototexto = null;
    target.view_vertical = null;
    target.iv_icono_devolver = null;
  }
}
