/*
 * Builds reports of three kinds, error, failure and success, each as a RequestData holding a
 * Payload that holds a Detail. Every report copies the version, userId and sessionId given to the
 * four-argument constructor, plus the fixed limit. The one-argument constructor leaves these
 * fields null or zero. Fixed texts come from decode, which reads the static table that init fills
 * in the static block, so init runs before any decode, including the tag initializer. The static
 * flowSeed and flowState counters are rewritten along the way and stay within 0 to 127.
 */
package es.lorlavan.movilidad.hcems.report;

import android.content.Context;

public class ReportSender {

    // Encoded string table and key read by decode()
    private static char[] cipherData;
    private static long cipherKey;
    private static int flowSeed = 1;
    private static int flowState;

    private final String tag = decode(122, '\0', 13).intern();

    private Context context;
    private String userId;
    private String sessionId;
    private int version;

    private final int limit = 100;

    static {
        init();
        ReportSender.class.getName();
        flowState = (flowSeed + 45) % 128;
    }

    public ReportSender(Context context) {
        this.context = context;
    }

    public ReportSender(Context context, String userId, String sessionId, int versionCode) {
        this.context = context;
        this.userId = userId;
        this.sessionId = sessionId;
        this.version = versionCode;
    }

    // Decodes a string from the encoded table, starting at offset
    private static String decode(int offset, char mask, int length) {
        // The flowSeed updates here never feed into the output characters.
        flowSeed = (flowState + 5) % 128;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            flowSeed = (flowState + 81) % 128;
            // Each char is the table char at offset + i XORed with i times cipherKey and with
            // mask, then cut to 16 bits by the cast. For i = 0 the key term is 0, so only mask
            // applies. offset + length must not pass the table end.
            chars[i] = (char) (int) (cipherData[offset + i] ^ i * cipherKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Sets the table and key; the static block calls it before any decode.
     */
    static void init() {
        cipherData = new char[]{};
        cipherKey = 1224318154222128173L;
    }

    public final void reportError(ErrorType type, int code, Exception ex) {
        RequestData rd = new RequestData();
        rd.id = version;
        rd.source = userId;
        rd.message = sessionId;
        // limit is fixed at 100, so every report carries code 100.
        rd.code = limit;

        Payload payload = new Payload();
        payload.message = type.toString();

        Detail detail = new Detail();
        // An error report always has Detail.code 5000; the caller's code goes into total instead.
        detail.code = 5000;
        detail.text = decode(156, '\u174d', 15).intern();
        detail.total = code;
        // A null exception leaves label null; getMessage can also return null.
        if (ex != null) {
            detail.label = ex.getMessage();
            flowState = (flowSeed + 1) % 128;
        }

        payload.detail = detail;

        rd.detail = payload;
        flowState = (flowSeed + 9) % 128;
    }

    /**
     * Unlike reportError, the caller's code goes straight into Detail.code. The exception message
     * becomes the text, or a fixed decoded text is used when there is no exception, and total and
     * label stay null.
     */
    public final void reportFailure(ErrorType type, int code, Exception ex) {
        RequestData rd = new RequestData();
        rd.id = version;
        rd.source = userId;
        rd.message = sessionId;
        rd.code = limit;

        Payload payload = new Payload();
        payload.message = type.toString();

        Detail detail = new Detail();
        detail.code = code;
        if (ex != null) {
            flowSeed = (flowState + 63) % 128;
            detail.text = ex.getMessage();
            flowSeed = (flowState + 17) % 128;
        } else {
            detail.text = decode(137, '\0', 19).intern();
        }

        payload.detail = detail;

        rd.detail = payload;
    }

    /**
     * A success report carries Detail.code 0 and a two-character decoded text; it takes no caller
     * code or exception.
     */
    public final void reportSuccess(ErrorType type) {
        RequestData rd = new RequestData();
        rd.id = version;
        rd.source = userId;
        rd.message = sessionId;
        rd.code = limit;

        Payload payload = new Payload();
        payload.message = type.toString();

        Detail detail = new Detail();
        detail.code = 0;
        detail.text = decode(135, '\u00f4', 2).intern();

        payload.detail = detail;

        rd.detail = payload;
        flowState = (flowSeed + 21) % 128;
    }
}
