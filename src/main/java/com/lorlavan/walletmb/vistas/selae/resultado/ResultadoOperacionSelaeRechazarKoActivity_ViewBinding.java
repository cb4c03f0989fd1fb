/*
 * Wires the two buttons of the rechazar_ko screen to the activity's click handlers and keeps both
 * views so unbind can remove their listeners; with no field bindings, only the buttons are held.
 */
package com.lorlavan.walletmb.vistas.selae.resultado;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoOperacionSelaeRechazarKoActivity_ViewBinding implements Unbinder
{
  private ResultadoOperacionSelaeRechazarKoActivity target;

  private View viewContinuar;

  private View viewReintentar;

  public ResultadoOperacionSelaeRechazarKoActivity_ViewBinding(
      final ResultadoOperacionSelaeRechazarKoActivity target, View source)
  {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the button, naming
    // clickBotonContinuar in the error.
    view = Utils.findRequiredView(source, R.id.boton_resultado_selae_continuar, "method 'clickBotonContinuar'");
    viewContinuar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_resultado_selae_reintentar, "method 'clickBotonReintentar'");
    viewReintentar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickBotonReintentar(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the null target is the only record that clearing already
    // happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewContinuar.setOnClickListener(null);
    viewContinuar = null;
    viewReintentar.setOnClickListener(null);
    viewReintentar = null;
  }
}
