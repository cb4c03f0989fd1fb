/*
 * Wires GenerarQRActivity to its layout. The constructor finds and casts each required view into
 * the activity's package-private fields. It also attaches a DebouncingOnClickListener to the back
 * arrow that calls botonAtrasPulsado, and keeps that view so unbind can detach the listener.
 * unbind clears every field and the listener, and throws if called a second time.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.generarQR;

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

public class GenerarQRActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a repeated call.
   */
  private GenerarQRActivity target;

  /**
   * The only clickable view bound here, so it is the only listener unbind has to remove.
   */
  private View viewBotonFlechaAtras;

  public GenerarQRActivity_ViewBinding(final GenerarQRActivity target, View source) {
    this.target = target;

    View view;
    target.container_generar_qr = Utils.findRequiredViewAsType(source, R.id.container_generar_qr, "field 'container_generar_qr'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    // iv_qr, the countdown text, the help text and ln_timeInfo are looked up without listeners. A
    // missing id fails the binding instead of leaving a null field.
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.tv_countDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_countDownTimer, "field 'tv_countDownTimer'", TextView.class);
    target.tv_ayuda = Utils.findRequiredViewAsType(source, R.id.tv_ayuda, "field 'tv_ayuda'", TextView.class);
    target.ln_timeInfo = Utils.findRequiredViewAsType(source, R.id.ln_timeInfo, "field 'ln_timeInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GenerarQRActivity target = this.target;
    // Throws on a second call because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_generar_qr = null;
    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.iv_qr = null;
    target.tv_countDownTimer = null;
    target.tv_ayuda = null;
    target.ln_timeInfo = null;

    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
  }
}
