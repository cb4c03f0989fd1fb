/*
 * Binds ResultadoOobOkActivity's subtitle and quantity text views and sends debounced taps on its
 * continue button to clickContinueButton. The constructor fails if the layout lacks any of the
 * three ids. unbind releases the fields and the listener once and throws on any later call.
 */
package com.lorlavan.walletmb.vistas.oob.resultado;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoOobOkActivity_ViewBinding implements Unbinder {
  private ResultadoOobOkActivity target;

  /**
   * Held here because the activity stores no button field; unbind uses it to remove the listener
   * that captures the activity.
   */
  private View viewContinue;

  public ResultadoOobOkActivity_ViewBinding(final ResultadoOobOkActivity target, View source) {
    this.target = target;

    View view;
    target.tv_resultado_otp_oob_ok_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_resultado_otp_oob_ok_subtitle, "field 'tv_resultado_otp_oob_ok_subtitle'", TextView.class);
    target.tv_resultado_otp_oob_ok_quantity = Utils.findRequiredViewAsType(source, R.id.tv_resultado_otp_oob_ok_quantity, "field 'tv_resultado_otp_oob_ok_quantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_resultado_otp_oob_ok, "method 'clickContinueButton'");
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
    ResultadoOobOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_resultado_otp_oob_ok_subtitle = null;
    target.tv_resultado_otp_oob_ok_quantity = null;

    // Clearing the listener after nulling this.target leaves no path from the button back to the
    // activity.
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
