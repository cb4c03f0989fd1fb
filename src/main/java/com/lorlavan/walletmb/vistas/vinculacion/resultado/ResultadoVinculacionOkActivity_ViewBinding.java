/*
 * Binds the success screen to its layout for ButterKnife. The toolbar and back arrow are looked up
 * by id into the activity's fields, and the continue button gets a debounced listener that calls
 * onContinueClick. unbind clears those fields and the listener, and it refuses a second call.
 */
package com.lorlavan.walletmb.vistas.vinculacion.resultado;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoVinculacionOkActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target means the bindings are already cleared.
   */
  private ResultadoVinculacionOkActivity target;

  private View continueView;

  public ResultadoVinculacionOkActivity_ViewBinding(final ResultadoVinculacionOkActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.boton_flecha_atras = Utils.findRequiredViewAsType(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    // The exception message names the handler method, so a layout without this button fails the
    // whole bind.
    view = Utils.findRequiredView(source, R.id.bt_resultado_vinculacion_ok, "method 'onContinueClick'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResultadoVinculacionOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.boton_flecha_atras = null;

    // Detaching the listener drops the view's reference to the activity that the anonymous class
    // holds.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
