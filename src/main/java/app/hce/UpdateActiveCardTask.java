/*
 * Refreshes the active HCE card and maps it to one of the caller's cards. run calls
 * updateActiveCard directly, without first loading session data or checking the device id as
 * several other tasks do. onResult then looks the session's active card up in the stored list.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.List;

public final class UpdateActiveCardTask extends BaseTask implements Runnable {

    private List<TarjetaDatosHce> tarjetaDatosHceList;

    public UpdateActiveCardTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(List<TarjetaDatosHce> tarjetaDatosHceList, HceContracts.HceErrorCallback<TarjetaDatosHce> iCallback) {
        if (tarjetaDatosHceList == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }
        this.tarjetaDatosHceList = tarjetaDatosHceList;
        this.iCallback = iCallback;
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.updateActiveCard();
    }

    @Override
    public void onResult(Object result) {
        HceSessionData sessionData = (HceSessionData) result;
        // A missing match ends with the no-active-card error rather than a null result.
        TarjetaDatosHce card = new CardMatcher().getCardSmm(tarjetaDatosHceList, sessionData.getActiveCard());
        if (card != null) {
            callbackResult(card);
        } else {
            callbackError(ErrorCode.ERROR_HCE_NO_ACTIVE_CARD.getCode(), ErrorCode.ERROR_HCE_NO_ACTIVE_CARD.getDescription());
        }
    }
}
