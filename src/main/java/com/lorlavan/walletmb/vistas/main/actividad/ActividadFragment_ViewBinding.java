/*
 * Connects ActividadFragment to its inflated layout: the constructor looks up each annotated view
 * by id, stores it in the fragment's fields and installs the two click handlers. unbind undoes all
 * of it. The two private View fields keep references to the clickable views so that unbind can
 * remove their listeners after the fragment's fields are nulled.
 */
package com.lorlavan.walletmb.vistas.main.actividad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ActividadFragment_ViewBinding implements Unbinder {
  private ActividadFragment target;

  private View viewActividadBizum;

  private View viewMovimientosTarjeta;

  /**
   * Each lookup is required, so a layout lacking any of the six ids fails here, not later at first
   * use.
   */
  public ActividadFragment_ViewBinding(final ActividadFragment target, View source) {
    this.target = target;

    View view;
    target.rl_actividad = Utils.findRequiredViewAsType(source, R.id.rl_actividad, "field 'rl_actividad'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_actividad_bizum, "field 'ly_actividad_bizum' and method 'actividad_bizum'");
    target.ly_actividad_bizum = Utils.castView(view, R.id.ly_actividad_bizum, "field 'ly_actividad_bizum'", ViewGroup.class);
    viewActividadBizum = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actividad_bizum();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_movimientos_tarjeta, "field 'ly_movimientos_tarjeta' and method 'movimientos_tarjeta'");
    target.ly_movimientos_tarjeta = Utils.castView(view, R.id.ly_movimientos_tarjeta, "field 'ly_movimientos_tarjeta'", ViewGroup.class);
    viewMovimientosTarjeta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.movimientos_tarjeta();
      }
    });
    target.layout_numero_pendientes = Utils.findRequiredViewAsType(source, R.id.layout_numero_pendientes, "field 'layout_numero_pendientes'", RelativeLayout.class);
    target.tv_numero_pendientes = Utils.findRequiredViewAsType(source, R.id.tv_numero_pendientes, "field 'tv_numero_pendientes'", TextView.class);
  }

  @Override
  public void unbind() {
    ActividadFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_actividad = null;
    target.layout_cargando = null;
    target.ly_actividad_bizum = null;
    target.ly_movimientos_tarjeta = null;
    target.layout_numero_pendientes = null;
    target.tv_numero_pendientes = null;

    // Listeners are removed through the stored views, because the fragment's fields holding the
    // same views were just set to null.
    viewActividadBizum.setOnClickListener(null);
    viewActividadBizum = null;
    viewMovimientosTarjeta.setOnClickListener(null);
    viewMovimientosTarjeta = null;
  }
}
