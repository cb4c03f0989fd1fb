/*
 * Validates a send of money to one or more phone numbers through SendMoneyValidateTask. On a
 * usable reply it builds the ScheduledPayment that SendTransferCallbacks.onSuccess receives. The
 * request, the raw reply, authentication data and commission are written to AppPreferences along
 * the way. A reply is either turned into one PaymentOperation per payee, each marked to send or
 * invite, or rejected with an error code taken from the single payee. resetService swaps in a
 * fresh task for later calls.
 */
package app.hce;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SendTransferUseCase {
   public SendMoneyValidateTask service = new SendMoneyValidateTask(new HceBridge());
   SendTransferCallbacks callbacks;

   public SendTransferUseCase(SendTransferCallbacks callbacks) {
      this.callbacks = callbacks;
   }

   public final void sendTransfer(String amount, String concept, List<String> phoneNumbers, int accountId, final boolean isOng) {
      // Final so the reply callback can copy amount, account and concept from it into the payment.
      final PaymentOperation operation = new PaymentOperation();
      operation.setLocale(AppPreferences.getInstance().getIdioma());
      operation.setImporte(amount);
      operation.setConcepto(concept);
      operation.setIdCuenta(accountId);
      operation.setIdsUsuarioReceptor(phoneNumbers);
      // Stored before the call, so it holds the request even when the call fails.
      AppPreferences.getInstance().lastTransferItem = operation;
      this.service.execute(operation, new ServiceTask.HceErrorCallback() {
         @Override
         public final void onResult(Object response) {
            BulkOperationResponse bulkOperationResponse = (BulkOperationResponse)response;
            AppPreferences.getInstance().lastTransferResponse = bulkOperationResponse;
            ScheduledPayment payment = new ScheduledPayment();
            payment.setIdOperacionMultiple(bulkOperationResponse.getIdOperacionMultiple());
            payment.setImporte(operation.getImporte());
            payment.setIdCuenta(operation.getIdCuenta());
            // A null concept becomes an empty string; any other concept is trimmed.
            payment.setConcepto(operation.getConcepto() != null ? operation.getConcepto().trim() : "");
            // A null getValidacionAutenticacion leaves any earlier value in AppPreferences in
            // place, while commission below is overwritten on every reply, even with null.
            if (bulkOperationResponse.getValidacionAutenticacion() != null) {
               AppPreferences.getInstance().authValidation = bulkOperationResponse.getValidacionAutenticacion();
            }

            AppPreferences.getInstance().commission = bulkOperationResponse.getComision();
            List<PaymentOperation> operations = new ArrayList<>();
            List<PayeeData> payees = bulkOperationResponse.getDatos();
            // For an Ong send only the first payee is checked. Unless its getContactoAsociado is
            // exactly Boolean.TRUE, the send fails with 1728 and no payment is built.
            if (isOng && !Boolean.TRUE.equals(payees.get(0).getContactoAsociado())) {
               SendTransferCallbacks listener = SendTransferUseCase.this.callbacks;
               payees.get(0).getMensajeError();
               listener.onError(1728);
            } else {
               // The reply is accepted unless it has exactly one payee whose code is non-null, not
               // 1701 and recognised by ErrorMessages.isC2cError. For example, one payee with a
               // null code is accepted, and one payee with a recognised code other than 1701 is
               // rejected. With two or more payees the codes are not checked here at all.
               if (payees.size() != 1 || payees.get(0).getCodError() == null || payees.get(0).getCodError().intValue() == 1701 || !ErrorMessages.isC2cError(payees.get(0).getCodError())) {
                  Iterator<PayeeData> iterator = payees.iterator();

                  while(iterator.hasNext()) {
                     PayeeData payee = iterator.next();
                     PaymentOperation paymentOperation = new PaymentOperation();
                     paymentOperation.setIdOperacion(payee.getIdOperacion());
                     paymentOperation.setIdUsuarioReceptor(payee.getIdentificador());
                     AppPreferences preferences = AppPreferences.getInstance();
                     String alias = payee.getAlias();
                     if (alias == null) {
                        alias = "";
                     }

                     // Overwritten for each payee, so after the loop it holds the last payee's
                     // alias, with null turned into an empty string.
                     preferences.lastAlias = alias;
                     // A payee with any code other than 1701 is marked to send. A null code or
                     // 1701 sends only to an associated contact and invites the rest. Either way,
                     // every payee is added to the list.
                     if (payee.getCodError() != null && payee.getCodError().intValue() != 1701) {
                        paymentOperation.setAccion(AppConstants.sendAction);
                        operations.add(paymentOperation);
                     } else {
                        if (payee.getContactoAsociado() != null && payee.getContactoAsociado()) {
                           paymentOperation.setAccion(AppConstants.sendAction);
                        } else {
                           paymentOperation.setAccion(AppConstants.inviteAction);
                        }

                        operations.add(paymentOperation);
                     }
                  }

                  payment.setListaAcciones(operations);
                  SendTransferUseCase.this.callbacks.onSuccess(payment);
                  return;
               }

               // Reached only for a single payee whose code isC2cError recognises and is not 1701;
               // that payee's code is passed on.
               SendTransferCallbacks listener = SendTransferUseCase.this.callbacks;
               int errorCode = payees.get(0).getCodError();
               ErrorMessages.getC2cErrorMessage(payees.get(0).getCodError());
               listener.onError(errorCode);
            }

         }

         @Override
         public final void onError(int errorCode, String errorMessage) {
            SendTransferCallbacks listener = SendTransferUseCase.this.callbacks;
            ErrorMessages.getC2cErrorMessage(errorCode);
            listener.onError(errorCode);
         }

         @Override
         public final void onSessionError() {
            // Session errors reach the presenter as onReload.
            SendTransferUseCase.this.callbacks.onReload();
         }
      });
   }

   /**
    * Later sendTransfer calls use this new SendMoneyValidateTask.
    */
   public final void resetService() {
      this.service = new SendMoneyValidateTask(new HceBridge());
   }
}
