/*
 * Carries one required operation code string, with equality, hash and text form all derived from
 * that code alone.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

/**
 * Modelo de datos que encapsula el código de operación OTP.
 */
public final class OtpData {

    /**
     * Código de operación generado.
     */
    public final String otpOperationCode;

    public OtpData(final String codOperacionOtp) {
        // A null code is rejected here, so each instance holds a non-null code and the null branch
        // in hashCode is not reached.
        Intrinsics.checkNotNull(codOperacionOtp, "codOperacionOtp");
        this.otpOperationCode = codOperacionOtp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OtpData)) return false;
        final OtpData that = (OtpData) other;
        return Intrinsics.areEqual(otpOperationCode, that.otpOperationCode);
    }

    @Override
    public final int hashCode() {
        return otpOperationCode != null ? otpOperationCode.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // The label uses the constructor parameter name rather than the field name.
        return "OtpData(codOperacionOtp=" + otpOperationCode + ")";
    }

}
