/*
 * Connects the toolbar, text views, five SwitchCompat controls, row layouts and loading layout of
 * ControlesOperativosActivity to views found by id in source. The back arrow and each switch get a
 * debouncing click listener that calls a matching handler on the activity. Each of these six
 * clickable views is also kept in its own field. unbind nulls every bound field on the activity,
 * then uses those six fields to detach the listeners, and it may run only once.
 */
package com.lorlavan.walletmb.vistas.ajustes.tarjetas.controlesOperativos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ControlesOperativosActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value marks the bindings as already
   * released.
   */
  private ControlesOperativosActivity target;

  /**
   * This field and the five below hold the clickable views so that unbind can remove their
   * listeners.
   */
  private View viewBotonFlechaAtras;

  private View viewTarjetaOnOff;

  private View viewBloquearRoaming;

  private View viewComercioElectronicoSeguro;

  private View viewBloquearContactless;

  private View viewBloquearComercioElectronico;

  public ControlesOperativosActivity_ViewBinding(final ControlesOperativosActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type,
    // so once the constructor finishes every field here is non-null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views that also get a handler are first found as plain views and then cast. The description
    // string names both the field and the method, so an error points at either one.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.botonAtrasPulsado();
      }
    });
    // Text views and layouts without handlers are looked up and typed in one step.
    target.rl_controles_operativos = Utils.findRequiredViewAsType(source, R.id.rl_controles_operativos, "field 'rl_controles_operativos'", RelativeLayout.class);
    target.tv_tarjeta_on_off = Utils.findRequiredViewAsType(source, R.id.tv_tarjeta_on_off, "field 'tv_tarjeta_on_off'", TextView.class);
    target.tv_comercio_electronico_seguro = Utils.findRequiredViewAsType(source, R.id.tv_comercio_electronico_seguro, "field 'tv_comercio_electronico_seguro'", TextView.class);
    target.tv_roaming = Utils.findRequiredViewAsType(source, R.id.tv_roaming, "field 'tv_roaming'", TextView.class);
    target.tv_contactless_roaming = Utils.findRequiredViewAsType(source, R.id.tv_contactless_roaming, "field 'tv_contactless_roaming'", TextView.class);
    target.tv_comercio_electronico_roaming = Utils.findRequiredViewAsType(source, R.id.tv_comercio_electronico_roaming, "field 'tv_comercio_electronico_roaming'", TextView.class);
    // With a click listener on a SwitchCompat, the switch flips its checked state before the
    // handler runs, so clickTarjetaOnOff sees the new value. Calling setChecked from code does not
    // trigger this listener.
    view = Utils.findRequiredView(source, R.id.sw_ajustes_tarjetas_on_off, "field 'sw_ajustes_tarjetas_on_off' and method 'clickTarjetaOnOff'");
    target.sw_ajustes_tarjetas_on_off = Utils.castView(view, R.id.sw_ajustes_tarjetas_on_off, "field 'sw_ajustes_tarjetas_on_off'", SwitchCompat.class);
    viewTarjetaOnOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTarjetaOnOff();
      }
    });
    // Pairs the roaming switch with clickActivarRoaming. As with the other switches, a debounced
    // repeat tap skips the handler, but the switch itself still toggles.
    view = Utils.findRequiredView(source, R.id.sw_ajustes_tarjetas_bloquear_roaming, "field 'sw_ajustes_tarjetas_bloquear_roaming' and method 'clickActivarRoaming'");
    target.sw_ajustes_tarjetas_bloquear_roaming = Utils.castView(view, R.id.sw_ajustes_tarjetas_bloquear_roaming, "field 'sw_ajustes_tarjetas_bloquear_roaming'", SwitchCompat.class);
    viewBloquearRoaming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActivarRoaming();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_ajustes_tarjetas_comercio_electronico_seguro, "field 'sw_ajustes_tarjetas_comercio_electronico_seguro' and method 'clickActivarComercioElectronicoSeguro'");
    target.sw_ajustes_tarjetas_comercio_electronico_seguro = Utils.castView(view, R.id.sw_ajustes_tarjetas_comercio_electronico_seguro, "field 'sw_ajustes_tarjetas_comercio_electronico_seguro'", SwitchCompat.class);
    viewComercioElectronicoSeguro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActivarComercioElectronicoSeguro();
      }
    });
    // The contactless switch calls clickActivarContactlessRoaming rather than a method named after
    // its id, so renaming either side means updating this wiring.
    view = Utils.findRequiredView(source, R.id.sw_ajustes_tarjetas_bloquear_contactless, "field 'sw_ajustes_tarjetas_bloquear_contactless' and method 'clickActivarContactlessRoaming'");
    target.sw_ajustes_tarjetas_bloquear_contactless = Utils.castView(view, R.id.sw_ajustes_tarjetas_bloquear_contactless, "field 'sw_ajustes_tarjetas_bloquear_contactless'", SwitchCompat.class);
    viewBloquearContactless = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActivarContactlessRoaming();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_ajustes_tarjetas_bloquear_comercio_electronico, "field 'sw_ajustes_tarjetas_bloquear_comercio_electronico' and method 'clickActivarComercioElectronico'");
    target.sw_ajustes_tarjetas_bloquear_comercio_electronico = Utils.castView(view, R.id.sw_ajustes_tarjetas_bloquear_comercio_electronico, "field 'sw_ajustes_tarjetas_bloquear_comercio_electronico'", SwitchCompat.class);
    viewBloquearComercioElectronico = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActivarComercioElectronico();
      }
    });
    // These layouts and layout_cargando get no listener, so unbind only nulls them.
    target.ly_tarjetas_on_off = Utils.findRequiredViewAsType(source, R.id.ly_tarjetas_on_off, "field 'ly_tarjetas_on_off'", LinearLayout.class);
    target.ly_comercio_electronico_seguro = Utils.findRequiredViewAsType(source, R.id.ly_comercio_electronico_seguro, "field 'ly_comercio_electronico_seguro'", LinearLayout.class);
    target.ly_roaming = Utils.findRequiredViewAsType(source, R.id.ly_roaming, "field 'ly_roaming'", LinearLayout.class);
    target.ly_contactless_roaming = Utils.findRequiredViewAsType(source, R.id.ly_contactless_roaming, "field 'ly_contactless_roaming'", LinearLayout.class);
    target.ly_comercio_electronico_roaming = Utils.findRequiredViewAsType(source, R.id.ly_comercio_electronico_roaming, "field 'ly_comercio_electronico_roaming'", LinearLayout.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ControlesOperativosActivity target = this.target;
    // A second call throws here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.rl_controles_operativos = null;
    target.tv_tarjeta_on_off = null;
    target.tv_comercio_electronico_seguro = null;
    target.tv_roaming = null;
    target.tv_contactless_roaming = null;
    target.tv_comercio_electronico_roaming = null;
    target.sw_ajustes_tarjetas_on_off = null;
    target.sw_ajustes_tarjetas_bloquear_roaming = null;
    target.sw_ajustes_tarjetas_comercio_electronico_seguro = null;
    target.sw_ajustes_tarjetas_bloquear_contactless = null;
    target.sw_ajustes_tarjetas_bloquear_comercio_electronico = null;
    target.ly_tarjetas_on_off = null;
    target.ly_comercio_electronico_seguro = null;
    target.ly_roaming = null;
    target.ly_contactless_roaming = null;
    target.ly_comercio_electronico_roaming = null;
    target.layout_cargando = null;

    // The listeners captured target when they were made, so clearing this.target alone would not
    // stop them. Removing the listeners here is what keeps later clicks from reaching the
    // activity.
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
    viewTarjetaOnOff.setOnClickListener(null);
    viewTarjetaOnOff = null;
    viewBloquearRoaming.setOnClickListener(null);
    viewBloquearRoaming = null;
    viewComercioElectronicoSeguro.setOnClickListener(null);
    viewComercioElectronicoSeguro = null;
    viewBloquearContactless.setOnClickListener(null);
    viewBloquearContactless = null;
    viewBloquearComercioElectronico.setOnClickListener(null);
    viewBloquearComercioElectronico = null;
  }
}
