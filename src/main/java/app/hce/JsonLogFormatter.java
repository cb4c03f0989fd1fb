package app.hce;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Formateador de logs de comunicación.
 *
 */
public final class JsonLogFormatter {

    private final static int LONGITUD_TRAMA = 2000;

    /**
     * Formato del Log.
     *
     */
    public enum LogDirection {
        REQUEST, RESPONSE
    }

    /**
     * Devuelve un objeto formateado para
     * ser impreso en un Log.
     *
     * @param json  objeto a formatear.
     * @param dir   tipo de formato.
     *
     * @return String
     *
     */
    public static String getFormatConsole(Object json, LogDirection dir, String mensaje) {

        String cabecera;

        // A null dir throws NullPointerException. The last branch cannot be reached while the enum
        // has only two values.
        if (dir.equals(LogDirection.REQUEST)) {
            cabecera = "====================== R E Q U E S T ======================";
        } else if (dir.equals(LogDirection.RESPONSE)) {
            cabecera = "===================== R E S P O N S E =====================";
        } else {
            cabecera = "===========================================================";
        }

        try {
            ObjectMapper mapper = new ObjectMapper();
            // Null fields are left out of the output, not written as null.
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

            //Formateamos el JSON para que salga con saltos de línea
            String jsonFormatted = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(json);

            // The message goes above the header. On a serialization error the message is dropped
            // and only the error description is returned.
            cabecera = mensaje + "\n" + cabecera + "\n";

            cabecera += jsonFormatted;

            cabecera += "\n===========================================================";

        } catch (JsonProcessingException e) {
            return ErrorCode.ERROR_JSON_FORMATTER.getDescription();
        }

        return cabecera;
    }

    /**
     * Devuelve un objeto formateado simple.
     *
     * @param source  objeto a formatear.
     *
     * @return String
     *
     */
    public static String getSimpleFormat(Object source) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

            // This is compact single-line JSON, unlike the pretty-printed console format.
            String jsonFormatted = mapper.writeValueAsString(source);

            return jsonFormatted;

        } catch (JsonProcessingException e) {
            return ErrorCode.ERROR_JSON_FORMATTER.getDescription();
        }
    }

    /**
     * Recorre el mensaje en tramas de {@link #LONGITUD_TRAMA} caracteres sin imprimirlas.
     *
     * @param TAG    tag de Android
     * @param msg    los mensajes
     */
    public static void Log(String TAG, String msg)
    {
        for (int i=0; i<=msg.length()/LONGITUD_TRAMA; i++)
        {
            int start = i * LONGITUD_TRAMA;
            int end = (i+1)*LONGITUD_TRAMA;
            end = end > msg.length() ? msg.length() : end;
            msg.substring(start, end);
        }
    }

}
