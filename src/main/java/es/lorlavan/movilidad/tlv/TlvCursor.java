/*
 * Holds an offset and length into a TLV buffer, and encodes lengths in BER form. A length below
 * 0x80 takes one byte. A larger one takes a first byte of 0x80 plus the count of the big-endian
 * bytes that follow.
 */
package es.lorlavan.movilidad.tlv;

/**
 * Clase que guarda los valores de la long.
 *
 */
public final class TlvCursor{

    public int offset;
    public int length;

    public TlvCursor() {
        this.offset = 0;
        this.length = 0;
    }

    /**
     * Takes both ints, so the new cursor can be moved without moving the one it came from.
     */
    public TlvCursor(TlvCursor c) {
        this.offset = c.offset;
        this.length = c.length;
    }

    /**
     * Examples: 127 gives 7F, 200 gives 81 C8, and 300 (0x12C) gives 82 01 2C. A negative length
     * passes the first test and becomes one byte. A length of 0x1000000 or more matches no branch
     * and returns null.
     */
    public static byte[] encodeLength(int length) {

        byte[] encodedLength = null;

        if (length < 0x80) {
            encodedLength = new byte[1];
            encodedLength[0] = (byte) length;
        } else if (length < 0x100) {
            encodedLength = new byte[2];
            encodedLength[0] = (byte) (0x80 | 0x01);
            encodedLength[1] = (byte) length;
        } else if (length < 0x10000) {
            encodedLength = new byte[3];
            encodedLength[0] = (byte) (0x80 | 0x02);
            // Big-endian order: for 300 the low byte 0x2C goes to index 2, after the high byte
            // 0x01 at index 1.
            encodedLength[2] = (byte) (length % 0x100);
            encodedLength[1] = (byte) ((length / 0x100) % 0x100);
        } else if (length < 0x1000000) {
                encodedLength = new byte[4];
            encodedLength[0] = (byte) (0x80 | 0x03);
            encodedLength[3] = (byte) (length % 0x100);
            encodedLength[2] = (byte) ((length / 0x100) % 0x100);
            encodedLength[1] = (byte) ((length / 0x10000) % 0x100);
        }
        return encodedLength;
    }
}
