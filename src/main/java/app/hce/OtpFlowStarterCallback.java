/*
 * Relays the three ways a service call can end to the callbacks held by an OtpFlowStarter. Any
 * result counts as success without the response being read. Errors pass on only their code, and
 * session errors pass through unchanged.
 */
package app.hce;

public final class OtpFlowStarterCallback implements ServiceTask.HceErrorCallback {
   final OtpFlowStarter starter;

   public OtpFlowStarterCallback(OtpFlowStarter starter) {
      this.starter = starter;
   }

   @Override
   public final void onError(int errorCode, String errorMessage) {
      OtpFlowCallbacks callbacks = this.starter.callbacks;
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
