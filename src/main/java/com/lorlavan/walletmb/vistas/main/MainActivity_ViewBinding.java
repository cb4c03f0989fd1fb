/*
 * Connects MainActivity's toolbar, navigation, filter icons, loading overlay and confirm dialog
 * fields to views in its layout, and wires three of them to click methods. Every lookup is
 * required, so a missing id or wrong view type fails during construction. The clickable views are
 * also kept here so unbind can clear their listeners after nulling the activity's fields. unbind
 * works once; a second call throws.
 */
package com.lorlavan.walletmb.vistas.main;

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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rsi.ruralviawallet2.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View filtradoView;

  private View cerrarSesionView;

  private View eliminarFiltradoView;

  /**
   * Runs once per layout inflation; the activity must declare all fields with types matching the
   * casts below.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_main, "field 'bottomNavigation'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_logo_filtrado = Utils.findRequiredViewAsType(source, R.id.toolbar_logo_filtrado, "field 'toolbar_logo_filtrado'", Toolbar.class);
    View view;
    // The filter icon and the clear-filter icon pass the clicked view to their handler. The logout
    // row's handler takes no argument.
    view = Utils.findRequiredView(source, R.id.icono_filtrado, "field 'icono_filtrado' and method 'clickIconoFiltrado'");
    target.icono_filtrado = Utils.castView(view, R.id.icono_filtrado, "field 'icono_filtrado'", ImageView.class);
    filtradoView = view;
    // Debouncing keeps a rapid double tap from calling clickIconoFiltrado twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIconoFiltrado(p0);
      }
    });
    target.toolbar_cerrar_sesion = Utils.findRequiredViewAsType(source, R.id.toolbar_cerrar_sesion, "field 'toolbar_cerrar_sesion'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_cerrar_sesion, "field 'rl_cerrar_sesion' and method 'cerrarSesion'");
    // Stored as a plain View without a cast, so the activity's rl_cerrar_sesion field is typed as
    // View.
    target.rl_cerrar_sesion = view;
    cerrarSesionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cerrarSesion();
      }
    });
    view = Utils.findRequiredView(source, R.id.icono_eliminar_filtrado, "field 'icono_eliminar_filtrado' and method 'clickIconoEliminarFiltrado'");
    target.icono_eliminar_filtrado = Utils.castView(view, R.id.icono_eliminar_filtrado, "field 'icono_eliminar_filtrado'", ImageView.class);
    eliminarFiltradoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIconoEliminarFiltrado(p0);
      }
    });
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
    target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
    target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
    target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
    target.tv_cargando = Utils.findRequiredViewAsType(source, R.id.tv_cargando, "field 'tv_cargando'", TextView.class);
    target.boton_flecha_atras = Utils.findRequiredViewAsType(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    // Also uncast, unlike layout_cargando, which is checked as a RelativeLayout.
    target.layout_cargando_aux = Utils.findRequiredView(source, R.id.layout_cargando_aux, "field 'layout_cargando_aux'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target before anything else makes any second unbind throw rather than clear fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.bottomNavigation = null;
    target.toolbar = null;
    target.toolbar_logo_filtrado = null;
    target.icono_filtrado = null;
    target.toolbar_cerrar_sesion = null;
    target.rl_cerrar_sesion = null;
    target.icono_eliminar_filtrado = null;
    target.layout_cargando = null;
    target.layout_confirmar = null;
    target.tv_confirmar = null;
    target.boton_confirmar_cancelar = null;
    target.boton_confirmar_aceptar = null;
    target.tv_cargando = null;
    target.boton_flecha_atras = null;
    target.layout_cargando_aux = null;

    // Only these three views had listeners installed, so only they need clearing.
    filtradoView.setOnClickListener(null);
    filtradoView = null;
    cerrarSesionView.setOnClickListener(null);
    cerrarSesionView = null;
    eliminarFiltradoView.setOnClickListener(null);
    eliminarFiltradoView = null;
  }
}
