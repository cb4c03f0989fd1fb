package app.hce;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Device feature and image decoding helpers.
 *
 */
public final class DeviceImageUtils {

    /**
     * Returns whether the device exposes NFC host card emulation.
     *
     * @param context context to probe the package manager
     * @return {@code 1} when HCE is available, {@code 0} otherwise
     */
    public static int hasNfc(Context context) {
        PackageManager pm = context.getPackageManager();
        // Checks host card emulation, not plain NFC, and reports it as 1 or 0 rather than a
        // boolean.
        if (pm.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Decodes a Base64 string into a {@link Bitmap}.
     *
     * @param encodedString Base64 encoded image bytes
     * @return the decoded bitmap
     */
    public static Bitmap decodeBase64Bitmap(String encodedString) {
        // Invalid Base64 throws IllegalArgumentException; bytes that are not an image make
        // decodeByteArray return null.
        byte[] decodedString = Base64.decode(encodedString, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
}
