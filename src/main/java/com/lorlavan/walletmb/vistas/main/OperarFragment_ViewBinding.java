/*
 * Connects OperarFragment's annotated fields and click methods to the views of an inflated layout,
 * and later undoes that wiring. The constructor finds each view by id in source, casts it, assigns
 * it to the target and wraps five click methods in DebouncingOnClickListener. It keeps those five
 * clicked views so unbind can clear their listeners. unbind nulls every field it set and may run
 * only once per instance.
 */
package com.lorlavan.walletmb.vistas.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

/**
 * Implements Unbinder, so whoever holds it can release every bound view with a single unbind call.
 */
public class OperarFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private OperarFragment target;

  /**
   * Each of these fields keeps one clicked view so unbind can still remove its listener after the
   * target's fields are nulled.
   */
  private View viewActivarDesactivarTarjetas;

  private View viewBizum;

  private View viewHce;

  private View viewQr;

  private View viewGestionTarjetasVirtuales;

  public OperarFragment_ViewBinding(final OperarFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookup: a missing id leaves the field null instead of throwing, unlike the required
    // lookups below.
    target.fr_operar_fragment = Utils.findOptionalViewAsType(source, R.id.fr_operar_fragment, "field 'fr_operar_fragment'", ViewGroup.class);
    target.textoBienvenida = Utils.findRequiredViewAsType(source, R.id.tv_bienvenida, "field 'textoBienvenida'", TextView.class);
    // The description names both the field and the method; ButterKnife puts it in the exception it
    // throws if the view is missing.
    view = Utils.findRequiredView(source, R.id.ly_bizum, "field 'ly_bizum' and method 'clickBizum'");
    target.ly_bizum = Utils.castView(view, R.id.ly_bizum, "field 'ly_bizum'", ViewGroup.class);
    viewBizum = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap runs clickBizum
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBizum(p0);
      }
    });
    // Same pattern as ly_bizum: one lookup serves both the field and the clickHCE listener.
    view = Utils.findRequiredView(source, R.id.ly_hce, "field 'ly_hce' and method 'clickHCE'");
    target.ly_hce = Utils.castView(view, R.id.ly_hce, "field 'ly_hce'", ViewGroup.class);
    viewHce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHCE(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_qr, "field 'ly_qr' and method 'clickQR'");
    target.ly_qr = Utils.castView(view, R.id.ly_qr, "field 'ly_qr'", LinearLayout.class);
    viewQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQR(p0);
      }
    });
    // Plain required views with no listener; a missing id or wrong type throws at bind time.
    target.tv_activar_ahora_bizum = Utils.findRequiredViewAsType(source, R.id.tv_activar_ahora_bizum, "field 'tv_activar_ahora_bizum'", TextView.class);
    target.tv_activar_ahora_hce = Utils.findRequiredViewAsType(source, R.id.tv_activar_ahora_hce, "field 'tv_activar_ahora_hce'", TextView.class);
    target.icono_contactless = Utils.findRequiredViewAsType(source, R.id.iv_contactless, "field 'icono_contactless'", ImageView.class);
    target.ln_botonera = Utils.findRequiredViewAsType(source, R.id.ln_botonera, "field 'ln_botonera'", ViewGroup.class);
    target.ly_usos_restantes = Utils.findRequiredViewAsType(source, R.id.ly_usos_restantes, "field 'ly_usos_restantes'", LinearLayout.class);
    target.tv_tarjeta_activa = Utils.findRequiredViewAsType(source, R.id.tv_tarjeta_activa, "field 'tv_tarjeta_activa'", TextView.class);
    target.tv_usos_restantes = Utils.findRequiredViewAsType(source, R.id.tv_usos_restantes, "field 'tv_usos_restantes'", TextView.class);
    target.progress_usos_restantes = Utils.findRequiredViewAsType(source, R.id.progress_usos_restantes, "field 'progress_usos_restantes'", ProgressBar.class);
    target.rv_alerts_list = Utils.findRequiredViewAsType(source, R.id.rv_alerts_list, "field 'rv_alerts_list'", RecyclerView.class);
    // Bound by method only: the fragment has no field for this layout or the next one, so only the
    // listener is set.
    view = Utils.findRequiredView(source, R.id.ly_tarjeta_activar_y_desactivar_tarjetas, "method 'clickActivaryDesactivarTarjetas'");
    viewActivarDesactivarTarjetas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActivaryDesactivarTarjetas(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_tarjeta_gestion_tarjetas_virtuales, "method 'clickGestionTarjetasVirtuales'");
    viewGestionTarjetasVirtuales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGestionTarjetasVirtuales(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperarFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partial unbind counts as done.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.fr_operar_fragment = null;
    target.textoBienvenida = null;
    target.ly_bizum = null;
    target.ly_hce = null;
    target.ly_qr = null;
    target.tv_activar_ahora_bizum = null;
    target.tv_activar_ahora_hce = null;
    target.icono_contactless = null;
    target.ln_botonera = null;
    target.ly_usos_restantes = null;
    target.tv_tarjeta_activa = null;
    target.tv_usos_restantes = null;
    target.progress_usos_restantes = null;
    target.rv_alerts_list = null;

    // Listeners are cleared on the stored views so those views no longer hold the target.
    viewBizum.setOnClickListener(null);
    viewBizum = null;
    viewHce.setOnClickListener(null);
    viewHce = null;
    viewQr.setOnClickListener(null);
    viewQr = null;
    viewActivarDesactivarTarjetas.setOnClickListener(null);
    viewActivarDesactivarTarjetas = null;
    viewGestionTarjetasVirtuales.setOnClickListener(null);
    viewGestionTarjetasVirtuales = null;
  }
}
