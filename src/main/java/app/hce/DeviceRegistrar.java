/*
 * Registers the device in two chained requests. uuidRequest fetches a UUID, and only when it
 * succeeds is an OpenIdRequest built from stored preferences, Build data and that UUID and sent
 * through registerRequest, whose result RedirectCallback passes to callback. If the first step
 * fails, callback gets a mapped error or an applyC2cConfig call directly.
 */
package app.hce;

import android.os.Build;

/**
 * Obtains the device UUID and then sends the device data to get the redirect URI.
 */
public final class DeviceRegistrar
{
    /**
     * Receives every outcome; RedirectCallback and DetailsCallback also read this field directly
     * through the registrar.
     */
    DeviceRegistrarCallback callback;
    public FingerprintRetryTask uuidRequest = new FingerprintRetryTask(new HceBridge());
    public OpenIdTask registerRequest = new OpenIdTask(new HceBridge());
    public OpenIdLoginTask sessionRequest = new OpenIdLoginTask(new HceBridge());

    DeviceRegistrar(DeviceRegistrarCallback callback)
    {
        this.callback = callback;
    }

    final void registerDevice()
    {
        uuidRequest.execute(new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object o) {
                final UuidResponse response = (UuidResponse) o;

                // The UUID from the first response is the only value here that depends on that
                // request; the other fields come from preferences and the platform.
                String uuid = response.getUuid();
                String brand = android.os.Build.MANUFACTURER;
                String model = android.os.Build.MODEL;
                String versionR = Build.VERSION.RELEASE;

                OpenIdRequest request = new OpenIdRequest();
                request.setIdEntidad(AppPreferences.getInstance().getEntityId());
                request.setIdAplicacion(AppPreferences.getInstance().getApplicationId());
                request.setLocale(AppPreferences.getInstance().getIdioma());
                request.setMarca(brand);
                request.setModelo(model);
                request.setAppVersion("4.1.6");
                request.setSistOp("Android");
                request.setVersionSO(versionR);
                request.setImei(null);
                request.setUuid(uuid);

                // The second request starts only inside this success handler, because its body
                // needs the UUID.
                registerRequest.execute(request,new RedirectCallback(DeviceRegistrar.this));

            }

            @Override
            public void onError(int i, String message) {
                // The raw message is dropped; only the error code selects the text shown.
                callback.showError(ErrorMessages.getC2cErrorMessage(i));

            }

            @Override
            public void onSessionError() {
                callback.applyC2cConfig();
            }
        });


    }
}
