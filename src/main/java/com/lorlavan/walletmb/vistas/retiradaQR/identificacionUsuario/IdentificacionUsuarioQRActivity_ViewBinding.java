/*
 * Connects IdentificacionUsuarioQRActivity's annotated fields to the views in its inflated layout
 * and sends taps on the back arrow to botonAtrasPulsado. The constructor looks up each id in
 * source and casts the view to the field's declared type. It keeps the back-arrow view so that
 * unbind can later detach its listener and null every bound field.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.identificacionUsuario;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class IdentificacionUsuarioQRActivity_ViewBinding implements Unbinder {
  private IdentificacionUsuarioQRActivity target;

  private View viewBotonFlechaAtras;

  public IdentificacionUsuarioQRActivity_ViewBinding(final IdentificacionUsuarioQRActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception quoting the given field description if the id is
    // missing or the view has another type, so the layout ids must match these fields.
    target.container_identificacion_usuario = Utils.findRequiredViewAsType(source, R.id.container_identificacion_usuario, "field 'container_identificacion_usuario'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    // The debouncing listener ignores further taps that arrive in quick succession, so a double
    // tap triggers only one back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.tv_countDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_countDownTimer, "field 'tv_countDownTimer'", TextView.class);
    target.tv_ayuda = Utils.findRequiredViewAsType(source, R.id.tv_ayuda, "field 'tv_ayuda'", TextView.class);
    target.ln_timeInfo = Utils.findRequiredViewAsType(source, R.id.ln_timeInfo, "field 'ln_timeInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IdentificacionUsuarioQRActivity target = this.target;
    // A second unbind throws because target is already cleared, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_identificacion_usuario = null;
    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.iv_qr = null;
    target.tv_countDownTimer = null;
    target.tv_ayuda = null;
    target.ln_timeInfo = null;

    // Removing the listener drops the click handler's reference to the captured activity.
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
  }
}
