/*
 * Input for library activation that holds a user id and an OTP, plus either a textual activation
 * code or four integer values. Both public constructors delegate to a private one that stores the
 * user id, the OTP and the Context. The string form leaves the four integers at -1, and the
 * integer form leaves activationCode null. Getters only read the fields, so the chosen form is
 * fixed at construction.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

import android.content.Context;

public class ActivacionLibreriaDto extends UilBaseInputDto {

    static {
        String name = ActivacionLibreriaDto.class.getName();
    }

    private String idUsuario = null;
    private String otp = null;
    private String activationCode = null;
    /**
     * -1 marks an integer that was not supplied; only the seven-argument constructor replaces
     * these four defaults.
     */
    private int acLayout = -1;
    private int acCode = -1;
    private int cancel = -1;
    private int ok = -1;

    private ActivacionLibreriaDto(String idUsuario, String otp, Context context) {
        super(context);
        this.idUsuario = idUsuario;
        this.otp = otp;
    }

    public ActivacionLibreriaDto(String idUsuario, String otp, Context context, String activationCode) {
        this(idUsuario, otp, context);
        this.activationCode = activationCode;
    }

    public ActivacionLibreriaDto(String idUsuario, String otp, Context context,
                                 int acLayout, int acCode, int cancel, int ok) {
        this(idUsuario, otp, context);
        this.acLayout = acLayout;
        this.acCode = acCode;
        this.cancel = cancel;
        this.ok = ok;
    }

    /**
     * Returns acCode; the layout value is returned separately by getAc_layout.
     */
    public int getAc() {
        return acCode;
    }

    public int getAc_layout() {
        return acLayout;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public int getCancel() {
        return cancel;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public int getOk() {
        return ok;
    }

    public String getOtp() {
        return otp;
    }
}
