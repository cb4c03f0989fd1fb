/*
 * Assigns TutorialC2ERFragment's text and image fields from views found by id in the inflated
 * page, and clears them on unbind.
 */
package com.lorlavan.walletmb.vistas.tutorial.c2er;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

/**
 * Enlaza las vistas de TutorialC2ERFragment.
 */
public class TutorialC2ERFragment_ViewBinding implements Unbinder {
  private TutorialC2ERFragment target;

  public TutorialC2ERFragment_ViewBinding(TutorialC2ERFragment target, View source) {
    this.target = target;

    // Each lookup fails with the given description if the id is missing or the view has a
    // different type.
    target.tvTutorialInicial = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_inicial, "field 'tvTutorialInicial'", TextView.class);
    target.imagenTutorialInicial = Utils.findRequiredViewAsType(source, R.id.imagen_tutorial_inicial, "field 'imagenTutorialInicial'", ImageView.class);
  }

  @Override
  public void unbind() {
    TutorialC2ERFragment target = this.target;
    // Only the first unbind succeeds, because it sets target to null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTutorialInicial = null;
    target.imagenTutorialInicial = null;
  }
}
