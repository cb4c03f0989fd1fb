/*
 * Connects an ImporteSolicitudActivity to its layout. The constructor finds each required view by
 * id in source, assigns it to the activity's field, and wires the amount field, concept field,
 * continue button and back arrow to activity callbacks. The amount field reports focus changes to
 * formatearDecimales. Each edit to it goes to previoEditTextImporte before the change and to
 * textoImporteCambiado during it, while the concept field reports only textoConceptoCambiado. The
 * listener objects and their views are kept here so unbind removes exactly the instances it added;
 * a second unbind throws.
 */
package com.lorlavan.walletmb.vistas.bizum.solicitud.importe;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rsi.ruralviawallet2.R;

public class ImporteSolicitudActivity_ViewBinding implements Unbinder {
  private ImporteSolicitudActivity target;

  private View editTextImporteView;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener only removes the
   * object that was actually added.
   */
  private TextWatcher editTextImporteWatcher;

  private View editTextConceptoView;

  private TextWatcher editTextConceptoWatcher;

  private View botonContinuarView;

  private View botonAtrasView;

  /**
   * Each lookup fails with an error quoting its description string if the id is absent or the view
   * has another type; the amount field's string names all three methods bound to it.
   */
  public ImporteSolicitudActivity_ViewBinding(final ImporteSolicitudActivity target, View source) {
    this.target = target;

    View view;
    target.rl_importe_solicitud = Utils.findRequiredViewAsType(source, R.id.rl_importe_solicitud, "field 'rl_importe_solicitud'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.input_layout_importe_solicitud = Utils.findRequiredViewAsType(source, R.id.input_layout_importe_solicitud, "field 'input_layout_importe_solicitud'", TextInputLayout.class);
    target.input_layout_concepto_solicitud = Utils.findRequiredViewAsType(source, R.id.input_layout_concepto_solicitud, "field 'input_layout_concepto_solicitud'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edittext_importe_solicitud, "field 'editTextImporte', method 'formatearDecimales', method 'textoImporteCambiado', and method 'previoEditTextImporte'");
    target.editTextImporte = Utils.castView(view, R.id.edittext_importe_solicitud, "field 'editTextImporte'", AppCompatEditText.class);
    editTextImporteView = view;
    // Runs both when the field gains focus and when it loses it, since hasFocus is ignored, so
    // formatearDecimales is called each time.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public final void onFocusChange(View v, boolean hasFocus) {
        target.formatearDecimales();
      }
    });
    // For a single edit, Android calls beforeTextChanged with the old text and then onTextChanged
    // with the new text, so previoEditTextImporte sees the value before textoImporteCambiado sees
    // the change; afterTextChanged does nothing.
    editTextImporteWatcher = new TextWatcher() {
      @Override
      public final void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textoImporteCambiado(s);
      }

      @Override
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.previoEditTextImporte(s);
      }

      @Override
      public final void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextImporteWatcher);
    // Looked up as a View first and then cast to EditText; the watcher is registered on the
    // untyped reference, and unbind removes it from that reference.
    view = Utils.findRequiredView(source, R.id.edittext_concepto_solicitud, "field 'editTextConcepto' and method 'textoConceptoCambiado'");
    target.editTextConcepto = Utils.castView(view, R.id.edittext_concepto_solicitud, "field 'editTextConcepto'", EditText.class);
    editTextConceptoView = view;
    // Only onTextChanged forwards to the activity; the concept field gets no focus handling.
    editTextConceptoWatcher = new TextWatcher() {
      @Override
      public final void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textoConceptoCambiado(s);
      }

      @Override
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public final void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextConceptoWatcher);
    view = Utils.findRequiredView(source, R.id.boton_importe_solicitud_continuar, "field 'botonContinuar' and method 'clickBotonContinuar'");
    target.botonContinuar = Utils.castView(view, R.id.boton_importe_solicitud_continuar, "field 'botonContinuar'", Button.class);
    botonContinuarView = view;
    // Debounced so that a repeated tap arriving before the first click is handled does not call
    // clickBotonContinuar again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickBotonContinuar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    botonAtrasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    // From here on the views are only assigned: they get no listener, so unbind only has to null
    // them.
    target.seekbar_importe_solicitud = Utils.findRequiredViewAsType(source, R.id.seekbar_importe_solicitud, "field 'seekbar_importe_solicitud'", SeekBar.class);
    target.scroll_solicitud = Utils.findRequiredViewAsType(source, R.id.scroll_solicitud, "field 'scroll_solicitud'", ScrollView.class);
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
    ImporteSolicitudActivity target = this.target;
    // this.target was nulled by the first call, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_importe_solicitud = null;
    target.layout_cargando = null;
    target.toolbar = null;
    target.input_layout_importe_solicitud = null;
    target.input_layout_concepto_solicitud = null;
    target.editTextImporte = null;
    target.editTextConcepto = null;
    target.botonContinuar = null;
    target.boton_flecha_atras = null;
    target.seekbar_importe_solicitud = null;
    target.scroll_solicitud = null;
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

    // The focus listener, both watchers and both click listeners are removed from the stored
    // views, undoing each registration made in the constructor so the views stop calling into the
    // activity.
    editTextImporteView.setOnFocusChangeListener(null);
    ((TextView) editTextImporteView).removeTextChangedListener(editTextImporteWatcher);
    // Each watcher field is nulled only after its removal, because removeTextChangedListener needs
    // the original instance.
    editTextImporteWatcher = null;
    editTextImporteView = null;
    ((TextView) editTextConceptoView).removeTextChangedListener(editTextConceptoWatcher);
    editTextConceptoWatcher = null;
    editTextConceptoView = null;
    botonContinuarView.setOnClickListener(null);
    botonContinuarView = null;
    botonAtrasView.setOnClickListener(null);
    botonAtrasView = null;
  }
}
