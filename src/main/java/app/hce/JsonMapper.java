package app.hce;

import org.json.JSONObject;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * Helper simplificado para serializar/deserializar objetos entre JSON y objetos Java.
 *
 */
public final class JsonMapper {

    /**
     * Devuelve un objeto de tipo {@link String} que representa al objeto de entrada serializado como JSON.
     *
     * @param item Objeto de entrada
     * @return {@link String} que contiene el objeto JSON
     */
    public static String serialize(Object item) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS, false);
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

            return mapper.writeValueAsString(item);
        } catch (JsonProcessingException e) {
            return new JSONObject().toString();
        }
    }

    /**
     * Devuelve un objeto Java que es un mapeo del objeto JSON del parámetro de entrada.
     *
     * @param json String que contiene el objeto JSON
     * @return Objeto Java mapeando JSON
     */
    public static <T> T deserialize(String json, Class<T> classMapping) {
        if (classMapping == null) {
            return null;
        }

        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

            return mapper.readValue(json, classMapping);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
