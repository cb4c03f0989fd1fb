package app.hce;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdProvider {
    private SharedPreferences prefs;
    private final String prefsName;
    private final String uuidKey;
    public DeviceIdProvider(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        prefsName = "preferences_library3";
        uuidKey = "uuid";
        this.prefs = context.getSharedPreferences(prefsName, 0);
    }

    /**
     * Returns device UUID (if a UUID was not generated yet, generates one and saves it).
     *
     * @return                      String containing device UUID
     */
    public final String getDeviceId() {
        String deviceId = this.prefs.getString(uuidKey, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            this.saveUuid(deviceId);
        }
        return deviceId;
    }

    /**
     * Saves the device UUID.
     *
     * @param deviceId       String containing device UUID
     */
    private final void saveUuid(String deviceId) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(uuidKey, deviceId);
        editor.commit();
    }
}
