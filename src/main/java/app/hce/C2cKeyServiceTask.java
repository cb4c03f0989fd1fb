/*
 * Sends an SsoOperation to the C2C service-key URL and expects a C2cKeyResponse. execute checks
 * the input and fills the inherited request, response, url and callback fields, then starts the
 * task; run passes those fields to sendRequest.
 */
package app.hce;

public final class C2cKeyServiceTask extends BaseTask implements Runnable {

    public C2cKeyServiceTask(HceContracts.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(final SsoOperation requestC, final HceContracts.HceErrorCallback<C2cKeyResponse> iCallback) {
        // A null request is reported at once through the callback as ERROR_PARAMETERS, and nothing
        // is started.
        if (requestC == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }

        this.request = requestC;
        this.response =  C2cKeyResponse.class;
        this.url = ServiceUrls.CLIENTES_GESTION_C2C_CLAVE_SERVICIO_URL;
        this.iCallback = iCallback;
        // The fields are assigned before start because run reads them.
        attachThread(this).start();

    }

    @Override
    public final void run() {
        iDataRepository.sendRequest(request, response,url);
    }

}
