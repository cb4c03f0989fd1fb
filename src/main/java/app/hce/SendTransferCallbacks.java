/*
 * Outcomes SendTransferUseCase reports: a ready ScheduledPayment, an error code, or a session
 * problem through onReload.
 */
package app.hce;

public interface SendTransferCallbacks {
   void onSuccess(ScheduledPayment scheduledPayment);

   void onError(int errorCode);

   void onReload();
}
