/*
 * Connects the app to the HCE wallet library in both directions. Its operations start work either
 * by queuing a gateway request on the serial queue or by giving a new HceRequestHandler this
 * object as callback. The outcomes come back through onResult, onResultHceData, onError and
 * onSessionError, which forward them to the single callback set by attachCallback. Some operations
 * instead answer that callback directly and synchronously.
 */
package app.hce;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.wmb.library2.LibraryApp;

import java.util.List;

public final class HceBridge implements UseCaseRunner.HceCallback, UseCaseRunner.HceOperations {

    /**
     * Set by attachCallback. The forwarding methods skip it while it is null, but
     * getContactsBizum, getHceData, deleteHce and both fingerprint data methods call it directly,
     * so it must be attached before they run.
     */
    private HceContracts.HceResultCallback functionCallback;

    @Override
    public final void attachCallback(HceContracts.HceResultCallback cb) {
        functionCallback = cb;
    }

    @Override
    public final void destroySession() {
        SessionManager.destroy();
    }

    @Override
    public final void destroyHceSession() {
        HceSession.deleteInstance();
    }

    @Override
    public final <Request, Response> void sendRequest(final Request req, final Class<Response> type, final String opName) {

        // The request is paired with the container ContainerUpdater picks for it and with this
        // bridge as the outcome callback. It is then added to the serial queue of
        // SerialRequestManager, and its outcome comes back through this bridge.
        ResponseContainer container = new ContainerUpdater().getContainer(req);

        QueuedRequest<Request, Response> item = new QueuedRequest<>(opName, container, req, type, this);

        SerialRequestManager.getInstance().addSerialQueue(item);
    }

    @Override
    public final void getContactsBizum() {

        ContactsReader contactsReader = new ContactsReader();
        // Reads the phone contacts through the library's base context and hands them to the
        // callback at once, without touching the contacts cache.
        ContactsBizumData contactsBizumData = contactsReader.getContactsPhone(LibraryApp.getInstance().getBaseContext());

        functionCallback.onResult(contactsBizumData);

    }

    @Override
    public final void setContactsBizumCache(List<BizumContact> bizumContactList) {
        // Stamps the current time together with the list; CacheHelper.clear undoes both by setting
        // them to null and 0.
        ContactsCache.setCacheTime(System.currentTimeMillis());
        ContactsCache.setContactoBizumList(bizumContactList);
    }


    @Override
    public final void getHceData() {
        functionCallback.onResultHceData(HceDataFactory.getHceData());
    }

    @Override
    public final void initializeHce(String idUser, String otp, String pushToken) {
        // The session singleton is filled with the user, OTP and push token before the handler's
        // initialize runs.
        HceSession.setInstance(idUser, otp, pushToken);

        HceRequestHandler hceOperations = new HceRequestHandler(this);
        hceOperations.initialize();
    }

    @Override
    public final void setOtpHceSession(String otp) {
        HceSession.getInstance().setOtpCode(otp);
    }

    @Override
    public final void activateHce(String pushToken) {
        HceRequestHandler hceOperations = new HceRequestHandler(this);
        hceOperations.activate(pushToken);
    }

    @Override
    public final void loginHce(String pushToken) {
        HceRequestHandler hceOperations = new HceRequestHandler(this);
        hceOperations.login(pushToken);
    }

    @Override
    public final void getTokenHce(TarjetaDto card) {
        HceRequestHandler hceOperations = new HceRequestHandler(this);
        hceOperations.getToken(card);
    }

    @Override
    public final void activateCardHce(TarjetaDto card) {
        HceRequestHandler hceOperations = new HceRequestHandler(this);
        hceOperations.activateCard(card);

    }

    @Override
    public final void getActiveCardHce() {
        HceRequestHandler hceOperations = new HceRequestHandler(this);
        hceOperations.getActiveCard();
    }

    @Override
    public final void getCardsHce() {
        HceRequestHandler hceOperations = new HceRequestHandler(this);
        hceOperations.getHceCards();
    }

    @Override
    public final void desactivateCardHce() {
        HceRequestHandler hceOperations = new HceRequestHandler(this);
        hceOperations.desactivateActiveCard();
    }

    @Override
    public final void updateActiveCard() {
        HceRequestHandler hceOperations = new HceRequestHandler(this);
        hceOperations.updateHceCard();
    }

    @Override
    public final void deleteHce() {
        HceRequestHandler hceOperations = new HceRequestHandler(this);
        hceOperations.deleteHce();
        // Reports the HCE data that HceDataFactory gives right after the handler's delete call
        // returns.
        functionCallback.onResultHceData(HceDataFactory.getHceData());
    }

    @Override
    public final void initializeFingerprintRecognition() {
        // The helper is built with this bridge as its callback and is not kept; cancelling goes
        // through the static cancel with the same bridge.
        new FingerprintHelper(this);
    }

    @Override
    public final void cancelFingerprintRecognition() {
        FingerprintHelper.cancel(this);
    }

    @Override
    public final void getFingerprintData() {

        try {
            // Any Throwable while reading is printed and reported as ERROR_FINGERPRINT_GET_DATA
            // with its code and description; deleteFingerprintData does the same with
            // ERROR_FINGERPRINT_DELETE_DATA.
            functionCallback.onResult(FingerprintDataFactory.getFingerprintData(null, null));
        } catch (Throwable e) {
            e.printStackTrace();
            functionCallback.onError(ErrorCode.ERROR_FINGERPRINT_GET_DATA.getCode(), ErrorCode.ERROR_FINGERPRINT_GET_DATA.getDescription());
        }
    }

    @Override
    public final void deleteFingerprintData() {

        try {
            functionCallback.onResult(FingerprintDataFactory.deleteFingerprintData());
        } catch (Throwable e) {
            e.printStackTrace();
            functionCallback.onError(ErrorCode.ERROR_FINGERPRINT_DELETE_DATA.getCode(), ErrorCode.ERROR_FINGERPRINT_DELETE_DATA.getDescription());
        }
    }

    @Override
    public final void onResult(Object result) {
        // Outcomes from handlers and queued requests are dropped while no callback is attached;
        // the other three forwarders do the same.
        if (functionCallback != null) {
            functionCallback.onResult(result);
        }
    }

    @Override
    public final void onResultHceData(Object result) {
        if (functionCallback != null) {
            functionCallback.onResultHceData(result);
        }
    }

    @Override
    public final void onError(int code, String message) {
        if (functionCallback != null) {
            functionCallback.onError(code, message);
        }
    }

    @Override
    public final void onSessionError() {
        if (functionCallback != null) {
            functionCallback.onSessionError();
        }
    }

}
