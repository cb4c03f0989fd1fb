/*
 * Holds a FileResponse and its signature firma. With no constructor arguments, both stay null
 * until the setters run.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.csm.payload.message.FileResponse;

public final class SignedFileResponse {
    private FileResponse mensaje = null;
    private String firma = null;
    public final String getFirma() { return firma; }
    public final FileResponse getMensaje() { return mensaje; }
    public final void setFirma(String value) { firma = value; }
    public final void setMensaje(FileResponse value) { mensaje = value; }
}
