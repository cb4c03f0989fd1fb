/*
 * ButterKnife binding for IdiomaActivity. The constructor finds each required view in source and
 * assigns it to the activity's field, and it routes taps on the continue button to
 * clickBotonContinuar. unbind reverses this by nulling the fields and detaching the click
 * listener.
 */
package com.lorlavan.walletmb.vistas.idioma;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class IdiomaActivity_ViewBinding implements Unbinder {
  private IdiomaActivity target;

  /**
   * Kept separately because unbind clears target.botonContinuar before it removes the listener.
   */
  private View viewBotonContinuar;

  public IdiomaActivity_ViewBinding(final IdiomaActivity target, View source) {
    this.target = target;

    View view;
    target.rl_idioma = Utils.findRequiredViewAsType(source, R.id.rl_idioma, "field 'rl_idioma'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_idiomas, "field 'radioGroup'", RadioGroup.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.boton_continuar_idioma, "field 'botonContinuar' and method 'clickBotonContinuar'");
    target.botonContinuar = Utils.castView(view, R.id.boton_continuar_idioma, "field 'botonContinuar'", Button.class);
    viewBotonContinuar = view;
    // DebouncingOnClickListener filters rapid repeated taps, so clickBotonContinuar is not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
    target.tv_cabecera = Utils.findRequiredViewAsType(source, R.id.tv_cabecera, "field 'tv_cabecera'", TextView.class);
    target.background_idioma = Utils.findRequiredViewAsType(source, R.id.background_idioma, "field 'background_idioma'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IdiomaActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_idioma = null;
    target.layout_cargando = null;
    target.radioGroup = null;
    target.botonContinuar = null;
    target.tv_cabecera = null;
    target.background_idioma = null;

    viewBotonContinuar.setOnClickListener(null);
    viewBotonContinuar = null;
  }
}
