/*
 * Looks up the views of a finished multiple-operation detail screen inside a root View and assigns
 * each one to a field of DetalleFinalizadaMultipleMB. It also attaches a debouncing click listener
 * that forwards taps on the repeat-operation button to the target's onRepetirOperacionClick. The
 * constructor binds everything once for a given source view, and unbind later clears every field
 * and detaches the listener. The two share the target and button references kept in this binding's
 * fields. Calling unbind a second time throws.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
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
 * Implements ButterKnife's Unbinder, so whoever created the binding can later release the views
 * through the single unbind method.
 */
public class DetalleFinalizadaMultipleMB_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is the only sign that the bindings
   * were already cleared, and unbind checks it first.
   */
  private DetalleFinalizadaMultipleMB target;

  /**
   * Raw reference to the repeat button. It is kept apart from the target's typed field so unbind
   * can still detach the listener after that field has been set to null.
   */
  private View botonRepetirOperacionView;

  /**
   * Each findRequiredViewAsType searches the source subtree for the id and casts the result. If
   * the id is missing or the view has another type, ButterKnife throws IllegalStateException, and
   * the quoted string names the failing field in the message. A failure midway leaves the earlier
   * fields assigned and skips the rest.
   */
  public DetalleFinalizadaMultipleMB_ViewBinding(DetalleFinalizadaMultipleMB target, View source) {
    this.target = target;

    // Assignment order follows the binding list and has no dependency between views; any of these
    // lines can be reordered freely.
    target.rl_detalle_finalizada_multiple = Utils.findRequiredViewAsType(source, R.id.rl_detalle_finalizada_multiple, "field 'rl_detalle_finalizada_multiple'", ViewGroup.class);
    target.tv_title_operacion = Utils.findRequiredViewAsType(source, R.id.tv_title_operacion, "field 'tv_title_operacion'", TextView.class);
    target.ly_recibido_de = Utils.findRequiredViewAsType(source, R.id.ly_recibido_de, "field 'ly_recibido_de'", LinearLayout.class);
    target.tv_title_aceptadas = Utils.findRequiredViewAsType(source, R.id.tv_title_aceptadas, "field 'tv_title_aceptadas'", TextView.class);
    target.lista_aceptadas = Utils.findRequiredViewAsType(source, R.id.lista_aceptadas, "field 'lista_aceptadas'", ListView.class);
    target.ly_pendiente_de = Utils.findRequiredViewAsType(source, R.id.ly_pendiente_de, "field 'ly_pendiente_de'", LinearLayout.class);
    target.tv_title_pendientes = Utils.findRequiredViewAsType(source, R.id.tv_title_pendientes, "field 'tv_title_pendientes'", TextView.class);
    target.lista_pendientes = Utils.findRequiredViewAsType(source, R.id.lista_pendientes, "field 'lista_pendientes'", ListView.class);
    target.ly_canceladas = Utils.findRequiredViewAsType(source, R.id.ly_canceladas, "field 'ly_canceladas'", LinearLayout.class);
    target.tv_title_canceladas = Utils.findRequiredViewAsType(source, R.id.tv_title_canceladas, "field 'tv_title_canceladas'", TextView.class);
    target.lista_canceladas = Utils.findRequiredViewAsType(source, R.id.lista_canceladas, "field 'lista_canceladas'", ListView.class);
    target.ly_rechazadas = Utils.findRequiredViewAsType(source, R.id.ly_rechazadas, "field 'ly_rechazadas'", LinearLayout.class);
      target.tv_title_rechazadas = Utils.findRequiredViewAsType(source, R.id.tv_title_rechazadas, "field 'tv_title_rechazadas'", TextView.class);
      target.lista_rechazadas = Utils.findRequiredViewAsType(source, R.id.lista_rechazadas, "field 'lista_rechazadas'", ListView.class);
    target.ly_no_aceptadas = Utils.findRequiredViewAsType(source, R.id.ly_no_aceptadas, "field 'ly_no_aceptadas'", LinearLayout.class);
    target.tv_title_no_aceptadas = Utils.findRequiredViewAsType(source, R.id.tv_title_no_aceptadas, "field 'tv_title_no_aceptadas'", TextView.class);
    target.lista_no_aceptadas = Utils.findRequiredViewAsType(source, R.id.lista_no_aceptadas, "field 'lista_no_aceptadas'", ListView.class);
    target.tv_title_importe_total = Utils.findRequiredViewAsType(source, R.id.tv_title_importe_total, "field 'tv_title_importe_total'", TextView.class);
    target.tv_texto_importe_total = Utils.findRequiredViewAsType(source, R.id.tv_texto_importe_total, "field 'tv_texto_importe_total'", TextView.class);
    target.tv_title_importe_enviado = Utils.findRequiredViewAsType(source, R.id.tv_title_importe_enviado, "field 'tv_title_importe_enviado'", TextView.class);
    target.tv_texto_importe_enviado = Utils.findRequiredViewAsType(source, R.id.tv_texto_importe_enviado, "field 'tv_texto_importe_enviado'", TextView.class);
    target.tv_title_fecha = Utils.findRequiredViewAsType(source, R.id.tv_title_fecha, "field 'tv_title_fecha'", TextView.class);
    target.tv_texto_fecha = Utils.findRequiredViewAsType(source, R.id.tv_texto_fecha, "field 'tv_texto_fecha'", TextView.class);
    target.tv_title_importe_total_listado = Utils.findRequiredViewAsType(source, R.id.tv_title_importe_total_listado, "field 'tv_title_importe_total_listado'", TextView.class);
    target.tv_texto_importe_total_listado = Utils.findRequiredViewAsType(source, R.id.tv_texto_importe_total_listado, "field 'tv_texto_importe_total_listado'", TextView.class);
    target.ly_concepto = Utils.findRequiredViewAsType(source, R.id.ly_concepto, "field 'ly_concepto'", ViewGroup.class);
    target.tv_title_concepto = Utils.findRequiredViewAsType(source, R.id.tv_title_concepto, "field 'tv_title_concepto'", TextView.class);
    target.tv_texto_concepto = Utils.findRequiredViewAsType(source, R.id.tv_texto_concepto, "field 'tv_texto_concepto'", TextView.class);
    target.scrollView_finalizada_multiple = Utils.findRequiredViewAsType(source, R.id.scrollView_finalizada_multiple, "field 'scrollView_finalizada_multiple'", ScrollView.class);
    // The button is found and cast in two steps because the untyped View is also needed for the
    // listener and for unbind. The description names both the field and the method, so an error
    // points at both uses.
    View view = Utils.findRequiredView(source, R.id.boton_repetir_operacion, "field 'boton_repetir_operacion' and method 'onRepetirOperacionClick'");
    target.boton_repetir_operacion = Utils.castView(view, R.id.boton_repetir_operacion, "field 'boton_repetir_operacion'", Button.class);
      // Saved before the listener is set, so unbind can always reach the exact view that received
      // it.
      botonRepetirOperacionView = view;
      // ButterKnife's DebouncingOnClickListener ignores further clicks until the re-enable it
      // posts to the main thread has run. For example, a fast double tap runs
      // onRepetirOperacionClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View v) {
              // Uses the constructor parameter, not this.target, so the call does not depend on
              // the field. It can fire only until unbind removes the listener.
              target.onRepetirOperacionClick();
          }
      });
    target.iv_importe_total = Utils.findRequiredViewAsType(source, R.id.iv_importe_total, "field 'iv_importe_total'", ImageView.class);
    target.iv_importe_enviado = Utils.findRequiredViewAsType(source, R.id.iv_importe_enviado, "field 'iv_importe_enviado'", ImageView.class);
    target.iv_concepto = Utils.findRequiredViewAsType(source, R.id.iv_concepto, "field 'iv_concepto'", ImageView.class);
    target.iv_fecha = Utils.findRequiredViewAsType(source, R.id.iv_fecha, "field 'iv_fecha'", ImageView.class);
    target.tv_title_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.tv_title_emisor_receptor, "field 'tv_title_emisor_receptor'", TextView.class);
    target.iv_contacto_emisor = Utils.findRequiredViewAsType(source, R.id.iv_contacto_emisor, "field 'iv_contacto_emisor'", ImagenCircular.class);
    target.iv_icono_bizum_emisor = Utils.findRequiredViewAsType(source, R.id.iv_icono_bizum_emisor, "field 'iv_icono_bizum_emisor'", ImageView.class);
    target.rl_letra_contacto_emisor = Utils.findRequiredViewAsType(source, R.id.rl_letra_contacto_emisor, "field 'rl_letra_contacto_emisor'", RelativeLayout.class);
    target.tv_letra_contacto_emisor = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto_emisor, "field 'tv_letra_contacto_emisor'", TextView.class);
    target.tv_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.tv_emisor_receptor, "field 'tv_emisor_receptor'", TextView.class);
    target.iv_contacto_receptor = Utils.findRequiredViewAsType(source, R.id.iv_contacto_receptor, "field 'iv_contacto_receptor'", ImagenCircular.class);
    // The field is filled from the view with id iv_icono_bizum_receptor. The field name and the id
    // differ, so a search by either one finds only one side.
    target.iv_icono_bizum_emisor_receptor = Utils.findRequiredViewAsType(source, R.id.iv_icono_bizum_receptor, "field 'iv_icono_bizum_emisor_receptor'", ImageView.class);
    target.rl_letra_contacto_receptor = Utils.findRequiredViewAsType(source, R.id.rl_letra_contacto_receptor, "field 'rl_letra_contacto_receptor'", RelativeLayout.class);
    target.tv_letra_contacto_receptor = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto_receptor, "field 'tv_letra_contacto_receptor'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.progressBar_movimiento_finalizada_multiple = Utils.findRequiredViewAsType(source, R.id.progressBar_movimiento_finalizada_multiple, "field 'progressBar_movimiento_finalizada_multiple'", ProgressBar.class);
      // Three views for the additional-content area. lv_contenido_adicional is cast to
      // RecyclerView, so the target field must be declared as that type or a supertype.
      target.progress_contenido_adicional = Utils.findRequiredViewAsType(source, R.id.progress_contenido_adicional, "field 'progress_contenido_adicional'", RelativeLayout.class);
      target.lv_contenido_adicional = Utils.findRequiredViewAsType(source, R.id.lv_contenido_adicional, "field 'lv_contenido_adicional'", RecyclerView.class);
      target.tv_title_contenido_adicional = Utils.findRequiredViewAsType(source, R.id.tv_title_contenido_adicional, "field 'tv_title_contenido_adicional'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field before any other work. A second call
    // then fails at the null check instead of clearing fields again.
    DetalleFinalizadaMultipleMB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null stops the target from holding the view hierarchy after
    // unbind. Target code that reads these fields afterwards gets null.
    target.rl_detalle_finalizada_multiple = null;
    target.tv_title_operacion = null;
    target.ly_recibido_de = null;
    target.tv_title_aceptadas = null;
    target.lista_aceptadas = null;
    target.ly_pendiente_de = null;
    target.tv_title_pendientes = null;
    target.lista_pendientes = null;
    target.ly_canceladas = null;
    target.tv_title_canceladas = null;
    target.lista_canceladas = null;
    target.ly_rechazadas = null;
      target.tv_title_rechazadas = null;
      target.lista_rechazadas = null;
    target.ly_no_aceptadas = null;
    target.tv_title_no_aceptadas = null;
    target.lista_no_aceptadas = null;
    target.tv_title_importe_total = null;
    target.tv_texto_importe_total = null;
    target.tv_title_importe_enviado = null;
    target.tv_texto_importe_enviado = null;
    target.tv_title_fecha = null;
    target.tv_texto_fecha = null;
    target.tv_title_importe_total_listado = null;
    target.tv_texto_importe_total_listado = null;
    target.ly_concepto = null;
    target.tv_title_concepto = null;
    target.tv_texto_concepto = null;
    target.scrollView_finalizada_multiple = null;
    target.boton_repetir_operacion = null;
    target.iv_importe_total = null;
    target.iv_importe_enviado = null;
    target.iv_concepto = null;
    target.iv_fecha = null;
    target.tv_title_emisor_receptor = null;
    target.iv_contacto_emisor = null;
    target.iv_icono_bizum_emisor = null;
    target.rl_letra_contacto_emisor = null;
    target.tv_letra_contacto_emisor = null;
    target.tv_emisor_receptor = null;
    target.iv_contacto_receptor = null;
    target.iv_icono_bizum_emisor_receptor = null;
    target.rl_letra_contacto_receptor = null;
    target.tv_letra_contacto_receptor = null;
    target.imageView = null;
    target.imageView2 = null;
    target.progressBar_movimiento_finalizada_multiple = null;
      target.progress_contenido_adicional = null;
      target.lv_contenido_adicional = null;
      target.tv_title_contenido_adicional = null;

      // Runs after the field clearing and uses the saved reference, because
      // target.boton_repetir_operacion is already null by this point. Removing the listener stops
      // the captured target from being called again.
      botonRepetirOperacionView.setOnClickListener(null);
      botonRepetirOperacionView = null;
  }
}
