/*
 * Wires BajaBizumActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it. It also attaches click listeners that call
 * botonAtrasPulsado and actBajaBizum. unbind reverses this by clearing the fields and the
 * listeners, and it may run only once.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.baja;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class BajaBizumActivity_ViewBinding implements Unbinder {
  private BajaBizumActivity target;

  /**
   * Kept only so unbind can detach the back-arrow listener.
   */
  private View botonFlechaAtrasView;

  /**
   * Kept only so unbind can detach the removal button's listener; this button has no field in the
   * activity.
   */
  private View btnBajaBizumView;

  public BajaBizumActivity_ViewBinding(final BajaBizumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent from the
    // layout or the view has another type.
    target.rl_baja_bizum = Utils.findRequiredViewAsType(source, R.id.rl_baja_bizum, "field 'rl_baja_bizum'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
    target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
    target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
    target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
    // The back arrow is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    botonFlechaAtrasView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so one tap runs one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_baja_bizum, "method 'actBajaBizum'");
    btnBajaBizumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actBajaBizum();
      }
    });
  }

  @Override
  public void unbind() {
    BajaBizumActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_baja_bizum = null;
    target.layout_cargando = null;
    target.layout_confirmar = null;
    target.tv_confirmar = null;
    target.boton_confirmar_cancelar = null;
    target.boton_confirmar_aceptar = null;
    target.boton_flecha_atras = null;
    target.toolbar = null;

    // The listeners are removed so these views stop referring to the activity once the bindings
    // are cleared.
    botonFlechaAtrasView.setOnClickListener(null);
    botonFlechaAtrasView = null;
    btnBajaBizumView.setOnClickListener(null);
    btnBajaBizumView = null;
  }
}
