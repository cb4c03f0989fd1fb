/*
 * Wires OperativasQRActivity to its layout for ButterKnife. The constructor finds each required
 * view in source, casts it and assigns it to the activity's package-private fields. For the back
 * arrow and the three option layouts it also installs a DebouncingOnClickListener that forwards to
 * the matching activity method. It keeps those four clickable views so that unbind can detach
 * their listeners after clearing every field on the activity.
 */
package com.lorlavan.walletmb.vistas.retiradaQR;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class OperativasQRActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already released.
   */
  private OperativasQRActivity target;

  /**
   * Held only so that unbind can remove the listener, because the activity's own fields are nulled
   * before the listeners are cleared.
   */
  private View viewBotonFlechaAtras;

  private View viewGenerarQr;

  private View viewIdentificacionUsuario;

  private View viewLeerQr;

  public OperativasQRActivity_ViewBinding(final OperativasQRActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the click method, so a missing or mistyped view can
    // be traced. findRequiredView fails instead of returning null.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    // Debouncing keeps rapid repeated taps from running botonAtrasPulsado several times in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.operativas_qr_container = Utils.findRequiredViewAsType(source, R.id.operativas_qr_container, "field 'operativas_qr_container'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_identificacion_usuario, "field 'ly_identificacion_usuario' and method 'clickIdentificacionUsuario'");
    target.ly_identificacion_usuario = Utils.castView(view, R.id.ly_identificacion_usuario, "field 'ly_identificacion_usuario'", LinearLayout.class);
    viewIdentificacionUsuario = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIdentificacionUsuario();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_leer_qr, "field 'ly_leer_qr' and method 'clickLeerQR'");
    target.ly_leer_qr = Utils.castView(view, R.id.ly_leer_qr, "field 'ly_leer_qr'", LinearLayout.class);
    viewLeerQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLeerQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_generar_qr, "field 'ly_generar_qr' and method 'clickGenerarQR'");
    target.ly_generar_qr = Utils.castView(view, R.id.ly_generar_qr, "field 'ly_generar_qr'", LinearLayout.class);
    viewGenerarQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGenerarQR();
      }
    });
  }

  @Override
  public void unbind() {
    OperativasQRActivity target = this.target;
    // A second unbind call throws instead of doing nothing, since target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.layout_cargando = null;
    target.operativas_qr_container = null;
    target.ly_identificacion_usuario = null;
    target.ly_leer_qr = null;
    target.ly_generar_qr = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
    viewIdentificacionUsuario.setOnClickListener(null);
    viewIdentificacionUsuario = null;
    viewLeerQr.setOnClickListener(null);
    viewLeerQr = null;
    viewGenerarQr.setOnClickListener(null);
    viewGenerarQr = null;
  }
}
