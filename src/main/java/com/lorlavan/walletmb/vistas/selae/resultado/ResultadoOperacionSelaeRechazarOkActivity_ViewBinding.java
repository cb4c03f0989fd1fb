/*
 * Binds the rechazar_ok screen's continue and activity buttons to clickBotonContinuar and
 * clickBotonActividad, keeping each view so unbind can remove its listener.
 */
package com.lorlavan.walletmb.vistas.selae.resultado;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoOperacionSelaeRechazarOkActivity_ViewBinding implements Unbinder
{
  private ResultadoOperacionSelaeRechazarOkActivity target;

  private View viewContinuar;

  private View viewActividad;

  public ResultadoOperacionSelaeRechazarOkActivity_ViewBinding(
      final ResultadoOperacionSelaeRechazarOkActivity target, View source)
  {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.boton_resultado_selae_continuar, "method 'clickBotonContinuar'");
    viewContinuar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_selae_actividad, "method 'clickBotonActividad'");
    viewActividad = view;
    // Each listener holds the activity through the captured final target, so that reference lasts
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickBotonActividad(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws IllegalStateException; the views are released only on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewContinuar.setOnClickListener(null);
    viewContinuar = null;
    viewActividad.setOnClickListener(null);
    viewActividad = null;
  }
}
