/*
 * Connects CarruselHCEActivity's toolbar and back arrow fields to views inside a given root and
 * sends arrow taps to botonAtrasPulsado. unbind undoes this exactly once, because target is
 * cleared on the first call.
 */
package com.lorlavan.walletmb.vistas.hce.carruselhce;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class CarruselHCEActivity_ViewBinding implements Unbinder {
  private CarruselHCEActivity target;

  /**
   * Kept apart from target.boton_flecha_atras so unbind can still remove the listener after it has
   * nulled that field.
   */
  private View viewBotonFlechaAtras;

  public CarruselHCEActivity_ViewBinding(final CarruselHCEActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws when the id is absent, and the quoted text names the field and method in the error
    // message; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.botonAtrasPulsado();
      }
    });
  }

  @Override
  public void unbind() {
    CarruselHCEActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.boton_flecha_atras = null;

    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
  }
}
