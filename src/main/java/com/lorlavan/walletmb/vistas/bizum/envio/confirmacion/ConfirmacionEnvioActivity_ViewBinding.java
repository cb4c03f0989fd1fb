/*
 * Connects a ConfirmacionEnvioActivity to the views of its inflated layout. The constructor looks
 * up each required view by resource id and stores it in the activity's fields. It also attaches
 * listeners that forward taps on two buttons, and every edit of the edittext_otp_envio field, to
 * activity methods. unbind() reverses this by nulling those fields and detaching the listeners,
 * and it may run only once per binding. The private fields keep the views that carry listeners and
 * the watcher instance, because detaching needs the exact objects that were attached.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.confirmacion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.rsi.ruralviawallet2.R;

public class ConfirmacionEnvioActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind() sets this to null, and that null is how a second
   * unbind() call is detected.
   */
  private ConfirmacionEnvioActivity target;

  /**
   * Kept only so unbind() can remove the click listener, whose anonymous class holds a reference
   * to target.
   */
  private View botonConfirmacionView;

  private View botonFlechaAtrasView;

  private View editTextOtpView;

  /**
   * The same watcher instance must later be passed to removeTextChangedListener. A fresh instance
   * would not match, and this one would stay attached to the field.
   */
  private TextWatcher otpTextWatcher;

  /**
   * source is the root to search. findRequiredViewAsType throws IllegalStateException naming the
   * field when an id is missing or the view has the wrong type. A layout lacking any of these ids
   * therefore fails here, not later with a NullPointerException.
   */
  public ConfirmacionEnvioActivity_ViewBinding(final ConfirmacionEnvioActivity target,
      View source) {
    this.target = target;

    View view;
    target.rl_confirmacion_envio = Utils.findRequiredViewAsType(source, R.id.rl_confirmacion_envio, "field 'rl_confirmacion_envio'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cuentaTextView = Utils.findRequiredViewAsType(source, R.id.cuenta_confirmacion_envio, "field 'cuentaTextView'", TextView.class);
    target.importeTextView = Utils.findRequiredViewAsType(source, R.id.importe_confirmacion_envio, "field 'importeTextView'", TextView.class);
    target.ly_concepto = Utils.findRequiredViewAsType(source, R.id.ly_concepto, "field 'ly_concepto'", ViewGroup.class);
    target.tv_concepto_title = Utils.findRequiredViewAsType(source, R.id.tv_concepto_title, "field 'tv_concepto_title'", TextView.class);
    target.iv_concepto = Utils.findRequiredViewAsType(source, R.id.iv_concepto, "field 'iv_concepto'", ImageView.class);
    target.conceptoTextView = Utils.findRequiredViewAsType(source, R.id.concepto_confirmacion_envio, "field 'conceptoTextView'", TextView.class);
    target.layoutListaEnviar = Utils.findRequiredViewAsType(source, R.id.ly_lista_enviar, "field 'layoutListaEnviar'", ViewGroup.class);
    target.layoutListaInvitar = Utils.findRequiredViewAsType(source, R.id.ly_lista_invitar, "field 'layoutListaInvitar'", ViewGroup.class);
    target.layoutListaError = Utils.findRequiredViewAsType(source, R.id.ly_lista_error, "field 'layoutListaError'", ViewGroup.class);
    target.recyclerEnviar = Utils.findRequiredViewAsType(source, R.id.rv_lista_enviar_confirmacion_envio, "field 'recyclerEnviar'", RecyclerView.class);
    target.recyclerInvitar = Utils.findRequiredViewAsType(source, R.id.rv_lista_invitar_confirmacion_envio, "field 'recyclerInvitar'", RecyclerView.class);
    target.recyclerError = Utils.findRequiredViewAsType(source, R.id.rv_lista_error_confirmacion_envio, "field 'recyclerError'", RecyclerView.class);
    // Views that also get a listener are fetched as plain View first and then cast for the field.
    // This keeps the untyped reference available to store for unbind().
    view = Utils.findRequiredView(source, R.id.boton_confirmacion_envio_continuar, "field 'botonConfirmacion' and method 'clickBotonContinuar'");
    target.botonConfirmacion = Utils.castView(view, R.id.boton_confirmacion_envio_continuar, "field 'botonConfirmacion'", Button.class);
    botonConfirmacionView = view;
    // The debouncing listener drops taps that arrive before the previous tap has been processed,
    // so a quick double tap reaches clickBotonContinuar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBotonContinuar(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    botonFlechaAtrasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the continue button, the clicked view is not passed on here, because
        // botonAtrasPulsado takes no arguments.
        target.botonAtrasPulsado();
      }
    });
    target.tv_title_desc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tv_title_desc'", TextView.class);
    target.ly_comision_envio = Utils.findRequiredViewAsType(source, R.id.ly_comision_envio, "field 'ly_comision_envio'", LinearLayout.class);
    target.tv_texto_comision = Utils.findRequiredViewAsType(source, R.id.tv_texto_comision, "field 'tv_texto_comision'", TextView.class);
    target.tv_texto_invitacion = Utils.findRequiredViewAsType(source, R.id.tv_texto_invitacion, "field 'tv_texto_invitacion'", TextView.class);
    target.tv_contacto_no_registrado = Utils.findRequiredViewAsType(source, R.id.tv_contacto_no_registrado, "field 'tv_contacto_no_registrado'", TextView.class);
    target.ly_otp_envio = Utils.findRequiredViewAsType(source, R.id.ly_otp_envio, "field 'ly_otp_envio'", LinearLayout.class);
    target.input_layout_otp_envio = Utils.findRequiredViewAsType(source, R.id.input_layout_otp_envio, "field 'input_layout_otp_envio'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edittext_otp_envio, "field 'edittext_otp_envio' and method 'textoOtpCambiado'");
    target.edittext_otp_envio = Utils.castView(view, R.id.edittext_otp_envio, "field 'edittext_otp_envio'", EditText.class);
    editTextOtpView = view;
    // Only onTextChanged forwards anything, and it passes the whole current text. For example,
    // typing 4 after 12 hands textoOtpCambiado the text 124, not just the inserted character.
    otpTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textoOtpCambiado(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(otpTextWatcher);
  }

  @Override
  public void unbind() {
    ConfirmacionEnvioActivity target = this.target;
    // this.target is cleared before any field is reset, so every later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields gets null, so it must not run
    // once bindings are cleared.
    target.rl_confirmacion_envio = null;
    target.layout_cargando = null;
    target.toolbar = null;
    target.cuentaTextView = null;
    target.importeTextView = null;
    target.ly_concepto = null;
    target.tv_concepto_title = null;
    target.iv_concepto = null;
    target.conceptoTextView = null;
    target.layoutListaEnviar = null;
    target.layoutListaInvitar = null;
    target.layoutListaError = null;
    target.recyclerEnviar = null;
    target.recyclerInvitar = null;
    target.recyclerError = null;
    target.botonConfirmacion = null;
    target.boton_flecha_atras = null;
    target.tv_title_desc = null;
    target.ly_comision_envio = null;
    target.tv_texto_comision = null;
    target.tv_texto_invitacion = null;
    target.tv_contacto_no_registrado = null;
    target.ly_otp_envio = null;
    target.input_layout_otp_envio = null;
    target.edittext_otp_envio = null;

    // Detaching the listeners drops the views' references to the anonymous classes, each of which
    // holds target.
    botonConfirmacionView.setOnClickListener(null);
    botonConfirmacionView = null;
    botonFlechaAtrasView.setOnClickListener(null);
    botonFlechaAtrasView = null;
    ((TextView) editTextOtpView).removeTextChangedListener(otpTextWatcher);
    // The watcher field is nulled only after the line above has removed it, since removal needs
    // that exact instance.
    otpTextWatcher = null;
    editTextOtpView = null;
  }
}
