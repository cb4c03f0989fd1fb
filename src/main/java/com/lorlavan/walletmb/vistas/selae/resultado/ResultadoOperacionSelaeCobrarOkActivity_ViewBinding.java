/*
 * Binds ResultadoOperacionSelaeCobrarOkActivity. Four text views are looked up and stored in the
 * activity's fields, and the continue and activity buttons get debouncing listeners that call its
 * handlers. unbind reverses this by nulling the fields and detaching the listeners, and it may run
 * only once.
 */
package com.lorlavan.walletmb.vistas.selae.resultado;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoOperacionSelaeCobrarOkActivity_ViewBinding implements Unbinder {
  private ResultadoOperacionSelaeCobrarOkActivity target;

  private View viewBotonContinuar;
  private View viewBotonActividad;

  public ResultadoOperacionSelaeCobrarOkActivity_ViewBinding(
      final ResultadoOperacionSelaeCobrarOkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing id or a view that is not a TextView fails
    // when binding, before onCreate sets the texts.
    target.tv_estado_resultado_selae = Utils.findRequiredViewAsType(source, R.id.tv_estado_resultado_selae, "field 'tv_estado_resultado_selae'", TextView.class);
    target.tv_importe_resultado_selae = Utils.findRequiredViewAsType(source, R.id.tv_importe_resultado_selae, "field 'tv_importe_resultado_selae'", TextView.class);
    target.tv_fecha_resultado_selae = Utils.findRequiredViewAsType(source, R.id.tv_fecha_resultado_selae, "field 'tv_fecha_resultado_selae'", TextView.class);
    target.concepto_resultado_selae = Utils.findRequiredViewAsType(source, R.id.concepto_resultado_selae, "field 'concepto_resultado_selae'", TextView.class);
    // The buttons are kept only here as plain Views, because the activity has no fields for them;
    // unbind needs these references to remove the listeners.
    view = Utils.findRequiredView(source, R.id.boton_resultado_selae_continuar, "method 'clickBotonContinuar'");
    viewBotonContinuar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_selae_actividad, "method 'clickBotonActividad'");
    viewBotonActividad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonActividad(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    ResultadoOperacionSelaeCobrarOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_estado_resultado_selae = null;
    target.tv_importe_resultado_selae = null;
    target.tv_fecha_resultado_selae = null;
    target.concepto_resultado_selae = null;

    // The listeners reference target, so they are removed before the views are dropped.
    viewBotonContinuar.setOnClickListener(null);
    viewBotonContinuar = null;
    viewBotonActividad.setOnClickListener(null);
    viewBotonActividad = null;
  }
}
