/*
 * Binds the view fields of a DetallePendienteSimpleMB to an inflated layout and hooks up its
 * repeat-operation button. The constructor looks up each view by id under source with a type check
 * and assigns the fields on target one by one. It also installs a debounced click listener on
 * boton_repetir_operacion that calls target.onRepetirOperacionClick(). The raw button view is kept
 * so that unbind() can detach that listener after nulling every field. Each binding instance
 * supports one unbind(), and only after its constructor has finished.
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

public class DetallePendienteSimpleMB_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value is what marks the binding as already
   * cleared.
   */
  private DetallePendienteSimpleMB target;

  /**
   * Kept separately because unbind() nulls target.boton_repetir_operacion before it removes the
   * listener from this same view.
   */
  private View repetirOperacionView;

  /**
   * target is final so the anonymous listener below can capture it and call it directly.
   */
  public DetallePendienteSimpleMB_ViewBinding(final DetallePendienteSimpleMB target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw IllegalStateException
    // quoting the field text. The constructor then stops with only the earlier fields set.
    target.rl_detalle_pendiente_simple = Utils.findRequiredViewAsType(source, R.id.rl_detalle_pendiente_simple, "field 'rl_detalle_pendiente_simple'", ViewGroup.class);
    target.tv_title_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.tv_title_emisor_receptor, "field 'tv_title_emisor_receptor'", TextView.class);
    target.tv_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.tv_emisor_receptor, "field 'tv_emisor_receptor'", TextView.class);
    target.tv_importe = Utils.findRequiredViewAsType(source, R.id.tv_importe, "field 'tv_importe'", TextView.class);
    target.tv_fecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tv_fecha'", TextView.class);
    target.tv_title_concepto = Utils.findRequiredViewAsType(source, R.id.tv_title_concepto, "field 'tv_title_concepto'", TextView.class);
    target.tv_concepto = Utils.findRequiredViewAsType(source, R.id.tv_concepto, "field 'tv_concepto'", TextView.class);
    target.tv_estado = Utils.findRequiredViewAsType(source, R.id.tv_estado, "field 'tv_estado'", TextView.class);
    // The two action buttons are only stored; unlike boton_repetir_operacion, no listener is
    // attached to them here.
    target.boton_accion1 = Utils.findRequiredViewAsType(source, R.id.boton_accion1, "field 'boton_accion1'", Button.class);
    target.boton_accion2 = Utils.findRequiredViewAsType(source, R.id.boton_accion2, "field 'boton_accion2'", Button.class);
    // Looked up untyped so that one View serves three uses: the cast into the field, the stored
    // copy for unbind() and the listener. The description lists the handler method as well as the
    // field.
    View view = Utils.findRequiredView(source, R.id.boton_repetir_operacion, "field 'boton_repetir_operacion' and method 'onRepetirOperacionClick'");
    target.boton_repetir_operacion = Utils.castView(view, R.id.boton_repetir_operacion, "field 'boton_repetir_operacion'", Button.class);
    repetirOperacionView = view;
    // The debouncing listener ignores taps that arrive before the previous click's re-enable has
    // run on the main thread, so a rapid double tap repeats the operation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRepetirOperacionClick();
      }
    });
    target.scrollView_pendiente_simple = Utils.findRequiredViewAsType(source, R.id.scrollView_pendiente_simple, "field 'scrollView_pendiente_simple'", ScrollView.class);
    target.iv_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.iv_emisor_receptor, "field 'iv_emisor_receptor'", ImageView.class);
    target.iv_importe = Utils.findRequiredViewAsType(source, R.id.iv_importe, "field 'iv_importe'", ImageView.class);
    target.iv_concepto = Utils.findRequiredViewAsType(source, R.id.iv_concepto, "field 'iv_concepto'", ImageView.class);
    target.iv_estado = Utils.findRequiredViewAsType(source, R.id.iv_estado, "field 'iv_estado'", ImageView.class);
    target.iv_fecha = Utils.findRequiredViewAsType(source, R.id.iv_fecha, "field 'iv_fecha'", ImageView.class);
    // The contact pictures must be ImagenCircular views in the layout, or these casts throw.
    target.iv_contacto_emisor = Utils.findRequiredViewAsType(source, R.id.iv_contacto_emisor, "field 'iv_contacto_emisor'", ImagenCircular.class);
    target.iv_icono_bizum_emisor = Utils.findRequiredViewAsType(source, R.id.iv_icono_bizum_emisor, "field 'iv_icono_bizum_emisor'", ImageView.class);
    target.rl_letra_contacto_emisor = Utils.findRequiredViewAsType(source, R.id.rl_letra_contacto_emisor, "field 'rl_letra_contacto_emisor'", RelativeLayout.class);
    target.tv_letra_contacto_emisor = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto_emisor, "field 'tv_letra_contacto_emisor'", TextView.class);
    target.iv_contacto_receptor = Utils.findRequiredViewAsType(source, R.id.iv_contacto_receptor, "field 'iv_contacto_receptor'", ImagenCircular.class);
    // The view with id iv_icono_bizum_receptor is stored in a field named
    // iv_icono_bizum_emisor_receptor, and any error text quotes the field name rather than the id.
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
    DetallePendienteSimpleMB target = this.target;
    // Because this.target is cleared on the next line, any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so target keeps no view references after
    // unbind.
    target.rl_detalle_pendiente_simple = null;
    target.tv_title_emisor_receptor = null;
    target.tv_emisor_receptor = null;
    target.tv_importe = null;
    target.tv_fecha = null;
    target.tv_title_concepto = null;
    target.tv_concepto = null;
    target.tv_estado = null;
    target.boton_accion1 = null;
    target.boton_accion2 = null;
    target.boton_repetir_operacion = null;
    target.scrollView_pendiente_simple = null;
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

    // Detaching the listener releases its captured target. Otherwise, a click on the
    // still-existing button would call onRepetirOperacionClick after unbind.
    repetirOperacionView.setOnClickListener(null);
    repetirOperacionView = null;
  }
}
