/*
 * Wires the two buttons of ResultadoOperacionSelaeCobrarKoActivity to its click handlers through
 * debouncing listeners, and keeps the views so unbind can detach them. The screen has no bound
 * fields, so unbind only clears the listeners. Calling it twice throws.
 */
package com.lorlavan.walletmb.vistas.selae.resultado;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoOperacionSelaeCobrarKoActivity_ViewBinding implements Unbinder {
  private ResultadoOperacionSelaeCobrarKoActivity target;

  private View viewBotonContinuar;
  private View viewBotonReintentar;

  public ResultadoOperacionSelaeCobrarKoActivity_ViewBinding(
      final ResultadoOperacionSelaeCobrarKoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so binding fails at once if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.boton_resultado_selae_continuar, "method 'clickBotonContinuar'");
    viewBotonContinuar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_selae_reintentar, "method 'clickBotonReintentar'");
    viewBotonReintentar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonReintentar(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is not used for anything else; it only records whether unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners reference target, so removing them lets the views drop the activity.
    viewBotonContinuar.setOnClickListener(null);
    viewBotonContinuar = null;
    viewBotonReintentar.setOnClickListener(null);
    viewBotonReintentar = null;
  }
}
