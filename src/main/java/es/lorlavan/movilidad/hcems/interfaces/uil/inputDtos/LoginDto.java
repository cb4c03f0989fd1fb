/*
 * Login input that holds a user id, an OTP and an optional push token together with the Context.
 * The three-argument constructor leaves pushToken null. The four-argument constructor takes the
 * token before the Context.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

import android.content.Context;

public class LoginDto extends UilBaseInputDto {

    private String idUsuario = null;
    private String otp = null;
    private String pushToken = null;

    public LoginDto(String idUsuario, String otp, Context context) {
        super(context);
        this.idUsuario = idUsuario;
        this.otp = otp;
    }

    public LoginDto(String idUsuario, String otp, String pushToken, Context context) {
        super(context);
        this.idUsuario = idUsuario;
        this.otp = otp;
        this.pushToken = pushToken;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public String getOtp() {
        return otp;
    }

    /**
     * Returns null when the object was built with the three-argument constructor.
     */
    public String getPushToken() {
        return pushToken;
    }
}
