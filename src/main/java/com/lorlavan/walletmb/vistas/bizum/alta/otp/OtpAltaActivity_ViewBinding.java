/*
 * Wires the OTP screen's layout to the activity. The constructor finds each annotated view, casts
 * it to its field's type, and attaches listeners that forward typing and taps to textoOtpCambiado,
 * clickBotonContinuar and botonAtrasPulsado. It keeps its own references to the three views that
 * got listeners, so unbind can detach them after clearing the activity's fields. Every lookup is
 * required, so a missing id or a view of another type makes binding fail with an error naming the
 * field and method.
 */
package com.lorlavan.walletmb.vistas.bizum.alta.otp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.rsi.ruralviawallet2.R;

public class OtpAltaActivity_ViewBinding implements Unbinder {
  private OtpAltaActivity target;

  /**
   * Kept together with otpTextWatcher so that unbind can remove exactly this watcher.
   */
  private View otpEditTextView;

  private TextWatcher otpTextWatcher;

  private View continueButtonView;

  private View backButtonView;

  public OtpAltaActivity_ViewBinding(OtpAltaActivity target, View source) {
    this.target = target;

    target.rl_otp_alta = Utils.findRequiredViewAsType(source, R.id.rl_otp_alta, "field 'rl_otp_alta'", RelativeLayout.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.input_layout_otp_alta = Utils.findRequiredViewAsType(source, R.id.input_layout_otp_alta, "field 'input_layout_otp_alta'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edittext_otp_alta, "field 'otpAltaEditText' and method 'textoOtpCambiado'");
    target.otpAltaEditText = Utils.castView(view, R.id.edittext_otp_alta, "field 'otpAltaEditText'", EditText.class);
    otpEditTextView = view;
    otpTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, passing the full current text; the other two callbacks do
        // nothing.
        target.textoOtpCambiado(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(otpTextWatcher);
    view = Utils.findRequiredView(source, R.id.boton_otp_alta_continuar, "field 'boton_otp_alta_continuar' and method 'clickBotonContinuar'");
    target.boton_otp_alta_continuar = Utils.castView(view, R.id.boton_otp_alta_continuar, "field 'boton_otp_alta_continuar'", Button.class);
    continueButtonView = view;
    // DebouncingOnClickListener calls doClick for the first tap and drops taps that arrive before
    // it has re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBotonContinuar(p0);
      }
    });
    target.tv_intentos_restantes = Utils.findRequiredViewAsType(source, R.id.tv_intentos_restantes, "field 'tv_intentos_restantes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.botonAtrasPulsado();
      }
    });
  }

  @Override
  public void unbind() {
    OtpAltaActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_otp_alta = null;
    target.layout_cargando = null;
    target.toolbar = null;
    target.input_layout_otp_alta = null;
    target.otpAltaEditText = null;
    target.boton_otp_alta_continuar = null;
    target.tv_intentos_restantes = null;
    target.boton_flecha_atras = null;

    ((TextView) otpEditTextView).removeTextChangedListener(otpTextWatcher);
    otpTextWatcher = null;
    otpEditTextView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
