/*
 * Connects FiltradoBizumActivity's view fields and click handlers to its layout, and disconnects
 * them in unbind. The constructor looks up each view by id, stores it in the matching activity
 * field, and attaches a DebouncingOnClickListener that forwards clicks to the handler. The extra
 * View fields keep the clickable views so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.filtrado;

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

public class FiltradoBizumActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FiltradoBizumActivity target;

  private View botonAceptarView;
  private View botonEliminarView;
  private View botonAtrasView;
  private View filtroFechaView;

  public FiltradoBizumActivity_ViewBinding(FiltradoBizumActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception raised when the view is missing or has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_filtrado_bizum = Utils.findRequiredViewAsType(source, R.id.rl_filtrado_bizum, "field 'rl_filtrado_bizum'", ViewGroup.class);
    target.tv_fechas_seleccionadas = Utils.findRequiredViewAsType(source, R.id.tv_fechas_seleccionadas, "field 'tv_fechas_seleccionadas'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_filtrado_bizum_aceptar, "field 'boton_filtrado_bizum_aceptar' and method 'clickAceptarFiltrado'");
    target.boton_filtrado_bizum_aceptar = Utils.castView(view, R.id.boton_filtrado_bizum_aceptar, "field 'boton_filtrado_bizum_aceptar'", Button.class);
    botonAceptarView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a double
    // tap does not run accept twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAceptarFiltrado(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_eliminar_filtrado, "field 'boton_eliminar_filtrado' and method 'clickEliminarFiltrado'");
    target.boton_eliminar_filtrado = Utils.castView(view, R.id.boton_eliminar_filtrado, "field 'boton_eliminar_filtrado'", Button.class);
    botonEliminarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEliminarFiltrado(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    botonAtrasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // botonAtrasPulsado takes no view, so the clicked view is not passed on.
        target.botonAtrasPulsado();
      }
    });
    // Click binding only: the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ly_filtro_fecha, "method 'clickFiltrarPorFecha'");
    filtroFechaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFiltrarPorFecha(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FiltradoBizumActivity target = this.target;
    // Each binding can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_filtrado_bizum = null;
    target.tv_fechas_seleccionadas = null;
    target.boton_filtrado_bizum_aceptar = null;
    target.boton_eliminar_filtrado = null;
    target.boton_flecha_atras = null;

    // Removing the listeners drops their references to the activity through target.
    botonAceptarView.setOnClickListener(null);
    botonAceptarView = null;
    botonEliminarView.setOnClickListener(null);
    botonEliminarView = null;
    botonAtrasView.setOnClickListener(null);
    botonAtrasView = null;
    filtroFechaView.setOnClickListener(null);
    filtroFechaView = null;
  }
}
