/*
 * Fills the view fields of a DetalleMovimientoSelae from an inflated view tree and later clears
 * them again. The constructor looks up each view by id under the given source and stores it,
 * already cast, into the matching field of the target. unbind() drops the target reference and
 * sets those same fields back to null. Construction must come first, and unbind may run only once.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class DetalleMovimientoSelae_ViewBinding implements Unbinder {
  /**
   * Holds the screen object only between construction and unbind(); it is null afterwards, which
   * is how a second unbind() is detected.
   */
  private DetalleMovimientoSelae target;

  public DetalleMovimientoSelae_ViewBinding(DetalleMovimientoSelae target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the requested class. Such a failure stops the constructor with
    // the earlier fields already assigned.
    target.root_container = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'root_container'", ViewGroup.class);
    target.tv_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.tv_emisor_receptor, "field 'tv_emisor_receptor'", TextView.class);
    target.tv_importe = Utils.findRequiredViewAsType(source, R.id.tv_importe, "field 'tv_importe'", TextView.class);
    target.tv_fecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tv_fecha'", TextView.class);
    target.tv_estado = Utils.findRequiredViewAsType(source, R.id.tv_estado, "field 'tv_estado'", TextView.class);
    target.tv_concepto = Utils.findRequiredViewAsType(source, R.id.tv_concepto, "field 'tv_concepto'", TextView.class);
    target.tv_titular_selae = Utils.findRequiredViewAsType(source, R.id.tv_titular_selae, "field 'tv_titular_selae'", TextView.class);
    target.iv_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.iv_emisor_receptor, "field 'iv_emisor_receptor'", ImageView.class);
    target.iv_importe = Utils.findRequiredViewAsType(source, R.id.iv_importe, "field 'iv_importe'", ImageView.class);
    target.iv_estado = Utils.findRequiredViewAsType(source, R.id.iv_estado, "field 'iv_estado'", ImageView.class);
    target.iv_concepto = Utils.findRequiredViewAsType(source, R.id.iv_concepto, "field 'iv_concepto'", ImageView.class);
    target.iv_fecha = Utils.findRequiredViewAsType(source, R.id.iv_fecha, "field 'iv_fecha'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetalleMovimientoSelae target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_container = null;
    target.tv_emisor_receptor = null;
    target.tv_importe = null;
    target.tv_fecha = null;
    target.tv_estado = null;
    target.tv_concepto = null;
    target.tv_titular_selae = null;
    target.iv_emisor_receptor = null;
    target.iv_importe = null;
    target.iv_estado = null;
    target.iv_concepto = null;
    target.iv_fecha = null;
  }
}
