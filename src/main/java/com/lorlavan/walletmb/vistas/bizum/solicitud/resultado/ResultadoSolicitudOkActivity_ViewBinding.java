/*
 * Binds the success screen's views and buttons. The constructor fills the activity's five view
 * fields and attaches debouncing click listeners to the continue and activity buttons, which call
 * the matching handlers. unbind clears the fields and listeners in turn, and a second call throws.
 */
package com.lorlavan.walletmb.vistas.bizum.solicitud.resultado;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoSolicitudOkActivity_ViewBinding implements Unbinder {
  private ResultadoSolicitudOkActivity target;

  private View viewBotonContinuar;

  private View viewBotonActividad;

  public ResultadoSolicitudOkActivity_ViewBinding(final ResultadoSolicitudOkActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change that drops a view fails here and not later in onCreate.
    target.resultadoTextView = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'resultadoTextView'", TextView.class);
    target.resultadoImageView = Utils.findRequiredViewAsType(source, R.id.iv_resultado, "field 'resultadoImageView'", ImageView.class);
    target.ln_destacado = Utils.findRequiredViewAsType(source, R.id.ln_destacado, "field 'ln_destacado'", LinearLayout.class);
    target.ly_resultado_alerta = Utils.findRequiredViewAsType(source, R.id.ly_resultado_alerta, "field 'ly_resultado_alerta'", LinearLayout.class);
    target.tv_resultado_destacado = Utils.findRequiredViewAsType(source, R.id.tv_resultado_destacado, "field 'tv_resultado_destacado'", TextView.class);
    // The same local variable is reused for each button, while the fields keep each button for
    // unbind.
    view = Utils.findRequiredView(source, R.id.boton_resultado_solicitud_continuar, "method 'clickBotonContinuar'");
    viewBotonContinuar = view;
    // The debouncing listener ignores taps that arrive too close together, so one press cannot
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBotonContinuar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_solicitud_actividad, "method 'clickBotonActividad'");
    viewBotonActividad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBotonActividad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultadoSolicitudOkActivity target = this.target;
    // The null target marks a binding already cleared. Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultadoTextView = null;
    target.resultadoImageView = null;
    target.ln_destacado = null;
    target.ly_resultado_alerta = null;
    target.tv_resultado_destacado = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // activity.
    viewBotonContinuar.setOnClickListener(null);
    viewBotonContinuar = null;
    viewBotonActividad.setOnClickListener(null);
    viewBotonActividad = null;
  }
}
