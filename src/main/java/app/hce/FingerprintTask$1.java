package app.hce;

/**
 * Maps outcomes onto FingerprintCallback: error to message, session error to finish, result to
 * next screen.
 */
public final class FingerprintTask$1 implements HceContracts.HceErrorCallback {
     final FingerprintTask fingerprintTask;

     public FingerprintTask$1(FingerprintTask fingerprintTask) {
          this.fingerprintTask = fingerprintTask;
     }

     @Override
     public final void onError(int errorCode, String errorMessage) {
          // The text is chosen by errorCode alone.
          this.fingerprintTask.callback.showMessage(ErrorMessages.getC2cErrorMessage(errorCode));
     }

     @Override
     public final void onSessionError() {
          this.fingerprintTask.callback.finish();
     }

     @Override
     public final void onResult(Object result) {
          this.fingerprintTask.callback.goToNext();
     }
}
