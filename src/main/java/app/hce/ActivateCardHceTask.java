/*
 * Activates one card on the HCE side. execute checks and stores the card, then starts a worker
 * thread whose run loads the session data. onResultHceData finds the matching HCE card in that
 * data and asks the repository to activate it. onResult answers with the card the caller passed
 * in.
 */
package app.hce;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

public final class ActivateCardHceTask extends BaseTask implements Runnable {

    private TarjetaDatosHce tarjetaDatosHce;

    public ActivateCardHceTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(TarjetaDatosHce tarjetaDatosHce, HceContracts.HceErrorCallback<TarjetaDatosHce> iCallback) {
        // A null card is rejected on the caller's thread, before any thread is started.
        if (tarjetaDatosHce == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }
        this.tarjetaDatosHce = tarjetaDatosHce;
        this.iCallback = iCallback;
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.getHceData();
    }

    @Override
    public void onResult(Object result) {
        // The result object is ignored, so the caller gets back its own card.
        callbackResult(tarjetaDatosHce);
    }

    @Override
    public void onResultHceData(Object result) {
        HceSessionData sessionData = (HceSessionData) result;
        // If no HCE card in the session matches the given card, activation is not attempted and
        // the error goes straight to the stored callback.
        TarjetaDto cardSmm = new CardMatcher().getCardHce(sessionData.getCards(), tarjetaDatosHce);
        if (cardSmm == null) {
            iCallback.onError(ErrorCode.ERROR_HCE_CARD_NOT_REGISTER.getCode(), ErrorCode.ERROR_HCE_CARD_NOT_REGISTER.getDescription());
            return;
        }
        iDataRepository.activateCardHce(cardSmm);
    }
}
