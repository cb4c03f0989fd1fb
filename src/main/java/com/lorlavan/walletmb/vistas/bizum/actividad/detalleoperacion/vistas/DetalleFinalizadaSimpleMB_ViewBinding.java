/*
 * Binds the views of a finished single-operation detail screen from a root View into the fields of
 * DetalleFinalizadaSimpleMB. It routes taps on the repeat-operation button through a debouncing
 * listener to the target's onRepetirOperacionClick. The constructor does all lookups once, and
 * unbind clears every field, removes that listener and rejects a second call with an exception.
 * The target and the saved button view are the state shared between the two methods.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlavan.walletmb.utilidades.vistas.ImagenCircular;
import com.rsi.ruralviawallet2.R;

    /**
     * Unbinder implementation for one target instance. It stays linked to that target until unbind
     * is called.
     */
    public class DetalleFinalizadaSimpleMB_ViewBinding implements Unbinder {
        /**
         * Set in the constructor and cleared only by unbind. Its null value marks the binding as
         * already released.
         */
        private DetalleFinalizadaSimpleMB target;

        /**
         * Holds the repeat button as a plain View, so the listener can be detached once the
         * target's typed field has been cleared.
         */
        private View botonRepetirOperacionView;

        /**
         * Every lookup is required. A missing id or a wrong view type makes ButterKnife throw
         * IllegalStateException naming the quoted field, and the fields assigned before that point
         * stay set.
         */
        public DetalleFinalizadaSimpleMB_ViewBinding(DetalleFinalizadaSimpleMB target, View source) {
            this.target = target;

            target.rl_detalle_finalizada_simple = Utils.findRequiredViewAsType(source, R.id.rl_detalle_finalizada_simple, "field 'rl_detalle_finalizada_simple'", ViewGroup.class);
            // boton_accion is only bound here. No click handling for it is attached by this
            // binding.
            target.boton_accion = Utils.findRequiredViewAsType(source, R.id.boton_accion, "field 'boton_accion'", Button.class);
            target.tv_title_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.tv_title_emisor_receptor, "field 'tv_title_emisor_receptor'", TextView.class);
            target.tv_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.tv_emisor_receptor, "field 'tv_emisor_receptor'", TextView.class);
            target.tv_importe = Utils.findRequiredViewAsType(source, R.id.tv_importe, "field 'tv_importe'", TextView.class);
            target.tv_fecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tv_fecha'", TextView.class);
            // Bound with findRequiredView and no cast, so the target field only needs to accept a
            // plain View.
            target.tv_title_concepto = Utils.findRequiredView(source, R.id.tv_title_concepto, "field 'tv_title_concepto'");
            target.tv_concepto = Utils.findRequiredViewAsType(source, R.id.tv_concepto, "field 'tv_concepto'", TextView.class);
            target.tv_estado = Utils.findRequiredViewAsType(source, R.id.tv_estado, "field 'tv_estado'", TextView.class);
            // Fills scrollView_pendiente_simple from the id scrollView_finalizada_simple, so the
            // field name and the layout id do not match.
            target.scrollView_pendiente_simple = Utils.findRequiredViewAsType(source, R.id.scrollView_finalizada_simple, "field 'scrollView_pendiente_simple'", ScrollView.class);
            // Looked up untyped first, because the same View is stored for unbind and receives the
            // listener. The cast copy goes into the target's field.
            View view = Utils.findRequiredView(source, R.id.boton_repetir_operacion, "field 'boton_repetir_operacion' and method 'onRepetirOperacionClick'");
            target.boton_repetir_operacion = Utils.castView(view, R.id.boton_repetir_operacion, "field 'boton_repetir_operacion'", Button.class);
            botonRepetirOperacionView = view;
            // Debouncing drops clicks that arrive before ButterKnife's posted re-enable runs, so a
            // rapid double tap triggers a single repeat.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View v) {
                    // Calls the target captured from the constructor parameter. It stays reachable
                    // only while the listener is attached, which ends in unbind.
                    target.onRepetirOperacionClick();
                }
            });
            target.layout_concepto = Utils.findRequiredViewAsType(source, R.id.layout_concepto, "field 'layout_concepto'", ViewGroup.class);
            target.iv_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.iv_emisor_receptor, "field 'iv_emisor_receptor'", ImageView.class);
            target.iv_importe = Utils.findRequiredViewAsType(source, R.id.iv_importe, "field 'iv_importe'", ImageView.class);
            target.iv_concepto = Utils.findRequiredViewAsType(source, R.id.iv_concepto, "field 'iv_concepto'", ImageView.class);
            target.iv_estado = Utils.findRequiredViewAsType(source, R.id.iv_estado, "field 'iv_estado'", ImageView.class);
            target.iv_fecha = Utils.findRequiredViewAsType(source, R.id.iv_fecha, "field 'iv_fecha'", ImageView.class);
              target.iv_contacto_emisor = Utils.findRequiredViewAsType(source, R.id.iv_contacto_emisor, "field 'iv_contacto_emisor'", ImagenCircular.class);
              target.iv_icono_bizum_emisor = Utils.findRequiredViewAsType(source, R.id.iv_icono_bizum_emisor, "field 'iv_icono_bizum_emisor'", ImageView.class);
              target.rl_letra_contacto_emisor = Utils.findRequiredViewAsType(source, R.id.rl_letra_contacto_emisor, "field 'rl_letra_contacto_emisor'", RelativeLayout.class);
              target.tv_letra_contacto_emisor = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto_emisor, "field 'tv_letra_contacto_emisor'", TextView.class);
              target.iv_contacto_receptor = Utils.findRequiredViewAsType(source, R.id.iv_contacto_receptor, "field 'iv_contacto_receptor'", ImagenCircular.class);
              // Filled from id iv_icono_bizum_receptor, which does not match the field name used
              // in the error text.
              target.iv_icono_bizum_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.iv_icono_bizum_receptor, "field 'iv_icono_bizum_emisor_receptor'", ImageView.class);
              target.rl_letra_contacto_receptor = Utils.findRequiredViewAsType(source, R.id.rl_letra_contacto_receptor, "field 'rl_letra_contacto_receptor'", RelativeLayout.class);
              target.tv_letra_contacto_receptor = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto_receptor, "field 'tv_letra_contacto_receptor'", TextView.class);
              target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
              target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
              target.progress_contenido_adicional = Utils.findRequiredViewAsType(source, R.id.progress_contenido_adicional, "field 'progress_contenido_adicional'", RelativeLayout.class);
              target.lv_contenido_adicional = Utils.findRequiredViewAsType(source, R.id.lv_contenido_adicional, "field 'lv_contenido_adicional'", RecyclerView.class);
              target.tv_title_contenido_adicional = Utils.findRequiredViewAsType(source, R.id.tv_title_contenido_adicional, "field 'tv_title_contenido_adicional'", TextView.class);
        }

        @Override
        public void unbind() {
            DetalleFinalizadaSimpleMB target = this.target;
            // The local copy plus clearing this.target first means any later unbind call throws
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // Clears each view reference on the target so it no longer keeps the layout alive. The
            // target must not use these fields after unbind.
            target.rl_detalle_finalizada_simple = null;
            target.boton_accion = null;
            target.tv_title_emisor_receptor = null;
            target.tv_emisor_receptor = null;
            target.tv_importe = null;
            target.tv_fecha = null;
            target.tv_title_concepto = null;
            target.tv_concepto = null;
            target.tv_estado = null;
            target.scrollView_pendiente_simple = null;
            target.boton_repetir_operacion = null;
            target.layout_concepto = null;
            target.iv_emisor_receptor = null;
            target.iv_importe = null;
            target.iv_concepto = null;
            target.iv_estado = null;
            target.iv_fecha = null;
            target.iv_contacto_emisor = null;
            target.iv_icono_bizum_emisor = null;
            target.rl_letra_contacto_emisor = null;
            target.tv_letra_contacto_emisor = null;
            target.iv_contacto_receptor = null;
            target.iv_icono_bizum_emisor_receptor = null;
            target.rl_letra_contacto_receptor = null;
            target.tv_letra_contacto_receptor = null;
            target.imageView = null;
            target.imageView2 = null;
            target.progress_contenido_adicional = null;
            target.lv_contenido_adicional = null;
            target.tv_title_contenido_adicional = null;

            // Must use the saved view because the target's button field was already cleared above.
            // After this, taps no longer reach the target.
            botonRepetirOperacionView.setOnClickListener(null);
            botonRepetirOperacionView = null;
        }
    }
