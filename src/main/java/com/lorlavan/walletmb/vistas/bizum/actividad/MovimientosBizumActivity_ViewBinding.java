/*
 * Connects MovimientosBizumActivity to its layout. The constructor looks up the toolbar and the
 * three icons under the given root view and casts them into the activity's fields. It also
 * attaches click listeners that call the activity's handlers. unbind reverses this once: it
 * detaches the listeners and nulls every reference, so the views stop calling into the activity.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MovimientosBizumActivity_ViewBinding implements Unbinder {
  private MovimientosBizumActivity target;

  /**
   * Each clickable view is kept so that unbind can remove the listener from the same view it was
   * set on.
   */
  private View viewIconoFiltrado;

  private View viewIconoEliminarFiltrado;

  private View viewBotonFlechaAtras;

  public MovimientosBizumActivity_ViewBinding(final MovimientosBizumActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_logo_filtrado_boton_atras = Utils.findRequiredViewAsType(source, R.id.toolbar_logo_filtrado_boton_atras, "field 'toolbar_logo_filtrado_boton_atras'", Toolbar.class);
    // The description string only appears in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.icono_filtrado, "field 'icono_filtrado' and method 'clickIconoFiltrado'");
    target.icono_filtrado = Utils.castView(view, R.id.icono_filtrado, "field 'icono_filtrado'", ImageView.class);
    viewIconoFiltrado = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap calls the
    // handler once.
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
        // No view is passed because botonAtrasPulsado takes no argument, unlike the two icon
        // handlers.
        target.botonAtrasPulsado();
      }
    });
  }

  @Override
  public void unbind() {
    MovimientosBizumActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view references that are
    // already null.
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
