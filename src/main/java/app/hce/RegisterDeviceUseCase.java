/*
 * Registers this device for an entity by forwarding the app version, brand, model, OS, OS version
 * and messaging token to DeviceLinker. Completion is reported to an EmptyResultListener.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterDeviceUseCase {
    private final DeviceLinker userRepository;

    public RegisterDeviceUseCase(DeviceLinker userLinkRepository) {
        Intrinsics.checkNotNull(userLinkRepository, "userRepository");
        this.userRepository = userLinkRepository;
    }

    public final void registerDevice(String entidad, String versionName, String brand, String model, String os, String osVersion, String token,
            EmptyResultListener confirmListener) {
        // All eight arguments are required. A null one fails before the repository is called, and
        // that failure does not go to the listener because it happens outside the try.
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(versionName, "version");
        Intrinsics.checkNotNull(brand, "marca");
        Intrinsics.checkNotNull(model, "modelo");
        Intrinsics.checkNotNull(os, "sistemaOperativo");
        Intrinsics.checkNotNull(osVersion, "versionSO");
        Intrinsics.checkNotNull(token, "tokenFCM");
        Intrinsics.checkNotNull(confirmListener, "callback");
        try {
            this.userRepository.registerDevice(entidad, versionName, brand, model, os, osVersion, token, confirmListener);
        } catch (Exception unused) {
            confirmListener.onError(ApiErrorCode.ERROR_GENERICO_USECASE.code, ApiErrorCode.ERROR_GENERICO_USECASE.message);
        }
    }
}
