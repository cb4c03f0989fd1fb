/*
 * Unchecked exception for an unavailable play-services Feature; getMessage builds its text from
 * that feature each time it is called.
 */
package app.hce;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    private final Feature feature;

    @Override
    public final String getMessage() {
        String valueOf = String.valueOf(feature);
        // The capacity of 8 fits the "Missing " prefix, so a feature printing as "F" gives exactly
        // "Missing F".
        StringBuilder stringBuilder = new StringBuilder(8 + valueOf.length());
        stringBuilder.append("Missing ").append(valueOf);
        return stringBuilder.toString();
    }
}
