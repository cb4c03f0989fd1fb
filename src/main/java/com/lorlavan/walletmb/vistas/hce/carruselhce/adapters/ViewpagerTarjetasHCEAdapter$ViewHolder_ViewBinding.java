/*
 * Assigns the carousel page holder's progress bar and card image from the page view, with ids used
 * as spelled, including progessBar. unbind nulls both fields and can run only once, since target
 * is cleared on the first call.
 */
package com.lorlavan.walletmb.vistas.hce.carruselhce.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ViewpagerTarjetasHCEAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewpagerTarjetasHCEAdapter.ViewHolder target;

  public ViewpagerTarjetasHCEAdapter$ViewHolder_ViewBinding(ViewpagerTarjetasHCEAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the page layout lacks the id or the view has a different type, so both carousel
    // page layouts must contain these two views.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progessBar, "field 'progressBar'", ProgressBar.class);
    target.imageTarjeta = Utils.findRequiredViewAsType(source, R.id.icono_tarjeta, "field 'imageTarjeta'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewpagerTarjetasHCEAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.imageTarjeta = null;
  }
}
