/*
 * Connects a ConfirmacionSolicitudActivity to the views of its layout. The constructor looks up
 * each required view by id inside source and stores it in the matching activity field. It also
 * attaches debounced click listeners to the continue button and the back arrow, and these call
 * back into the activity. Those two views are kept in this object so unbind can detach their
 * listeners later. unbind nulls every field the constructor set, and calling it a second time
 * throws.
 */
package com.lorlavan.walletmb.vistas.bizum.solicitud.confirmacion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ConfirmacionSolicitudActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ConfirmacionSolicitudActivity target;

  /**
   * Held separately from the activity's field so unbind can still clear the listener after it has
   * nulled the activity's own reference.
   */
  private View botonConfirmacionView;

  private View botonAtrasView;

  /**
   * source is the root view searched for every id; a missing id or a view of another type stops
   * construction with an error quoting the description string, e.g. "field 'toolbar'".
   */
  public ConfirmacionSolicitudActivity_ViewBinding(final ConfirmacionSolicitudActivity target,
      View source) {
    this.target = target;

    // Reused for the only two views that get both a field and a listener.
    View view;
    target.rl_confirmacion_solicitud = Utils.findRequiredViewAsType(source, R.id.rl_confirmacion_solicitud, "field 'rl_confirmacion_solicitud'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.importeTextView = Utils.findRequiredViewAsType(source, R.id.importe_confirmacion_solicitud, "field 'importeTextView'", TextView.class);
    target.ly_concepto = Utils.findRequiredViewAsType(source, R.id.ly_concepto, "field 'ly_concepto'", ViewGroup.class);
    target.tv_concepto_title = Utils.findRequiredViewAsType(source, R.id.tv_concepto_title, "field 'tv_concepto_title'", TextView.class);
    target.iv_concepto = Utils.findRequiredViewAsType(source, R.id.iv_concepto, "field 'iv_concepto'", ImageView.class);
    target.conceptoTextView = Utils.findRequiredViewAsType(source, R.id.concepto_confirmacion_solicitud, "field 'conceptoTextView'", TextView.class);
    target.layoutListaSolicitar = Utils.findRequiredViewAsType(source, R.id.ly_lista_solicitar, "field 'layoutListaSolicitar'", ViewGroup.class);
    target.layoutListaInvitar = Utils.findRequiredViewAsType(source, R.id.ly_lista_invitar, "field 'layoutListaInvitar'", ViewGroup.class);
    target.layoutListaError = Utils.findRequiredViewAsType(source, R.id.ly_lista_error, "field 'layoutListaError'", ViewGroup.class);
    target.recyclerSolicitar = Utils.findRequiredViewAsType(source, R.id.rv_lista_solicitar_confirmacion_solicitud, "field 'recyclerSolicitar'", RecyclerView.class);
    target.recyclerInvitar = Utils.findRequiredViewAsType(source, R.id.rv_lista_invitar_confirmacion_solicitud, "field 'recyclerInvitar'", RecyclerView.class);
    target.recyclerError = Utils.findRequiredViewAsType(source, R.id.rv_lista_error_confirmacion_solicitud, "field 'recyclerError'", RecyclerView.class);
    // Looked up first as a plain View so the same reference can take the listener and be
    // remembered; it is then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.boton_confirmacion_solicitud_continuar, "field 'botonConfirmacion' and method 'clickBotonContinuar'");
    target.botonConfirmacion = Utils.castView(view, R.id.boton_confirmacion_solicitud_continuar, "field 'botonConfirmacion'", Button.class);
    botonConfirmacionView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run clickBotonContinuar twice.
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
        // Unlike the continue button's handler, the back arrow's handler passes no view to the
        // activity.
        target.botonAtrasPulsado();
      }
    });
    target.tv_title_desc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tv_title_desc'", TextView.class);
    target.ly_comision_solicitud = Utils.findRequiredViewAsType(source, R.id.ly_comision_solicitud, "field 'ly_comision_solicitud'", ViewGroup.class);
    target.tv_texto_comision = Utils.findRequiredViewAsType(source, R.id.tv_texto_comision, "field 'tv_texto_comision'", TextView.class);
    target.tv_texto_invitacion = Utils.findRequiredViewAsType(source, R.id.tv_texto_invitacion, "field 'tv_texto_invitacion'", TextView.class);
    target.tv_contacto_no_registrado = Utils.findRequiredViewAsType(source, R.id.tv_contacto_no_registrado, "field 'tv_contacto_no_registrado'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmacionSolicitudActivity target = this.target;
    // Because this.target is cleared before anything else, a second unbind stops at this check
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_confirmacion_solicitud = null;
    target.layout_cargando = null;
    target.toolbar = null;
    target.importeTextView = null;
    target.ly_concepto = null;
    target.tv_concepto_title = null;
    target.iv_concepto = null;
    target.conceptoTextView = null;
    target.layoutListaSolicitar = null;
    target.layoutListaInvitar = null;
    target.layoutListaError = null;
    target.recyclerSolicitar = null;
    target.recyclerInvitar = null;
    target.recyclerError = null;
    target.botonConfirmacion = null;
    target.boton_flecha_atras = null;
    target.tv_title_desc = null;
    target.ly_comision_solicitud = null;
    target.tv_texto_comision = null;
    target.tv_texto_invitacion = null;
    target.tv_contacto_no_registrado = null;

    // Detaching the listeners means the views no longer hold anonymous listeners that refer to the
    // activity.
    botonConfirmacionView.setOnClickListener(null);
    botonConfirmacionView = null;
    botonAtrasView.setOnClickListener(null);
    botonAtrasView = null;
  }
}
