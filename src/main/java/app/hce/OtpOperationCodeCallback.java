/*
 * Relays a service reply to the OtpCallbacks of an OtpVerifier. A result must be an
 * OperationCodeResponse, whose getCodigoOperacion value goes to onOperationCode. Errors forward
 * only their code, and session errors pass straight through.
 */
package app.hce;

public final class OtpOperationCodeCallback implements ServiceTask.HceErrorCallback {
   final OtpVerifier verifier;

   public OtpOperationCodeCallback(OtpVerifier verifier) {
      this.verifier = verifier;
   }

   @Override
   public final void onResult(Object response) {
      OperationCodeResponse codeResponse = (OperationCodeResponse)response;
      this.verifier.callbacks.onOperationCode(codeResponse.getCodigoOperacion());
   }

   @Override
   public final void onError(int errorCode, String errorMessage) {
      OtpCallbacks callbacks = this.verifier.callbacks;
      ErrorMessages.getC2cErrorMessage(errorCode);
      callbacks.onError(errorCode);
   }

   @Override
   public final void onSessionError() {
      this.verifier.callbacks.onSessionError();
   }
}
