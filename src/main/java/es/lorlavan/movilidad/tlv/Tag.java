/*
 * Wraps an int tag number and writes it as one to four big-endian bytes. Equality, hashing and
 * ordering all use that number, so equal tags share one key in Tlv.children.
 */
package es.lorlavan.movilidad.tlv;

public final class Tag implements Comparable{

    public int value;


    // Constructors
    public Tag(int value) {
        this.value = value;
    }

    // Utility methods
    public final byte[] toBytes() {
        byte[] result;
        if(this.value < 0x100) {
            result = new byte[1];
            result[0] = (byte) this.value;
        } else if(this.value < 0x10000) {
            result = new byte[2];
            result[1] = (byte) (this.value % 0x100);
            result[0] = (byte) ((this.value / 0x100) % 0x100);
        } else if(this.value < 0x1000000) {
            result = new byte[3];
            result[2] = (byte) (this.value % 0x100);
            result[1] = (byte) ((this.value / 0x100) % 0x100);
            result[0] = (byte) ((this.value / 0x10000) % 0x100);
        } else {
            result = new byte[4];
            result[3] = (byte) (this.value % 0x100);
            result[2] = (byte) ((this.value / 0x100) % 0x100);
            result[1] = (byte) ((this.value / 0x10000) % 0x100);
            result[0] = (byte) ((this.value / 0x1000000)
                    % 0x100);
        }
        return result;
    }

    /**
     * Casts the argument, so comparing with anything other than a Tag throws ClassCastException.
     */
    @Override
    public final int compareTo(Object that) {
        return this.value < ((Tag) that).value ? -1 : this.value > ((Tag) that).value ? 1 :0;
    }

    @Override
    public final boolean equals(Object that) {
        return ((that instanceof Tag) && (this.value == ((Tag) that).value));
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

}
