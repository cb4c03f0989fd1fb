/*
 * Screen operations OtpPresenter calls to show loading, the outcomes of a code check, an operation
 * code, attempts left and expiry.
 */
package app.hce;

public interface OtpScreen {
   void navigateNext();

   void showRemainingAttempts(int attempts);

   void showErrorCode(int errorCode, String message);

   void showOperationCode(String operationCode);

   void hideLoading();

   void showLoading();

   void showErrorMessage(String message);

   void showError2();

   void showCodeExpired();
}
