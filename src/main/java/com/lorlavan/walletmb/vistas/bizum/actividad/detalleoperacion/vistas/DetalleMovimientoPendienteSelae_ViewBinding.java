/*
 * Binds the pending-operation fragment's views and click handlers. The constructor looks each view
 * up by id in the inflated layout and casts it to the field's type. It also wires the pay and
 * reject buttons to the fragment's handlers. unbind later clears every field and listener and
 * forgets the target.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class DetalleMovimientoPendienteSelae_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DetalleMovimientoPendienteSelae target;

  /**
   * Kept only so that unbind can remove the click listener from the pay button.
   */
  private View pagarView;

  /**
   * Kept only so that unbind can remove the click listener from the reject button.
   */
  private View rechazarView;

  @UiThread
  public DetalleMovimientoPendienteSelae_ViewBinding(final DetalleMovimientoPendienteSelae target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has another type.
    target.root_container = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'root_container'", ViewGroup.class);
    target.tv_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.tv_emisor_receptor, "field 'tv_emisor_receptor'", TextView.class);
    target.tv_importe = Utils.findRequiredViewAsType(source, R.id.tv_importe, "field 'tv_importe'", TextView.class);
    target.tv_fecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tv_fecha'", TextView.class);
    target.tv_estado = Utils.findRequiredViewAsType(source, R.id.tv_estado, "field 'tv_estado'", TextView.class);
    target.tv_concepto = Utils.findRequiredViewAsType(source, R.id.tv_concepto, "field 'tv_concepto'", TextView.class);
    target.iv_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.iv_emisor_receptor, "field 'iv_emisor_receptor'", ImageView.class);
    target.iv_importe = Utils.findRequiredViewAsType(source, R.id.iv_importe, "field 'iv_importe'", ImageView.class);
    target.iv_estado = Utils.findRequiredViewAsType(source, R.id.iv_estado, "field 'iv_estado'", ImageView.class);
    target.iv_fecha = Utils.findRequiredViewAsType(source, R.id.iv_fecha, "field 'iv_fecha'", ImageView.class);
    target.iv_concepto = Utils.findRequiredViewAsType(source, R.id.iv_concepto, "field 'iv_concepto'", ImageView.class);
    // The button serves as both a field and a click source, so it is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.boton_accion_pagar, "field 'boton_pagar' and method 'buttonAccionPagarOnClick'");
    target.boton_pagar = Utils.castView(view, R.id.boton_accion_pagar, "field 'boton_pagar'", Button.class);
    pagarView = view;
    // Butterknife's debouncing listener filters out repeated taps that arrive in quick succession
    // before forwarding to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.buttonAccionPagarOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_accion_rechazar, "field 'boton_rechazar' and method 'buttonAccionRechazarOnClick'");
    target.boton_rechazar = Utils.castView(view, R.id.boton_accion_rechazar, "field 'boton_rechazar'", Button.class);
    rechazarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.buttonAccionRechazarOnClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DetalleMovimientoPendienteSelae target = this.target;
    // Unbinding twice is an error, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_container = null;
    target.tv_emisor_receptor = null;
    target.tv_importe = null;
    target.tv_fecha = null;
    target.tv_estado = null;
    target.tv_concepto = null;
    target.iv_emisor_receptor = null;
    target.iv_importe = null;
    target.iv_estado = null;
    target.iv_fecha = null;
    target.iv_concepto = null;
    target.boton_pagar = null;
    target.boton_rechazar = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    pagarView.setOnClickListener(null);
    pagarView = null;
    rechazarView.setOnClickListener(null);
    rechazarView = null;
  }
}
