/*
 * Wires BorradoHceActivity's ButterKnife fields and click handlers to the views of an inflated
 * layout, and undoes that in unbind. The constructor finds each required view by id, assigns the
 * four target fields, and attaches debouncing click listeners that call botonAtrasPulsado and
 * botonReiniciarPagoMovilPulsado. The two clickable views are also kept here so unbind can remove
 * their listeners.
 */
package com.lorlavan.walletmb.vistas.ajustes.pagomovil.borradohce;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class BorradoHceActivity_ViewBinding implements Unbinder {
  private BorradoHceActivity target;

  /**
   * Kept only so unbind can clear the back arrow's listener; view2131296383 does the same for the
   * restart button.
   */
  private View view2131296372;

  private View view2131296383;

  public BorradoHceActivity_ViewBinding(final BorradoHceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView fails when the id is absent from source; the message names both the field
    // and the handler that need the view.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.botonAtrasPulsado();
      }
    });
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.boton_reiniciar_pago_movil, "field 'boton_reiniciar_pago_movil' and method 'botonReiniciarPagoMovilPulsado'");
    target.boton_reiniciar_pago_movil = Utils.castView(view, R.id.boton_reiniciar_pago_movil, "field 'boton_reiniciar_pago_movil'", Button.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.botonReiniciarPagoMovilPulsado();
      }
    });
  }

  @Override
  public void unbind() {
    BorradoHceActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.layout_cargando = null;
    target.boton_reiniciar_pago_movil = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
