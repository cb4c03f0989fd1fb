/*
 * Connects FiltradoHceActivity's annotated fields and click methods to the views of its layout, in
 * the way ButterKnife.bind uses this class. The constructor looks up each id in the source view
 * and stores it in the activity field. For the five clickable views it also installs a listener
 * that calls the matching method, and it keeps those views so unbind can detach the listeners.
 * unbind clears every field and can run only once.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos.filtrado;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class FiltradoHceActivity_ViewBinding implements Unbinder {
  private FiltradoHceActivity target;

  /**
   * These clickable views are held only so unbind can remove their listeners; the activity fields
   * are nulled separately.
   */
  private View viewBotonAceptar;

  private View viewBotonEliminar;

  private View viewBotonAtras;

  private View viewFiltroFecha;

  private View viewFiltroTarjetas;

  public FiltradoHceActivity_ViewBinding(final FiltradoHceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw; the quoted text names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_filtrado_hce = Utils.findRequiredViewAsType(source, R.id.rl_filtrado_hce, "field 'rl_filtrado_hce'", ViewGroup.class);
    target.tv_fechas_seleccionadas = Utils.findRequiredViewAsType(source, R.id.tv_fechas_seleccionadas, "field 'tv_fechas_seleccionadas'", TextView.class);
    target.tv_tarjeta_seleccionada = Utils.findRequiredViewAsType(source, R.id.tv_tarjeta_seleccionada, "field 'tv_tarjeta_seleccionada'", TextView.class);
    // The untyped lookup runs first because the same view also gets the click listener, and its
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.boton_filtrado_hce_aceptar, "field 'boton_filtrado_hce_aceptar' and method 'clickAceptarFiltrado'");
    target.boton_filtrado_hce_aceptar = Utils.castView(view, R.id.boton_filtrado_hce_aceptar, "field 'boton_filtrado_hce_aceptar'", Button.class);
    viewBotonAceptar = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap cannot run clickAceptarFiltrado and its onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickAceptarFiltrado(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_eliminar_filtrado, "field 'boton_eliminar_filtrado' and method 'clickEliminarFiltrado'");
    target.boton_eliminar_filtrado = Utils.castView(view, R.id.boton_eliminar_filtrado, "field 'boton_eliminar_filtrado'", Button.class);
    viewBotonEliminar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickEliminarFiltrado(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonAtras = view;
    // The back arrow's handler takes no view argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_filtro_fecha, "field 'ly_filtro_fecha' and method 'clickFiltrarPorFecha'");
    target.ly_filtro_fecha = Utils.castView(view, R.id.ly_filtro_fecha, "field 'ly_filtro_fecha'", ViewGroup.class);
    viewFiltroFecha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickFiltrarPorFecha(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_filtro_tarjetas, "field 'ly_filtro_tarjetas' and method 'clickFiltradoPorTarjeta'");
    target.ly_filtro_tarjetas = Utils.castView(view, R.id.ly_filtro_tarjetas, "field 'ly_filtro_tarjetas'", ViewGroup.class);
    viewFiltroTarjetas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickFiltradoPorTarjeta(v);
      }
    });
  }

  @Override
  public void unbind() {
    FiltradoHceActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_filtrado_hce = null;
    target.tv_fechas_seleccionadas = null;
    target.tv_tarjeta_seleccionada = null;
    target.boton_filtrado_hce_aceptar = null;
    target.boton_eliminar_filtrado = null;
    target.boton_flecha_atras = null;
    target.ly_filtro_fecha = null;
    target.ly_filtro_tarjetas = null;

    // Listeners are removed so the views stop referencing the activity, which these anonymous
    // classes capture as target.
    viewBotonAceptar.setOnClickListener(null);
    viewBotonAceptar = null;
    viewBotonEliminar.setOnClickListener(null);
    viewBotonEliminar = null;
    viewBotonAtras.setOnClickListener(null);
    viewBotonAtras = null;
    viewFiltroFecha.setOnClickListener(null);
    viewFiltroFecha = null;
    viewFiltroTarjetas.setOnClickListener(null);
    viewFiltroTarjetas = null;
  }
}
