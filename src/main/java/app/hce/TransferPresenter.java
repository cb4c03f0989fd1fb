/*
 * Sends a transfer to the selected phones through SimpleTransferUseCase. When saveAsFrequent is
 * set, it also saves the same request as a frequent operation once the result arrives.
 * sendTransfer prepares the data and builds the pending operation. onSendResult, called back
 * through TransferContract, stores the payment and appends that operation to the stored list.
 */
package app.hce;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionFrecuente;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

public final class TransferPresenter implements TransferContract {

    public SimpleTransferUseCase sender;
    /**
     * Must be set before sendTransfer for a pending operation to be built.
     */
    public boolean saveAsFrequent = false;
    private TransferView view;
    private OperacionFrecuente pendingOperation;

    public TransferPresenter(TransferView view) {
        this.view = view;
        sender = new SimpleTransferUseCase(this);
    }

    public final void sendTransfer(String amount, String concept, List<TelefonoSeleccionado> phones, int accountId) {
        view.resetForm();
        // Recipient ids are the phone numbers in list order, so two selected phones give a
        // two-entry list.
        ArrayList<String> recipientIds = new ArrayList<>();
        for (TelefonoSeleccionado phone : phones) {
            recipientIds.add(phone.getTelefono());
        }
        AppPreferences.getInstance().selectedPhones = phones;
        // Only an empty string is replaced with the localized default concept, and the replaced
        // value is also what the frequent operation stores.
        if (concept.isEmpty()) {
            concept = App.getInstance2().getLocalizedContext().getString(R.string.importe_solicitud_activity_concepto);
        }
        sender.sendTransfer(amount, concept, recipientIds, accountId);
        if (saveAsFrequent) {
            pendingOperation = new OperacionFrecuente();
            pendingOperation.setEsUnEnvio(false);
            pendingOperation.setImporte(amount);
            pendingOperation.setConcepto(concept);
            pendingOperation.setIdsUsuarioReceptor(recipientIds);
            pendingOperation.setTelefonosSeleccionados(phones);
            pendingOperation.setIdCuenta(accountId);
            pendingOperation.setEsOng(false);
        }
    }

    @Override
    public final void onSendResult(InstantPayment result) {
        view.showLoading();
        AppPreferences.getInstance().instantPayment = result;
        // Needs both the flag and a built operation; the stored list is read, extended and written
        // back as a whole.
        if (saveAsFrequent && pendingOperation != null) {
            ArrayList<OperacionFrecuente> frequentOps = AppPreferences.getInstance().getOperacionesFrecuentes();
            frequentOps.add(pendingOperation);
            AppPreferences.getInstance().setOperacionesFrecuentes(frequentOps);
        }
        view.hideLoading();
    }

    @Override
    public final void onErrorCode(int code) {
        view.showLoading();
        // The code is shown together with the text from ErrorMessages.getC2cErrorMessage for that
        // code.
        view.showError(code, ErrorMessages.getC2cErrorMessage(code));
    }

    @Override
    public final void onReload() {
        view.showLoading();
        view.showSessionError();
    }
}
