/*
 * Wraps one text value; ParsedToken is a subtype that carries parsed data instead.
 */
package es.lorlavan.movilidad.hcems.ccav2.transaction.record;

public class Payload {
    public String text = null;

    public Payload() {
    }

    public Payload(String text) {
        this.text = text;
    }
}
