/*
 * Connects ImporteOperacionQRActivity's fields to its layout and forwards three kinds of view
 * events to it. Back-arrow taps go to botonAtrasPulsado, continue taps go to clickBotonContinuar
 * with the tapped view, and every text change of the amount field goes to textoImporteCambiadoQR.
 * The constructor looks up and casts each required view. It keeps the three views that carry
 * events, plus the TextWatcher, in fields, because unbind needs those exact objects to detach
 * them. After unbind every target field is null, and a second unbind throws.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.importeOperacion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.rsi.ruralviawallet2.R;

public class ImporteOperacionQRActivity_ViewBinding implements Unbinder {
  private ImporteOperacionQRActivity target;

  private View viewBotonFlechaAtras;

  private View viewEdittextImporteQr;

  /**
   * The watcher instance is kept because removeTextChangedListener only removes the exact object
   * that was added.
   */
  private TextWatcher edittextImporteQrTextWatcher;

  private View viewBotonContinuar;

  public ImporteOperacionQRActivity_ViewBinding(final ImporteOperacionQRActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception that quotes the field description
    // given here.
    target.container_importe_qr = Utils.findRequiredViewAsType(source, R.id.container_importe_qr, "field 'container_importe_qr'", ViewGroup.class);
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
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.spinner_cuenta_qr = Utils.findRequiredViewAsType(source, R.id.spinner_cuenta_qr, "field 'spinner_cuenta_qr'", AppCompatSpinner.class);
    target.input_layout_importe_qr = Utils.findRequiredViewAsType(source, R.id.input_layout_importe_qr, "field 'input_layout_importe_qr'", TextInputLayout.class);
    // The description names both the field and the method, so the exception for a missing id tells
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.edittext_importe_qr, "field 'edittext_importe_qr' and method 'textoImporteCambiadoQR'");
    target.edittext_importe_qr = Utils.castView(view, R.id.edittext_importe_qr, "field 'edittext_importe_qr'", EditText.class);
    viewEdittextImporteQr = view;
    edittextImporteQrTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textoImporteCambiadoQR(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edittextImporteQrTextWatcher);
    target.checkbox_recibo = Utils.findRequiredViewAsType(source, R.id.checkbox_recibo, "field 'checkbox_recibo'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.boton_importe_qr_continuar, "field 'boton_importe_qr_continuar' and method 'clickBotonContinuar'");
    target.boton_importe_qr_continuar = Utils.castView(view, R.id.boton_importe_qr_continuar, "field 'boton_importe_qr_continuar'", Button.class);
    viewBotonContinuar = view;
    // Debouncing ignores rapid repeat taps, so one double tap cannot set off two withdrawal
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImporteOperacionQRActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_importe_qr = null;
    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.layout_cargando = null;
    target.spinner_cuenta_qr = null;
    target.input_layout_importe_qr = null;
    target.edittext_importe_qr = null;
    target.checkbox_recibo = null;
    target.boton_importe_qr_continuar = null;

    // Detaching the listeners stops the views from keeping the old activity reachable through the
    // captured target.
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
    ((TextView) viewEdittextImporteQr).removeTextChangedListener(edittextImporteQrTextWatcher);
    edittextImporteQrTextWatcher = null;
    viewEdittextImporteQr = null;
    viewBotonContinuar.setOnClickListener(null);
    viewBotonContinuar = null;
  }
}
