/*
 * Binds BajaBizumResultadoActivity to its layout. It assigns the result text view and sends taps
 * on the confirm button to actConfirmar through a debouncing listener. unbind clears both and may
 * run only once.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.baja.resultado;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class BajaBizumResultadoActivity_ViewBinding implements Unbinder {
  private BajaBizumResultadoActivity target;

  /**
   * Held only so unbind can remove the listener; the button has no field in the activity.
   */
  private View btnBajaCorrectBizumView;

  public BajaBizumResultadoActivity_ViewBinding(final BajaBizumResultadoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_resultado = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'tv_resultado'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_baja_correct_bizum, "method 'actConfirmar'");
    btnBajaCorrectBizumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actConfirmar();
      }
    });
  }

  @Override
  public void unbind() {
    BajaBizumResultadoActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_resultado = null;

    btnBajaCorrectBizumView.setOnClickListener(null);
    btnBajaCorrectBizumView = null;
  }
}
