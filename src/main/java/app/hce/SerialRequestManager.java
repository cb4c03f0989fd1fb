/*
 * Runs requests one at a time: addSerialQueue appends to a static list, and nextSerialQueue sends
 * the head only when inRequest is false. sendRequest re-signs the container with the
 * SessionManager data and posts it through Volley. The listeners route the reply to parseResponse
 * or to the error callback. Each path ends by removing the request, which clears inRequest and
 * starts the next one, or by clearing the whole queue. Queue, flag and container are static and
 * shared through the singleton.
 */
package app.hce;

import es.lorlavan.wmb.library2.LibraryApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

/** 
Manages a requests list updated serially.
*/ 
public final class SerialRequestManager {
  private static SerialRequestManager instance;
  /**
   * The head of the list is the request in flight, and it stays there until it is removed.
   */
  private static List<QueuedRequest> listSerialQueue = new ArrayList<>();
  private static ResponseContainer container;
  /**
   * True while the head request awaits a reply, which prevents a second send.
   */
  private static boolean inRequest = false;
  /**
   * Created lazily on the first send and reused for every later request.
   */
  private static RequestQueue requestQueue;

  private String TAG = "RSQManager";

  public static synchronized SerialRequestManager getInstance() {
    if(instance == null) {
      instance = new SerialRequestManager();
    }
    return instance;
  }

  // Adds a request to the list to be processed.
  public final synchronized void addSerialQueue(QueuedRequest queuedRequest) {
    listSerialQueue.add(queuedRequest);
    nextSerialQueue();
  }

  // Process the request list.
  public final synchronized void nextSerialQueue() {
    if(!listSerialQueue.isEmpty() && !inRequest) {
      inRequest = true;
      // The head is only read, not removed, so removeSerialQueue must drop it later for the queue
      // to advance.
      QueuedRequest request = listSerialQueue.get(0);
      sendRequest(request);
    }
  }

  // Removes a request from the list.
  public final synchronized void removeSerialQueue(QueuedRequest queuedRequest) {
    if(!listSerialQueue.isEmpty()) {
      // Clearing the flag before the removal lets nextSerialQueue send the following item; on an
      // empty list the flag is left unchanged.
      inRequest = false;
      listSerialQueue.remove(queuedRequest);
    }
    nextSerialQueue();
  }

  // Removes all the requests from the list.
  public final synchronized void removeAllSerialQueues() {
    // Unlike removeSerialQueue, this does not call nextSerialQueue, so nothing is sent until
    // another request is added.
    if(!listSerialQueue.isEmpty()) {
      inRequest = false;
      listSerialQueue.clear();
    }
  }

  // Sends a request to the server.
  private void sendRequest(final QueuedRequest requestSerialQueue){
    try {
      // Order matters: the container is signed over its message before logging, and only then is
      // the message replaced by the string form that is serialized below.
      container = new ContainerUpdater().updateContainer(requestSerialQueue.getContainer());
      JsonLogFormatter.getFormatConsole(container, JsonLogFormatter.LogDirection.REQUEST, requestSerialQueue.getUrl());
      container = new ContainerUpdater().updateContainerMessageStringFormat(container);

      Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
          parseResponse(requestSerialQueue, response.toString());
        }
      };

      Response.ErrorListener onError = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          requestSerialQueue.getCallback().onError(ErrorCode.ERROR_NETWORK.getCode(), ErrorCode.ERROR_NETWORK.getDescription());
          getInstance().removeSerialQueue(requestSerialQueue);
        }
      };

      JSONObject jsonRequest = new JSONObject(JsonMapper.serialize(container));

      // Method 1 is POST in Volley's Request.Method.
      JsonObjectRequest mRequest = new HceJsonRequest(1, requestSerialQueue.getUrl(), jsonRequest, listener, onError);
      // 30-second timeout, one retry, backoff multiplier 1.0.
      mRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
      if(requestQueue == null) {
        requestQueue = Volley.newRequestQueue(LibraryApp.getInstance().getBaseContext(), TrustedSslFactories.getHurlStack());
      }
      requestQueue.add(mRequest);
    } catch (JSONException e) {
      e.printStackTrace();
      // A JSON failure drops the request so the queue does not stall with inRequest set; no
      // callback is notified.
      getInstance().removeSerialQueue(requestSerialQueue);
    }
  }

  // Checks the response signature, updates the session and notifies the request callback.
  private void parseResponse(final QueuedRequest requestSerialQueue, String response){
    String resultOK = null;
    Object responseObject = null;
    String resultKO = null;
    ResponseContainer responseContainer = JsonMapper.deserialize(response, ResponseContainer.class);

    if(responseContainer == null) {
      // An unparseable reply reports a network error and empties the whole queue.
      requestSerialQueue.getCallback().onError(ErrorCode.ERROR_NETWORK.getCode(), ErrorCode.ERROR_NETWORK.getDescription());
      getInstance().removeAllSerialQueues();
      return;
    }

    resultOK = responseContainer.getMensaje().toString();
    resultKO = responseContainer.getMensaje().toString();
    responseObject = JsonMapper.deserialize(resultOK, requestSerialQueue.getResponse());

    // The MAC is recomputed over the received fields using the message text and must equal firma;
    // otherwise the reply counts as a session error and the queue is cleared.
    String signature = MacSignatures.signatureMac(responseContainer.getCamposFirma(resultKO));
    if(signature.equals(responseContainer.getFirma())) {
      SessionManager session = SessionManager.getInstance();
      session.setToken(responseContainer.getToken());
      session.setIdAccessToken(responseContainer.getIdAccessToken());
      if(responseObject instanceof AccessTokenResponse) {
        session.setAccessToken(((AccessTokenResponse) responseObject).getAccessToken());
      }
      if(responseContainer.getCodError() != null) {
        // The expired-session and token-renew codes clear the caches and drop every queued
        // request; other codes go to onError and the queue continues.
        if(responseContainer.getCodError() == ErrorCode.ERROR_SESSION_EXPIRED.getCode() || responseContainer.getCodError() == ErrorCode.ERROR_TOKEN_RENEW.getCode()) {
          ClearCacheUseCase.clearCaches();
          requestSerialQueue.getCallback().onSessionError();
          removeAllSerialQueues();
        } else  {
          requestSerialQueue.getCallback().onError(responseContainer.getCodError(), responseContainer.getMensajeError());
        }
      }else {
        if(responseObject != null) {
          responseContainer.setMensaje(responseObject);
          requestSerialQueue.getCallback().onResult(responseObject);
        } else {
          requestSerialQueue.getCallback().onError(ErrorCode.ERROR_DESERIALIZE.getCode(), ErrorCode.ERROR_DESERIALIZE.getDescription());
        }
      }

      if(responseObject != null) {
        // Puts the deserialized object back as the message so that the response log below shows
        // it.
        responseContainer = new ContainerUpdater().updateContainerMessageJsonFormat(responseContainer, responseObject);
      }
      getInstance().removeSerialQueue(requestSerialQueue);
    } else {
      requestSerialQueue.getCallback().onSessionError();
      removeAllSerialQueues();
    }
    JsonLogFormatter.getFormatConsole(responseContainer, JsonLogFormatter.LogDirection.RESPONSE, requestSerialQueue.getUrl());
  }
}
