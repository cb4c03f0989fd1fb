/*
 * Binds the QR activity's views by id under a source view and releases them on unbind. Only the
 * back arrow gets a click listener, a debouncing one that calls botonAtrasPulsado; the other six
 * views are plain field lookups. The arrow view is kept in its own field so unbind can remove that
 * listener after nulling the activity's fields. A second unbind throws.
 */
package com.lorlavan.walletmb.vistas.selae.operacionQR;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class OperacionQRSelaeActivity_ViewBinding implements Unbinder {
  private OperacionQRSelaeActivity target;

  private View viewBotonFlechaAtras;

  public OperacionQRSelaeActivity_ViewBinding(final OperacionQRSelaeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so the layout
    // must contain all seven bound views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.operativas_qr_container = Utils.findRequiredViewAsType(source, R.id.operativas_qr_container, "field 'operativas_qr_container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.ly_selae_qr = Utils.findRequiredViewAsType(source, R.id.ly_selae_qr, "field 'ly_selae_qr'", ViewGroup.class);
    target.imagen_selae_qr = Utils.findRequiredViewAsType(source, R.id.imagen_selae_qr, "field 'imagen_selae_qr'", ImageView.class);
    target.selae_qr_mensaje = Utils.findRequiredViewAsType(source, R.id.selae_qr_mensaje, "field 'selae_qr_mensaje'", TextView.class);
  }

  @Override
  public void unbind() {
    OperacionQRSelaeActivity target = this.target;
    // The target is cleared first, so any later unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.operativas_qr_container = null;
    target.boton_flecha_atras = null;
    target.layout_cargando = null;
    target.ly_selae_qr = null;
    target.imagen_selae_qr = null;
    target.selae_qr_mensaje = null;

    // Detaching the listener drops its reference to the activity, so the arrow view no longer
    // holds on to it.
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
  }
}
