/*
 * Wires the failure screen's views to its activity. The constructor finds the result text view and
 * both buttons in the source view, stores the text view in the activity and attaches click
 * listeners that call the two handlers. The button views are kept so unbind can detach those
 * listeners, and unbind may run only once.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.rechazarSolicitud;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoSolicitudRechazarKoActivity_ViewBinding implements Unbinder {
  private ResultadoSolicitudRechazarKoActivity target;

  private View viewClickBotonContinuar;

  private View viewClickBotonActividad;

  public ResultadoSolicitudRechazarKoActivity_ViewBinding(
      final ResultadoSolicitudRechazarKoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view found is not a TextView.
    target.resultadoTextView = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'resultadoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_resultado_envio_continuar, "method 'clickBotonContinuar'");
    viewClickBotonContinuar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBotonContinuar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_envio_reintentar, "method 'clickBotonActividad'");
    viewClickBotonActividad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBotonActividad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultadoSolicitudRechazarKoActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultadoTextView = null;

    // Detaching the listeners drops their reference to the activity.
    viewClickBotonContinuar.setOnClickListener(null);
    viewClickBotonContinuar = null;
    viewClickBotonActividad.setOnClickListener(null);
    viewClickBotonActividad = null;
  }
}
