/*
 * Compares the caller's cards with those HCE knows, after logging in. execute stores the list and
 * the token, and run loads the session data. onResultHceData checks for a device id and then logs
 * in with the token. onResult passes the session's minimum token, the caller's list and the HCE
 * cards to CardStatusChecker and sends its output to the callback.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.List;

/**
 * Clase encargada de iniciar sesión en HCE y devolver el estado de las tarjetas de SMM frente a las de HCE
 */
public final class CardStatusTask extends BaseTask implements Runnable {

    private List<TarjetaDatosHce> cardSmmList;
    private boolean mostrarUsosRestantesPagoMovil = false;
    private boolean esNecesarioRenovacionForzosa = false;
    private String tokenFCM = "";

    public CardStatusTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(List<TarjetaDatosHce> cardSmmList, String tokenFCM, HceContracts.HceErrorCallback<HceCardLists> iCallback) {
        // The token is stored before the null check, so it is kept even when the call is rejected.
        this.tokenFCM = tokenFCM;
        if (cardSmmList == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }
        this.cardSmmList = cardSmmList;
        this.iCallback = iCallback;
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.getHceData();
    }

    @Override
    public void onResult(Object result) {
        HceSessionData hceSessionData = (HceSessionData) result;
        callbackResult(new CardStatusChecker().getCardStatus(hceSessionData.getMinToken(), cardSmmList, hceSessionData.getCards()));
    }

    @Override
    public void onResultHceData(Object result) {
        HceSessionData hceSessionData = (HceSessionData) result;
        // Without a device id the task ends with the initialization error and no login is
        // attempted.
        if (hceSessionData.getIdDispositivo() == null) {
            callbackError(ErrorCode.ERROR_HCE_INITIALIZE.getCode(), ErrorCode.ERROR_HCE_INITIALIZE.getDescription());
        } else {
            iDataRepository.loginHce(tokenFCM);
        }
    }

}
