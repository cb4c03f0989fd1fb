/*
 * Links AjustesClaveBizumActivity's fields to views found under the given source view, and routes
 * clicks on the four option rows and the back arrow to the matching activity methods. Every view
 * is looked up as required, so a missing id or wrong type fails while binding instead of leaving a
 * null field. unbind undoes this: it nulls the activity's fields and detaches each click listener.
 * It may run only once per binding.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.acciones;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class AjustesClaveBizumActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the guard at the start of unbind uses this to reject a second call.
   */
  private AjustesClaveBizumActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View viewActivar;

  private View viewModificar;

  private View viewDesbloquear;

  private View viewOlvidada;

  private View viewFlechaAtras;

  public AjustesClaveBizumActivity_ViewBinding(final AjustesClaveBizumActivity target,
      View source) {
    this.target = target;

    View view;
    target.ly_ajustes_clave_bizum = Utils.findRequiredViewAsType(source, R.id.ly_ajustes_clave_bizum, "field 'ly_ajustes_clave_bizum'", ViewGroup.class);
    // findRequiredView followed by castView gives both a typed field and the plain View that
    // carries the listener. The description string names the field and method in the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.ly_clave_bizum_activar, "field 'ly_clave_bizum_activar' and method 'activarClaveBizum'");
    target.ly_clave_bizum_activar = Utils.castView(view, R.id.ly_clave_bizum_activar, "field 'ly_clave_bizum_activar'", ViewGroup.class);
    viewActivar = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not start the
    // presenter twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activarClaveBizum();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_clave_bizum_modificar, "field 'ly_clave_bizum_modificar' and method 'modificarClaveBizum'");
    target.ly_clave_bizum_modificar = Utils.castView(view, R.id.ly_clave_bizum_modificar, "field 'ly_clave_bizum_modificar'", ViewGroup.class);
    viewModificar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modificarClaveBizum();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_clave_bizum_desbloquear, "field 'ly_clave_bizum_desbloquear' and method 'desbloquearClaveBizum'");
    target.ly_clave_bizum_desbloquear = Utils.castView(view, R.id.ly_clave_bizum_desbloquear, "field 'ly_clave_bizum_desbloquear'", ViewGroup.class);
    viewDesbloquear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.desbloquearClaveBizum();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_clave_bizum_olvidada, "field 'ly_clave_bizum_olvidada' and method 'modificarClaveBizumOlvidada'");
    target.ly_clave_bizum_olvidada = Utils.castView(view, R.id.ly_clave_bizum_olvidada, "field 'ly_clave_bizum_olvidada'", ViewGroup.class);
    viewOlvidada = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modificarClaveBizumOlvidada();
      }
    });
    // The back arrow follows the same pattern and calls botonAtrasPulsado, which goes to
    // onBackPressed.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewFlechaAtras = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAtrasPulsado();
      }
    });
    // The loading layer has no click handler, so it is looked up and typed in one step.
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AjustesClaveBizumActivity target = this.target;
    // A second unbind throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_ajustes_clave_bizum = null;
    target.ly_clave_bizum_activar = null;
    target.ly_clave_bizum_modificar = null;
    target.ly_clave_bizum_desbloquear = null;
    target.ly_clave_bizum_olvidada = null;
    target.boton_flecha_atras = null;
    target.layout_cargando = null;

    // Removing the listeners means the views no longer hold the anonymous classes that refer back
    // to the activity.
    viewActivar.setOnClickListener(null);
    viewActivar = null;
    viewModificar.setOnClickListener(null);
    viewModificar = null;
    viewDesbloquear.setOnClickListener(null);
    viewDesbloquear = null;
    viewOlvidada.setOnClickListener(null);
    viewOlvidada = null;
    viewFlechaAtras.setOnClickListener(null);
    viewFlechaAtras = null;
  }
}
