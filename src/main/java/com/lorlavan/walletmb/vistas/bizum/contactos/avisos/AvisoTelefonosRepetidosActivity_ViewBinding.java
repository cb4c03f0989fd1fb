/*
 * Connects AvisoTelefonosRepetidosActivity to the views under a source view. It fills the toolbar,
 * back arrow and list fields, and routes clicks on the back arrow and the continue button to the
 * activity's handlers. unbind reverses this once.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.avisos;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class AvisoTelefonosRepetidosActivity_ViewBinding implements Unbinder {
  private AvisoTelefonosRepetidosActivity target;

  /**
   * These views are kept so that unbind can detach their listeners.
   */
  private View botonAtrasView;

  private View botonContinuarView;

  public AvisoTelefonosRepetidosActivity_ViewBinding(final AvisoTelefonosRepetidosActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks the view up by id and casts it. The quoted text names the field in the error raised if
    // the view is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    botonAtrasView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.botonAtrasPulsado();
      }
    });
    target.rv_lista_contactos_repetidos = Utils.findRequiredViewAsType(source, R.id.rv_lista_contactos_repetidos, "field 'rv_lista_contactos_repetidos'", RecyclerView.class);
    target.rv_lista_telefonos_repetidos = Utils.findRequiredViewAsType(source, R.id.rv_lista_telefonos_repetidos, "field 'rv_lista_telefonos_repetidos'", RecyclerView.class);
    // The continue button has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.boton_confirmacion_telefonos_repetidos, "method 'botonContinuarPulsado'");
    botonContinuarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.botonContinuarPulsado();
      }
    });
  }

  @Override
  public void unbind() {
    AvisoTelefonosRepetidosActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.rv_lista_contactos_repetidos = null;
    target.rv_lista_telefonos_repetidos = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    botonAtrasView.setOnClickListener(null);
    botonAtrasView = null;
    botonContinuarView.setOnClickListener(null);
    botonContinuarView = null;
  }
}
