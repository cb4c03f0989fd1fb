/*
 * Binds ResultadoBorradoHceKoActivity to its layout: the home button is stored in the activity's
 * field, and both it and the retry button get debouncing click listeners calling
 * botonInicioPulsado and botonReintentarPulsado. unbind clears the field and both listeners, and
 * throws if called a second time.
 */
package com.lorlavan.walletmb.vistas.ajustes.pagomovil.borradohce.resultado;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoBorradoHceKoActivity_ViewBinding implements Unbinder {
  private ResultadoBorradoHceKoActivity target;

  private View view2131296394;

  private View view2131296395;

  public ResultadoBorradoHceKoActivity_ViewBinding(final ResultadoBorradoHceKoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.boton_resultado_borrado_hce_inicio, "field 'boton_resultado_borrado_hce_inicio' and method 'botonInicioPulsado'");
    target.boton_resultado_borrado_hce_inicio = Utils.castView(view, R.id.boton_resultado_borrado_hce_inicio, "field 'boton_resultado_borrado_hce_inicio'", Button.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.botonInicioPulsado();
      }
    });
    // The retry button is bound only for its click handler, so the activity has no field for it;
    // its view is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.boton_resultado_borrado_hce_reintentar, "method 'botonReintentarPulsado'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.botonReintentarPulsado();
      }
    });
  }

  @Override
  public void unbind() {
    ResultadoBorradoHceKoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boton_resultado_borrado_hce_inicio = null;

    // Listeners are removed from the stored views as well as the field nulled, so neither button
    // can call the activity after unbind.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
