/*
 * Binds ResultadoOobKoActivity's subtitle and info text views and routes debounced taps on its
 * continue button to clickContinueButton. unbind clears those fields and the listener, and throws
 * if the binding was already released.
 */
package com.lorlavan.walletmb.vistas.oob.resultado;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoOobKoActivity_ViewBinding implements Unbinder {
  private ResultadoOobKoActivity target;

  /**
   * The activity keeps no field for the button, so this reference is the only way unbind can reach
   * it to clear the listener.
   */
  private View viewContinue;

  public ResultadoOobKoActivity_ViewBinding(final ResultadoOobKoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_resultado_oob_ko_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_resultado_oob_ko_subtitle, "field 'tv_resultado_oob_ko_subtitle'", TextView.class);
    target.tv_resultado_oob_ko_info = Utils.findRequiredViewAsType(source, R.id.tv_resultado_oob_ko_info, "field 'tv_resultado_oob_ko_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_resultado_oob_ko, "method 'clickContinueButton'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickContinueButton();
      }
    });
  }

  @Override
  public void unbind() {
    ResultadoOobKoActivity target = this.target;
    // A second unbind finds target null and fails here instead of on the nulled viewContinue
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_resultado_oob_ko_subtitle = null;
    target.tv_resultado_oob_ko_info = null;

    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
