/*
 * Routes the continue button on ResultadoOKLeerQR to clickBotonContinuar, and unbind removes that
 * listener.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.leerQR.resultado;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoOKLeerQR_ViewBinding implements Unbinder {
  private ResultadoOKLeerQR target;

  private View viewBotonResultadoOk;

  public ResultadoOKLeerQR_ViewBinding(final ResultadoOKLeerQR target, View source) {
    this.target = target;

    View view;
    // Only a click method is bound here, so just the view is looked up and kept.
    view = Utils.findRequiredView(source, R.id.boton_resultado_ok, "method 'clickBotonContinuar'");
    viewBotonResultadoOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared. A second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBotonResultadoOk.setOnClickListener(null);
    viewBotonResultadoOk = null;
  }
}
