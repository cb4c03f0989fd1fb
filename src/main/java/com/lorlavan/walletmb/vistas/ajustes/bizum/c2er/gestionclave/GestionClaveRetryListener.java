/*
 * Handles a retry click: it re-enables touch on the web view, then reloads the target URL or
 * finishes the activity.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.gestionclave;

import android.view.View;

final class GestionClaveRetryListener implements View.OnClickListener {
  final GestionClaveActivity activity;

  GestionClaveRetryListener(GestionClaveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.enableWebViewTouch(this.activity.webview_gestion_c2er);
    // The count is checked before it is incremented, so a click finishes the screen only once
    // earlier clicks have pushed it above 3.
    if (this.activity.retryCount > 3) {
      this.activity.finish();
    }
    else {
      this.activity.webview_gestion_c2er.loadUrl(this.activity.targetUrl);
    }
    this.activity.retryCount += 1;
  }
}
