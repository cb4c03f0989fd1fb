/*
 * Connects ResultadoPagarSolicitudKoActivity to its layout. The constructor fills
 * resultadoTextView, finds the continue and retry buttons, and installs listeners that call
 * clickBotonContinuar and clickBotonReintentar. The two button views and the target are kept so
 * that unbind can remove the listeners and null every reference. The binding supports a single
 * unbind, and a later call throws.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.pagarSolicitud;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoPagarSolicitudKoActivity_ViewBinding implements Unbinder {
  private ResultadoPagarSolicitudKoActivity target;

  private View viewContinuar;

  private View viewReintentar;

  public ResultadoPagarSolicitudKoActivity_ViewBinding(
      final ResultadoPagarSolicitudKoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the quoted field name, when tv_resultado is missing or is
    // not a TextView.
    target.resultadoTextView = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'resultadoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_resultado_envio_continuar, "method 'clickBotonContinuar'");
    viewContinuar = view;
    // Debounced, so repeated taps that come close together produce a single clickBotonContinuar
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.clickBotonContinuar(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_envio_reintentar, "method 'clickBotonReintentar'");
    viewReintentar = view;
    // Same debouncing for retry, which keeps a double tap from calling the superclass back
    // handling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.clickBotonReintentar(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResultadoPagarSolicitudKoActivity target = this.target;
    // A null target means the bindings were already cleared, so this guard rejects a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultadoTextView = null;

    // The listener is removed before the reference is dropped so the button no longer holds the
    // listener that captures the activity.
    viewContinuar.setOnClickListener(null);
    viewContinuar = null;
    viewReintentar.setOnClickListener(null);
    viewReintentar = null;
  }
}
