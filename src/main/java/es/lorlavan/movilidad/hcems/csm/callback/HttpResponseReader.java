/*
 * Collects an HTTP response body from a StreamCallback and passes it on to a CancelCallback. The
 * constructor stores the URL, Context and listener and sets a 60-second timeout. onData reads the
 * whole stream into memory, closes it and delivers the bytes wrapped in LibBytes. onError and read
 * failures are forwarded as errors. decodeString and every instance share the static counters
 * stateIndex and stateCounter.
 */
package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.messages.LibBytes;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.CancelCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.StreamCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpResponseReader implements StreamCallback {

    private static long xorKey = -2071629588998276004L;
    private static int stateIndex;
    private static int stateCounter = 1;

    // Decodes an obfuscated string whose first char is the key
    private static String decodeString(String s) {
        int salt = stateIndex + 57;
        stateCounter = salt % 128;
        char[] chars = null;
        if (s != null) {
            chars = s.toCharArray();
            stateIndex = (stateCounter + 117) % 128;
        }
        char key = chars[0];
        char[] out = new char[chars.length - 1];
        int i = 1;
        while (i < chars.length) {
            int step = stateIndex + 43;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                out[i % 0] = (char) ((chars[i] & i - key) % xorKey);
                i += 100;
                continue;
            }
            // The first input char is the key and is not copied, so input position i lands in
            // output slot i-1. Each char is xor-ed with i times the key and with xorKey.
            out[i - 1] = (char) (chars[i] ^ i * key ^ xorKey);
            i++;
        }
        return new String(out);
    }

    private String className = HttpResponseReader.class.getName();

    /**
     * 60 * MILISECONDS, which is 60000 with the default MILISECONDS of 1000.
     */
    public int timeoutMs;
    public String tag   = decodeString("").intern();
    private CancelCallback listener;
    public String url   = null;
    private String cachedBody ;
    public Context context ;

    /**
     * The arguments are stored as given. Every callback dereferences listener, so it must be
     * non-null.
     */
    public HttpResponseReader(String url, Context context, CancelCallback listener) {
        this.timeoutMs = 60 * ConstantsHCE.MILISECONDS;
        this.listener = null;
        this.url = null;
        this.cachedBody = null;
        this.context = null;

        this.url = url;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        int counter = stateIndex + 61;
        stateCounter = counter % 128;
        CancelCallback cancelCallback = listener;
        if (counter % 2 == 0) {
            // Fails with a NullPointerException on this path
            ((HttpResponseReader) null).superHashCode();
        }
        if (errorMsg == null) {
            errorMsg = decodeString("").intern();
            stateCounter = (stateIndex + 119) % 128;
        }
        cancelCallback.onError(errorCode, errorMsg);
        stateCounter = (stateIndex + 71) % 128;
    }

    @Override
    public final void onData(InputStream inputStream){
        try {
            int read;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            // read returns -1 only at end of stream. Writing only read bytes keeps a short final
            // chunk from appending stale buffer contents.
            while ((read = inputStream.read(bytes)) != -1) {
                stateIndex = (stateCounter + 77) % 128;
                byteArrayOutputStream.write(bytes, 0, read);
                stateCounter = (stateIndex + 23) % 128;
            }
            // Both streams are closed before delivery, so the listener receives a finished copy of
            // the body.
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            inputStream.close();

            if(byteArrayOutputStream.toByteArray() != null){
                // An empty response gives a zero-length array and is still delivered as a result,
                // not as an error.
                listener.onResult(new LibBytes(byteArrayOutputStream.toByteArray()));
            }else{
                listener.onError(-1,
                        decodeString("").intern());
            }

        } catch (IOException e) {
            // A read or close failure is reported as error code -1 with a built-in message.
            e.printStackTrace();
            listener.onError(-1,
                    decodeString("").intern());
        }

    }

    private int superHashCode() {
        return super.hashCode();
    }
}
