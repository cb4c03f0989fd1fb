/*
 * Consumes every touch by returning true, so the view it is set on does not handle touches itself.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.gestionclave;

import android.view.MotionEvent;
import android.view.View;

final class GestionClaveTouchBlocker implements View.OnTouchListener {
  final GestionClaveActivity activity;

  GestionClaveTouchBlocker(GestionClaveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}
