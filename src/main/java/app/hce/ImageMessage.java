/*
 * Standalone JSON model, not derived from the request or response bases, for a message with a
 * type, an image payload, text, a sender and an image format, all kept as raw strings. Jackson
 * skips unknown properties on read, and no field is validated or given a default, so any of them
 * may be null.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class ImageMessage {

    private String tipo;
    /**
     * The image is held as a String and is not interpreted here; its format travels separately in
     * formatoImagen.
     */
    private String imagen;
    private String texto;
    private String emisor;
    private String formatoImagen;

    public final String getTipo() {
        return this.tipo;
    }

    public final void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public final String getImagen() {
        return this.imagen;
    }

    public final void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public final String getTexto() {
        return this.texto;
    }

    public final void setTexto(String texto) {
        this.texto = texto;
    }

    public final String getEmisor() {
        return this.emisor;
    }

    public final void setEmisor(String emisor) {
        this.emisor = emisor;
    }

    public final String getFormatoImagen() {
        return this.formatoImagen;
    }

    public final void setFormatoImagen(String formatoImagen) {
        this.formatoImagen = formatoImagen;
    }
}
