/*
 * Connects AjustesCuentaBizumActivity to its layout. The constructor finds each required view by
 * id, stores it in the activity's fields, and sets click listeners that call the activity's
 * handlers. Every view that gets a listener is also kept in a private field so that unbind can
 * later detach it. unbind clears the target first, then nulls the activity's view fields and
 * removes the listeners; a second call throws, since the target is already null.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum;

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

public class AjustesCuentaBizumActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AjustesCuentaBizumActivity target;

  /**
   * Views holding click listeners, kept only so unbind can detach them, one for each of the eight
   * handlers.
   */
  private View viewBotonFlechaAtras;

  private View viewC2er;

  private View viewCerrarSesion;

  private View viewContacto;

  private View viewDesactivarApp;

  private View viewCambiarContrasenya;

  private View viewCambiarCuenta;

  private View viewBaja;

  public AjustesCuentaBizumActivity_ViewBinding(final AjustesCuentaBizumActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type, so a layout change shows up as soon as the screen binds.
    target.rl_ajustes_cuenta_bizum = Utils.findRequiredViewAsType(source, R.id.rl_ajustes_cuenta_bizum, "field 'rl_ajustes_cuenta_bizum'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both a field and a click method, so the description used in the error
    // message names both.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    // Bound both as a field, whose visibility onResume sets, and as the click target for the
    // service key handler.
    view = Utils.findRequiredView(source, R.id.ly_ajustes_bizum_c2er, "field 'ly_ajustes_bizum_c2er' and method 'irClaveServicioBizum'");
    target.ly_ajustes_bizum_c2er = Utils.castView(view, R.id.ly_ajustes_bizum_c2er, "field 'ly_ajustes_bizum_c2er'", ViewGroup.class);
    viewC2er = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.irClaveServicioBizum();
      }
    });
    target.layout_notificacion_c2er = Utils.findRequiredViewAsType(source, R.id.layout_notificacion_c2er, "field 'layout_notificacion_c2er'", RelativeLayout.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
    target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
    target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
    target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
    // Kept as a plain View with no cast, because the activity's field is declared as View.
    view = Utils.findRequiredView(source, R.id.btn_cerrar_sesion, "field 'btn_cerrar_sesion' and method 'clickCerrarSesion'");
    target.btn_cerrar_sesion = view;
    viewCerrarSesion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCerrarSesion();
      }
    });
    // This row and the next three are only click targets, not activity fields, so their
    // descriptions name only the method.
    view = Utils.findRequiredView(source, R.id.ly_ajustes_generales_contacto, "method 'clickAjustesGeneralesContacto'");
    viewContacto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAjustesGeneralesContacto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_bizum_desactivar_app, "method 'desactivarApp'");
    viewDesactivarApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.desactivarApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_bizum_cambiar_contrasenya, "method 'cambiarContrasenya'");
    viewCambiarContrasenya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cambiarContrasenya();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_bizum_cambiar_cuenta, "method 'cambiarCuentaBizum'");
    viewCambiarCuenta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cambiarCuentaBizum();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_bizum_baja, "method 'bajaBizum'");
    viewBaja = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bajaBizum();
      }
    });
  }

  @Override
  public void unbind() {
    AjustesCuentaBizumActivity target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they can be released with the layout.
    target.rl_ajustes_cuenta_bizum = null;
    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.ly_ajustes_bizum_c2er = null;
    target.layout_notificacion_c2er = null;
    target.layout_cargando = null;
    target.layout_confirmar = null;
    target.tv_confirmar = null;
    target.boton_confirmar_cancelar = null;
    target.boton_confirmar_aceptar = null;
    target.btn_cerrar_sesion = null;

    // Each anonymous listener captures the final target, so detaching them stops the views from
    // keeping the activity reachable.
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
    viewC2er.setOnClickListener(null);
    viewC2er = null;
    viewCerrarSesion.setOnClickListener(null);
    viewCerrarSesion = null;
    viewContacto.setOnClickListener(null);
    viewContacto = null;
    viewDesactivarApp.setOnClickListener(null);
    viewDesactivarApp = null;
    viewCambiarContrasenya.setOnClickListener(null);
    viewCambiarContrasenya = null;
    viewCambiarCuenta.setOnClickListener(null);
    viewCambiarCuenta = null;
    viewBaja.setOnClickListener(null);
    viewBaja = null;
  }
}
