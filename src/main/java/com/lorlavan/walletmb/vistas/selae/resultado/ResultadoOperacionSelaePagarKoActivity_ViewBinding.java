/*
 * Attaches debouncing click listeners to the continue and retry buttons, routing taps to the
 * handlers of ResultadoOperacionSelaePagarKoActivity; there are no bound fields. unbind detaches
 * both listeners, and a second call throws because target is already null.
 */
package com.lorlavan.walletmb.vistas.selae.resultado;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoOperacionSelaePagarKoActivity_ViewBinding implements Unbinder {
  private ResultadoOperacionSelaePagarKoActivity target;

  private View viewBotonContinuar;
  private View viewBotonReintentar;

  public ResultadoOperacionSelaePagarKoActivity_ViewBinding(final ResultadoOperacionSelaePagarKoActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails when binding.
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
    // target only records whether unbind already ran; nothing else reads it here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners hold target, so removing them lets the views release the activity.
    viewBotonContinuar.setOnClickListener(null);
    viewBotonContinuar = null;
    viewBotonReintentar.setOnClickListener(null);
    viewBotonReintentar = null;
  }
}
