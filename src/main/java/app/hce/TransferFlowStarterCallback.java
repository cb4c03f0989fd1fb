/*
 * Forwards the end of a service call to the callbacks of a TransferFlowStarter. Any result counts
 * as success whatever its content, an error passes on only its code, and a session error passes
 * through as is.
 */
package app.hce;

public final class TransferFlowStarterCallback implements ServiceTask.HceErrorCallback {
   final TransferFlowStarter starter;

   public TransferFlowStarterCallback(TransferFlowStarter starter) {
      this.starter = starter;
   }

   @Override
   public final void onError(int errorCode, String errorMessage) {
      TransferFlowCallbacks callbacks = this.starter.callbacks;
      ErrorMessages.getC2cErrorMessage(errorCode);
      callbacks.onError(errorCode);
   }

   @Override
   public final void onSessionError() {
      this.starter.callbacks.onSessionError();
   }

   @Override
   public final void onResult(Object response) {
      this.starter.callbacks.onSuccess();
   }
}
