/*
 * Binds GestionClaveActivity's fields to views under the given source, all looked up as required,
 * so a missing id or mismatched type fails while binding. Only the back arrow gets a click
 * listener, which calls botonAtrasPulsado. The confirmation layout, text and buttons are bound as
 * plain fields, which the activity passes to its web client. unbind nulls every field and removes
 * the arrow's listener, and throws if called a second time.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.gestionclave;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class GestionClaveActivity_ViewBinding implements Unbinder {
  private GestionClaveActivity target;

  /**
   * Kept so unbind can remove the arrow's listener after the activity's field has been nulled.
   */
  private View viewFlechaAtras;

  public GestionClaveActivity_ViewBinding(final GestionClaveActivity target, View source) {
    this.target = target;

    View view;
    target.webview_gestion_c2er = Utils.findRequiredViewAsType(source, R.id.webview_gestion_c2er, "field 'webview_gestion_c2er'", WebView.class);
    target.layout_c2er = Utils.findRequiredViewAsType(source, R.id.layout_c2er, "field 'layout_c2er'", ViewGroup.class);
    target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
    target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
    target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
    target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewFlechaAtras = view;
    // The debouncing listener filters rapid repeated taps on the arrow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
  }

  @Override
  public void unbind() {
    GestionClaveActivity target = this.target;
    // Once target is null, any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_gestion_c2er = null;
    target.layout_c2er = null;
    target.layout_confirmar = null;
    target.tv_confirmar = null;
    target.boton_confirmar_cancelar = null;
    target.boton_confirmar_aceptar = null;
    target.layout_cargando = null;
    target.boton_flecha_atras = null;

    // Clearing the listener drops the anonymous class that refers back to the activity.
    viewFlechaAtras.setOnClickListener(null);
    viewFlechaAtras = null;
  }
}
