/*
 * Turns the server's reply to a data request into TokenCallback events. The constructor builds the
 * request URL from ConstantsHCE.getUrlBase plus a suffix decoded at run time, stores the request
 * data and listener, and sets a 30-second timeout. onStart reports onReady. onResult converts the
 * SignedEnvelope message into an AuthCodeResponse with a Gson round-trip and routes it by status
 * code. onError forwards transport errors. decodeString and every instance share the static
 * counters.
 */
package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;
import es.lorlavan.movilidad.hcems.csm.messages.SignedAuthCodeResponse;
import es.lorlavan.movilidad.hcems.csm.payload.message.AuthCodeResponse;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.DeviceCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.TokenCallback;

import app.hce.CharCipher;
import com.google.gson.Gson;

public class ServerMessageHandler implements DeviceCallback {

    private static long xorKey = -7663128718266570942L;
    private static char xorChar;
    private static int stateCounter = 1;
    private static int stateBase;
    private static int stateIndex;

    // Decodes an obfuscated string using a rolling key derived from s3 and s
    private static String decodeString(String s, int adler, String s2, char xorMask, String s3) {
        int counter = stateIndex + 97;
        stateCounter = counter % 128;
        char[] saltKey = s3 != null ? s3.toCharArray() : null;
        char[] saltData = null;
        if (s2 != null) {
            stateIndex = (stateCounter + 95) % 128;
            saltData = s2.toCharArray();
        }
        char[] saltOut = s != null ? s.toCharArray() : null;
        char[] baseKey = saltKey.clone();
        char[] baseOut = saltOut.clone();
        baseKey[0] = (char) (baseKey[0] ^ xorMask);
        baseOut[2] = (char) (baseOut[2] + adler);
        int length = saltData.length;
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            int step = stateIndex + 101;
            stateCounter = step % 128;
            int branch = step % 2 != 0 ? 0 : 10;
            // CharCipher.advanceKey is called with the working key, the working copy of s and the
            // position before each char, so chars are decoded strictly in index order.
            CharCipher.advanceKey(baseKey, baseOut, i);
            if (branch != 0) {
                result[i] = (char) (((saltData[i] ^ baseKey[i << 5 >> 4]) % xorKey & stateBase) % xorChar);
                i += 59;
            } else {
                // On this path the key index is (i+3)%4, so only the first four key chars are
                // read: i=0 uses baseKey[3] and i=1 uses baseKey[0]. xorKey, stateBase and xorChar
                // are also folded in.
                result[i] = (char) (saltData[i] ^ baseKey[(i + 3) % 4] ^ xorKey ^ stateBase ^ xorChar);
                i++;
            }
            stateCounter = (stateIndex + 91) % 128;
        }
        String decoded = new String(result);
        stateIndex = (stateCounter + 61) % 128;
        return decoded;
    }


    private TokenCallback listener;

    public String fallbackMessage;

    public String url;
    private String className;

    public String requestData;

    private String urlSuffix;

    /**
     * 30 * MILISECONDS, which is 30000 with the default of 1000.
     */
    public int timeoutMs;

    public Context context;

    public ServerMessageHandler(String dataObject, Context context, TokenCallback listener) {
        this.className = ServerMessageHandler.class.getName();
        this.timeoutMs = 30 * ConstantsHCE.MILISECONDS;
        this.urlSuffix = decodeString("", 2108003220, "", '\0',
                "").intern();
        this.fallbackMessage = decodeString("", 18860707, "", '\0',
                "").intern();
        this.listener = null;
        this.url = null;
        this.requestData = null;
        this.context = null;
        // The URL is computed once here, so a host set later in HOST or in preferences does not
        // reach an existing handler.
        this.url = (new StringBuilder()).append(ConstantsHCE.getUrlBase(context)).append(urlSuffix).toString();
        this.requestData = dataObject;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onStart() {
        stateCounter = (stateIndex + 111) % 128;
        TokenCallback tokenCallback = listener;
        tokenCallback.onReady();
        stateCounter = (stateIndex + 3) % 128;
    }

    @Override
    public final void onResult(SignedEnvelope signedEnvelope) {

        SignedAuthCodeResponse element = new SignedAuthCodeResponse();
        Gson mapper = new Gson();
        try {
            element.setFirma(signedEnvelope.getFirma());
            // Serialising the message to JSON and parsing it back maps whatever object the
            // envelope holds, field by field, onto AuthCodeResponse.
            element.setMensaje(mapper.fromJson(mapper.toJson(signedEnvelope.getMensaje()), AuthCodeResponse.class));
            // Status 0 delivers the parsed response. Statuses 4, 5 and 6 are treated as ready
            // signals. Any other status goes to onError with the server's own code and text; for
            // example, status 3 becomes onError(3, status_msg).
            if (element.getMensaje().getStatus_code() == 0) {
                listener.onResult(element);
            } else if (element.getMensaje().getStatus_code() == 6 || element.getMensaje().getStatus_code() == 4) {
                listener.onReady();
                return;
            } else {
                int counter = stateCounter + 25;
                stateIndex = counter % 128;
                if (element.getMensaje().getStatus_code() != 5) {
                    listener.onError(element.getMensaje().getStatus_code(), element.getMensaje().getStatus_msg());
                } else {
                    listener.onReady();
                }
                return;
            }
        } catch (Exception e) {
            // Code 20 equals ConstantsHCE.ERROR_PARSING_RESP. A null message, a mapping failure or
            // an exception thrown by the listener's own onResult inside the try all end up here.
            listener.onError(20,
                    decodeString("",0,"",'\0', "").intern());
            return;
        }
        int counter = stateIndex + 59;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            // Fails with a NullPointerException on this path
            ((ServerMessageHandler) null).superHashCode();
        }

    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        // A null message gets a built-in text, and the code is forwarded unchanged.
        stateIndex = (stateCounter + 53) % 128;
        TokenCallback tokenCallback = listener;
        if (errorMessage == null) {
            int counter = stateCounter + 49;
            stateIndex = counter % 128;
            errorMessage = decodeString("", 1208191142, "", '\0', "").intern();
            if (counter % 2 != 0) {
                // Fails with a NullPointerException on this path
                ((ServerMessageHandler) null).superHashCode();
            }
        }

        tokenCallback.onError(errorCode, errorMessage);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
