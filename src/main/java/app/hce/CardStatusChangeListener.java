/*
 * Reports a link state change to the LinkStateLoader view. Confirmation passes the linked flag
 * given at construction, an error passes only its code as a warning, and completion is shown as an
 * expired session.
 */
package app.hce;

public final class CardStatusChangeListener implements EmptyResultListener {
     final LinkStateLoader loader;

     final int requestCode;

     final boolean linked;

     public CardStatusChangeListener(LinkStateLoader loader, int requestCode, boolean linked) {
          this.loader = loader;
          this.requestCode = requestCode;
          this.linked = linked;
     }

     @Override
     public final void onConfirmed() {
          this.loader.view.onLinkChanged(this.linked);
     }

     @Override
     public final void onError(int errorCode, String errorMessage) {
          this.loader.view.onWarning(errorCode);
     }

     @Override
     public final void onCompleted() {
          this.loader.view.onSessionExpired();
     }
}
