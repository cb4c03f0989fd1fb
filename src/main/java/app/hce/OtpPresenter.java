/*
 * Connects an OtpScreen to an OtpVerifier: verifyCode shows loading and starts the check. Every
 * OtpCallbacks method here hides loading before showing its own outcome, so the loader is cleared
 * whichever way the check ends.
 */
package app.hce;

public final class OtpPresenter implements OtpCallbacks {
   public OtpVerifier verifier;
   public OtpScreen screen;

   public OtpPresenter(OtpScreen screen) {
      this.screen = screen;
      this.verifier = new OtpVerifier(this);
   }

   /**
    * Writes code and codeOpe into the caller's own ScheduledPayment before sending it, so the
    * caller's object carries them afterwards too.
    */
   public final void verifyCode(ScheduledPayment scheduledPayment, String code, String codeOpe) {
      this.screen.showLoading();
      scheduledPayment.setCodigoOTP(code);
      scheduledPayment.setCodigoOperacion(codeOpe);
      this.verifier.verifyOtp(scheduledPayment);
   }

   @Override
   public final void onOperationCode(String operationCode) {
      this.screen.hideLoading();
      this.screen.showOperationCode(operationCode);
   }

   @Override
   public final void onError(int errorCode) {
      this.screen.hideLoading();
      this.screen.showErrorMessage(ErrorMessages.getC2cErrorMessage(errorCode));
   }

   @Override
   public final void onSuccess() {
      this.screen.hideLoading();
      this.screen.navigateNext();
   }

   /**
    * Unlike onError, this hands the screen the code itself as well as its message.
    */
   @Override
   public final void onVerifyError(int errorCode) {
      this.screen.hideLoading();
      this.screen.showErrorCode(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
   }

   @Override
   public final void onSessionError() {
      this.screen.hideLoading();
      this.screen.showError2();
   }

   @Override
   public final void onRemainingAttempts(int attempts) {
      this.screen.hideLoading();
      this.screen.showRemainingAttempts(attempts);
   }

   @Override
   public final void onCodeExpired() {
      this.screen.hideLoading();
      this.screen.showCodeExpired();
   }
}
