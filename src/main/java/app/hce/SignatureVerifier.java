/*
 * Holds a context, a package manager and an expected signature value in static fields set by init,
 * and reports whether the running package's signing matches. Until init supplies non-null values,
 * isVerifiedSignature returns false. BaseTask calls it before every delivery.
 */
package app.hce;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Signature Verifier
 */
public class SignatureVerifier {

    private static String signature;
    private static Context context;
    private static PackageManager packageManager;
    private static String TAG = SignatureVerifier.class.getName();

    /**
     * Initialization
     */
    public static void init(Context context, PackageManager packageManager, String signature) {
        SignatureVerifier.context = context;
        SignatureVerifier.packageManager = packageManager;
        SignatureVerifier.signature = signature;
    }

    /**
     * Check signature
     */
    public static boolean isVerifiedSignature() {
        boolean isVerified = false;

        // The value "false" turns the check off
        if (context != null && packageManager != null && signature != null &&
                signature.equalsIgnoreCase("false")) {
            isVerified = true;

        } else {
            // A null field or an empty value skips the lookup and leaves the result false.
            if (context != null && packageManager != null && signature != null && !signature.isEmpty()) {
                try {
                    PackageInfo packageInfo = packageManager
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

                    for (Signature s : packageInfo.signatures) {
                        // Each signing certificate's hashCode is compared as decimal text,
                        // ignoring case, with the decoded expected value. A single match is
                        // enough.
                        if (String.valueOf(s.hashCode()).equalsIgnoreCase(XorCipher.decodeString(signature))) {
                            isVerified = true;
                            break;
                        }
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    // A missing package is logged and counts as unverified.
                    e.printStackTrace();
                }
            }
        }

        return isVerified;
    }

}
