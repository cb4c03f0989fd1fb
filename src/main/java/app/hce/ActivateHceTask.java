/*
 * Sends an activation code to the repository on a worker thread after rejecting a null code on the
 * caller's thread. Nothing is overridden here, so results and errors go through the inherited
 * handlers.
 */
package app.hce;

public final class ActivateHceTask extends BaseTask implements Runnable {

    private String activationCode;

    public ActivateHceTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(String activationCode, HceContracts.HceErrorCallback<HceSessionData> service) {
        if (activationCode == null) {
            service.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }
        this.activationCode = activationCode;
        this.iCallback = service;
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.activateHce(activationCode);
    }
}
