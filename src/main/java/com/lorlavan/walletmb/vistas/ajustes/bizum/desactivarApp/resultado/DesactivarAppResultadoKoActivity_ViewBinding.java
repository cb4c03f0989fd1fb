/*
 * Binds the failure screen. The result TextView goes into tv_resultado, and the retry button gets
 * a debounced listener that calls reintentarDesactivar. unbind clears both and throws if the
 * bindings were already cleared.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.desactivarApp.resultado;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class DesactivarAppResultadoKoActivity_ViewBinding implements Unbinder {
  private DesactivarAppResultadoKoActivity target;

  private View viewBotonReintentar;

  public DesactivarAppResultadoKoActivity_ViewBinding(final DesactivarAppResultadoKoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_resultado = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'tv_resultado'", TextView.class);
    // This is a required lookup: if the layout lacks this id, it fails and the message names the
    // method 'reintentarDesactivar'.
    view = Utils.findRequiredView(source, R.id.boton_reintentar, "method 'reintentarDesactivar'");
    viewBotonReintentar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reintentarDesactivar();
      }
    });
  }

  @Override
  public void unbind() {
    DesactivarAppResultadoKoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_resultado = null;

    // Detaching the listener keeps the button from calling back into an activity whose bindings
    // are gone.
    viewBotonReintentar.setOnClickListener(null);
    viewBotonReintentar = null;
  }
}
