/*
 * Connects the four view fields of AjustesTarjetasActivity to views found by id in source, and
 * routes back-arrow clicks to botonAtrasPulsado. unbind undoes this by nulling those fields and
 * detaching the click listener, and it may run only once.
 */
package com.lorlavan.walletmb.vistas.ajustes.tarjetas;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class AjustesTarjetasActivity_ViewBinding implements Unbinder {
  private AjustesTarjetasActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back arrow.
   */
  private View viewBotonFlechaAtras;

  public AjustesTarjetasActivity_ViewBinding(final AjustesTarjetasActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerListaTarjetas = Utils.findRequiredViewAsType(source, R.id.lista_tarjetas, "field 'recyclerListaTarjetas'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    // The anonymous listener captures target directly, so it keeps calling the activity until
    // unbind detaches it. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.botonAtrasPulsado();
      }
    });
    target.rl_no_hay_tarjetas = Utils.findRequiredViewAsType(source, R.id.rl_no_tarjetas, "field 'rl_no_hay_tarjetas'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AjustesTarjetasActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerListaTarjetas = null;
    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.rl_no_hay_tarjetas = null;

    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
  }
}
