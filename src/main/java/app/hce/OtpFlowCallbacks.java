/*
 * Three outcomes OtpFlowStarterCallback passes on to OtpFlowPresenter: success, an error code or a
 * session error.
 */
package app.hce;

public interface OtpFlowCallbacks {
   void onSuccess();

   void onError(int errorCode);

   void onSessionError();
}
