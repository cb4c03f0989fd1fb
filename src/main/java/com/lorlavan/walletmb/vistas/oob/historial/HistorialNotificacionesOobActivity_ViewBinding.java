/*
 * Binds HistorialNotificacionesOobActivity's three text views and attaches debounced click
 * handlers that call clickManageButton and clickLaterButton. The activity does not store the
 * buttons; this binding keeps them so unbind can detach their listeners after clearing the text
 * view fields. A second call to unbind throws.
 */
package com.lorlavan.walletmb.vistas.oob.historial;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class HistorialNotificacionesOobActivity_ViewBinding implements Unbinder {
  private HistorialNotificacionesOobActivity target;

  /**
   * Held only so unbind can remove the click listener, which would otherwise keep a reference to
   * the activity.
   */
  private View viewManage;

  private View viewLater;

  public HistorialNotificacionesOobActivity_ViewBinding(final HistorialNotificacionesOobActivity target,
                                                        View source) {
    this.target = target;

    View view;
    target.tv_historial_oob_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_historial_oob_shop_name, "field 'tv_historial_oob_shop_name'", TextView.class);
    target.tv_historial_oob_quantity = Utils.findRequiredViewAsType(source, R.id.tv_historial_oob_quantity, "field 'tv_historial_oob_quantity'", TextView.class);
    target.tv_historial_oob_date = Utils.findRequiredViewAsType(source, R.id.tv_historial_oob_date, "field 'tv_historial_oob_date'", TextView.class);
    // The description names only the method because the activity has no field for this button; if
    // the id is absent from the layout, the lookup still fails.
    view = Utils.findRequiredView(source, R.id.bt_historial_oob_manage, "method 'clickManageButton'");
    viewManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickManageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_historial_oob_later, "method 'clickLaterButton'");
    viewLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLaterButton();
      }
    });
  }

  @Override
  public void unbind() {
    HistorialNotificacionesOobActivity target = this.target;
    // target is null only after an earlier unbind, which has also nulled viewManage and viewLater.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_historial_oob_shop_name = null;
    target.tv_historial_oob_quantity = null;
    target.tv_historial_oob_date = null;

    viewManage.setOnClickListener(null);
    viewManage = null;
    viewLater.setOnClickListener(null);
    viewLater = null;
  }
}
