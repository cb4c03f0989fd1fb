/*
 * Attaches the success screen's two buttons to their activity handlers through click listeners and
 * keeps the button views so unbind can detach them. No fields of the activity are set.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.rechazarSolicitud;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoSolicitudRechazarOkActivity_ViewBinding implements Unbinder {
  private ResultadoSolicitudRechazarOkActivity target;

  private View viewClickBotonContinuar;

  private View viewClickBotonActividad;

  public ResultadoSolicitudRechazarOkActivity_ViewBinding(
      final ResultadoSolicitudRechazarOkActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this button id.
    view = Utils.findRequiredView(source, R.id.boton_resultado_solicitud_continuar, "method 'clickBotonContinuar'");
    viewClickBotonContinuar = view;
    // Debouncing drops repeat clicks that arrive in quick succession, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBotonContinuar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_solicitud_actividad, "method 'clickBotonActividad'");
    viewClickBotonActividad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBotonActividad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultadoSolicitudRechazarOkActivity target = this.target;
    // A second unbind throws because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops their hold on the activity.
    viewClickBotonContinuar.setOnClickListener(null);
    viewClickBotonContinuar = null;
    viewClickBotonActividad.setOnClickListener(null);
    viewClickBotonActividad = null;
  }
}
