/*
 * Outcomes that OtpVerifier and OtpOperationCodeCallback report to OtpPresenter: success, errors,
 * an operation code, expiry and remaining attempts.
 */
package app.hce;

public interface OtpCallbacks {
   void onSuccess();

   void onError(int errorCode);

   void onOperationCode(String operationCode);

   void onCodeExpired();

   void onRemainingAttempts(int attempts);

   void onSessionError();

   void onVerifyError(int errorCode);
}
