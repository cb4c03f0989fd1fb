package es.lorlavan.movilidad.hcems.csm.messages;

/// Clase para envolver un mensaje.
/// Incluye la firma del mensaje
public class SignedEnvelope {
    /// Mensaje
    private Object mensaje;
    /// Firma del mensaje
    private String firma;

    /// Constructor
    public SignedEnvelope() {
    }

    /// Constructor
    /// @param mensaje Mensaje a enviar
	/// @param firma Firma del mensaje 
    public SignedEnvelope(Object mensaje, String firma) {
        this.mensaje = mensaje;
        this.firma = firma;
    }

    /// Obtiene la firma
    /// @return Firma del mensaje 
    public String getFirma() {
        return firma;
    }

    /// Obtiene el mensaje
    /// @return Mensaje a enviar
    public Object getMensaje() {
        return mensaje;
    }

    /// Establece la firma
    /// @param firma Firma del mensaje
    public void setFirma(String firma) {
        this.firma = firma;
    }

    /// Establece el mensaje
    /// @param mensaje Mensaje
    public void setMensaje(Object mensaje) {
        this.mensaje = mensaje;
    }
}
