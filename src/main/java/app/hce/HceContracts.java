/*
 * Declares the HCE service contract and the callbacks it reports through. Every HceService method
 * returns void; the only result-carrying type here is HceResultCallback, registered through
 * attachCallback, which restates HceErrorCallback's three methods and adds a default
 * onResultHceData.
 */
package app.hce;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import java.util.List;

public interface HceContracts {

    interface HceService {

        void activateCardHce(TarjetaDto appTarjetaDto);

        void activateHce(String otp);

        /**
         * Takes the raw HceResultCallback type, so the result type BA is not checked at this call.
         */
        void attachCallback(HceResultCallback hceResultCallback);

        void cancelFingerprintRecognition();

        void deleteFingerprintData();

        void deleteHce();

        void desactivateCardHce();

        void destroyHceSession();

        void destroySession();

        void getActiveCardHce();

        void getCardsHce();

        void getContactsBizum();

        void getFingerprintData();

        void getHceData();

        void getTokenHce(TarjetaDto appTarjetaDto);

        void initializeFingerprintRecognition();

        void initializeHce(String idUser, String minToken, String idDevice);

        void loginHce(String otp);

        <BR, BA> void sendRequest(BR baseRequest, Class<BA> baseResponseClass, String serviceId);

        void setContactsBizumCache(List<BizumContact> bizumContactList);

        void setOtpHceSession(String otpHceSession);

        void updateActiveCard();

    }


    interface HceResultCallback <BA> extends HceErrorCallback<BA> {
        void onResult(BA result);
        void onError(int statusCode, String description);
        /**
         * Just forwards to onResult, so implementers override it only when HCE data replies need
         * separate handling.
         */
        default void onResultHceData(BA result) {
            onResult(result);
        }
        void onSessionError();
    }

    interface HceErrorCallback <BA>{
        void onResult(BA result);
        void onError(int statusCode, String description);
        void onSessionError();
    }

}
