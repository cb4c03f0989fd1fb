/*
 * Token request input that holds a card, a mode, an OTP and optional AdditionalData together with
 * the Context. The mode constants are MODO_USO_UNICO (0) and MODO_ALWAYS_ON (1). The mode field
 * starts at -1, but both constructors overwrite it with the int passed in, unchecked. The
 * five-argument constructor delegates to the four-argument one and then attaches the
 * AdditionalData; without it the field stays null.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

public class ObtenerTokenDto extends UilBaseInputDto {

    public static final int MODO_USO_UNICO = 0;
    public static final int MODO_ALWAYS_ON = 1;

    private TarjetaDto tarjeta = null;
    private int modo = -1;
    private String otp = null;
    private AdditionalData additionalData = null;

    public ObtenerTokenDto(TarjetaDto tarjeta, int modo, String otp, Context context) {
        super(context);
        this.tarjeta = tarjeta;
        this.modo = modo;
        this.otp = otp;
    }

    public ObtenerTokenDto(TarjetaDto tarjeta, int modo, String otp, Context context, AdditionalData additionalData) {
        this(tarjeta, modo, otp, context);
        this.additionalData = additionalData;
    }

    /**
     * Returns null unless the five-argument constructor was used with a non-null AdditionalData.
     */
    public AdditionalData getAdditionalData() {
        return additionalData;
    }

    public int getModo() {
        return modo;
    }

    public String getOtp() {
        return otp;
    }

    public TarjetaDto getTarjeta() {
        return tarjeta;
    }
}
