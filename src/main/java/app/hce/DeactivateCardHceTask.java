/*
 * Deactivates the current HCE card. run loads the session data, and onResultHceData either ends
 * with an initialization error when there is no device id or asks the repository to deactivate the
 * card.
 */
package app.hce;

public final class DeactivateCardHceTask extends BaseTask implements Runnable {

    public DeactivateCardHceTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(HceContracts.HceErrorCallback<HceSessionData> iCallback) {
        this.iCallback = iCallback;
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.getHceData();
    }

    @Override
    public void onResultHceData(Object result) {
        HceSessionData sessionData = (HceSessionData) result;
        if(sessionData.getIdDispositivo() == null) {
            callbackError(ErrorCode.ERROR_HCE_INITIALIZE.getCode(), ErrorCode.ERROR_HCE_INITIALIZE.getDescription());
        } else {
            iDataRepository.desactivateCardHce();
        }
    }
}
