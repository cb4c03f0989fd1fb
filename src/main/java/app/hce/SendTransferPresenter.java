/*
 * Starts a send through SendTransferUseCase and maps its outcome onto a SendTransferScreen.
 * sendTransfer flattens the selected phones to their numbers, stores the selection in
 * AppPreferences and fills in a default concept. When saveAsFrequent is set, it also prepares an
 * OperacionFrecuente. That entry is added to the stored frequent operations only in onSuccess, so
 * an error or reload outcome does not save it.
 */
package app.hce;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionFrecuente;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class SendTransferPresenter implements SendTransferCallbacks {
   /**
    * Read both when sendTransfer runs and when onSuccess arrives. It must already be true when
    * sendTransfer runs for an entry to be prepared.
    */
   public boolean saveAsFrequent = false;
   SendTransferScreen screen;
   public SendTransferUseCase useCase;
   private OperacionFrecuente frequentOperation = null;

   public SendTransferPresenter(SendTransferScreen screen) {
      this.screen = screen;
      this.useCase = new SendTransferUseCase(this);
   }

   public final void sendTransfer(String amount, String concept, ArrayList<TelefonoSeleccionado> selectedPhones, int accountId, boolean isOng) {
      this.screen.showLoading();
      ArrayList<String> phoneNumbers = new ArrayList<>();
      Iterator<TelefonoSeleccionado> iterator = selectedPhones.iterator();

      while(iterator.hasNext()) {
         TelefonoSeleccionado phone = iterator.next();
         phoneNumbers.add(phone.getTelefono());
      }

      AppPreferences.getInstance().selectedPhones = selectedPhones;
      String finalConcept = concept;
      // The default concept applies only to non-Ong sends; an Ong send with an empty concept goes
      // out empty.
      if(concept.isEmpty() && !isOng) {
         finalConcept = App.getInstance2().getLocalizedContext().getString(R.string.importe_envio_activity_concepto);
      }

      this.useCase.sendTransfer(amount, finalConcept, phoneNumbers, accountId, isOng);
      // The entry copies the concept that was actually sent, default included, and keeps the
      // TelefonoSeleccionado list alongside the plain numbers.
      if(this.saveAsFrequent) {
         this.frequentOperation = new OperacionFrecuente();
         this.frequentOperation.setEsUnEnvio(true);
         this.frequentOperation.setImporte(amount);
         this.frequentOperation.setConcepto(finalConcept);
         this.frequentOperation.setIdsUsuarioReceptor(phoneNumbers);
         this.frequentOperation.setTelefonosSeleccionados(selectedPhones);
         this.frequentOperation.setIdCuenta(accountId);
         this.frequentOperation.setEsOng(isOng);
      }

   }

   @Override
   public final void onSuccess(ScheduledPayment scheduledPayment) {
      this.screen.hideLoading();
      AppPreferences.getInstance().scheduledPayment = scheduledPayment;
      ArrayList<OperacionFrecuente> favouriteOperations;
      // The null check covers saveAsFrequent being switched on after the send started, when no
      // entry was prepared. The stored list is read, appended to and written back.
      if(this.saveAsFrequent && this.frequentOperation != null) {
         favouriteOperations = AppPreferences.getInstance().getOperacionesFrecuentes();
         favouriteOperations.add(this.frequentOperation);
         AppPreferences.getInstance().setOperacionesFrecuentes(favouriteOperations);
      }
      screen.showSuccess();

   }

   @Override
   public final void onError(int errorCode) {
      this.screen.hideLoading();
      this.screen.showError(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
   }

   @Override
   public final void onReload() {
      this.screen.hideLoading();
      this.screen.showError2();
   }
}
