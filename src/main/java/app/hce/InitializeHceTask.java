/*
 * Initializes HCE for a user with two token renewal settings. It first checks the app signature
 * and that none of the three values is null, and both checks report on the caller's thread.
 */
package app.hce;

public final class InitializeHceTask extends BaseTask implements Runnable {

    private String idUsuario;
    private String tokenRenewUses;
    private String tokenRenewHour;

    public InitializeHceTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(String idUsuario, String tokenRenewUses, String tokenRenewHour, HceContracts.HceErrorCallback<HceSessionData> iCallback) {
        // The signature check comes first, so a failed signature is reported even when parameters
        // are also missing.
        if(!SignatureVerifier.isVerifiedSignature()){
            iCallback.onError(ErrorCode.ERROR_SIGNATURE.getCode(), ErrorCode.ERROR_SIGNATURE.getDescription());
            return;
        } else if (idUsuario == null || tokenRenewUses == null || tokenRenewHour == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }
        this.idUsuario = idUsuario;
        this.tokenRenewUses = tokenRenewUses;
        this.tokenRenewHour = tokenRenewHour;
        this.iCallback = iCallback;
        attachThread(this).start();
    }

    @Override
    public void run() {
        // The current session is destroyed before initializeHce runs, in order, on the same worker
        // thread.
        iDataRepository.destroyHceSession();
        iDataRepository.initializeHce(idUsuario, tokenRenewUses, tokenRenewHour);
    }
}
