/*
 * Binds GestionCuentaActivity to its layout. Required views are found by id and stored in its
 * fields, and the back arrow also gets a debounced listener that calls botonAtrasPulsado. unbind
 * nulls every field, detaches that listener and clears the target, so a second call throws.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.gestioncuenta;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class GestionCuentaActivity_ViewBinding implements Unbinder {
  private GestionCuentaActivity target;

  private View viewBotonFlechaAtras;

  public GestionCuentaActivity_ViewBinding(final GestionCuentaActivity target, View source) {
    this.target = target;

    View view;
    // The root is looked up and then cast to ViewGroup in two explicit steps; a missing id or a
    // view of another type fails with the field name in the message.
    target.rl_gestion_cuenta = Utils.castView(Utils.findRequiredView(source, R.id.rl_gestion_cuenta, "field 'rl_gestion_cuenta'"), R.id.rl_gestion_cuenta, "field 'rl_gestion_cuenta'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    // The field name differs from the id lista_cuentas, so a failed lookup reports it as field
    // 'recyclerListaCuentas'.
    target.recyclerListaCuentas = Utils.findRequiredViewAsType(source, R.id.lista_cuentas, "field 'recyclerListaCuentas'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_cuenta_telefono = Utils.findRequiredViewAsType(source, R.id.tv_cuenta_telefono, "field 'tv_cuenta_telefono'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
  }

  @Override
  public void unbind() {
    GestionCuentaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_gestion_cuenta = null;
    target.layout_cargando = null;
    target.recyclerListaCuentas = null;
    target.toolbar = null;
    target.tv_cuenta_telefono = null;
    target.boton_flecha_atras = null;

    // The back arrow is the only view with a listener, so it is the only view this binding keeps
    // beyond the field assignments.
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
  }
}
