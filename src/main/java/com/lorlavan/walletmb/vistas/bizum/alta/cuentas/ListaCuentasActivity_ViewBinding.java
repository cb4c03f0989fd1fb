/*
 * Connects the account list activity to its layout. The constructor finds six views, assigns them
 * to the activity's fields and attaches click listeners for the back arrow and the continue
 * button. Both clickable views are kept so unbind can detach their listeners after clearing the
 * fields, and unbind may run only once.
 */
package com.lorlavan.walletmb.vistas.bizum.alta.cuentas;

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

public class ListaCuentasActivity_ViewBinding implements Unbinder {
  private ListaCuentasActivity target;

  private View viewBotonAtrasPulsado;

  private View viewClickBotonContinuar;

  public ListaCuentasActivity_ViewBinding(final ListaCuentasActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails as soon as binding runs.
    target.rl_lista_cuentas_alta = Utils.findRequiredViewAsType(source, R.id.rl_lista_cuentas_alta, "field 'rl_lista_cuentas_alta'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerListaCuentas = Utils.findRequiredViewAsType(source, R.id.rv_lista_cuentas_alta, "field 'recyclerListaCuentas'", RecyclerView.class);
    // The back arrow is both a field and a click target, so it is found once, then cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonAtrasPulsado = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.botonAtrasPulsado();
      }
    });
    target.tv_lista_cuentas_telefono = Utils.findRequiredViewAsType(source, R.id.tv_lista_cuentas_telefono, "field 'tv_lista_cuentas_telefono'", TextView.class);
    // The continue button is only a click target and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.boton_lista_cuentas_continuar, "method 'clickBotonContinuar'");
    viewClickBotonContinuar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBotonContinuar(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListaCuentasActivity target = this.target;
    // A nulled target means the bindings were cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_lista_cuentas_alta = null;
    target.layout_cargando = null;
    target.toolbar = null;
    target.recyclerListaCuentas = null;
    target.boton_flecha_atras = null;
    target.tv_lista_cuentas_telefono = null;

    // Listeners are detached after the fields are cleared, dropping their reference to the
    // activity.
    viewBotonAtrasPulsado.setOnClickListener(null);
    viewBotonAtrasPulsado = null;
    viewClickBotonContinuar.setOnClickListener(null);
    viewClickBotonContinuar = null;
  }
}
