/*
 * Connects AcercaDeBizumActivty to its views. The constructor finds the toolbar and the back arrow
 * in the given root and stores them in the activity's fields. It also attaches a debounced click
 * listener that calls botonAtrasPulsado. unbind undoes all of this once: it clears the fields and
 * detaches the listener.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.acercaDeBizum;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class AcercaDeBizumActivty_ViewBinding implements Unbinder {
  private AcercaDeBizumActivty target;
  private View viewBotonFlechaAtras;

  public AcercaDeBizumActivty_ViewBinding(AcercaDeBizumActivty target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    // The arrow view is kept so that unbind can still detach its listener after the activity field
    // has been nulled.
    viewBotonFlechaAtras = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
  }

  @Override
  public void unbind() {
    AcercaDeBizumActivty target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.boton_flecha_atras = null;

    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
  }
}
