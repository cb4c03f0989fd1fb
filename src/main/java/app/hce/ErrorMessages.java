/*
 * Turns integer API error codes into localized, user-facing error messages. Two fixed code lists
 * sort codes into C2C and generic groups, and callers test them with isC2cError and
 * isGenericCodeError before choosing getC2cErrorMessage or getErrorMessage. Both lookups fetch
 * strings from the resources of App.getInstance2(), and most messages embed the code padded to six
 * digits by formatCode. The state is static and set when the class loads, and no method here
 * changes it, so the lookups return the same text for the same code and locale.
 */
package app.hce;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase que implementa recursos y métodos para la gestión de errores en la aplicación.
 *
 */

public final class ErrorMessages {

    //Codigos errores de bizum C2C
    private static final List<Integer> C2C_ERROR_CODES = new ArrayList<Integer>() {{
        // Double-brace initialization builds an anonymous ArrayList subclass holding 55 codes with
        // no repeats. Membership here is what makes isC2cError true. Most of these codes have
        // their own case in getC2cErrorMessage. 3109 has none, so it falls to that switch's
        // default generic message. The switch also handles codes missing from this list, such as
        // 98, 9009, 60001, 60004, 91000 and 8200 to 8202, which only a direct call reaches.
        add(801);
        add(1000);
        add(1001);
        add(1002);
        add(1003);
        add(1004);
        add(1005);
        add(1006);
        add(1007);
        add(1008);
        add(1100);
        add(1101);
        add(1102);
        add(1103);
        add(1104);
        add(1105);
        add(1200);
        add(1300);
        add(1303);
        add(1304);
        add(1305);
        add(1306);
        add(1308);
        add(1309);
        add(1311);
        add(1312);
        add(1400);
        add(1500);
        add(1501);
        add(1701);
        add(1702);
        add(1703);
        add(1715);
        add(1716);
        add(1717);
        add(1718);
        add(1719);
        add(1720);
        add(1721);
        add(1725);
        add(1728);
        add(1731);
        add(2111);
        add(2115);
        add(3100);
        add(3101);
        add(3102);
        add(3103);
        add(3104);
        add(3105);
        add(3106);
        add(3107);
        add(3108);
        add(3109);
        add(3201);
    }};

    //Códigos de error genérico

    private static final List<Integer> GENERIC_CODE_ERRORS = new ArrayList<Integer>() {{
        // Each of these 12 codes also appears in C2C_ERROR_CODES, so any code for which
        // isGenericCodeError is true is also a C2C code. In getC2cErrorMessage every one of them
        // maps to error_c2c_generico_con_codigo with the padded code.
        add(1000);
        add(1001);
        add(1002);
        add(1100);
        add(1300);
        add(1400);
        add(1500);
        add(1501);
        add(1703);
        add(1725);
        add(2111);
        add(3106);
    }};

    /**
     * The value is read from ApiErrorCode when the class is initialised. It is not a compile-time
     * constant, so callers read it at run time rather than keeping an inlined copy.
     */
    public static final int ERROR_CUENTA_ELEGIDA_CODE =ApiErrorCode.BIZUM_ERROR_CUENTA_ELEGIDA.code;

    /**
     * Método que indica, si dado un código de error, el error es de C2C
     *
     * @param errorCode - códigode error del API
     * @return true - si el código de error es de C2C
     */
    public static boolean isC2cError(int errorCode) {
        // The int is autoboxed to Integer, and contains compares with equals in a linear scan of
        // the 55 entries. A code not in the list, such as 98, gives false even though
        // getC2cErrorMessage has a case for it.
        return C2C_ERROR_CODES.contains(errorCode);
    }

    /**
     * Método que indica, si dado un código de error, el error compete al código genérico de errores.
     *
     * @param errorCode - códigode error del API
     * @return true - si el código de error compete al código genérico de errores.
     */
    public static boolean isGenericCodeError(int errorCode){
        // This is the same boxed linear scan over the 12 generic codes. For example, 1703 gives
        // true and 1701 gives false.
        return GENERIC_CODE_ERRORS.contains(errorCode);
    }

