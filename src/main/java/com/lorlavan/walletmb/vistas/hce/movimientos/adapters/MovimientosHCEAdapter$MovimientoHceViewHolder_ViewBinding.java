/*
 * Fills the fields of a movement row holder from the row view and clears them again. The
 * constructor looks up nine required views in the inflated item layout and assigns each to the
 * matching holder field. No listeners are set here, since the adapter attaches the row click
 * itself. unbind can run once: it drops its holder reference first and then nulls every field it
 * assigned, so later use of those fields sees null.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MovimientosHCEAdapter$MovimientoHceViewHolder_ViewBinding implements Unbinder {
  private MovimientosHCEAdapter.MovimientoHceViewHolder holder;

  public MovimientosHCEAdapter$MovimientoHceViewHolder_ViewBinding(
      MovimientosHCEAdapter.MovimientoHceViewHolder holder, View view) {
    this.holder = holder;

    // Each lookup throws with the quoted field name if the row layout lacks the id or the view has
    // another type, so the layout and the holder must change together.
    holder.img_movimiento_pendiente_simple = Utils.findRequiredViewAsType(view, R.id.img_movimiento_pendiente_simple, "field 'img_movimiento_pendiente_simple'", ImageView.class);
    holder.tv_movimiento_pendiente_simple_prename = Utils.findRequiredViewAsType(view, R.id.tv_movimiento_pendiente_simple_prename, "field 'tv_movimiento_pendiente_simple_prename'", TextView.class);
    holder.tv_movimiento_pendiente_simple_nombre = Utils.findRequiredViewAsType(view, R.id.tv_movimiento_pendiente_simple_nombre, "field 'tv_movimiento_pendiente_simple_nombre'", TextView.class);
    holder.tv_movimiento_pendiente_simple_fecha = Utils.findRequiredViewAsType(view, R.id.tv_movimiento_pendiente_simple_fecha, "field 'tv_movimiento_pendiente_simple_fecha'", TextView.class);
    holder.tv_movimiento_pendiente_simple_importe = Utils.findRequiredViewAsType(view, R.id.tv_movimiento_pendiente_simple_importe, "field 'tv_movimiento_pendiente_simple_importe'", TextView.class);
    holder.tv_movimiento_pendiente_simple_concepto = Utils.findRequiredViewAsType(view, R.id.tv_movimiento_pendiente_simple_concepto, "field 'tv_movimiento_pendiente_simple_concepto'", TextView.class);
    // Status label and value are bound separately because the adapter shows and hides them as a
    // pair.
    holder.tv_movimiento_title_hce_estado = Utils.findRequiredViewAsType(view, R.id.tv_movimiento_title_hce_estado, "field 'tv_movimiento_title_hce_estado'", TextView.class);
    holder.tv_movimiento_hce_estado = Utils.findRequiredViewAsType(view, R.id.tv_movimiento_hce_estado, "field 'tv_movimiento_hce_estado'", TextView.class);
    holder.ic_compra_especial = Utils.findRequiredViewAsType(view, R.id.ic_compra_especial, "field 'ic_compra_especial'", ImageView.class);
  }

  @Override
  public void unbind() {
    MovimientosHCEAdapter.MovimientoHceViewHolder holder = this.holder;
    // The reference is cleared before the fields, so a second call throws here instead of nulling
    // the fields twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.img_movimiento_pendiente_simple = null;
    holder.tv_movimiento_pendiente_simple_prename = null;
    holder.tv_movimiento_pendiente_simple_nombre = null;
    holder.tv_movimiento_pendiente_simple_fecha = null;
    holder.tv_movimiento_pendiente_simple_importe = null;
    holder.tv_movimiento_pendiente_simple_concepto = null;
    holder.tv_movimiento_title_hce_estado = null;
    holder.tv_movimiento_hce_estado = null;
    holder.ic_compra_especial = null;
  }
}
