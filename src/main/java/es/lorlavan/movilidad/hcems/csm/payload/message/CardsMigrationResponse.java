/*
 * Adds a tarjetas string and a migrado int to SessionStatus. migrado can be set only through the
 * constructor, while tarjetas also has a setter.
 */
package es.lorlavan.movilidad.hcems.csm.payload.message;

import es.lorlavan.movilidad.hcems.csm.messages.SessionStatus;

public class CardsMigrationResponse extends SessionStatus {

    private String tarjetas = null;
    /**
     * The constructor, the only writer of this field, always overwrites the 0 initializer.
     */
    private int migrado = 0;

    public CardsMigrationResponse(String status, int statusCode, String authMsg, int migrado, String tarjetas) {
        super(status, statusCode, authMsg);
        this.migrado = migrado;
        this.tarjetas = tarjetas;
    }

    public int getMigrado() {
        return migrado;
    }

    public String getTarjetas() {
        return tarjetas;
    }

    public void setTarjetas(String tarjetas) {
        this.tarjetas = tarjetas;
    }
}
