/*
 * Connects the settings activity to its layout. The constructor copies eleven views into the
 * activity's fields and puts debouncing click listeners on ten views, each calling the matching
 * handler on the activity; unbind undoes both. The ten clickable views are also kept in private
 * fields here, so unbind can detach their listeners after the activity's own references are
 * cleared. The two halves must stay in step: every listener set in the constructor needs a field
 * and a matching removal in unbind.
 */
package com.lorlavan.walletmb.vistas.ajustes.general;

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

public class AjustesGeneralActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AjustesGeneralActivity target;

  /**
   * Kept only so unbind can remove the listener from this view; the nine fields below serve the
   * same purpose.
   */
  private View huellaView;

  private View flechaAtrasView;

  private View cerrarSesionView;

  private View acercaDeBizumView;

  private View ayudaView;

  private View idiomaView;

  private View contactoView;

  private View terminosView;

  private View privacidadView;

  private View bancaOnlineView;

  public AjustesGeneralActivity_ViewBinding(final AjustesGeneralActivity target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a field and a click listener, or only a
    // listener.
    View view;
    target.rl_ajustes_general = Utils.findRequiredViewAsType(source, R.id.rl_ajustes_general, "field 'rl_ajustes_general'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found once, cast into the field and given the listener, so the field and the
    // click come from the same view; the description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.ly_ajustes_generales_huella, "field 'ly_ajustes_generales_huella' and method 'clickHuella'");
    target.ly_ajustes_generales_huella = Utils.castView(view, R.id.ly_ajustes_generales_huella, "field 'ly_ajustes_generales_huella'", ViewGroup.class);
    huellaView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another on
    // any bound view, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHuella();
      }
    });
    // Plain fields without a click handler use findRequiredViewAsType, which finds and casts in
    // one step.
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    flechaAtrasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
    target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
    target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
    target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_cerrar_sesion, "field 'btn_cerrar_sesion' and method 'clickCerrarSesion'");
    // No cast is needed because the field is typed View.
    target.btn_cerrar_sesion = view;
    cerrarSesionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCerrarSesion();
      }
    });
    // This row has no field in the activity, only a click handler; the private field is its sole
    // reference here.
    view = Utils.findRequiredView(source, R.id.ly_ajustes_acerca_de_bizum, "method 'clickAjustesGeneralesAcercaDeBizum'");
    acercaDeBizumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAjustesGeneralesAcercaDeBizum();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_generales_ayuda, "method 'clickAjustesGeneralesAyuda'");
    ayudaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAjustesGeneralesAyuda();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_generales_idioma, "method 'clickAjustesGeneralesIdioma'");
    idiomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAjustesGeneralesIdioma();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_generales_contacto, "method 'clickAjustesGeneralesContacto'");
    contactoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAjustesGeneralesContacto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_bizum_tyc, "method 'clickTerminosyCondiciones'");
    terminosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTerminosyCondiciones();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_bizum_privacidad, "method 'clickPoliticaPrivacidad'");
    privacidadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPoliticaPrivacidad();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_generales_acceso_app_banca_online, "method 'clickAccesoBancaOnline'");
    bancaOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAccesoBancaOnline();
      }
    });
  }

  @Override
  public void unbind() {
    AjustesGeneralActivity target = this.target;
    // Calling unbind twice fails here rather than dereferencing the nulled view fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.rl_ajustes_general = null;
    target.layout_cargando = null;
    target.toolbar = null;
    target.ly_ajustes_generales_huella = null;
    target.versionTextView = null;
    target.boton_flecha_atras = null;
    target.layout_confirmar = null;
    target.tv_confirmar = null;
    target.boton_confirmar_cancelar = null;
    target.boton_confirmar_aceptar = null;
    target.btn_cerrar_sesion = null;

    // Removing each listener stops a later click from calling into the activity, and nulling the
    // field drops this object's reference to the view.
    huellaView.setOnClickListener(null);
    huellaView = null;
    flechaAtrasView.setOnClickListener(null);
    flechaAtrasView = null;
    cerrarSesionView.setOnClickListener(null);
    cerrarSesionView = null;
    acercaDeBizumView.setOnClickListener(null);
    acercaDeBizumView = null;
    ayudaView.setOnClickListener(null);
    ayudaView = null;
    idiomaView.setOnClickListener(null);
    idiomaView = null;
    contactoView.setOnClickListener(null);
    contactoView = null;
    terminosView.setOnClickListener(null);
    terminosView = null;
    privacidadView.setOnClickListener(null);
    privacidadView = null;
    bancaOnlineView.setOnClickListener(null);
    bancaOnlineView = null;
  }
}
