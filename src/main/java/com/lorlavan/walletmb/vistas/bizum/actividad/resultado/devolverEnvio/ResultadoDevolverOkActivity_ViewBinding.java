/*
 * Connects ResultadoDevolverOkActivity to its layout. The constructor assigns tv_resultado and
 * attaches listeners to the continue button and the activity button, and each listener forwards
 * the click to the matching activity method. The target and both button views are kept so that
 * unbind can detach the listeners and clear the references. A second unbind throws.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.devolverEnvio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoDevolverOkActivity_ViewBinding implements Unbinder {
  private ResultadoDevolverOkActivity target;

  private View viewContinuar;

  private View viewActividad;

  public ResultadoDevolverOkActivity_ViewBinding(final ResultadoDevolverOkActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_resultado is missing or is not a TextView, with the field name in the error
    // text. Because of this, onCreate can call setText without a null check.
    target.tv_resultado = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'tv_resultado'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_resultado_devolver_continuar, "method 'clickBotonContinuar'");
    viewContinuar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.clickBotonContinuar(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_devolver_actividad, "method 'clickBotonActividad'");
    viewActividad = view;
    // The debouncing listener ignores taps that come in quick succession, so clickBotonActividad
    // does not start the navigation twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.clickBotonActividad(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResultadoDevolverOkActivity target = this.target;
    // Clearing target first marks the binding as spent, and the null check here turns a repeated
    // unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_resultado = null;

    // Detaching the listeners releases the anonymous listeners, which capture the activity, before
    // the view references are nulled.
    viewContinuar.setOnClickListener(null);
    viewContinuar = null;
    viewActividad.setOnClickListener(null);
    viewActividad = null;
  }
}
