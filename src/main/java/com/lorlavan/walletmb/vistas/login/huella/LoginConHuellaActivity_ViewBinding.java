/*
 * Binds the fingerprint login screen's seven view fields from the layout. It sends the credentials
 * button's clicks to clickBotonLoginConCredenciales through a debouncing listener. unbind() nulls
 * the fields and removes the listener, and a second unbind throws IllegalStateException.
 */
package com.lorlavan.walletmb.vistas.login.huella;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class LoginConHuellaActivity_ViewBinding implements Unbinder {
  private LoginConHuellaActivity target;

  private View botonLoginNormalView;

  public LoginConHuellaActivity_ViewBinding(final LoginConHuellaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.icono_huella = Utils.findRequiredViewAsType(source, R.id.icono_huella, "field 'icono_huella'", ImageView.class);
    target.icono_huella_error = Utils.findRequiredViewAsType(source, R.id.icono_huella_error, "field 'icono_huella_error'", ImageView.class);
    target.icono_huella_exito = Utils.findRequiredViewAsType(source, R.id.icono_huella_exito, "field 'icono_huella_exito'", ImageView.class);
    target.root_background = Utils.findRequiredView(source, R.id.root_background, "field 'root_background'");
    target.text_view_estado_huella = Utils.findRequiredViewAsType(source, R.id.text_view_estado_huella, "field 'text_view_estado_huella'", TextView.class);
    target.progress_bar_huella = Utils.findRequiredViewAsType(source, R.id.progress_bar_huella, "field 'progress_bar_huella'", ProgressBar.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.boton_login_normal, "field 'boton_login_normal' and method 'clickBotonLoginConCredenciales'");
    target.boton_login_normal = Utils.castView(view, R.id.boton_login_normal, "field 'boton_login_normal'", Button.class);
    botonLoginNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.clickBotonLoginConCredenciales();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable, so its fields can be cleared after this.target is
    // nulled.
    LoginConHuellaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icono_huella = null;
    target.icono_huella_error = null;
    target.icono_huella_exito = null;
    target.root_background = null;
    target.text_view_estado_huella = null;
    target.progress_bar_huella = null;
    target.boton_login_normal = null;

    // Removing the listener drops its captured reference to the activity.
    botonLoginNormalView.setOnClickListener(null);
    botonLoginNormalView = null;
  }
}
