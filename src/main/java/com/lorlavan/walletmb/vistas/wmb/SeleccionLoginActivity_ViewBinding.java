/*
 * Connects the eight entity tiles of the login selection layout to SeleccionLoginActivity for
 * ButterKnife. The constructor looks up each tile by id, keeps it in its own field and gives it a
 * debounced listener. That listener forwards the clicked view to the matching handler. unbind then
 * removes every listener and field, and it can do so only once. No view fields are written into
 * the activity.
 */
package com.lorlavan.walletmb.vistas.wmb;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class SeleccionLoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and reading it as null is what rejects a second unbind.
   */
  private SeleccionLoginActivity target;

  /**
   * Each of the eight view fields is kept only so that unbind can later detach that tile's
   * listener.
   */
  private View clickAppBizumView;

  private View clickKBView;

  private View clickCSView;

  private View clickLKView;

  private View clickDBView;

  private View clickEvoView;

  private View clickBCEView;

  private View clickCAView;

  public SeleccionLoginActivity_ViewBinding(final SeleccionLoginActivity target, View source) {
    this.target = target;

    // The single local is reused for every lookup. The field assignment right after each lookup is
    // what keeps the reference.
    View view;
    // findRequiredView throws when the id is absent, and the message names the handler method, so
    // a layout missing any one tile fails the whole bind.
    view = Utils.findRequiredView(source, R.id.ly_appbizum, "method 'clickAppBizum'");
    clickAppBizumView = view;
    // The debounced listener ignores taps that arrive in quick succession, which stops one burst
    // of taps from opening the language screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAppBizum(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_kutxabank, "method 'clickKB'");
    clickKBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickKB(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cajasur, "method 'clickCS'");
    clickCSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCS(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_laboral_kutxa, "method 'clickLK'");
    clickLKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLK(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_deutsche_bank, "method 'clickDB'");
    clickDBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDB(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_evo, "method 'clickEvo'");
    clickEvoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvo(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cooperativo, "method 'clickBCE'");
    clickBCEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBCE(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_credit_andorra, "method 'clickCA'");
    clickCAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCA(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the result-screen bindings, target is cleared directly and no activity fields are
    // nulled, because the activity declares no bound fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The order of these steps does not matter. Each tile loses its listener and, with it, the
    // listener's reference back to the activity.
    clickAppBizumView.setOnClickListener(null);
    clickAppBizumView = null;
    clickKBView.setOnClickListener(null);
    clickKBView = null;
    clickCSView.setOnClickListener(null);
    clickCSView = null;
    clickLKView.setOnClickListener(null);
    clickLKView = null;
    clickDBView.setOnClickListener(null);
    clickDBView = null;
    clickEvoView.setOnClickListener(null);
    clickEvoView = null;
    clickBCEView.setOnClickListener(null);
    clickBCEView = null;
    clickCAView.setOnClickListener(null);
    clickCAView = null;
  }
}
