/*
 * Shared base for request tasks. It holds one request, the expected response class, an endpoint
 * and the caller's callback, and registers itself as the service's listener when built. A subclass
 * fills these fields and starts a worker thread that calls the service. The service answers
 * through onResult, onResultHceData, onError or onSessionError. Each answer is posted to the main
 * looper, where the signature is checked again, and then either the answer or ERROR_SIGNATURE
 * reaches the caller.
 */
package app.hce;

import android.os.Handler;
import android.os.Looper;

public class BaseTask<Request, Response> implements HceContract.HceResultCallback, HceContracts {


    protected Request request;
    /**
     * The class the service is asked to build the answer as. Subclasses set it together with
     * request and url before starting the thread.
     */
    protected Class<Response> response;
    protected HceContract.HceService iDataRepository;
    /**
     * Raw callback used by every posting helper, so it must be set before the service can answer.
     */
    protected HceContract.HceErrorCallback iCallback;
    protected String url;
    protected Thread thread;
    /**
     * Read only before posting, so an answer already queued on the main looper is still delivered
     * after stopCallback().
     */
    protected boolean stopCallback = false;

    public BaseTask(HceContract.HceService iDataRepository) {
        this.iDataRepository = iDataRepository;
        // Without this registration the service has no route back to iCallback.
        this.iDataRepository.attachCallback(this);
    }

    @Override
    public void onResult(Object result) {
        callbackResult(result);
    }

    @Override
    public void onResultHceData(Object result) {
        callbackResultHce(result);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callbackError(errorCode, errorMessage);
    }

    @Override
    public void onSessionError() {
        callbackSessionError();
    }

    protected Thread attachThread(Runnable runnable) {
        // Makes a fresh Thread on each call and replaces the stored one; the caller starts it.
        thread = new Thread(runnable);
        return thread;
    }

    public void stopCallback() {
        stopCallback = true;
    }

    protected void callbackResult(final Object result) {
        if (!stopCallback) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The check runs on the main thread at delivery time, so a failure turns even
                    // a successful result into ERROR_SIGNATURE.
                    if (!SignatureVerifier.isVerifiedSignature()) {
                        iCallback.onError(ErrorCode.ERROR_SIGNATURE.getCode(), ErrorCode.ERROR_SIGNATURE.getDescription());
                    } else {
                        iCallback.onResult(result);
                    }
                }
            });
        }
    }

    /**
     * Delivers exactly like callbackResult, through iCallback.onResult, so the caller cannot tell
     * the two paths apart.
     */
    protected void callbackResultHce(final Object result) {
        if (!stopCallback) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!SignatureVerifier.isVerifiedSignature()) {
                        iCallback.onError(ErrorCode.ERROR_SIGNATURE.getCode(), ErrorCode.ERROR_SIGNATURE.getDescription());
                    } else {
                        iCallback.onResult(result);
                    }
                }
            });
        }
    }

    protected void callbackError(final int errorCode, final String errorMessage) {
        if (!stopCallback) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!SignatureVerifier.isVerifiedSignature()) {
                        iCallback.onError(ErrorCode.ERROR_SIGNATURE.getCode(), ErrorCode.ERROR_SIGNATURE.getDescription());
                    } else {
                        iCallback.onError(errorCode, errorMessage);
                    }
                }
            });
        }
    }

    /**
     * A session error reaches the caller's onSessionError rather than onError, unless the
     * signature check fails.
     */
    protected void callbackSessionError() {
        if (!stopCallback) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!SignatureVerifier.isVerifiedSignature()) {
                        iCallback.onError(ErrorCode.ERROR_SIGNATURE.getCode(), ErrorCode.ERROR_SIGNATURE.getDescription());
                    } else {
                        iCallback.onSessionError();
                    }
                }
            });
        }
    }
}
