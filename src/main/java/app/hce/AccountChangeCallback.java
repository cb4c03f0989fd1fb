/*
 * Turns the outcome of an account change into calls on the AccountTask's callback. An error
 * becomes its C2C message, a session error reports expiry, and a result reports the saved account
 * by the id given at construction.
 */
package app.hce;

public final class AccountChangeCallback implements HceContracts.HceErrorCallback {
     final AccountTask accountTask;

     final int accountId;

     public AccountChangeCallback(AccountTask accountTask, int accountId) {
          this.accountTask = accountTask;
          this.accountId = accountId;
     }

     @Override
     public final void onError(int errorCode, String errorMessage) {
          this.accountTask.callback.onError(ErrorMessages.getC2cErrorMessage(errorCode));
     }

     @Override
     public final void onSessionError() {
          this.accountTask.callback.onSessionExpired();
     }

     @Override
     public final void onResult(Object result) {
          this.accountTask.callback.onAccountSaved(this.accountId);
     }
}
