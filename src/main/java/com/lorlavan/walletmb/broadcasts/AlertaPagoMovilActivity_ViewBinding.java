/*
 * Connects an AlertaPagoMovilActivity to the views under a given root and sends the message
 * button's clicks to its clickMensajePagoMovilBoton handler. The constructor fills each bound
 * field by id with a typed lookup that fails if the view is absent, and it keeps the button in
 * buttonView. unbind later nulls every field and detaches the button's listener. The bindings can
 * be cleared once: target doubles as the marker, so a second unbind throws.
 */
package com.lorlavan.walletmb.broadcasts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class AlertaPagoMovilActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here means the bindings were already cleared.
   */
  private AlertaPagoMovilActivity target;

  /**
   * Kept so unbind can remove the click listener, which otherwise still captures the activity
   * after its fields are nulled.
   */
  private View buttonView;

  public AlertaPagoMovilActivity_ViewBinding(final AlertaPagoMovilActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tarjeta = Utils.findRequiredViewAsType(source, R.id.tv_tarjeta, "field 'tv_tarjeta'", TextView.class);
    target.tv_caducidad = Utils.findRequiredViewAsType(source, R.id.tv_caducidad, "field 'tv_caducidad'", TextView.class);
    target.tv_importe = Utils.findRequiredViewAsType(source, R.id.tv_importe, "field 'tv_importe'", TextView.class);
    target.tv_usos_restantes = Utils.findRequiredViewAsType(source, R.id.tv_usos_restantes, "field 'tv_usos_restantes'", TextView.class);
    target.tv_mensajeUsos = Utils.findRequiredViewAsType(source, R.id.tv_mensajeUsos, "field 'tv_mensajeUsos'", TextView.class);
    target.tv_fecha_operacion = Utils.findRequiredViewAsType(source, R.id.tv_fecha_operacion, "field 'tv_fecha_operacion'", TextView.class);
    target.tv_estado_lectura = Utils.findRequiredViewAsType(source, R.id.tv_estado_lectura, "field 'tv_estado_lectura'", TextView.class);
    target.tv_tipo_operacion = Utils.findRequiredViewAsType(source, R.id.tv_tipo_operacion, "field 'tv_tipo_operacion'", TextView.class);
    target.iv_estado_lectura = Utils.findRequiredViewAsType(source, R.id.iv_estado_lectura, "field 'iv_estado_lectura'", ImageView.class);
    target.iv_alerta_error_pago = Utils.findRequiredViewAsType(source, R.id.iv_alerta_error_pago, "field 'iv_alerta_error_pago'", ImageView.class);
    target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
    target.iv_moneda = Utils.findRequiredViewAsType(source, R.id.iv_moneda, "field 'iv_moneda'", ImageView.class);
    // The button is fetched once as a plain View so one reference serves for the typed field, the
    // saved buttonView and the listener; the description string names both the field and the
    // method for the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_mensaje_pago_movil, "field 'btn_mensaje_pago_movil' and method 'clickMensajePagoMovilBoton'");
    target.btn_mensaje_pago_movil = Utils.castView(view, R.id.btn_mensaje_pago_movil, "field 'btn_mensaje_pago_movil'", Button.class);
    buttonView = view;
    // The debouncing listener from ButterKnife drops rapid repeat clicks, so a quick double tap
    // should not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMensajePagoMovilBoton();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.iv_tarjeta = Utils.findRequiredViewAsType(source, R.id.iv_tarjeta, "field 'iv_tarjeta'", ImageView.class);
    target.progress_usos_restantes = Utils.findRequiredViewAsType(source, R.id.progress_usos_restantes, "field 'progress_usos_restantes'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AlertaPagoMovilActivity target = this.target;
    // Calling unbind twice fails here instead of going on with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tarjeta = null;
    target.tv_caducidad = null;
    target.tv_importe = null;
    target.tv_usos_restantes = null;
    target.tv_mensajeUsos = null;
    target.tv_fecha_operacion = null;
    target.tv_estado_lectura = null;
    target.tv_tipo_operacion = null;
    target.iv_estado_lectura = null;
    target.iv_alerta_error_pago = null;
    target.iv_info = null;
    target.iv_moneda = null;
    target.btn_mensaje_pago_movil = null;
    target.scrollView = null;
    target.iv_tarjeta = null;
    target.progress_usos_restantes = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
