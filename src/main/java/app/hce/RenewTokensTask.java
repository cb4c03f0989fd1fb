/*
 * Renews tokens for each of the caller's cards that HCE knows. run loads the session data, and
 * onResultHceData keeps the HCE card list and starts at index 0. processRequest matches the
 * current card to an HCE card and asks for its token, or skips the card when there is no match.
 * onResult maps the session's last renewed card back to the caller's list and collects it.
 * processResponse then moves to the next index or, after the last card, returns the collected
 * list.
 */
package app.hce;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.ArrayList;
import java.util.List;

public final class RenewTokensTask extends BaseTask implements Runnable {

    private List<TarjetaDatosHce> tarjetaDatosHceList;
    private List<TarjetaDto> tarjetaDtoList;
    private List<TarjetaDatosHce> renewedTokensCardListSmm;
    private int cardPendingToRenew;
    private int cardSelected;

    public RenewTokensTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
        renewedTokensCardListSmm = new ArrayList<>();
        cardPendingToRenew = 0;
        cardSelected = 0;
    }

    public void execute(List<TarjetaDatosHce> tarjetaDatosHceList, HceContracts.HceErrorCallback<List<TarjetaDatosHce>> iCallback) {
        if (tarjetaDatosHceList == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }
        this.tarjetaDatosHceList = tarjetaDatosHceList;
        // Stores the index of the last card, which is compared with cardSelected to end the loop.
        cardPendingToRenew = tarjetaDatosHceList.size() - 1;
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
        TarjetaDatosHce cardSmm = new CardMatcher().getCardSmm(tarjetaDatosHceList, hceSessionData.getLastRenewCard());
        // A renewed card with no match in the caller's list is left out of the result.
        if (cardSmm != null) {
            renewedTokensCardListSmm.add(cardSmm);
        }
        processResponse();
    }

    @Override
    public void onResultHceData(Object result) {
        HceSessionData hceSessionData = (HceSessionData) result;
        if (hceSessionData.getIdDispositivo() == null) {
            callbackError(ErrorCode.ERROR_HCE_INITIALIZE.getCode(), ErrorCode.ERROR_HCE_INITIALIZE.getDescription());
        } else {
            tarjetaDtoList = hceSessionData.getCards();
            processRequest();
        }
    }

    private void processRequest() {
        TarjetaDto cardHce = new CardMatcher().getCardHce(tarjetaDtoList, tarjetaDatosHceList.get(cardSelected));
        if (cardHce == null) {
            processResponse();
        } else {
            iDataRepository.getTokenHce(cardHce);
        }
    }

    private void processResponse() {
        // Example with two cards where the first has no HCE match: index 0 is skipped, and index 1
        // is renewed and collected. Since 1 equals the last index, a list of one card is returned.
        if (cardPendingToRenew == cardSelected) {
            callbackResult(renewedTokensCardListSmm);
        } else {
            cardSelected++;
            processRequest();
        }
    }
}
