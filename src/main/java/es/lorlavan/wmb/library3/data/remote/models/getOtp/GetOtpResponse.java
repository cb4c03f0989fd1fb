/*
 * Reply model that pairs the inherited status with an otpOperationCode string. The constructor
 * requires that string to be non-null, so construction fails when it is missing.
 */
package es.lorlavan.wmb.library3.data.remote.models.getOtp;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class GetOtpResponse extends JwsResponse {
    private final String otpOperationCode;

    public final String getOtpOperationCode() {
        return this.otpOperationCode;
    }

    public GetOtpResponse(int status, String otpOperationCode) {
        super(status);
        Intrinsics.checkNotNull(otpOperationCode, "otpOperationCode");
        this.otpOperationCode = otpOperationCode;
    }
}
