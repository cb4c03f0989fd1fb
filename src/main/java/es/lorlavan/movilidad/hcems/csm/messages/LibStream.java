/*
 * Mutable holder for one InputStream, kept as given; nothing here reads, resets or closes the
 * stream.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import java.io.InputStream;

public final class LibStream {

    private InputStream lib;

    public LibStream(InputStream lib) {
        this.lib = lib;
    }

    public final InputStream getLib() {
        return lib;
    }

    public final void setLib(InputStream lib) {
        this.lib = lib;
    }
}
