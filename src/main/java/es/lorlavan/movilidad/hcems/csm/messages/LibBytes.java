/*
 * Mutable holder for one byte array; the constructor and the setter keep the given reference
 * without copying it.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

public final class LibBytes {

    private byte[] lib = null;

    public LibBytes(byte[] lib) {
        this.lib = lib;
    }

    public final byte[] getLib() {
        return lib;
    }

    public final void setLib(byte[] lib) {
        this.lib = lib;
    }
}
