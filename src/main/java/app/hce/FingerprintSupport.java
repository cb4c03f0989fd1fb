/*
 * Reports whether fingerprint hardware can be used. Below API 23, or without the fingerprint
 * permission, the answer is false; otherwise it is true only when the system returns a fingerprint
 * manager that detects hardware.
 */
package app.hce;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import androidx.core.content.ContextCompat;

public final class FingerprintSupport {

    public static boolean isFingerprintAvailable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                return fingerprintManager != null && fingerprintManager.isHardwareDetected();
            }
        }
        return false;
    }
}
