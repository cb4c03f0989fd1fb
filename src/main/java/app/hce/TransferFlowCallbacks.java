/*
 * Three outcomes TransferFlowStarterCallback passes to TransferFlowPresenter: success, an error
 * code or a session error.
 */
package app.hce;

public interface TransferFlowCallbacks {
   void onSuccess();

   void onError(int errorCode);

   void onSessionError();
}
