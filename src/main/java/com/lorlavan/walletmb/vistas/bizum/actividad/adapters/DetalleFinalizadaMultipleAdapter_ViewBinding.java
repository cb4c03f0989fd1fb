/*
 * Points DetalleFinalizadaMultipleAdapter's view fields at the views of one row.
 * ButterKnife.bind(adapter, row) in getView constructs one of these for each call. Each lookup
 * fails with the quoted field name if the id is missing from the row or the view has another type.
 * No listeners are attached. unbind may run once and nulls the eleven fields, and a second call
 * throws IllegalStateException.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlavan.walletmb.utilidades.vistas.ImagenCircular;
import com.rsi.ruralviawallet2.R;

public class DetalleFinalizadaMultipleAdapter_ViewBinding implements Unbinder {
  private DetalleFinalizadaMultipleAdapter target;

  /**
   * Each construction overwrites the fields, so the adapter keeps only the views of the most
   * recently bound row.
   */
  public DetalleFinalizadaMultipleAdapter_ViewBinding(DetalleFinalizadaMultipleAdapter target,
      View source) {
    this.target = target;

    target.tv_title_aceptadas = Utils.findRequiredViewAsType(source, R.id.tv_title_aceptadas, "field 'tv_title_aceptadas'", TextView.class);
    target.tv_title_pendientes = Utils.findRequiredViewAsType(source, R.id.tv_title_pendientes, "field 'tv_title_pendientes'", TextView.class);
    target.tv_title_canceladas = Utils.findRequiredViewAsType(source, R.id.tv_title_canceladas, "field 'tv_title_canceladas'", TextView.class);
    target.tv_title_rechazadas = Utils.findRequiredViewAsType(source, R.id.tv_title_rechazadas, "field 'tv_title_rechazadas'", TextView.class);
    target.tv_title_no_aceptadas = Utils.findRequiredViewAsType(source, R.id.tv_title_no_aceptadas, "field 'tv_title_no_aceptadas'", TextView.class);
    target.tv_title_error = Utils.findRequiredViewAsType(source, R.id.tv_title_error, "field 'tv_title_error'", TextView.class);
    // iv_contacto is checked against the ImagenCircular type, so the row layout must use that
    // class at this id.
    target.iv_contacto = Utils.findRequiredViewAsType(source, R.id.iv_contacto, "field 'iv_contacto'", ImagenCircular.class);
    target.iv_name_contacto = Utils.findRequiredViewAsType(source, R.id.iv_name_contacto, "field 'iv_name_contacto'", ImageView.class);
    target.iv_icono_bizum = Utils.findRequiredViewAsType(source, R.id.iv_icono_bizum, "field 'iv_icono_bizum'", ImageView.class);
    target.rl_letra_contacto = Utils.findRequiredViewAsType(source, R.id.rl_letra_contacto, "field 'rl_letra_contacto'", RelativeLayout.class);
    target.tv_letra_contacto = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto, "field 'tv_letra_contacto'", TextView.class);
  }

  @Override
  public void unbind() {
    DetalleFinalizadaMultipleAdapter target = this.target;
    // Rejects a second call, since the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_aceptadas = null;
    target.tv_title_pendientes = null;
    target.tv_title_canceladas = null;
    target.tv_title_rechazadas = null;
    target.tv_title_no_aceptadas = null;
    target.tv_title_error = null;
    target.iv_contacto = null;
    target.iv_name_contacto = null;
    target.iv_icono_bizum = null;
    target.rl_letra_contacto = null;
    target.tv_letra_contacto = null;
  }
}
