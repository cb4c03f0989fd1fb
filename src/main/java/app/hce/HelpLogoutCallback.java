/*
 * Routes a logout result to LinkTask's callback. Success goes on to the next step, a session error
 * finishes, and any other error shows the C2C message for its code.
 */
package app.hce;

public final class HelpLogoutCallback implements HceContracts.HceErrorCallback {
     final LinkTask linkTask;

     public HelpLogoutCallback(LinkTask linkTask) {
          this.linkTask = linkTask;
     }

     @Override
     public final void onError(int errorCode, String errorMessage) {
          this.linkTask.callback.showMessage(ErrorMessages.getC2cErrorMessage(errorCode));
     }

     @Override
     public final void onSessionError() {
          this.linkTask.callback.finish();
     }

     @Override
     public final void onResult(Object result) {
          this.linkTask.callback.goToNext();
     }
}
