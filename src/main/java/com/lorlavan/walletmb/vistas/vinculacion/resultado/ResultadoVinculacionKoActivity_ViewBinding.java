/*
 * Wires the failed-result screen to its layout for ButterKnife. The constructor looks up the
 * toolbar, back arrow and info text by id into the activity's fields. It also attaches a debounced
 * listener on the continue button that calls onContinueClick. unbind reverses all of this and may
 * run only once.
 */
package com.lorlavan.walletmb.vistas.vinculacion.resultado;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoVinculacionKoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target is how a second unbind call is detected and
   * rejected.
   */
  private ResultadoVinculacionKoActivity target;

  private View continueView;

  public ResultadoVinculacionKoActivity_ViewBinding(final ResultadoVinculacionKoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another view type, and the message names the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.boton_flecha_atras = Utils.findRequiredViewAsType(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    target.tv_resultado_vinculacion_ko_info = Utils.findRequiredViewAsType(source, R.id.tv_resultado_vinculacion_ko_info, "field 'tv_resultado_vinculacion_ko_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_resultado_vinculacion_ko, "method 'onContinueClick'");
    continueView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps calls
    // onContinueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResultadoVinculacionKoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.tv_resultado_vinculacion_ko_info = null;

    // The anonymous listener holds the activity, so detaching it removes the view's reference back
    // to the target.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
