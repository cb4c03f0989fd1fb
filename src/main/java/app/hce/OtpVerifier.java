/*
 * Sends a ScheduledPayment through SendMoneyTask and sorts the reply into OtpCallbacks outcomes. A
 * reply with a positive getIntentosRestantes means attempts are left; any other reply is success.
 * Error code 3104 gets its own callback, and so does 3109 when AppSettings.otpErrorMeansNoAttempts
 * is set. Every other error code goes to onVerifyError.
 */
package app.hce;

public final class OtpVerifier {
   OtpCallbacks callbacks;
   public OtpTask otpService = new OtpTask(new HceBridge());
   public SendMoneyTask service;

   public OtpVerifier(OtpCallbacks callbacks) {
      this.service = new SendMoneyTask(new HceBridge());
      this.callbacks = callbacks;
   }

   public final void verifyOtp(ScheduledPayment payment) {
      this.service.execute(payment, new ServiceTask.HceErrorCallback() {
         @Override
         public final void onSessionError() {
            OtpVerifier.this.callbacks.onSessionError();
         }

         @Override
         public final void onResult(Object response) {
            OperationReference operationReference = (OperationReference)response;
            // A null, zero or negative count falls to onSuccess. For example, 2 reports two
            // attempts left, while 0 reports success.
            if(operationReference.getIntentosRestantes() != null && operationReference.getIntentosRestantes().intValue() > 0) {
               OtpVerifier.this.callbacks.onRemainingAttempts(operationReference.getIntentosRestantes());
            } else {
               OtpVerifier.this.callbacks.onSuccess();
            }

         }

         @Override
         public final void onError(int errorCode, String errorMessage) {
            if(errorCode == 3104) {
               OtpVerifier.this.callbacks.onCodeExpired();
            } else if(AppSettings.otpErrorMeansNoAttempts && errorCode == 3109) {
               OtpVerifier.this.callbacks.onRemainingAttempts(0);
            } else {
               OtpCallbacks listener = OtpVerifier.this.callbacks;
               ErrorMessages.getC2cErrorMessage(errorCode);
               listener.onVerifyError(errorCode);
            }
         }
      });
   }
}
