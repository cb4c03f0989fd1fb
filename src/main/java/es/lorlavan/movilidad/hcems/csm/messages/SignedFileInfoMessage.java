package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.csm.payload.message.FileInfoMessage;

public final class SignedFileInfoMessage {

    private FileInfoMessage mensaje = null;
    private String firma = null;

    /**
     * @return the firma
     */
    public final String getFirma() { return firma; }

    /**
     * @return the mensaje
     */
    public final FileInfoMessage getMensaje() { return mensaje; }

    /**
     * @param firma
     *            the firma to set
     */
    public final void setFirma(String firma) { this.firma = firma; }

    /**
     * @param mensaje
     *            the mensaje to set
     */
    public final void setMensaje(FileInfoMessage mensaje) { this.mensaje = mensaje; }

}
