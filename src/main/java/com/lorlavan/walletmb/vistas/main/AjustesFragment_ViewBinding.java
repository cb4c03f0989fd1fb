/*
 * Connects AjustesFragment's annotated fields and click methods to views in the inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id, casts it to the field's
 * type and stores it on the fragment. For clickable rows it also installs a debouncing listener
 * that calls the matching fragment method and keeps its own reference to that view. unbind can run
 * once; it nulls the fragment's fields and clears the kept views' listeners.
 */
package com.lorlavan.walletmb.vistas.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class AjustesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AjustesFragment target;

  /**
   * These view references exist only so unbind can remove the listeners; the fragment holds its
   * own copies in its fields.
   */
  private View cuentaBizumView;

  private View pagoMovilView;

  private View tarjetasView;

  private View generalesView;

  private View huellaView;

  private View oobView;

  /**
   * The online banking row has no field on the fragment, only a click method, so this is the only
   * reference to it.
   */
  private View bancaOnlineView;

  public AjustesFragment_ViewBinding(final AjustesFragment target, View source) {
    this.target = target;

    // Optional lookup: a missing id leaves fr_ajustes null instead of failing.
    target.fr_ajustes = Utils.findOptionalViewAsType(source, R.id.fr_ajustes, "field 'fr_ajustes'", ViewGroup.class);
    View view;
    // Required lookups throw if the id is missing from the layout, and castView throws if the view
    // is not a ViewGroup. Binding fails at creation rather than at first use.
    view = Utils.findRequiredView(source, R.id.ly_ajustes_cuenta_bizum, "field 'ly_ajustes_cuenta_bizum' and method 'ajustesCuentaBizum'");
    target.ly_ajustes_cuenta_bizum = Utils.castView(view, R.id.ly_ajustes_cuenta_bizum, "field 'ly_ajustes_cuenta_bizum'", ViewGroup.class);
    cuentaBizumView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ajustesCuentaBizum();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_pago_movil, "field 'ly_ajustes_pago_movil' and method 'ajustesPagoMovil'");
    target.ly_ajustes_pago_movil = Utils.castView(view, R.id.ly_ajustes_pago_movil, "field 'ly_ajustes_pago_movil'", ViewGroup.class);
    pagoMovilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ajustesPagoMovil();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_tarjetas, "field 'ly_ajustes_tarjetas' and method 'ajustesTarjetas'");
    target.ly_ajustes_tarjetas = Utils.castView(view, R.id.ly_ajustes_tarjetas, "field 'ly_ajustes_tarjetas'", ViewGroup.class);
    tarjetasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ajustesTarjetas();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_generales, "field 'ly_ajustes_generales' and method 'ajustesGeneral'");
    target.ly_ajustes_generales = Utils.castView(view, R.id.ly_ajustes_generales, "field 'ly_ajustes_generales'", ViewGroup.class);
    generalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ajustesGeneral();
      }
    });
    target.layout_notificacion_c2er = Utils.findRequiredViewAsType(source, R.id.layout_notificacion_c2er, "field 'layout_notificacion_c2er'", RelativeLayout.class);
    target.tv_last_login = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'tv_last_login'", TextView.class);
    target.tv_desc_ajustes_generales = Utils.findRequiredViewAsType(source, R.id.tv_desc_ajustes_generales, "field 'tv_desc_ajustes_generales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_ajustes_generales_huella, "field 'ly_ajustes_generales_huella' and method 'clickHuella'");
    target.ly_ajustes_generales_huella = Utils.castView(view, R.id.ly_ajustes_generales_huella, "field 'ly_ajustes_generales_huella'", ViewGroup.class);
    huellaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHuella();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_ajustes_oob, "field 'ly_ajustes_oob' and method 'ajustesOob'");
    target.ly_ajustes_oob = Utils.castView(view, R.id.ly_ajustes_oob, "field 'ly_ajustes_oob'", ViewGroup.class);
    oobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ajustesOob();
      }
    });
    // Found as a plain View with no cast, since nothing is stored on the fragment for this row.
    view = Utils.findRequiredView(source, R.id.ly_ajustes_generales_acceso_app_banca_online, "method 'clickAccesoBancaOnline'");
    bancaOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccesoBancaOnline();
      }
    });
  }

  @Override
  public void unbind() {
    AjustesFragment target = this.target;
    // Nulling target first means a repeated unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fr_ajustes = null;
    target.ly_ajustes_cuenta_bizum = null;
    target.ly_ajustes_pago_movil = null;
    target.ly_ajustes_tarjetas = null;
    target.ly_ajustes_generales = null;
    target.layout_notificacion_c2er = null;
    target.tv_last_login = null;
    target.tv_desc_ajustes_generales = null;
    target.ly_ajustes_generales_huella = null;
    target.ly_ajustes_oob = null;

    // Clearing these listeners is harmless for rows the fragment already disabled, because setting
    // a null listener twice has the same result.
    cuentaBizumView.setOnClickListener(null);
    cuentaBizumView = null;
    pagoMovilView.setOnClickListener(null);
    pagoMovilView = null;
    tarjetasView.setOnClickListener(null);
    tarjetasView = null;
    generalesView.setOnClickListener(null);
    generalesView = null;
    huellaView.setOnClickListener(null);
    huellaView = null;
    oobView.setOnClickListener(null);
    oobView = null;
    bancaOnlineView.setOnClickListener(null);
    bancaOnlineView = null;
  }
}
