package app.hce;

/** 
Updates the response container data. 
*/ 
public final class ContainerUpdater {
  /**
    * Get a response container instance with the current session information.
    * @param mensaje message.
    * @return The response container instance.
    */
  public final <T> ResponseContainer getContainer(T mensaje ){
    SessionManager session = SessionManager.getInstance();
    ResponseContainer container = new ResponseContainer();

    container.setMensaje(mensaje);
    container.setToken(session.getToken());
    container.setIdAccessToken(session.getIdAccessToken());
    container.setFirma(MacSignatures.signatureMac(container.getCamposFirma(JsonLogFormatter.getSimpleFormat(container.getMensaje()))));

    return container;
  }

  /**
   * Get a updated response container instance.
   * @param container a response container instance.
   * @return The response container instance.
   */
  public final ResponseContainer updateContainer(ResponseContainer container) {
    SessionManager session = SessionManager.getInstance();
    container.setToken(session.getToken());
    container.setIdAccessToken(session.getIdAccessToken());
    container.setFirma(MacSignatures.signatureMac(container.getCamposFirma(JsonLogFormatter.getSimpleFormat(container.getMensaje()))));
    return container;
  }

  /**
   * Change the message format to string format.
   * @param container a response container instance.
   * @return a response container instance.
   */
  public final ResponseContainer updateContainerMessageStringFormat(ResponseContainer container) {
    container.setMensaje(JsonLogFormatter.getSimpleFormat(container.getMensaje()));
    return container;
  }

  /**
   * Change the message format to Json format.
   * @param container a response container instance.
   * @param object message object.
   * @return a response container instance.
   */
  public final <T> ResponseContainer updateContainerMessageJsonFormat(ResponseContainer container, T object) {
    container.setMensaje(object);
    return container;
  }
}
