/*
 * ButterKnife binding for LoginActivity. The constructor assigns the activity's seven view fields
 * from source and wires no click listeners, so unbind only has to null those fields.
 */
package com.lorlavan.walletmb.vistas.login;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the layout with the stated type; a missing or
    // wrongly typed view fails here, when the layout is bound, and not later at first use.
    target.rl_login = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webViewLogin, "field 'webView'", WebView.class);
    target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
    target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
    target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
    target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
    target.cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'cargando'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_login = null;
    target.webView = null;
    target.layout_confirmar = null;
    target.tv_confirmar = null;
    target.boton_confirmar_cancelar = null;
    target.boton_confirmar_aceptar = null;
    target.cargando = null;
  }
}
