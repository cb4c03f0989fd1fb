/*
 * Holds one pending call for SerialRequestManager: the target URL, the container to send, the
 * request payload, the response class and the callback notified with the outcome.
 */
package app.hce;

/** 
A request waiting in the serial queue.
*/ 
public final class QueuedRequest<Request, Response> {
  private String url;
  private ResponseContainer container;
  private Request request;
  /**
   * SerialRequestManager deserializes the reply message into this class, and a null result is
   * reported as a deserialize error.
   */
  private Class<Response> response;
  private HceCallbacks.HceResultCallback callback;

  public QueuedRequest(String url, ResponseContainer container, Request request, Class<Response> response, HceCallbacks.HceResultCallback callback) {
    this.url = url;
    this.container = container;
    this.request = request;
    this.response = response;
    this.callback = callback;
  }

  public final String getUrl() {
    return url;
  }

  public final ResponseContainer getContainer() {
    return this.container;
  }

  public final Request getRequest() {
    return this.request;
  }

  public final void setRequest(Request request) {
    this.request = request;
  }

  public final Class<Response> getResponse() {
    return this.response;
  }

  public final void setResponse(Class<Response> response) {
    this.response = response;
  }

  public final HceCallbacks.HceResultCallback getCallback() {
    return this.callback;
  }
}
