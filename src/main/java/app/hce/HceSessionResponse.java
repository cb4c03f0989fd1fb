package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The one-time code that opens the HCE library session.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class HceSessionResponse extends BaseResponse {

    private String otp;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
