/*
 * Connects MovimientosHCEActivity's annotated fields to its layout and routes clicks to its
 * handlers. The constructor looks up each required view in source and stores it on the target. For
 * the three clickable views it also keeps its own reference and sets a debouncing listener that
 * calls the matching target method. unbind can run once: it nulls the target's fields, then uses
 * the kept references to remove the listeners.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MovimientosHCEActivity_ViewBinding implements Unbinder {
  private MovimientosHCEActivity target;

  private View viewIconoFiltrado;

  private View viewIconoEliminarFiltrado;

  private View viewBotonFlechaAtras;

  public MovimientosHCEActivity_ViewBinding(final MovimientosHCEActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a Toolbar; the quoted text names the field in
    // that error.
    target.toolbar_logo_filtrado_boton_atras = Utils.findRequiredViewAsType(source, R.id.toolbar_logo_filtrado_boton_atras, "field 'toolbar_logo_filtrado_boton_atras'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.icono_filtrado, "field 'icono_filtrado' and method 'clickIconoFiltrado'");
    target.icono_filtrado = Utils.castView(view, R.id.icono_filtrado, "field 'icono_filtrado'", ImageView.class);
    // Kept apart from the target field so unbind can still detach the listener after that field is
    // nulled.
    viewIconoFiltrado = view;
    // ButterKnife's debouncing listener drops a click that follows too closely on another, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIconoFiltrado(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icono_eliminar_filtrado, "field 'icono_eliminar_filtrado' and method 'clickIconoEliminarFiltrado'");
    target.icono_eliminar_filtrado = Utils.castView(view, R.id.icono_eliminar_filtrado, "field 'icono_eliminar_filtrado'", ImageView.class);
    viewIconoEliminarFiltrado = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIconoEliminarFiltrado(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no View, so the clicked view is not passed on.
        target.botonAtrasPulsado();
      }
    });
  }

  @Override
  public void unbind() {
    MovimientosHCEActivity target = this.target;
    // A second call finds target null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_logo_filtrado_boton_atras = null;
    target.icono_filtrado = null;
    target.icono_eliminar_filtrado = null;
    target.boton_flecha_atras = null;

    viewIconoFiltrado.setOnClickListener(null);
    viewIconoFiltrado = null;
    viewIconoEliminarFiltrado.setOnClickListener(null);
    viewIconoEliminarFiltrado = null;
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
  }
}
