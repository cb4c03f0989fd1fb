/*
 * Registers a list of cards with HCE one request at a time. execute prepares a CardMigrationInfo
 * for the first card, which run posts. Each onResult records the returned user id and the card
 * just sent, and processResponse either posts the next card or, after the last one, returns the
 * registered cards with the user id. Each later request is sent from the previous callback, so the
 * requests form a chain.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.ArrayList;
import java.util.List;

public final class RegisterCardsTask extends BaseTask implements Runnable {

    private String idUserHce;
    private List<TarjetaDatosHce> tarjetaDatosHceList;
    private List<TarjetaDatosHce> registerCardListSmm;
    private TarjetaDatosHce cardPendingToRequister;
    /**
     * Holds the index of the last card, and cardSelected counts up from 0 until it equals this
     * value.
     */
    private int cardPendingToRegisterSize;
    private int cardSelected;
    private boolean migracionCPD1 = false;

    public RegisterCardsTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
        registerCardListSmm = new ArrayList<>();
        cardPendingToRegisterSize = 0;
        // The index and the result list are set only here, so each instance serves a single
        // execute call.
        cardSelected = 0;
    }

    public void execute(boolean migracionCPD1, List<TarjetaDatosHce> tarjetaDatosHceList, HceContracts.HceErrorCallback<HceCardsData> iCallback) {
        if (tarjetaDatosHceList == null || tarjetaDatosHceList.isEmpty()) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }
        this.tarjetaDatosHceList = tarjetaDatosHceList;
        cardPendingToRegisterSize = tarjetaDatosHceList.size() - 1;
        this.migracionCPD1 = migracionCPD1;
        this.response = RegisterCardResponse.class;
        this.url = ServiceUrls.REGISTRO_TARJETA_HCE_URL;
        this.iCallback = iCallback;
        cardPendingToRequister = tarjetaDatosHceList.get(cardSelected);
        this.request = new CardMigrationInfo(cardPendingToRequister.getIdTarjeta(), migracionCPD1);
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.sendRequest(request, response, url);
    }

    @Override
    public void onResult(Object result) {
        RegisterCardResponse registerCardResponse = (RegisterCardResponse) result;
        // Each response overwrites the user id, so the value returned comes from the last card.
        idUserHce = registerCardResponse.getIdUser();
        registerCardListSmm.add(cardPendingToRequister);
        processResponse();
    }

    private void processResponse() {
        // Example with three cards: the last index is 2. Results for cards 0 and 1 each post the
        // next card, and after card 2 the result holds all three.
        if (cardPendingToRegisterSize == cardSelected) {
            HceCardsData response = new HceCardsData();
            response.setTarjetaDatosHceList(registerCardListSmm);
            response.setIdUserHce(idUserHce);
            callbackResult(response);
        } else {
            cardSelected++;
            cardPendingToRequister = tarjetaDatosHceList.get(cardSelected);
            CardMigrationInfo cardMigrationInfo = new CardMigrationInfo(cardPendingToRequister.getIdTarjeta(), migracionCPD1);
            // Here response is the inherited field holding RegisterCardResponse.class. The local
            // HceCardsData of the same name exists only in the other branch.
            iDataRepository.sendRequest(cardMigrationInfo, response, url);
        }
    }
}
