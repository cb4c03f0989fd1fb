/*
 * Connects AyudaActivity to its layout. The constructor finds each required view in the given
 * root, fills the nine annotated fields, and gives every clickable view a debounced listener. Each
 * listener forwards to the matching handler on the activity. Each clickable view is also kept in
 * its own field. unbind runs once: it nulls the activity's fields and removes every listener.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.ayuda;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class AyudaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private AyudaActivity target;
  /**
   * Each view field below holds a click target only so that unbind can remove its listener. For
   * the tutorial, contact, FAQ and logout rows these are the only references, since the activity
   * has no fields for them.
   */
  private View viewBotonFlechaAtras;
  private View viewVerificarAplicacion;
  private View viewTutorialEnvio;
  private View viewTutorialC2er;
  private View viewTutorialSolicitud;
  private View viewTutorialMovimientosBizum;
  private View viewTutorialPagoMovil;
  private View viewTutorialMovimientosHce;
  private View viewTutorialDondePagar;
  private View viewInferiorTel;
  private View viewInferiorMail;
  private View viewAyudaFaq;
  private View viewAyudaFaq2;
  private View viewCerrarSesion;

  public AyudaActivity_ViewBinding(AyudaActivity target, View source) {
    this.target = target;

    // ButterKnife's Utils throws, with this description in the message, when the id is missing
    // from the source layout or the view has another type. So every id here must exist in the
    // layout passed in.
    target.vg_container = Utils.findRequiredViewAsType(source, R.id.vg_container, "field 'vg_container'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The back arrow is both a field and a click target. It is found once, cast, stored and given
    // a listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewBotonFlechaAtras = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    // The verify row is bound even while hidden. Its listener can only fire once onCreate has made
    // it visible.
    view = Utils.findRequiredView(source, R.id.vg_verificar_aplicacion, "field 'ly_verificar_aplicacion' and method 'botonVerificarAplicacionPulsado'");
    target.ly_verificar_aplicacion = Utils.castView(view, R.id.vg_verificar_aplicacion, "field 'ly_verificar_aplicacion'", ViewGroup.class);
    viewVerificarAplicacion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonVerificarAplicacionPulsado();
      }
    });
    // The confirm and loading views become fields only and get no listeners from this class.
    target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
    target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
    target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
    target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    // From here on the rows are click targets without activity fields, so only the View is kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.vg_tutorial_envio, "method 'botonTutorialEnvioPulsado'");
    viewTutorialEnvio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonTutorialEnvioPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_tutorial_c2er, "method 'botonTutorialC2ERPulsado'");
    viewTutorialC2er = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonTutorialC2ERPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_tutorial_solicitud, "method 'botonTutorialSolicitudPulsado'");
    viewTutorialSolicitud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonTutorialSolicitudPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_tutorial_movimientos_bizum, "method 'botonTutorialMovimientosPulsado'");
    viewTutorialMovimientosBizum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonTutorialMovimientosPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_tutorial_pago_movil, "method 'botonTutorialPagoMovilPulsado'");
    viewTutorialPagoMovil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonTutorialPagoMovilPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_tutorial_movimientos_hce, "method 'botonTutorialMovimientosHCEPulsado'");
    viewTutorialMovimientosHce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonTutorialMovimientosHCEPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_ajustes_tutorial_donde_pagar, "method 'botonTutorialDondePagarPulsado'");
    viewTutorialDondePagar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonTutorialDondePagarPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inferior_tel, "method 'btnTelefonoPulsado'");
    viewInferiorTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnTelefonoPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inferior_mail, "method 'btnMailPulsado'");
    viewInferiorMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMailPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ayuda_faq, "method 'ayudaFAQ'");
    viewAyudaFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ayudaFAQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ayuda_faq2, "method 'ayudaFAQ2'");
    viewAyudaFaq2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ayudaFAQ2();
      }
    });
    // The logout row forwards to clickCerrarSesion, which only opens the confirm dialog.
    view = Utils.findRequiredView(source, R.id.btn_cerrar_sesion, "method 'clickCerrarSesion'");
    viewCerrarSesion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCerrarSesion();
      }
    });
  }

  @Override
  public void unbind() {
    AyudaActivity target = this.target;
    // A second call throws IllegalStateException instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a later call fails the check above.
    this.target = null;

    // Nulling these fields drops the activity's references to its view tree.
    target.vg_container = null;
    target.toolbar = null;
    target.boton_flecha_atras = null;
    target.ly_verificar_aplicacion = null;
    target.layout_confirmar = null;
    target.tv_confirmar = null;
    target.boton_confirmar_cancelar = null;
    target.boton_confirmar_aceptar = null;
    target.layout_cargando = null;

    // Each anonymous listener captured target, so removing the listeners breaks the links from the
    // views back to the activity.
    viewBotonFlechaAtras.setOnClickListener(null);
    viewBotonFlechaAtras = null;
    viewVerificarAplicacion.setOnClickListener(null);
    viewVerificarAplicacion = null;
    viewTutorialEnvio.setOnClickListener(null);
    viewTutorialEnvio = null;
    viewTutorialC2er.setOnClickListener(null);
    viewTutorialC2er = null;
    viewTutorialSolicitud.setOnClickListener(null);
    viewTutorialSolicitud = null;
    viewTutorialMovimientosBizum.setOnClickListener(null);
    viewTutorialMovimientosBizum = null;
    viewTutorialPagoMovil.setOnClickListener(null);
    viewTutorialPagoMovil = null;
    viewTutorialMovimientosHce.setOnClickListener(null);
    viewTutorialMovimientosHce = null;
    viewTutorialDondePagar.setOnClickListener(null);
    viewTutorialDondePagar = null;
    viewInferiorTel.setOnClickListener(null);
    viewInferiorTel = null;
    viewInferiorMail.setOnClickListener(null);
    viewInferiorMail = null;
    viewAyudaFaq.setOnClickListener(null);
    viewAyudaFaq = null;
    viewAyudaFaq2.setOnClickListener(null);
    viewAyudaFaq2 = null;
    viewCerrarSesion.setOnClickListener(null);
    viewCerrarSesion = null;
  }
}
