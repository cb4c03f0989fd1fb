/*
 * Envelope exchanged with the server: a generic message plus session token, access token id, MAC
 * signature and error fields. Unknown JSON properties are ignored when it is deserialized.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** 
Represents a response container.
*/ 
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseContainer<T> {

  private T mensaje;
  private String token;
  private String idAccessToken;
  private String firma;
  private String mensajeError;
  private Integer codError;
  
  public Integer getCodError() {
    return codError;
  }   

  public void setCodError(Integer codError) {
    this.codError = codError;
  }   

  public String getMensajeError() {
    return mensajeError;
  }   

  public void setMensajeError(String mensajeError) {
    this.mensajeError = mensajeError;
  }   
        
  public T getMensaje() {
    return mensaje;
  }   

  public void setMensaje(T mensaje) {
    this.mensaje = mensaje;
  }   

  public String getToken() {
    return token;
  }   

  public void setToken(String token) {
    this.token = token;
  }   

  public String getIdAccessToken() {
    return idAccessToken;
  }   

  public void setIdAccessToken(String idAccessToken) {
    this.idAccessToken = idAccessToken;
  }
  
  public String getFirma() {
    return firma;
  }   

  public void setFirma(String firma) {
    this.firma = firma;
  }


  @SignedMember
  public String getCamposFirma(String mensaje) {
    // Builds the text that is MAC-signed by concatenating token, idAccessToken, the given message
    // text, codError and mensajeError without separators, skipping null fields; for example, token
    // "a", null id and message "m" give "am".
    StringBuilder sb = new StringBuilder();

    if (this.token != null) {
      sb.append(this.token);
    }
    if (this.idAccessToken != null) {
      sb.append(this.idAccessToken);
    }
    
    // The argument is appended only when the mensaje field is set, so a null field drops the
    // passed text even when that text is non-null.
    if(this.mensaje != null) {
      sb.append(mensaje);
    }

    if (this.codError != null) {
      sb.append(this.codError);
    }

    if (this.mensajeError != null) {
      sb.append(this.mensajeError);
    }
    return sb.toString();
  }

}
