/*
 * Connects the paid-result activity to its layout: the constructor looks up four TextViews and two
 * buttons in source, stores the TextViews in the activity's fields, and routes each button's
 * clicks to clickBotonContinuar or clickBotonActividad. The button views are kept so unbind can
 * detach their listeners and drop every reference to the activity and its views; unbind may run
 * only once.
 */
package com.lorlavan.walletmb.vistas.selae.resultado;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoOperacionSelaePagarOkActivity_ViewBinding implements Unbinder
{
  private ResultadoOperacionSelaePagarOkActivity target;

  private View viewContinuar;

  private View viewActividad;

  public ResultadoOperacionSelaePagarOkActivity_ViewBinding(
      final ResultadoOperacionSelaePagarOkActivity target, View source)
  {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or is not a TextView, and the quoted name
    // identifies the field in that error.
    target.tv_estado_resultado_selae = Utils.findRequiredViewAsType(source,
        R.id.tv_estado_resultado_selae, "field 'tv_estado_resultado_selae'", TextView.class);
    target.tv_importe_resultado_selae = Utils.findRequiredViewAsType(source,
        R.id.tv_importe_resultado_selae, "field 'tv_importe_resultado_selae'", TextView.class);
    target.tv_fecha_resultado_selae = Utils.findRequiredViewAsType(source,
        R.id.tv_fecha_resultado_selae, "field 'tv_fecha_resultado_selae'", TextView.class);
    target.concepto_resultado_selae = Utils.findRequiredViewAsType(source,
        R.id.concepto_resultado_selae, "field 'concepto_resultado_selae'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_resultado_selae_continuar,
        "method 'clickBotonContinuar'");
    viewContinuar = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_selae_actividad,
        "method 'clickBotonActividad'");
    viewActividad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickBotonActividad(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after the target field
    // is nulled, and that null is what marks the binding as cleared for a second call.
    ResultadoOperacionSelaePagarOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_estado_resultado_selae = null;
    target.tv_importe_resultado_selae = null;
    target.tv_fecha_resultado_selae = null;
    target.concepto_resultado_selae = null;

    viewContinuar.setOnClickListener(null);
    viewContinuar = null;
    viewActividad.setOnClickListener(null);
    viewActividad = null;
  }
}
