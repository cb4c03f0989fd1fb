/*
 * Finds which of the caller's cards is the active HCE card. run loads the session data.
 * onResultHceData stops with an initialization error when there is no device id, and otherwise
 * asks the repository for the active card. onResult then maps the session's active card back to an
 * entry of the caller's list.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.List;

public final class ActiveCardTask extends BaseTask implements Runnable {

    private List<TarjetaDatosHce> tarjetaDatosHceList;

    public ActiveCardTask(UseCaseRunner.HceOperations iDataRepository) {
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
        iDataRepository.getHceData();
    }

    @Override
    public void onResult(Object result) {
        HceSessionData sessionData = (HceSessionData) result;
        // getCardSmm looks the active card up in the stored list. A missing match is reported as
        // the no-active-card error instead of returning null.
        TarjetaDatosHce card = new CardMatcher().getCardSmm(tarjetaDatosHceList, sessionData.getActiveCard());
        if (card != null) {
            callbackResult(card);
        } else {
            callbackError(ErrorCode.ERROR_HCE_NO_ACTIVE_CARD.getCode(), ErrorCode.ERROR_HCE_NO_ACTIVE_CARD.getDescription());
        }
    }

    @Override
    public void onResultHceData(Object result) {
        HceSessionData sessionData = (HceSessionData) result;
        if (sessionData.getIdDispositivo() == null) {
            callbackError(ErrorCode.ERROR_HCE_INITIALIZE.getCode(), ErrorCode.ERROR_HCE_INITIALIZE.getDescription());
        } else {
            iDataRepository.getActiveCardHce();
        }
    }
}
