/*
 * Opens an HCE session. run loads the session data, and onResultHceData builds a DeviceMigration
 * from the user id, the device id and the migration flag and posts it to the session-creation URL.
 * onResult stores the returned OTP in the repository and then passes the response on.
 */
package app.hce;

public final class CreateHceSessionTask extends BaseTask implements Runnable {

    private boolean migracionCPD1 = false;

    public CreateHceSessionTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(boolean migracionCPD1, HceContracts.HceErrorCallback<HceSessionResponse> iCallback) {
        this.migracionCPD1 = migracionCPD1;
        // The response class and URL go into inherited fields because sendRequest is issued later,
        // from onResultHceData.
        this.response = HceSessionResponse.class;
        this.url = ServiceUrls.CREAR_SESION_HCE_URL;
        this.iCallback = iCallback;
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.getHceData();
    }

    @Override
    public void onResult(Object result) {
        HceSessionResponse hceSessionResponse = (HceSessionResponse) result;
        // The OTP is saved before the caller is notified of the result.
        iDataRepository.setOtpHceSession(hceSessionResponse.getOtp());
        callbackResult(hceSessionResponse);
    }

    @Override
    public void onResultHceData(Object result) {
        HceSessionData hceSessionData = (HceSessionData) result;
        if (hceSessionData.getIdDispositivo() == null) {
            callbackError(ErrorCode.ERROR_HCE_INITIALIZE.getCode(), ErrorCode.ERROR_HCE_INITIALIZE.getDescription());
        } else {
            DeviceMigration deviceMigration = new DeviceMigration();
            deviceMigration.setIdUsuario(hceSessionData.getIdUsuario());
            deviceMigration.setIdDispositivo(hceSessionData.getIdDispositivo());
            deviceMigration.setMigrarCPD1(migracionCPD1);
            iDataRepository.sendRequest(deviceMigration, response, url);
        }
    }
}
