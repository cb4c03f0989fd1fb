/*
 * Connects the OTP screen's layout to OtpEnvioActivity. It fills the activity's view fields by id,
 * forwards text changes in the code field to textoOtpCambiado, and routes the continue and back
 * buttons to clickBotonContinuar and botonAtrasPulsado. The views that get listeners are kept in
 * fields, so unbind can detach exactly those listeners and then drop every reference. Each lookup
 * is required, so a layout that lacks any of these ids fails while the binding is being built.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.otp;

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

public class OtpEnvioActivity_ViewBinding implements Unbinder {
  private OtpEnvioActivity target;

  /**
   * Kept together with its watcher so that unbind can remove that same TextWatcher instance.
   */
  private View otpEditView;
  private TextWatcher otpTextWatcher;
  private View continuarView;
  private View flechaAtrasView;

  public OtpEnvioActivity_ViewBinding(final OtpEnvioActivity target, View source) {
    this.target = target;

    View view;
    target.rl_otp_envio = Utils.findRequiredViewAsType(source, R.id.rl_otp_envio, "field 'rl_otp_envio'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.input_layout_otp_envio = Utils.findRequiredViewAsType(source, R.id.input_layout_otp_envio, "field 'input_layout_otp_envio'", TextInputLayout.class);
    // Looked up as a plain View first, so the same view can take both the field cast and the text
    // listener.
    view = Utils.findRequiredView(source, R.id.edittext_otp_envio, "field 'otpEnvioEditText' and method 'textoOtpCambiado'");
    target.otpEnvioEditText = Utils.castView(view, R.id.edittext_otp_envio, "field 'otpEnvioEditText'", EditText.class);
    otpEditView = view;
    otpTextWatcher = new TextWatcher() {
      @Override
      public final void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.textoOtpCambiado(p1);
      }

      @Override
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public final void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(otpTextWatcher);
    view = Utils.findRequiredView(source, R.id.boton_otp_envio_continuar, "field 'boton_otp_envio_continuar' and method 'clickBotonContinuar'");
    target.boton_otp_envio_continuar = Utils.castView(view, R.id.boton_otp_envio_continuar, "field 'boton_otp_envio_continuar'", Button.class);
    continuarView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on the previous one, so a
    // quick double tap does not start verifyCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.clickBotonContinuar(p0);
      }
    });
    target.tv_intentos_restantes = Utils.findRequiredViewAsType(source, R.id.tv_intentos_restantes, "field 'tv_intentos_restantes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    flechaAtrasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.botonAtrasPulsado();
      }
    });
  }

  @Override
  public void unbind() {
    OtpEnvioActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding can be released only
    // once.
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

    ((TextView) otpEditView).removeTextChangedListener(otpTextWatcher);
    otpTextWatcher = null;
    otpEditView = null;
    // Removing the click listeners drops the references they hold to the activity through target.
    continuarView.setOnClickListener(null);
    continuarView = null;
    flechaAtrasView.setOnClickListener(null);
    flechaAtrasView = null;
  }
}
