/*
 * Binds BajaBizumResultadoKoActivity to its layout. The result text view is assigned to
 * resultadoTextView. Taps on the continue and retry buttons call clickBotonContinuar and
 * clickBotonReintentar through debouncing listeners. unbind may be called once and clears the
 * field and both listeners.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.baja.resultado;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class BajaBizumResultadoKoActivity_ViewBinding implements Unbinder {
  private BajaBizumResultadoKoActivity target;

  private View botonContinuarView;

  private View botonReintentarView;

  public BajaBizumResultadoKoActivity_ViewBinding(final BajaBizumResultadoKoActivity target,
      View source) {
    this.target = target;

    View view;
    // The field name differs from the layout id, so the description string names the field to
    // identify which binding failed.
    target.resultadoTextView = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'resultadoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_resultado_baja_continuar, "method 'clickBotonContinuar'");
    botonContinuarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Continue passes on the tapped view to match its handler's View parameter, while the
        // retry handler takes no argument.
        target.clickBotonContinuar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_baja_reintentar, "method 'clickBotonReintentar'");
    botonReintentarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonReintentar();
      }
    });
  }

  @Override
  public void unbind() {
    BajaBizumResultadoKoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultadoTextView = null;

    // Removing both listeners drops their reference to the activity after unbinding.
    botonContinuarView.setOnClickListener(null);
    botonContinuarView = null;
    botonReintentarView.setOnClickListener(null);
    botonReintentarView = null;
  }
}
