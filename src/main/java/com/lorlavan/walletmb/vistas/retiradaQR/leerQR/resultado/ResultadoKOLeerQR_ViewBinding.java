/*
 * Binds ResultadoKOLeerQR's error text view and sends clicks on its two buttons to
 * clickBotonInicio and clickBotonReintentar. unbind detaches them.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.leerQR.resultado;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoKOLeerQR_ViewBinding implements Unbinder {
  private ResultadoKOLeerQR target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View viewBotonInicio;

  private View viewBotonReintentar;

  public ResultadoKOLeerQR_ViewBinding(final ResultadoKOLeerQR target, View source) {
    this.target = target;

    View view;
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    // This button has no field, so only the view is found and no type cast is needed.
    view = Utils.findRequiredView(source, R.id.boton_resultado_ko_inicio, "method 'clickBotonInicio'");
    viewBotonInicio = view;
    // Debouncing keeps a quick double tap from opening two main screens or starting two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonInicio(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_ko_reintentar, "method 'clickBotonReintentar'");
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
    ResultadoKOLeerQR target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_error = null;

    // Both listeners are cleared so that the views stop holding this activity.
    viewBotonInicio.setOnClickListener(null);
    viewBotonInicio = null;
    viewBotonReintentar.setOnClickListener(null);
    viewBotonReintentar = null;
  }
}
