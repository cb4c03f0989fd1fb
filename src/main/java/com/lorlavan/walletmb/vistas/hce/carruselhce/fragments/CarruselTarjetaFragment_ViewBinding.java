/*
 * Looks up each of CarruselTarjetaFragment's card detail views in the given root by id and assigns
 * it to the matching field with the declared type. Only the balance query text gets a click
 * handler, which calls btnInfoSaldo. unbind nulls all 26 fields and detaches that handler, and can
 * run only once because target is cleared on the first call.
 */
package com.lorlavan.walletmb.vistas.hce.carruselhce.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class CarruselTarjetaFragment_ViewBinding implements Unbinder {
  private CarruselTarjetaFragment target;

  /**
   * Kept so the click listener can still be removed after unbind has nulled
   * target.tv_consulta_saldo.
   */
  private View viewTvConsultaSaldo;

  public CarruselTarjetaFragment_ViewBinding(final CarruselTarjetaFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is not of the stated class, and
    // the quoted text names the field in the message. The fragment's layout must therefore contain
    // all 26 ids.
    target.tv_nombre_tarjeta = Utils.findRequiredViewAsType(source, R.id.tv_nombre_tarjeta, "field 'tv_nombre_tarjeta'", TextView.class);
    target.tv_numeros_tarjeta = Utils.findRequiredViewAsType(source, R.id.tv_numeros_tarjeta, "field 'tv_numeros_tarjeta'", TextView.class);
    target.tv_caducidad_tarjeta = Utils.findRequiredViewAsType(source, R.id.tv_caducidad_tarjeta, "field 'tv_caducidad_tarjeta'", TextView.class);
    // The view must be an appcompat SwitchCompat, because the cast is checked against that class.
    target.switch_activar_tarjeta = Utils.findRequiredViewAsType(source, R.id.switch_activar_tarjeta, "field 'switch_activar_tarjeta'", SwitchCompat.class);
    target.tv_estado_tarjeta = Utils.findRequiredViewAsType(source, R.id.tv_estado_tarjeta, "field 'tv_estado_tarjeta'", TextView.class);
    // layout_confirmar and rl_carrusel accept any ViewGroup, while layout_cargando and
    // ly_info_saldo below must be RelativeLayout.
    target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
    target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
    target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
    target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
    target.tv_saldo_disponible_valor = Utils.findRequiredViewAsType(source, R.id.tv_saldo_disponible_valor, "field 'tv_saldo_disponible_valor'", TextView.class);
    target.tv_saldo_no_autorizado_valor = Utils.findRequiredViewAsType(source, R.id.tv_saldo_no_autorizado_valor, "field 'tv_saldo_no_autorizado_valor'", TextView.class);
    target.tv_saldo_autorizado_valor = Utils.findRequiredViewAsType(source, R.id.tv_saldo_autorizado_valor, "field 'tv_saldo_autorizado_valor'", TextView.class);
    target.tv_saldo_disponible = Utils.findRequiredViewAsType(source, R.id.tv_saldo_disponible, "field 'tv_saldo_disponible'", TextView.class);
    target.tv_saldo_no_autorizado = Utils.findRequiredViewAsType(source, R.id.tv_saldo_no_autorizado, "field 'tv_saldo_no_autorizado'", TextView.class);
    target.tv_saldo_autorizado = Utils.findRequiredViewAsType(source, R.id.tv_saldo_autorizado, "field 'tv_saldo_autorizado'", TextView.class);
    target.ly_usos_restantes = Utils.findRequiredViewAsType(source, R.id.ly_usos_restantes, "field 'ly_usos_restantes'", LinearLayout.class);
    target.tv_usos_restantes = Utils.findRequiredViewAsType(source, R.id.tv_usos_restantes, "field 'tv_usos_restantes'", TextView.class);
    target.progress_usos_restantes = Utils.findRequiredViewAsType(source, R.id.progress_usos_restantes, "field 'progress_usos_restantes'", ProgressBar.class);
    target.rl_carrusel = Utils.findRequiredViewAsType(source, R.id.rl_carrusel, "field 'rl_carrusel'", ViewGroup.class);
    target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    target.tv_cargando = Utils.findRequiredViewAsType(source, R.id.tv_cargando, "field 'tv_cargando'", TextView.class);
    target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    // Must be an androidx ViewPager, the type ViewpagerTarjetasHCEAdapter extends PagerAdapter
    // for.
    target.viewpagerCarruselHce = Utils.findRequiredViewAsType(source, R.id.viewpager_carrusel_hce, "field 'viewpagerCarruselHce'", ViewPager.class);
    target.ly_info_saldo = Utils.findRequiredViewAsType(source, R.id.ly_info_saldo, "field 'ly_info_saldo'", RelativeLayout.class);
    // The lookup and the cast are split because the raw view is also needed for the listener and
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_consulta_saldo, "field 'tv_consulta_saldo' and method 'btnInfoSaldo'");
    target.tv_consulta_saldo = Utils.castView(view, R.id.tv_consulta_saldo, "field 'tv_consulta_saldo'", TextView.class);
    viewTvConsultaSaldo = view;
    // The debounced listener calls btnInfoSaldo only while this binding is active, since unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.btnInfoSaldo();
      }
    });
  }

  @Override
  public void unbind() {
    CarruselTarjetaFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references, so code that runs after unbind must expect
    // these fields to be null.
    target.tv_nombre_tarjeta = null;
    target.tv_numeros_tarjeta = null;
    target.tv_caducidad_tarjeta = null;
    target.switch_activar_tarjeta = null;
    target.tv_estado_tarjeta = null;
    target.layout_confirmar = null;
    target.tv_confirmar = null;
    target.boton_confirmar_cancelar = null;
    target.boton_confirmar_aceptar = null;
    target.tv_saldo_disponible_valor = null;
    target.tv_saldo_no_autorizado_valor = null;
    target.tv_saldo_autorizado_valor = null;
    target.tv_saldo_disponible = null;
    target.tv_saldo_no_autorizado = null;
    target.tv_saldo_autorizado = null;
    target.ly_usos_restantes = null;
    target.tv_usos_restantes = null;
    target.progress_usos_restantes = null;
    target.rl_carrusel = null;
    target.layout_cargando = null;
    target.tv_cargando = null;
    target.tv_switch = null;
    target.iv_switch = null;
    target.viewpagerCarruselHce = null;
    target.ly_info_saldo = null;
    target.tv_consulta_saldo = null;

    // The listener is detached through the stored view, because the target field was nulled just
    // above.
    viewTvConsultaSaldo.setOnClickListener(null);
    viewTvConsultaSaldo = null;
  }
}
