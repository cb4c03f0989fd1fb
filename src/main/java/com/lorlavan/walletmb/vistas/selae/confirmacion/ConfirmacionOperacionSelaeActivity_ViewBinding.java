/*
 * Wires the confirmation activity's fields and click handlers to views found under a source view,
 * and undoes this on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For the back arrow, accept and reject buttons, it also attaches a debouncing
 * listener that calls the matching activity method. It keeps those three views so unbind can
 * detach their listeners after nulling the activity's fields. unbind may run only once.
 */
package com.lorlavan.walletmb.vistas.selae.confirmacion;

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

public class ConfirmacionOperacionSelaeActivity_ViewBinding implements Unbinder {
  private ConfirmacionOperacionSelaeActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those fields before it clears the
   * listeners.
   */
  private View viewBotonFlechaAtras;

  private View viewBotonAceptarSelae;

  private View viewBotonRechazarSelae;

  public ConfirmacionOperacionSelaeActivity_ViewBinding(
      final ConfirmacionOperacionSelaeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type.
    // The quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.selae_confirmacion_container = Utils.findRequiredViewAsType(source, R.id.selae_confirmacion_container, "field 'selae_confirmacion_container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, on this and
    // the other views using it, before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.tv_concepto_operacion_selae = Utils.findRequiredViewAsType(source, R.id.tv_concepto_operacion_selae, "field 'tv_concepto_operacion_selae'", TextView.class);
    target.tv_fecha_operacion_selae = Utils.findRequiredViewAsType(source, R.id.tv_fecha_operacion_selae, "field 'tv_fecha_operacion_selae'", TextView.class);
    target.tv_importe_operacion_selae = Utils.findRequiredViewAsType(source, R.id.tv_importe_operacion_selae, "field 'tv_importe_operacion_selae'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_aceptar_selae, "field 'boton_aceptar_selae' and method 'confimarOperacion'");
    target.boton_aceptar_selae = Utils.castView(view, R.id.boton_aceptar_selae, "field 'boton_aceptar_selae'", Button.class);
    viewBotonAceptarSelae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confimarOperacion();
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_rechazar_selae, "field 'boton_rechazar_selae' and method 'rechazarOperacion'");
    target.boton_rechazar_selae = Utils.castView(view, R.id.boton_rechazar_selae, "field 'boton_rechazar_selae'", Button.class);
    viewBotonRechazarSelae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rechazarOperacion();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmacionOperacionSelaeActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.selae_confirmacion_container = null;
    target.boton_flecha_atras = null;
    target.layout_cargando = null;
    target.tv_concepto_operacion_selae = null;
    target.tv_fecha_operacion_selae = null;
    target.tv_importe_operacion_selae = null;
    target.boton_aceptar_selae = null;
    target.boton_rechazar_selae = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold on to it.
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
    viewBotonAceptarSelae.setOnClickListener(null);
    viewBotonAceptarSelae = null;
    viewBotonRechazarSelae.setOnClickListener(null);
    viewBotonRechazarSelae = null;
  }
}
