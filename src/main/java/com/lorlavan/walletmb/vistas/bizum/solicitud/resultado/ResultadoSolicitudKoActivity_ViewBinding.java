/*
 * Binds the failure screen's views and buttons. The constructor looks up the text and image into
 * the activity's fields and wires each button to its handler through a debouncing listener, which
 * drops rapid repeat taps. unbind reverses every step and may run only once per binding.
 */
package com.lorlavan.walletmb.vistas.bizum.solicitud.resultado;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoSolicitudKoActivity_ViewBinding implements Unbinder {
  private ResultadoSolicitudKoActivity target;

  private View viewBotonContinuar;

  private View viewBotonReintentar;

  public ResultadoSolicitudKoActivity_ViewBinding(final ResultadoSolicitudKoActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type throws at once, so the activity never runs with an
    // unset field.
    target.resultadoTextView = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'resultadoTextView'", TextView.class);
    target.iv_resultado = Utils.findRequiredViewAsType(source, R.id.iv_resultado, "field 'iv_resultado'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.boton_resultado_solicitud_continuar, "method 'clickBotonContinuar'");
    // The button reference is kept only so unbind can remove its listener later.
    viewBotonContinuar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBotonContinuar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_solicitud_reintentar, "method 'clickBotonReintentar'");
    viewBotonReintentar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBotonReintentar(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultadoSolicitudKoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so a second unbind call fails at the check above
    // instead of running on nulls.
    this.target = null;

    target.resultadoTextView = null;
    target.iv_resultado = null;

    // Removing the listeners stops a late tap from calling into a destroyed activity.
    viewBotonContinuar.setOnClickListener(null);
    viewBotonContinuar = null;
    viewBotonReintentar.setOnClickListener(null);
    viewBotonReintentar = null;
  }
}
