/*
 * Checked error from Tlv.parseAt for a length or offset outside the buffer.
 */
package es.lorlavan.movilidad.tlv;

public final class TlvException extends Exception {
	
	public TlvException() {
        super();
    }

}
