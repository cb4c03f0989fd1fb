/*
 * Connects OtpPagoSelaeActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and attaches a text watcher and two click listeners that call the
 * activity's handlers. It keeps its own references to the listened views, so unbind can still
 * detach the listeners after the activity's fields are nulled. unbind may run only once; a second
 * call throws.
 */
package com.lorlavan.walletmb.vistas.selae.otp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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

public class OtpPagoSelaeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that a second unbind must throw.
   */
  private OtpPagoSelaeActivity target;

  private View viewEdittextOtpEnvio;
  private TextWatcher viewEdittextOtpEnvioTextWatcher;
  private View viewBotonOtpEnvioContinuar;
  private View viewBotonFlechaAtras;

  public OtpPagoSelaeActivity_ViewBinding(final OtpPagoSelaeActivity target, View source) {
    this.target = target;

    View view;
    target.rl_otp_envio = Utils.findRequiredViewAsType(source, R.id.rl_otp_envio, "field 'rl_otp_envio'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.input_layout_otp_envio = Utils.findRequiredViewAsType(source, R.id.input_layout_otp_envio, "field 'input_layout_otp_envio'", TextInputLayout.class);
    // Found untyped first because the same view also receives the watcher, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.edittext_otp_envio, "field 'otpEnvioEditText' and method 'textoOtpCambiado'");
    target.otpEnvioEditText = Utils.castView(view, R.id.edittext_otp_envio, "field 'otpEnvioEditText'", EditText.class);
    viewEdittextOtpEnvio = view;
    // Only onTextChanged forwards anything, so textoOtpCambiado sees the full new text after each
    // edit; the other two callbacks are empty.
    viewEdittextOtpEnvioTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.textoOtpCambiado(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEdittextOtpEnvioTextWatcher);
    view = Utils.findRequiredView(source, R.id.boton_otp_envio_continuar, "field 'boton_otp_envio_continuar' and method 'clickBotonContinuar'");
    target.boton_otp_envio_continuar = Utils.castView(view, R.id.boton_otp_envio_continuar, "field 'boton_otp_envio_continuar'", Button.class);
    viewBotonOtpEnvioContinuar = view;
    // The debouncing listener drops taps that follow in quick succession, limiting repeated
    // receipt sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
    // Fields without handlers use findRequiredViewAsType, which finds and casts in one step; a
    // missing id or a wrong type fails here, when binding.
    target.tv_intentos_restantes = Utils.findRequiredViewAsType(source, R.id.tv_intentos_restantes, "field 'tv_intentos_restantes'", TextView.class);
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
    // Copied to a local before the field is cleared, so the activity's views can still be nulled
    // below.
    OtpPagoSelaeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_otp_envio = null;
    target.layout_cargando = null;
    target.toolbar = null;
    target.input_layout_otp_envio = null;
    target.otpEnvioEditText = null;
    target.boton_otp_envio_continuar = null;
    target.tv_intentos_restantes = null;
    target.boton_flecha_atras = null;

    ((TextView) viewEdittextOtpEnvio).removeTextChangedListener(viewEdittextOtpEnvioTextWatcher);
    viewEdittextOtpEnvioTextWatcher = null;
    viewEdittextOtpEnvio = null;
    // Detaching the listeners means the views no longer hold handlers that reference the activity.
    viewBotonOtpEnvioContinuar.setOnClickListener(null);
    viewBotonOtpEnvioContinuar = null;
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
  }
}
