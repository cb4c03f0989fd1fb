/*
 * Handles the server reply to the device registration and always completes the
 * BlockingKeyedRequest that owns the DeviceRegistrar. An error callback, a reply with no message,
 * or onReady reports a TransportFault through the push listener and sets the result to FALSE. A
 * reply carrying a message sets TRUE and passes its file id and SHA-256 to the result sink. Each
 * path sets the result before marking done and notifying under BlockingKeyedRequest's lock, so the
 * waiting thread sees the outcome when it wakes.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import app.hce.CharCipherHelper;
import es.lorlavan.movilidad.hcems.csm.messages.SignedFileInfoMessage;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.SessionCallback;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;

/**
 * <p>
 * Listener de la respuesta del servidor al envío de la información de la
 * aplicación.
 */
final class RegistrationListener implements SessionCallback {
    /**
     * Propietario.
     */
    private DeviceRegistrar owner;

    /**
     * Inicializa los campos internos del objeto.
     *
     * @param o el objeto que aguarda oir los resultados
     */
    RegistrationListener(DeviceRegistrar o) {
        owner = o;
    }

    /**
     * Four char keys passed to CharCipherHelper.decryptPair for each pair of input characters.
     */
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static char keyE;
    private static int cursor;
    private static int cursorSeed;

    /**
     * Descifra una cadena ofuscada; el primer carácter descifrado indica la
     * longitud.
     */
    private static String decodeString(String encodedValue) {
        // Input is handled two characters at a time, so it must be non-null and of even length; a
        // null input fails at src.length.
        char[] src = null;
        if (!(encodedValue == null)) {
            cursor = (cursorSeed + 101) % 128;
            src = encodedValue.toCharArray();
        }
        char[] dst = new char[src.length];
        char[] inputPair = new char[2];
        for (int i = 0; !(i >= src.length); i += 2) {
            cursor = (cursorSeed + 57) % 128;
            inputPair[0] = src[i];
            inputPair[1] = src[i + 1];
            CharCipherHelper.decryptPair(inputPair, keyC,
                    (char) keyE, (char) keyD, (char) keyB);
            dst[i] = inputPair[0];
            dst[i + 1] = inputPair[1];
            cursor = (cursorSeed + 15) % 128;
        }
        // The first decrypted character is the text length; a value of 5 returns characters 1 to
        // 5, and a value larger than the remaining characters makes the String constructor throw.
        int length = dst[0];
        return new String(dst, 1, length);
    }

    static {
        keyC = '\u0c92';
        cursorSeed = 1;
        keyE = '\ue344';
        keyB = '\uaa63';
        keyD = '\u83f1';
    }

    @Override
    public final void onError(int errorCode, String mensaje) {
        // Unlike the other faults here, the server's message and error code go into the
        // CodedException, wrapped in a fault with code 5000.
        owner.listener.onPushError(new TransportFault(
                5000, new CodedException(
                mensaje, errorCode)));
        BlockingKeyedRequest.setResult(owner.owner, Boolean.FALSE);
        synchronized (BlockingKeyedRequest.getLock()) {
            BlockingKeyedRequest.markDone(owner.owner);
            BlockingKeyedRequest.getLock().notify();
        }
    }

    @Override
    public final void onResult(SignedFileInfoMessage result) {
        // A reply counts as success only when it carries a message object.
        if (!(result.getMensaje() == null)) {
            // The result is set to TRUE before the sink receives the file id and hash.
            BlockingKeyedRequest.setResult(owner.owner, Boolean.TRUE);
            owner.resultSink.onResult(result.getMensaje().getFileID(),
                    result.getMensaje().getSha256());
        } else {
            owner.listener.onPushError(new TransportFault(new CodedException(
                    decodeString("")
                            .intern(), 5000)));
            BlockingKeyedRequest.setResult(owner.owner, Boolean.FALSE);
        }
        // Marking done and notifying happens on both branches, so the owner is released whether or
        // not a message was present.
        synchronized (BlockingKeyedRequest.getLock()) {
            BlockingKeyedRequest.markDone(owner.owner);
            BlockingKeyedRequest.getLock().notify();
        }
    }

    @Override
    public final void onReady() {
        // Reaching onReady is treated as a failure and reported with fault code 5009.
        owner.listener.onPushError(new TransportFault(5009));
        BlockingKeyedRequest.setResult(owner.owner, Boolean.FALSE);
        synchronized (BlockingKeyedRequest.getLock()) {
            BlockingKeyedRequest.markDone(owner.owner);
            BlockingKeyedRequest.getLock().notify();
        }
    }
}
