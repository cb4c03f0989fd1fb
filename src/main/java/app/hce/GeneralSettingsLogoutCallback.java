package app.hce;

/**
 * Logout result from the general settings screen: an error shows the message, a session error
 * ends the screen and a result moves on.
 */
public final class GeneralSettingsLogoutCallback implements HceContracts.HceErrorCallback {
     final FingerprintTask task;

     public GeneralSettingsLogoutCallback(FingerprintTask task) {
          this.task = task;
     }

     @Override
     public final void onError(int errorCode, String errorMessage) {
          this.task.callback.showMessage(ErrorMessages.getC2cErrorMessage(errorCode));
     }

     @Override
     public final void onSessionError() {
          this.task.callback.finish();
     }

     @Override
     public final void onResult(Object result) {
          this.task.callback.goToNext();
     }
}
