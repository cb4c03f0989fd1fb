/*
 * Holds shared constants and settings, and works out the server host and base URL. getHost returns
 * the static HOST when it is set. Otherwise it reads the host from SharedPreferences, taking the
 * file name, key and default from decodeString slices of encodedData. getUrlBase appends a further
 * decoded path to that host. The first static block fills encodedData and xorKey, which
 * decodeString needs before any call.
 */
package es.lorlavan.movilidad.hcems.csm.data;

import android.content.Context;
import android.content.SharedPreferences;

import es.lorlavan.movilidad.hcems.wcm.components.HceHostApduServiceMastercard;
import es.lorlavan.movilidad.hcems.wcm.components.HceHostApduServiceVisa;

public class ConstantsHCE {

    static {
        initDecodeTables();
    }

    // Decodes a slice of the encoded table, xor-ing each char with its index-scaled key
    private static String decodeString(
            int length, char initialState, int startIndex) {
        stateIndex = (stateCounter + 83) % 128;
        char[] out = new char[length];
        // Output char i is encodedData[startIndex+i] xor (i*xorKey) xor initialState, cut to 16
        // bits. For example, decodeString(20, '\0', 40) reads entries 40 through 59.
        for (int i = 0; i < length; i++) {
            stateCounter = (stateIndex + 95) % 128;
            out[i] = (char) (encodedData[startIndex + i] ^ (i * xorKey) ^ initialState);
        }
        String decoded = new String(out);
        stateIndex = (stateCounter + 13) % 128;
        return decoded;
    }

    /**
     * Static initializers run in textual order. These two fields must therefore keep no
     * initializer, or they would overwrite the values set by initDecodeTables in the earlier
     * static block.
     */
    private static long xorKey;
    private static char[] encodedData;
    private static int stateIndex          = 1;
    private static int stateCounter;
    static void initDecodeTables() {
        encodedData = new char[] {};
        xorKey = -5835751307711803919L;
    }



    public static final String VERSION_REST	 = "3";
    /**
     * Holds the same number as the VERSION string. getSdkVersion returns it.
     */
    private static final int VERSION_SDK			 = 162;
    public static final String APP_VERSION 			   = "";

    public static final String senderID 	   = "";
    public static final String NOTIFICATION_MENSAJE_PARAM 		= "";
    // Parte del mensaje donde llega la fecha-hora.
    public static final String NOTIFICATION_TIMESTAMP_PARAM 	= "";
    // Identificador en mensaje de notificación
    public static final String NOTIFICATION_APP_PARAM     		= "app";
    // Valor para detectar que es la aplicación de Mensajeria
    public static final String NOTIFICATION_APP_VALUE     		= "APP_MENSYS";

    // Para determinar si se ha usado correctamente el servicio
    public static final String SETTING_ACTIVATION              = "ActivacionCorrecta";
    public static final String SETTING_ACTIVATION_YES          = "1";
    public static final String SETTING_ACTIVATION_NO           = "0";
    // Para indicar qué se tiene que actualizar
    public static final String SETTING_UPDATE_NONE              = "0";
    public static final String SETTING_UPDATE_WB                = "1";
    public static final String SETTING_UPDATE_TOKENS            = "2";
    public static final String SETTING_UPDATE_WB_AND_TOKENS     = "3";
    public static final String SETTING_UPDATE_PENDING    		= "-1";
    public static final String SETTING_UPDATE_LIB    		= "";

    //POSIBLES VALORES DE LA VERSION
    public static final String VERSION_REST_UNKNOWN		= "0";
    public static final String VERSION_REST_V1			= "1";
    public static final String VERSION_REST_V2			= "2";
    public static final String VERSION_REST_V3			= "3";

    //ID MENSAJE
    public static final int ERROR_PARSING_RESP                  = 20;
    public static final String ERROR_MSG_PARSING_RESP			= "Error parseando mensaje del servidor";

    public static final String SO		= "Android";
    public static final String VERSION	= "162";

    //LOGIN
    public static final String LOGIN_CONTROLLER		= "/loginController";

    public static final String SETTING_CM2S    		= "";
    public static final String SETTING_CS2M    		= "";

    public static final String PREFERENCES_NAME 					= "";
    public static final String PREFERENCES_HOST 					= "";


    /**
     * When HOST is non-null, getHost returns it and skips SharedPreferences.
     */
    public static String HOST = null;

    /**
     * Not final, so a change alters the timeouts of handlers created afterwards.
     */
    public static int MILISECONDS = 1000;

    public static String getHost(Context context) {
        stateCounter = (stateIndex + 33) % 128;
        if(HOST != null) {
            String host = HOST;
            stateIndex = (stateCounter + 65) % 128;
            return host;
        } else {
            int step = stateIndex + 63;
            stateCounter = step % 128;
            SharedPreferences preferences;
            // The parity of stateIndex+63 picks which table slices name the preference file, key
            // and default: 127, 56 and 118 when odd, 20, 40 and 60 when even.
            if (step % 2 != 0) {
                // Mode 0 is Context.MODE_PRIVATE.
                preferences = context.getSharedPreferences(decodeString(76, '\0', 127).intern(), 0);
                return preferences.getString(decodeString(69, '\0', 56).intern(), decodeString(68, '\0', 118).intern());
            }
            preferences = context.getSharedPreferences(decodeString(20, '\0', 20).intern(), 0);
            return preferences.getString(decodeString(20, '\0', 40).intern(), decodeString(21, '\0', 60).intern());
        }
    }

    public static final int getSdkVersion() {
        stateIndex = (stateCounter + 25) % 128;
        stateCounter = (stateIndex + 53) % 128;
        return VERSION_SDK;
    }

    public static String getUrlBase(Context context) {
        // The first 20 table entries, decoded with initialState 0x43c7, are appended directly
        // after the host.
        String urlBase = getHost(context) + decodeString(20, '\u43c7', 0).intern();
        stateIndex = (stateCounter + 113) % 128;
        return urlBase;
    }

    public static int INTEGRACION_CPD1      	= 1003;
    public static int INTEGRACION_CPD2       	= 1006;
    public static int PRODUCCION_CPD1      	    = 1003;
    public static int PRODUCCION_CPD2       	= 1006;

    public static final String FICHERO_TEMP = "fichTemp.tmp";

    //HCE e implementación de  HostApduService
    public static final String SCHEME_PROFILE_VISA = "VISA";
    public static final String SCHEME_PROFILE_MASTER = "";

    public static String CLASS_PROCESSING_HCE_VISA = HceHostApduServiceVisa.class.getName();
    public static String CLASS_PROCESSING_HCE_MC = HceHostApduServiceMastercard.class.getName();


    public static final int PLAY_SERVICES_RESOLUTION_REQUEST                                                     = 9000;

    static {
        // This block runs after the field initializers. With stateCounter still 0, it replaces the
        // initial stateIndex of 1 with 101.
        stateIndex = (stateCounter + 101) % 128;
    }
}
