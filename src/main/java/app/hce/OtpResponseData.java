package app.hce;

import kotlin.jvm.internal.Intrinsics;

/**
 * Modelo de datos que encapsula el número de intentos.
 */
public final class OtpResponseData {

    /**
     * Número de intentos restantes.
     */
    public final Integer remainingAttempts;

    /**
     * Constructor.
     *
     * @param remainingAttempts Número de intentos restantes.
     */
    public OtpResponseData(final Integer remainingAttempts) {

        // There is no null check here, so remainingAttempts may be null. equals and hashCode
        // handle that case, and a null value hashes to 0.
        this.remainingAttempts = remainingAttempts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OtpResponseData)) return false;
        final OtpResponseData that = (OtpResponseData) other;
        return Intrinsics.areEqual(remainingAttempts, that.remainingAttempts);
    }

    @Override
    public final int hashCode() {
        return remainingAttempts != null ? remainingAttempts.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "OtpResponseData(remainingAttempts=" + remainingAttempts + ")";
    }

}
