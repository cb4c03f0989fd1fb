/*
 * Connects LeerQRActivity's bound fields to views in its layout and routes back-arrow clicks to
 * botonAtrasPulsado. unbind reverses this.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.leerQR;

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

public class LeerQRActivity_ViewBinding implements Unbinder {
  private LeerQRActivity target;

  private View viewBotonFlechaAtras;

  public LeerQRActivity_ViewBinding(final LeerQRActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws straight away if the id is missing from the layout or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container_leer_qr = Utils.findRequiredViewAsType(source, R.id.container_leer_qr, "field 'container_leer_qr'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    // Kept so that unbind can detach the click listener from the same view.
    viewBotonFlechaAtras = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers a single back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.tv_cargando = Utils.findRequiredViewAsType(source, R.id.tv_cargando, "field 'tv_cargando'", TextView.class);
  }

  @Override
  public void unbind() {
    LeerQRActivity target = this.target;
    // unbind works once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container_leer_qr = null;
    target.boton_flecha_atras = null;
    target.layout_cargando = null;
    target.tv_cargando = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
  }
}
