/*
 * Handles the outcome of an activation step for a download request. Failures go to the owner's
 * listener as TransportFault codes and are reported through ReportSender. A signed result instead
 * starts an HTTP request through VolleyRequester whose reader calls back into DownloadCallback2.
 * After a ready or error signal, FALSE is handed to the request and every thread waiting on
 * DownloadRequest's shared lock is woken.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.csm.messages.SignedPayloadInfo;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.csm.cache.NetworkResponseHandler;
import es.lorlavan.movilidad.hcems.csm.callback.HttpResponseReader;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.ActivationCallback;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.uil.HceManager;

import app.hce.CharCipherHelper;

final class ResultHandler implements ActivationCallback {
    /**
     * The keys reach CharCipherHelper.decipher in the order cipherKey1, cipherKey2, cipherKey3,
     * cipherKey4, not in declaration order.
     */
    private static char cipherKey4 = '\uf358';
    private static int flowSeed;
    private static char cipherKey2 = '\u7e4c';
    /**
     * Always rewritten as (flowSeed + k) % 128, so it stays within 0 to 127; flowSeed starts at 0,
     * so onResult with k = 101 leaves it at 101.
     */
    private static int flowState = 1;
    private static char cipherKey1 = '\u4c12';
    private static char cipherKey3 = '\uab82';
    final VersionCheckListener owner;

    ResultHandler(VersionCheckListener versionCheckListener) {
        this.owner = versionCheckListener;
    }

    @Override // es.lorlavan.movilidad.hcems.interfaces.callbacks.ActivationCallback
    public final void onReady() {
        this.owner.listener.onPushError(new TransportFault(5009));
        DownloadRequest.access$3100(this.owner.owner, Boolean.FALSE);
        // notifyAll needs this lock held, otherwise Java throws IllegalMonitorStateException;
        // every waiter on it is woken.
        synchronized (DownloadRequest.access$2900()) {
            DownloadRequest.access$3000(this.owner.owner);
            DownloadRequest.access$2900().notifyAll();
        }
        // The environment argument is 1 when HceManager.getEntorno returns 1003 and 2 for any
        // other value.
        new ReportSender(this.owner.context, this.owner.appId, HceManager.getHceManager().getIdDispositivo(this.owner.context),
                HceManager.getEntorno(this.owner.context) == 1003 ? 1 : 2)
                .reportFailure(ErrorType.ERROR, 5009, new Exception(decodeString("").intern()));
    }

    @Override // es.lorlavan.movilidad.hcems.interfaces.callbacks.ActivationCallback
    public final void onError(int code, String message) {
        // Code 171 is not reported as a failure
        if (code == 171) {
            this.owner.config.onComplete();
        } else {
            // Any other code is wrapped with its message in a CodedException under transport fault
            // 5000, and the failure is reported with code 5000.
            this.owner.listener.onPushError(new TransportFault(5000, new CodedException(message, code)));
            new ReportSender(this.owner.context, this.owner.appId, HceManager.getHceManager().getIdDispositivo(this.owner.context),
                    HceManager.getEntorno(this.owner.context) == 1003 ? 1 : 2)
                    .reportFailure(ErrorType.ERROR, 5000, new Exception(decodeString("").intern()));
        }
        // These release steps run in both branches, so a 171 completion also wakes the waiters.
        DownloadRequest.access$3100(this.owner.owner, Boolean.FALSE);
        synchronized (DownloadRequest.access$2900()) {
            DownloadRequest.access$3000(this.owner.owner);
            DownloadRequest.access$2900().notifyAll();
        }
    }

    @Override // es.lorlavan.movilidad.hcems.interfaces.callbacks.ActivationCallback
    public final void onResult(SignedPayloadInfo signedPayloadInfo) {
        // The request URL is taken from the signed payload's message, and a DownloadCallback2
        // built around this handler becomes the reader's callback.
        HttpResponseReader httpResponseReader = new HttpResponseReader(signedPayloadInfo.getMensaje().getUrl(), this.owner.context,
                new DownloadCallback2(this));
        // The handler copies url, tag, timeout and context from the reader with null in the fourth
        // slot; VolleyRequester then sends using the handler's url, path, token and timeout.
        NetworkResponseHandler networkResponseHandler = new NetworkResponseHandler(httpResponseReader, httpResponseReader.url,
                httpResponseReader.tag, null, httpResponseReader.timeoutMs, httpResponseReader.context);
        new VolleyRequester().sendRequest(networkResponseHandler.url, networkResponseHandler.path,
                networkResponseHandler.token, networkResponseHandler.timeoutMs, networkResponseHandler.context,
                networkResponseHandler);
        int step = flowSeed + 101;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * Deciphers in two-char blocks, so the input length must be even; a null input reaches
     * input.length and throws NullPointerException.
     */
    private static String decodeString(String encoded) {
        Object source = encoded;
        int step = flowSeed + 49;
        flowState = step % 128;
        int parity = step % 2;
        if (encoded != null) {
            source = encoded.toCharArray();
            int nextStep = flowSeed + 99;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        char[] input = (char[]) source;
        char[] output = new char[input.length];
        char[] pair = new char[2];
        int index = 0;
        while (true) {
            if (!(index < input.length)) {
                break;
            }
            pair[0] = input[index];
            int next = index + 1;
            pair[1] = input[next];
            CharCipherHelper.decipher(pair, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
            output[index] = pair[0];
            output[next] = pair[1];
            index += 2;
        }
        // The first decoded char holds the length of the string
        char length = output[0];
        return new String(output, 1, length);
    }
}
