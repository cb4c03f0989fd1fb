package app.hce;

import java.io.Serializable;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Objeto con el que se devuelven operaciones pendientes de respuesta.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class PendingOperation implements Serializable {
    /**
     * tipo de acción sobre el pago.
     */
    private String tipoAccion;
    /**
     * fecha de caducidad del pago.
     */
    private String fechaCaducidad;

    /**
     * @return tipoAccion
     */
    public String getTipoAccion() {
        return tipoAccion;
    }

    /**
     * @param tipoAccion
     */
    public void setTipoAccion(String tipoAccion) {
        this.tipoAccion = tipoAccion;
    }

    /**
     * @return fechaCaducidad
     */
    public String getFechaCaducidad() {
        return fechaCaducidad;
    }

    /**
     * @param fechaCaducidad
     */
    public void setFechaCaducidad(String fechaCaducidad) {
        this.fechaCaducidad = fechaCaducidad;
    }

    /**
     * Tipo de operación.
     *
     */
    public enum OperationType
    {
        /**
         * Each id equals its constant name, and buscarPorId matches on this id.
         */
        DEVOLVER("DEVOLVER"),
        ANULAR("ANULAR"),
        ACEPTAR("ACEPTAR"),
        DENEGAR("DENEGAR");

        /**
         * identificador
         */
        private String id;

        /**
         * @param id
         */
        OperationType(String id) {
            this.id = id;
        }

        /**
         * @return id
         */
        public String getId() {
            return id;
        }

        /**
         * @param id
         */
        public void setId(String id) {
            // This changes the id of the shared enum constant for the whole process, so later
            // buscarPorId lookups must use the new value.
            this.id = id;
        }

        /**
         *
         * Obtiene un tipo de operación pendiente a partir de su identificador.
         *
         * @param id String id
         *
         * @return OperationType.
         */
        public static OperationType buscarPorId(String id) {

            // The match is exact and case-sensitive.
            for (OperationType current : OperationType.values()) {
                if (current.getId().equals(id)) {
                    return current;
                }
            }

            // An unknown id or a null id gives null, so callers must check for it.
            return null;
        }
    };
}
