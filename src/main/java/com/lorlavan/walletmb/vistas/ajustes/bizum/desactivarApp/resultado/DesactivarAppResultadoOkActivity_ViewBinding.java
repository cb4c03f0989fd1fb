/*
 * Wires the success screen's accept button to aceptarResultado through a debounced listener and
 * binds no fields. unbind detaches that listener and drops the target, throwing if the bindings
 * were already cleared.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.desactivarApp.resultado;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class DesactivarAppResultadoOkActivity_ViewBinding implements Unbinder {
  private DesactivarAppResultadoOkActivity target;

  private View viewBotonAceptar;

  public DesactivarAppResultadoOkActivity_ViewBinding(final DesactivarAppResultadoOkActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.boton_aceptar, "method 'aceptarResultado'");
    viewBotonAceptar = view;
    // The debouncing listener drops a repeat tap that arrives before the first click is handled,
    // so a double tap does not launch the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aceptarResultado();
      }
    });
  }

  @Override
  public void unbind() {
    DesactivarAppResultadoOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBotonAceptar.setOnClickListener(null);
    viewBotonAceptar = null;
  }
}
