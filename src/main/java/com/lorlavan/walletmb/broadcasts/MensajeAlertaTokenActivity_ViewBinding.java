/*
 * Connects a MensajeAlertaTokenActivity to its title text, message text and button under a root
 * view, sending button clicks through a debouncing listener to clickMensajeAlertaTokenBoton. Each
 * lookup fails if its id is absent. unbind nulls the three fields, detaches the listener held in
 * buttonView and clears target, so a second call throws IllegalStateException.
 */
package com.lorlavan.walletmb.broadcasts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MensajeAlertaTokenActivity_ViewBinding implements Unbinder {
  private MensajeAlertaTokenActivity target;

  private View buttonView;

  public MensajeAlertaTokenActivity_ViewBinding(final MensajeAlertaTokenActivity target,
      View source) {
    this.target = target;

    View view;
    target.txTituloAlertaToken = Utils.findRequiredViewAsType(source, R.id.tx_titulo_alerta_token, "field 'txTituloAlertaToken'", TextView.class);
    target.txMensajeAlertaToken = Utils.findRequiredViewAsType(source, R.id.tx_mensaje_alerta_token, "field 'txMensajeAlertaToken'", TextView.class);
    // Fetched once as a plain View so the same reference is cast into the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_mensaje_alerta_token, "field 'btnMensajeAlertaToken' and method 'clickMensajeAlertaTokenBoton'");
    target.btnMensajeAlertaToken = Utils.castView(view, R.id.btn_mensaje_alerta_token, "field 'btnMensajeAlertaToken'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMensajeAlertaTokenBoton();
      }
    });
  }

  @Override
  public void unbind() {
    MensajeAlertaTokenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txTituloAlertaToken = null;
    target.txMensajeAlertaToken = null;
    target.btnMensajeAlertaToken = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
