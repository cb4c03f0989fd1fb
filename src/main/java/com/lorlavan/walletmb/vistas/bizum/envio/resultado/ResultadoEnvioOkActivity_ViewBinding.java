/*
 * Binder for ResultadoEnvioOkActivity. The constructor resolves the five annotated views and the
 * Continue and Activity buttons from the source view. It gives each button a debouncing listener
 * that forwards to the activity's handler, and unbind undoes this exactly once.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.resultado;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoEnvioOkActivity_ViewBinding implements Unbinder {
  private ResultadoEnvioOkActivity target;

  private View viewBotonContinuar;

  private View viewBotonActividad;

  public ResultadoEnvioOkActivity_ViewBinding(final ResultadoEnvioOkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when its id is missing or has another view type, so the layout set in
    // onCreate must hold all seven ids.
    target.resultadoTextView = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'resultadoTextView'", TextView.class);
    target.resultadoImageView = Utils.findRequiredViewAsType(source, R.id.iv_resultado, "field 'resultadoImageView'", ImageView.class);
    target.ln_destacado = Utils.findRequiredViewAsType(source, R.id.ln_destacado, "field 'ln_destacado'", LinearLayout.class);
    target.ly_resultado_alerta = Utils.findRequiredViewAsType(source, R.id.ly_resultado_alerta, "field 'ly_resultado_alerta'", LinearLayout.class);
    target.tv_resultado_destacado = Utils.findRequiredViewAsType(source, R.id.tv_resultado_destacado, "field 'tv_resultado_destacado'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_resultado_envio_continuar, "method 'clickBotonContinuar'");
    viewBotonContinuar = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_envio_actividad, "method 'clickBotonActividad'");
    viewBotonActividad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonActividad(v);
      }
    });
  }

  /**
   * Throws on a second call since target is already null. Otherwise it nulls the five fields and
   * removes both listeners, so the views stop referencing the activity.
   */
  @Override
  public void unbind() {
    ResultadoEnvioOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultadoTextView = null;
    target.resultadoImageView = null;
    target.ln_destacado = null;
    target.ly_resultado_alerta = null;
    target.tv_resultado_destacado = null;

    viewBotonContinuar.setOnClickListener(null);
    viewBotonContinuar = null;
    viewBotonActividad.setOnClickListener(null);
    viewBotonActividad = null;
  }
}
