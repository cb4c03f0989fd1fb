/*
 * Wires the OTP confirmation screen's views into the fields of a ConfirmacionOobActivity and
 * routes the screen's events back to it. The constructor looks up each required view in source and
 * assigns it to the target. It attaches a text watcher to the OTP code field and click listeners
 * to the continue and cancel buttons, keeping its own references to those three views. unbind may
 * run once after construction: it nulls every target field, then detaches the listeners through
 * the kept references.
 */
package com.lorlavan.walletmb.vistas.oob.confirmacion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.rsi.ruralviawallet2.R;

public class ConfirmacionOobActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released and makes a second unbind
   * throw.
   */
  private ConfirmacionOobActivity target;

  /**
   * Kept apart from target.et_otp_oob_code because unbind nulls that field before it removes the
   * watcher from this view.
   */
  private View viewOtpCode;

  /**
   * removeTextChangedListener needs the same instance that was added, so it is held here until
   * unbind.
   */
  private TextWatcher otpTextWatcher;

  private View viewContinue;

  private View viewCancel;

  public ConfirmacionOobActivity_ViewBinding(final ConfirmacionOobActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the layout lacks the id or the view has
    // another type, so the activity's layout must contain every one of these views.
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.cl_confirmacion_oob = Utils.findRequiredViewAsType(source, R.id.cl_confirmacion_oob, "field 'cl_confirmacion_oob'", ViewGroup.class);
    target.ly_otp_oob = Utils.findRequiredViewAsType(source, R.id.ly_otp_oob, "field 'ly_otp_oob'", ConstraintLayout.class);
    target.ti_layout_otp_oob_code = Utils.findRequiredViewAsType(source, R.id.ti_layout_otp_oob_code, "field 'ti_layout_otp_oob_code'", TextInputLayout.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.et_otp_oob_code, "field 'et_otp_oob_code' and method 'textoOtpCambiado'");
    target.et_otp_oob_code = Utils.castView(view, R.id.et_otp_oob_code, "field 'et_otp_oob_code'", EditText.class);
    viewOtpCode = view;
    otpTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textoOtpCambiado(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(otpTextWatcher);
    target.tv_confirmacion_oob_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_confirmacion_oob_subtitle, "field 'tv_confirmacion_oob_subtitle'", TextView.class);
    target.tv_confirmacion_oob_info = Utils.findRequiredViewAsType(source, R.id.tv_confirmacion_oob_info, "field 'tv_confirmacion_oob_info'", TextView.class);
    target.tv_confirmacion_oob_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_confirmacion_oob_shop_name, "field 'tv_confirmacion_oob_shop_name'", TextView.class);
    target.tv_confirmacion_oob_quantity = Utils.findRequiredViewAsType(source, R.id.tv_confirmacion_oob_quantity, "field 'tv_confirmacion_oob_quantity'", TextView.class);
    target.tv_otp_confirmacion_intentos = Utils.findRequiredViewAsType(source, R.id.tv_otp_confirmacion_intentos, "field 'tv_otp_confirmacion_intentos'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirmacion_oob_continue, "field 'bt_confirmacion_oob_continue' and method 'clickContinueButton'");
    target.bt_confirmacion_oob_continue = Utils.castView(view, R.id.bt_confirmacion_oob_continue, "field 'bt_confirmacion_oob_continue'", Button.class);
    viewContinue = view;
    // DebouncingOnClickListener ignores a tap that follows another before the main thread
    // re-enables clicks, so a rapid second tap does not call clickContinueButton again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickContinueButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirmacion_oob_cancel, "field 'bt_confirmacion_oob_cancel' and method 'clickCancelButton'");
    target.bt_confirmacion_oob_cancel = Utils.castView(view, R.id.bt_confirmacion_oob_cancel, "field 'bt_confirmacion_oob_cancel'", Button.class);
    viewCancel = view;
    // Debounced the same way as the continue button, so tapping both buttons in quick succession
    // runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancelButton();
      }
    });
    target.iv_confirmacion_oob_card = Utils.findRequiredViewAsType(source, R.id.iv_confirmacion_oob_card, "field 'iv_confirmacion_oob_card'", ImageView.class);
    target.scrollView_confirmacion_oob = Utils.findRequiredViewAsType(source, R.id.scrollView_confirmacion_oob, "field 'scrollView_confirmacion_oob'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ConfirmacionOobActivity target = this.target;
    // target is null only after an earlier unbind, which has already nulled the view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_cargando = null;
    target.cl_confirmacion_oob = null;
    target.ly_otp_oob = null;
    target.ti_layout_otp_oob_code = null;
    target.et_otp_oob_code = null;
    target.tv_confirmacion_oob_subtitle = null;
    target.tv_confirmacion_oob_info = null;
    target.tv_confirmacion_oob_shop_name = null;
    target.tv_confirmacion_oob_quantity = null;
    target.tv_otp_confirmacion_intentos = null;
    target.bt_confirmacion_oob_continue = null;
    target.bt_confirmacion_oob_cancel = null;
    target.iv_confirmacion_oob_card = null;
    target.scrollView_confirmacion_oob = null;

    ((TextView) viewOtpCode).removeTextChangedListener(otpTextWatcher);
    otpTextWatcher = null;
    viewOtpCode = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
