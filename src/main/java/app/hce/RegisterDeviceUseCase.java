package app.hce;

public final class RegisterDeviceUseCase {
    private final DeviceLinker userRepository;

    public RegisterDeviceUseCase(DeviceLinker userLinkRepository) {
        NullChecks.checkNotNull((Object) userLinkRepository, "userRepository");
        this.userRepository = userLinkRepository;
    }

    /**
     * All seven strings and the callback are required. The null-check labels use Spanish names
     * such as marca, modelo and tokenFCM.
     */
    public final void registerDevice(String entidad, String versionName, String brand, String model, String os, String osVersion, String token,
            ConfirmListener2 confirmListener) {
        NullChecks.checkNotNull((Object) entidad, "entidad");
        NullChecks.checkNotNull((Object) versionName, "version");
        NullChecks.checkNotNull((Object) brand, "marca");
        NullChecks.checkNotNull((Object) model, "modelo");
        NullChecks.checkNotNull((Object) os, "sistemaOperativo");
        NullChecks.checkNotNull((Object) osVersion, "versionSO");
        NullChecks.checkNotNull((Object) token, "tokenFCM");
        NullChecks.checkNotNull((Object) confirmListener, "callback");
        try {
            this.userRepository.registerDevice(entidad, versionName, brand, model, os, osVersion, token, confirmListener);
        } catch (Exception unused) {
            // An exception thrown synchronously goes to the confirm listener as the generic
            // use-case error.
            confirmListener.onError(ErrorCode2.ERROR_GENERICO_USECASE.code, ErrorCode2.ERROR_GENERICO_USECASE.message);
        }
    }
}
