/*
 * Passes a mobile payment logout result to ClientHolder's callback. Success refreshes, a session
 * error hides, and any other error shows the C2C message for its code.
 */
package app.hce;

public final class MobilePaymentLogoutCallback implements HceContracts.HceErrorCallback {
     final ClientHolder clientHolder;

     public MobilePaymentLogoutCallback(ClientHolder clientHolder) {
          this.clientHolder = clientHolder;
     }

     @Override
     public final void onError(int errorCode, String errorMessage) {
          this.clientHolder.callback.showMessage(ErrorMessages.getC2cErrorMessage(errorCode));
     }

     @Override
     public final void onSessionError() {
          this.clientHolder.callback.hide();
     }

     @Override
     public final void onResult(Object result) {
          this.clientHolder.callback.refresh();
     }
}
