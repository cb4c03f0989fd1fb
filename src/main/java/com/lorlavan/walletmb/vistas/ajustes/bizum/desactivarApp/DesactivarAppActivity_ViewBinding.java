/*
 * Connects DesactivarAppActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that call
 * botonAtrasPulsado and actConfirmar. unbind reverses this by clearing the fields and listeners,
 * and it can succeed only once.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.desactivarApp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class DesactivarAppActivity_ViewBinding implements Unbinder {
  private DesactivarAppActivity target;

  private View viewBotonFlechaAtras;

  private View viewBtnDesactivarAppBizum;

  public DesactivarAppActivity_ViewBinding(final DesactivarAppActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The back arrow is both a bound field and a click target, so one lookup serves both purposes,
    // and the view is kept so its listener can be detached later.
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
    target.rl_activity_desactivar_app = Utils.findRequiredViewAsType(source, R.id.rl_activity_desactivar_app, "field 'rl_activity_desactivar_app'", RelativeLayout.class);
    // The deactivate button has no field of its own; it is kept only in viewBtnDesactivarAppBizum
    // so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_desactivar_app_bizum, "method 'actConfirmar'");
    viewBtnDesactivarAppBizum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actConfirmar();
      }
    });
  }

  @Override
  public void unbind() {
    DesactivarAppActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.layout_cargando = null;
    target.rl_activity_desactivar_app = null;

    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
    viewBtnDesactivarAppBizum.setOnClickListener(null);
    viewBtnDesactivarAppBizum = null;
  }
}
