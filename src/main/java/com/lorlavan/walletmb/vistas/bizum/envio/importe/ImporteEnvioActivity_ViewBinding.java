/*
 * Connects an ImporteEnvioActivity to its layout's views. The constructor looks up each required
 * view by resource id, assigns it to an activity field, and wires listeners on a spinner, two text
 * fields and two buttons, each forwarding to an activity method. unbind() nulls every assigned
 * field and detaches those listeners, and a second call throws. The private View and TextWatcher
 * fields exist so unbind() can reach the same views and watcher instances that were registered.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.importe;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rsi.ruralviawallet2.R;

public class ImporteEnvioActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() nulls it, which makes any repeated unbind() call throw
   * IllegalStateException.
   */
  private ImporteEnvioActivity target;

  private View botonContinuarView;

  private View spinnerImporteView;

  private View editTextImporteView;

  /**
   * Stored because removeTextChangedListener needs the very instance that was added. The same
   * holds for conceptoTextWatcher.
   */
  private TextWatcher importeTextWatcher;

  private View editTextConceptoView;

  private TextWatcher conceptoTextWatcher;

  private View botonFlechaAtrasView;

  /**
   * Every id looked up here must exist in source with a compatible type. Otherwise construction
   * stops with IllegalStateException, and the fields assigned after the failing lookup stay unset.
   */
  public ImporteEnvioActivity_ViewBinding(final ImporteEnvioActivity target, View source) {
    this.target = target;

    View view;
    target.rl_importe_envio = Utils.findRequiredViewAsType(source, R.id.rl_importe_envio, "field 'rl_importe_envio'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.input_layout_importe_envio = Utils.findRequiredViewAsType(source, R.id.input_layout_importe_envio, "field 'input_layout_importe_envio'", TextInputLayout.class);
    target.input_layout_concepto_envio = Utils.findRequiredViewAsType(source, R.id.input_layout_concepto_envio, "field 'input_layout_concepto_envio'", TextInputLayout.class);
    // The description string names both the field and the method so that a missing-view error
    // points at everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.spinner_importe_envio, "field 'spinner_importe_envio' and method 'cuentaSeleccionada'");
    target.spinner_importe_envio = Utils.castView(view, R.id.spinner_importe_envio, "field 'spinner_importe_envio'", AppCompatSpinner.class);
    spinnerImporteView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
        // castParam checks that parent is a Spinner before cuentaSeleccionada receives it together
        // with the selected position. A non-Spinner parent raises IllegalStateException naming the
        // method and parameter. The row view and row id are not passed on.
        target.cuentaSeleccionada(Utils.castParam(parent, "onItemSelected", 0, "cuentaSeleccionada", 0, Spinner.class), position);
      }

      // Losing the selection calls nothing on target, so the activity keeps whatever account it
      // last received.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.edittext_importe_envio, "field 'editTextImporte', method 'formatearDecimales', method 'textoImporteCambiado', and method 'previoEditTextImporte'");
    target.editTextImporte = Utils.castView(view, R.id.edittext_importe_envio, "field 'editTextImporte'", AppCompatEditText.class);
    editTextImporteView = view;
    // hasFocus is ignored, so formatearDecimales runs both when the field gains focus and when it
    // loses it. Its code must handle either case.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.formatearDecimales();
      }
    });
    // For each edit, beforeTextChanged fires first with the old text, then onTextChanged with the
    // new text. For example, typing 5 after 1,2 calls previoEditTextImporte with 1,2 and then
    // textoImporteCambiado with 1,25, so the activity sees both versions. afterTextChanged does
    // nothing.
    importeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textoImporteCambiado(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.previoEditTextImporte(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(importeTextWatcher);
    view = Utils.findRequiredView(source, R.id.edittext_concepto_envio, "field 'editTextConcepto' and method 'textoConceptoCambiado'");
    target.editTextConcepto = Utils.castView(view, R.id.edittext_concepto_envio, "field 'editTextConcepto'", EditText.class);
    editTextConceptoView = view;
    // The concepto field forwards only the new text after each change, with no before-change call
    // and no focus listener.
    conceptoTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textoConceptoCambiado(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(conceptoTextWatcher);
    view = Utils.findRequiredView(source, R.id.boton_importe_envio_continuar, "field 'botonContinuar' and method 'clickBotonContinuar'");
    target.botonContinuar = Utils.castView(view, R.id.boton_importe_envio_continuar, "field 'botonContinuar'", Button.class);
    botonContinuarView = view;
    // Debouncing drops taps that arrive before the previous one has been processed, so a double
    // tap calls clickBotonContinuar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBotonContinuar(clicked);
      }
    });
    target.ly_concepto = Utils.findRequiredViewAsType(source, R.id.ly_concepto, "field 'ly_concepto'", ViewGroup.class);
    // The back arrow uses its own debouncing listener. botonAtrasPulsado takes no arguments, so
    // the tapped view is dropped.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    botonFlechaAtrasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.botonAtrasPulsado();
      }
    });
    // The remaining views are only looked up and assigned, with no listeners attached, so unbind()
    // just nulls their fields.
    target.seekbar_importe_envio = Utils.findRequiredViewAsType(source, R.id.seekbar_importe_envio, "field 'seekbar_importe_envio'", AppCompatSeekBar.class);
    target.scroll_envio = Utils.findRequiredViewAsType(source, R.id.scroll_envio, "field 'scroll_envio'", ScrollView.class);
    target.ly_checkbox_frecuente = Utils.findRequiredViewAsType(source, R.id.ly_checkbox_frecuente, "field 'ly_checkbox_frecuente'", LinearLayout.class);
    target.checkbox_guardar_frecuente = Utils.findRequiredViewAsType(source, R.id.checkbox_guardar_frecuente, "field 'checkbox_guardar_frecuente'", AppCompatCheckBox.class);
    target.boton_contactos_continuar = Utils.findRequiredViewAsType(source, R.id.boton_contactos_continuar, "field 'boton_contactos_continuar'", FloatingActionButton.class);
    target.rl_contacto_envio = Utils.findRequiredViewAsType(source, R.id.rl_contacto_envio, "field 'rl_contacto_envio'", RelativeLayout.class);
    target.tv_letra_contacto = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto, "field 'tv_letra_contacto'", TextView.class);
    target.iv_icono_bizum = Utils.findRequiredViewAsType(source, R.id.iv_icono_bizum, "field 'iv_icono_bizum'", ImageView.class);
    target.tv_nombre_contacto = Utils.findRequiredViewAsType(source, R.id.tv_nombre_contacto, "field 'tv_nombre_contacto'", TextView.class);
    target.tv_telefono_contacto = Utils.findRequiredViewAsType(source, R.id.tv_telefono_contacto, "field 'tv_telefono_contacto'", TextView.class);
    target.ly_enviar_bizum_a = Utils.findRequiredViewAsType(source, R.id.ly_enviar_bizum_a, "field 'ly_enviar_bizum_a'", LinearLayout.class);
    target.rv_contactos_seleccionados = Utils.findRequiredViewAsType(source, R.id.rv_contactos_seleccionados, "field 'rv_contactos_seleccionados'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImporteEnvioActivity target = this.target;
    // this.target is nulled before anything else, so the second of two calls fails this check
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after unbind() gets null.
    target.rl_importe_envio = null;
    target.layout_cargando = null;
    target.toolbar = null;
    target.input_layout_importe_envio = null;
    target.input_layout_concepto_envio = null;
    target.spinner_importe_envio = null;
    target.editTextImporte = null;
    target.editTextConcepto = null;
    target.botonContinuar = null;
    target.ly_concepto = null;
    target.boton_flecha_atras = null;
    target.seekbar_importe_envio = null;
    target.scroll_envio = null;
    target.ly_checkbox_frecuente = null;
    target.checkbox_guardar_frecuente = null;
    target.boton_contactos_continuar = null;
    target.rl_contacto_envio = null;
    target.tv_letra_contacto = null;
    target.iv_icono_bizum = null;
    target.tv_nombre_contacto = null;
    target.tv_telefono_contacto = null;
    target.ly_enviar_bizum_a = null;
    target.rv_contactos_seleccionados = null;

    ((AdapterView<?>) spinnerImporteView).setOnItemSelectedListener(null);
    // The spinner listener is cleared first, so no selection can reach cuentaSeleccionada after
    // unbinding.
    spinnerImporteView = null;
    // The importe view carries two listeners, and both must be removed before its reference is
    // dropped. The watcher field is nulled only after its removal, since removal needs that
    // instance.
    editTextImporteView.setOnFocusChangeListener(null);
    ((TextView) editTextImporteView).removeTextChangedListener(importeTextWatcher);
    importeTextWatcher = null;
    editTextImporteView = null;
    ((TextView) editTextConceptoView).removeTextChangedListener(conceptoTextWatcher);
    conceptoTextWatcher = null;
    editTextConceptoView = null;
    // Clearing both click listeners releases the anonymous classes that hold target, and with them
    // the last listener references this binding added.
    botonContinuarView.setOnClickListener(null);
    botonContinuarView = null;
    botonFlechaAtrasView.setOnClickListener(null);
    botonFlechaAtrasView = null;
  }
}
