/*
 * Connects the welcome screen's continue button to continuarSiguienteActividad through a
 * debouncing click listener, and unbind() removes that listener. A second unbind throws
 * IllegalStateException because the first call nulls the target.
 */
package com.lorlavan.walletmb.vistas.login.bienvenida;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class BienvenidaActivity_ViewBinding implements Unbinder {
  private BienvenidaActivity target;

  private View btnContinuarView;

  public BienvenidaActivity_ViewBinding(BienvenidaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_continuar, and puts this description in the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_continuar, "method 'continuarSiguienteActividad'");
    btnContinuarView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not start the main screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.continuarSiguienteActividad();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnContinuarView.setOnClickListener(null);
    btnContinuarView = null;
  }
}