    /**
     * Devuelve el mensaje de error asociado al código proporcionado
     *
     * @param errorCode - Código de error
     * @return Mensaje de error asociado al código proporcionado
     */
    public static String getErrorMessage(int errorCode) {

        // The first matching branch wins, so if two ApiErrorCode constants share a code, the earlier
        // branch decides. Unmatched codes, including C2C codes, get the generic message with the
        // padded code.
        if (errorCode == ApiErrorCode.OOB_TARJETA_NO_ENCONTRADA.code) {
            // The branches compare against ApiErrorCode values that are read at run time, so the
            // chain cannot be a switch. getString with a format argument puts the six-digit code
            // into the template, so code 801 would appear as "000801".
            return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_oob_notificacion_no_encontrada, formatCode(errorCode));
        } else if (errorCode == ApiErrorCode.OOB_NOTIFICACION_NO_ENVIADA.code) {
            return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_oob_notificacion_no_enviada, formatCode(errorCode));
        }else if(errorCode ==ApiErrorCode.ERROR_CONEXION.code){
            return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_generico_conexion,formatCode(errorCode));
        } else if(errorCode==ApiErrorCode.OTP_INTENTOS_ERROR.code){
            // This is the only specific branch whose message takes no code argument, so the text
            // for exhausted OTP attempts never shows the number.
            return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_otp_intentos_agotados);
        } else if(errorCode==ApiErrorCode.SELAE_ERROR_OPERATIVA.code){
            return App.getInstance2().getLocalizedContext().getResources().getString(R.string.selae_error_operativa, formatCode(errorCode));
        }else if(errorCode==ApiErrorCode.SELAE_ERROR_NOTIFICACION_USUARIO.code){
            return App.getInstance2().getLocalizedContext().getResources().getString(R.string.selae_error_notificacion_usuario,formatCode(errorCode));
        }else{
            // Every code that matches none of the ApiErrorCode values above lands here, including
            // codes for which isC2cError is true. The result is the non-C2C generic template with
            // the padded code.
            return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_generico_con_codigo,formatCode(errorCode));
        }

    }

    /**
     * Método que devuelve el mensaje de error asociado al código de error de C2C proporcionado
     *
     * @param errorCode - Código de error
     * @return Mensaje de error asociado al código proporcionado
     */
    public static String getC2cErrorMessage(int errorCode){
        // Each case returns at once, so there is no fall-through past a return. Cases that are
        // stacked with no body between them share the next return. The order of the cases does not
        // change the result, because the labels are distinct constants.
        switch (errorCode){

            //Errores de portabilidad de usuario
            case 1308:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_portabilidad_usuario_sms);

            case 1309:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_portabilidad_usuario_codigo_no_valido);

            case 1311:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_portabilidad_usuario_alta);

            case 1312:
            case 1500:
            case 1501:
                // The user-portability codes 1312, 1500 and 1501 use the generic C2C template,
                // which shows the padded code, for example "001312".
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_generico_con_codigo,formatCode(errorCode));

            // Context.getString returns the same text as getResources().getString for the same
            // context. Code 98 and, further down, code 91000 both give the plain connection error
            // with no code.
            case 98:
                return App.getInstance2().getLocalizedContext().getString(R.string.error_conexion);

            case 801:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_associated_payment);

            case 1000:
            case 1001:
            case 1002:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_generico_con_codigo,formatCode(errorCode));

            // Code 1003 and code 1716 return the same maximum-amount message, and code 1004 and
            // code 1717 return the same minimum-amount message.
            case 1003:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_importe_max_excedido);

            case 1004:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_importe_min_no_superado);

            case 1005:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_abono_rechazado_por_beneficiario);

            case 1006:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_cargo_rechazado_por_ordenante);

            case 1007:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_operacion_rechazada_por_entidad);

            case 1008:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_datos_operacion_c2c);

            case 1200:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_consulta_contactos);

            case 1300:
            case 1400:
            case 1725:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_generico_con_codigo,formatCode(errorCode));

            //Error de consulta de ONG
            case 1728:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_ong_no_encontrada);

            //Funcionalida no configurada por entidad
            case 1731:
                // Unlike the neighbouring specific messages, this one still passes the padded
                // code, so the template can show it, for example "001731".
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_funcionalidad_no_configuradad_entidad,formatCode(errorCode));

            case 2111:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_generico_con_codigo,formatCode(errorCode));

            case 2115:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_usuario_no_autorizado);

            case 3201:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_tyc_no_aceptado);

            // Codes 9009 and 60001 use error_generico_con_codigo, the same template as the default
            // branch, rather than the C2C generic one.
            case 9009:
            case 60001:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_generico_con_codigo,formatCode(errorCode));

            // Code 60004 returns the sticker error with no code argument. It is not in
            // C2C_ERROR_CODES, so only a direct call reaches it.
            case 60004:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_sticker);

            case 91000:
                return App.getInstance2().getLocalizedContext().getString(R.string.error_conexion);

            //Errores de filtrar operaciones
            case 1100:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_generico_con_codigo,formatCode(errorCode));

            case 1101:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_importe_maximo_diario_superado);

            case 1102:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_operaciones_maximas_diarias_superadas);

            case 1103:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_operaciones_maximas_mensuales_superadas);

            case 1104:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_solicitudes_maximas_mensuales_superadas);

            case 1105:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_consulta_operaciones_parametro_no_valido);

            case 1303:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_entidad_no_propietaria_cliente);

            case 1304:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_alta_usuario_misma_entidad);

            case 1305:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_alta_usuario_otra_entidad);

            case 1306:
                // Code 1306, the insufficient-balance error, is resolved through
                // Context.getString, which gives the same text as getResources().getString.
                return App.getInstance2().getLocalizedContext().getString(R.string.error_c2c_enviar_saldo_insuficiente);

            case 1701:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_beneficiario_no_encontrado);

            case 1702:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_ordenante_no_encontrado);

            case 1703:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_generico_con_codigo,formatCode(errorCode));

            case 1715:
                return App.getInstance2().getLocalizedContext().getString(R.string.error_c2c_beneficiario_ya_invitado);

            case 1716:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_importe_max_excedido);

            case 1717:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_importe_min_no_superado);

            //Error de envío por alias
            case 1718:
                // Codes 1718 to 1721 return the daily and monthly amount and count limits on the
                // receiving side. None of them passes the padded code.
                return App.getInstance2().getLocalizedContext().getString(R.string.error_c2c_limite_importe_maximo_diario_receptor);

            case 1719:
                return App.getInstance2().getLocalizedContext().getString(R.string.error_c2c_limite_operaciones_diario_receptor);

            case 1720:
                return App.getInstance2().getLocalizedContext().getString(R.string.error_c2c_limite_operaciones_mensual_receptor);

            case 1721:
                return App.getInstance2().getLocalizedContext().getString(R.string.error_c2c_limite_importe_maximo_solicitudes);

            case 3100:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_autenticar_otp);

            // Codes 3101 and 3102 share the generic C2C template with the code, while codes 3100,
            // 3103, 3104 and 3105 each have their own OTP message.
            case 3101:
            case 3102:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_generico_con_codigo,formatCode(errorCode));

            case 3103:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_otp_operacion_cancelada);

            case 3104:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_otp_operacion_bloqueada);

            case 3105:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_otp_operacion_caducada);

            // Code 3109 is in C2C_ERROR_CODES but has no case here, so it gets the default
            // template and not this one.
            case 3106:
            case 3107:
            case 3108:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_c2c_generico_con_codigo,formatCode(errorCode));

            case 8200:
                // Codes 8200, 8201 and 8202 resolve through getApplicationContext() instead of the
                // localized context used elsewhere. The QR template then follows that context's
                // configuration, with the padded code, for example "008200".
                return App.getInstance2().getApplicationContext().getResources().getString(R.string.operativa_qr_activity_error_operacion_no_disponible,formatCode(errorCode));
            case 8201:
                return App.getInstance2().getApplicationContext().getResources().getString(R.string.operativa_qr_activity_error_operacion_no_disponible,formatCode(errorCode));
            case 8202:
                return App.getInstance2().getApplicationContext().getResources().getString(R.string.operativa_qr_activity_error_operacion_no_disponible,formatCode(errorCode));
            // The default covers any code without a case, whether or not it is in C2C_ERROR_CODES.
            // For example, 3109 gives the generic template with "003109".
            default:
                return App.getInstance2().getLocalizedContext().getResources().getString(R.string.error_generico_con_codigo,formatCode(errorCode));
        }
    }

    /**
     * Método que permite rellenar el entero como un String de 6 caracteres
     *
     * @param errorCode - Código de error con un número ambiguo de dígitos
     * @return el código de error con un número definitivo de dígitos
     */
    public static String formatCode(int errorCode) {
        // String.valueOf gives the decimal form, with a leading minus sign for negative values. It
        // always has at least one character.
        String codeString = String.valueOf(errorCode);
        // The loop adds zeros on the left until the text reaches six characters. The i < 6 bound
        // never ends the loop first, because at most five zeros are needed. For example, 801 gives
        // "000801", 74001 gives "074001", 123456 is left as it is, and 1234567 keeps all seven
        // digits. For -5 the zeros go in front of the sign, giving "0000-5".
        for (int i = 0; (i < 6) && (codeString.length() < 6); i++) {
            codeString = "0".concat(codeString);
        }
        return codeString;
    }

}
