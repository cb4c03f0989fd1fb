/*
 * Connects ResultadoPagarSolicitudOkActivity to its layout. The constructor fills tv_resultado2
 * and wires the continue and activity buttons to clickBotonContinuar and clickBotonActividad. It
 * keeps the target and both button views so that unbind can detach the listeners and clear the
 * references. After one unbind the target is null, and a further call throws.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.pagarSolicitud;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoPagarSolicitudOkActivity_ViewBinding implements Unbinder {
  private ResultadoPagarSolicitudOkActivity target;

  private View viewContinuar;

  private View viewActividad;

  public ResultadoPagarSolicitudOkActivity_ViewBinding(
      final ResultadoPagarSolicitudOkActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if tv_resultado2 is absent or is not a TextView, so
    // onCreate can use it without a null check.
    target.tv_resultado2 = Utils.findRequiredViewAsType(source, R.id.tv_resultado2, "field 'tv_resultado2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_resultado_pagar_solicitud_continuar, "method 'clickBotonContinuar'");
    viewContinuar = view;
    // The debouncing listener discards clicks that follow each other too closely, so one tap opens
    // the operate tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.clickBotonContinuar(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_pagar_solicitud_actividad, "method 'clickBotonActividad'");
    viewActividad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.clickBotonActividad(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResultadoPagarSolicitudOkActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails with IllegalStateException
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_resultado2 = null;

    // Listeners go first because they capture the activity; clearing them before nulling the views
    // keeps the buttons from holding it.
    viewContinuar.setOnClickListener(null);
    viewContinuar = null;
    viewActividad.setOnClickListener(null);
    viewActividad = null;
  }
}
