/*
 * Looks up six views of the activation screen by id and stores them in the activity's fields. It
 * also attaches three listeners: a debounced click on continue that calls
 * clickBotonActivarLibreria, a text watcher whose onTextChanged calls textoAcCambiado, and a
 * debounced click on the back arrow that calls botonAtrasPulsado. The three listened views and the
 * watcher are kept in this object, so unbind can detach them after clearing the activity's fields.
 */
package com.lorlavan.walletmb.vistas.hce.activarlibreria;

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

import com.rsi.ruralviawallet2.R;

public class ActivarLibreriaHCEActivity_ViewBinding implements Unbinder {
   private ActivarLibreriaHCEActivity target;
   /**
    * Saved references let unbind detach the listeners after the activity's own fields have been
    * set to null.
    */
   private View activationCodeView;
   private TextWatcher activationCodeTextWatcher;
   private View continueButtonView;
   private View backButtonView;

   public ActivarLibreriaHCEActivity_ViewBinding(final ActivarLibreriaHCEActivity target, View source) {
      this.target = target;
      target.rl_activar_libreria_hce = Utils.findRequiredViewAsType(source, R.id.rl_activar_libreria_hce, "field 'rl_activar_libreria_hce'", ViewGroup.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      // The same view found here becomes both the typed field and the click source; a missing id
      // or wrong type fails during binding.
      View view = Utils.findRequiredView(source, R.id.boton_activar_libreria_continuar, "field 'boton_activar_libreria_continuar' and method 'clickBotonActivarLibreria'");
      target.boton_activar_libreria_continuar = Utils.castView(view, R.id.boton_activar_libreria_continuar, "field 'boton_activar_libreria_continuar'", Button.class);
      this.continueButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.clickBotonActivarLibreria(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.et_codigo_activacion, "field 'et_codigo_activacion' and method 'textoAcCambiado'");
      target.et_codigo_activacion = Utils.castView(view, R.id.et_codigo_activacion, "field 'et_codigo_activacion'", EditText.class);
      this.activationCodeView = view;
      // Only onTextChanged forwards the text, so the continue button's state follows each edit as
      // it happens; the other two callbacks do nothing.
      this.activationCodeTextWatcher = new TextWatcher() {
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.textoAcCambiado(s);
         }

         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         public void afterTextChanged(Editable s) {
         }
      };
      ((TextView)view).addTextChangedListener(this.activationCodeTextWatcher);
      target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
      view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
      target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
      this.backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.botonAtrasPulsado();
         }
      });
   }

   @Override
   public void unbind() {
      ActivarLibreriaHCEActivity target = this.target;
      // A second unbind finds target null and throws, so bindings can be cleared only once.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.rl_activar_libreria_hce = null;
         target.toolbar = null;
         target.boton_activar_libreria_continuar = null;
         target.et_codigo_activacion = null;
         target.layout_cargando = null;
         target.boton_flecha_atras = null;
         // Listeners are removed through the saved views, since the matching activity fields were
         // already cleared above.
         this.continueButtonView.setOnClickListener(null);
         this.continueButtonView = null;
         ((TextView)this.activationCodeView).removeTextChangedListener(this.activationCodeTextWatcher);
         this.activationCodeTextWatcher = null;
         this.activationCodeView = null;
         this.backButtonView.setOnClickListener(null);
         this.backButtonView = null;
      }
   }
}
