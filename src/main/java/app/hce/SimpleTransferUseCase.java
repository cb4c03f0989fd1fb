/*
 * Validates a request through MoneyRequestValidationTask, built from amount, concept, account and
 * phone numbers. On a usable reply it passes an InstantPayment to TransferContract.onSendResult.
 * It follows the same shape as SendTransferUseCase but has no Ong check and stores no
 * authentication data. It also accepts 1702 where that class accepts 1701, and marks payees with
 * requestAction where that class uses sendAction. The request, raw reply and commission are stored
 * in AppPreferences.
 */
package app.hce;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SimpleTransferUseCase {
   public MoneyRequestValidationTask service = new MoneyRequestValidationTask(new HceBridge());
   TransferContract callbacks;

   public SimpleTransferUseCase(TransferContract callbacks) {
      this.callbacks = callbacks;
   }

   public final void sendTransfer(String amount, String concept, List<String> phoneNumbers, int accountId) {
      final PaymentOperation operation = new PaymentOperation();
      operation.setImporte(amount);
      operation.setConcepto(concept);
      operation.setLocale(AppPreferences.getInstance().getIdioma());
      operation.setIdCuenta(accountId);
      operation.setIdsUsuarioReceptor(phoneNumbers);
      // Saved before execute, so AppPreferences holds it even when the call fails.
      AppPreferences.getInstance().lastTransferItem = operation;
      this.service.execute(operation, new ServiceTask.HceErrorCallback() {
         @Override
         public final void onResult(Object response) {
            BulkOperationResponse bulkOperationResponse = (BulkOperationResponse)response;
            AppPreferences.getInstance().lastTransferResponse = bulkOperationResponse;
            InstantPayment payment = new InstantPayment();
            payment.setIdOperacionMultiple(bulkOperationResponse.getIdOperacionMultiple());
            payment.setImporte(operation.getImporte());
            payment.setIdCuenta(operation.getIdCuenta());
            // A null concept becomes empty text; any other concept is trimmed.
            payment.setConcepto(operation.getConcepto() != null ? operation.getConcepto().trim() : "");
            // Overwritten on every reply, including with null.
            AppPreferences.getInstance().commission = bulkOperationResponse.getComision();
            List<PaymentOperation> operations = new ArrayList<>();
            List<PayeeData> payees = bulkOperationResponse.getDatos();
            // Rejected only when there is exactly one payee with a non-null code other than 1702
            // that isC2cError recognises. A list of two or more payees is accepted whatever its
            // codes. For example, one payee with code 1702 is accepted and marked by its contact
            // flag.
            if (payees.size() != 1 || payees.get(0).getCodError() == null || payees.get(0).getCodError().intValue() == 1702 || !ErrorMessages.isC2cError(payees.get(0).getCodError())) {
               Iterator<PayeeData> iterator = payees.iterator();

               while(iterator.hasNext()) {
                  PayeeData payee = iterator.next();
                  PaymentOperation paymentOperation = new PaymentOperation();
                  paymentOperation.setIdOperacion(payee.getIdOperacion());
                  paymentOperation.setIdUsuarioReceptor(payee.getIdentificador());
                  // Codes other than 1702 are marked requestAction. A null code or 1702 gives
                  // requestAction to an associated contact and inviteAction otherwise, so every
                  // payee appears once in the list.
                  if (payee.getCodError() != null && payee.getCodError().intValue() != 1702) {
                     paymentOperation.setAccion(AppConstants.requestAction);
                     operations.add(paymentOperation);
                  } else {
                     if (payee.getContactoAsociado() != null && payee.getContactoAsociado()) {
                        paymentOperation.setAccion(AppConstants.requestAction);
                     } else {
                        paymentOperation.setAccion(AppConstants.inviteAction);
                     }

                     operations.add(paymentOperation);
                  }
               }

               payment.setListaAcciones(operations);
               SimpleTransferUseCase.this.callbacks.onSendResult(payment);
            } else {
               // Reports the single payee's own code rather than a code from the call itself.
               TransferContract listener = SimpleTransferUseCase.this.callbacks;
               int errorCode = payees.get(0).getCodError();
               ErrorMessages.getC2cErrorMessage(payees.get(0).getCodError());
               listener.onErrorCode(errorCode);
            }

         }

         @Override
         public final void onError(int errorCode, String errorMessage) {
            TransferContract listener = SimpleTransferUseCase.this.callbacks;
            ErrorMessages.getC2cErrorMessage(errorCode);
            listener.onErrorCode(errorCode);
         }

         @Override
         public final void onSessionError() {
            // Session errors reach the contract as onReload.
            SimpleTransferUseCase.this.callbacks.onReload();
         }
      });
   }

   public final void resetService() {
      this.service = new MoneyRequestValidationTask(new HceBridge());
   }
}
