/*
 * Binder for ResultadoEnvioKoActivity. The constructor looks up the text and image views and both
 * buttons in the source view, and gives each button a debouncing click listener that calls the
 * activity's handler. unbind clears all of it, once.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.resultado;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoEnvioKoActivity_ViewBinding implements Unbinder {
  private ResultadoEnvioKoActivity target;

  private View viewBotonContinuar;

  private View viewBotonReintentar;

  public ResultadoEnvioKoActivity_ViewBinding(final ResultadoEnvioKoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when an id is missing or has another view
    // type, so the layout must contain all four ids.
    target.resultadoTextView = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'resultadoTextView'", TextView.class);
    target.iv_resultado = Utils.findRequiredViewAsType(source, R.id.iv_resultado, "field 'iv_resultado'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.boton_resultado_envio_continuar, "method 'clickBotonContinuar'");
    viewBotonContinuar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_envio_reintentar, "method 'clickBotonReintentar'");
    viewBotonReintentar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonReintentar(v);
      }
    });
  }

  /**
   * A second call throws because the first set target to null. Removing the listeners means the
   * buttons no longer hold a reference to the activity.
   */
  @Override
  public void unbind() {
    ResultadoEnvioKoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultadoTextView = null;
    target.iv_resultado = null;

    viewBotonContinuar.setOnClickListener(null);
    viewBotonContinuar = null;
    viewBotonReintentar.setOnClickListener(null);
    viewBotonReintentar = null;
  }
}
