package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.messages.SignedFileResponse;
import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;
import es.lorlavan.movilidad.hcems.csm.payload.message.FileResponse;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.ActionCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.DeviceCallback;

import app.hce.CharCipher;
import com.google.gson.Gson;

/**
 * Handler para gestionar la respuesta de una solicitud al servicio. Ejecuta el callback proporcionado con el
 * resultado de la solicitud.
 */
public class SignedRequestHandler implements DeviceCallback {
    /**
     * Clave de la secuencia de desofuscación.
     */
    private static long cipherKey = 5584594346663543229L;

    /**
     * Carácter combinado con cada carácter desofuscado.
     */
    private static char xorChar;

    /**
     * Contador de control de flujo.
     */
    private static int flowCounter;

    /**
     * Estado de control de flujo.
     */
    private static int flowState = 1;

    /**
     * Valor combinado en la secuencia de desofuscación.
     */
    private static int cipherShift;

    /**
     * Nombre de la clase.
     */
    private String tag = SignedRequestHandler.class.getName();

    public int timeoutMillis = ConstantsHCE.MILISECONDS * 30;

    /**
     * Ruta que se añade a la url base.
     */
    private String servicePath = decryptString("", -1849508526, (char) 0, "", "").intern();

    public String label = decryptString("", 867404237, (char) 0, "", "").intern();

    /**
     * Callback de la acción para notificar el resultado de la operación.
     */
    private ActionCallback callback = null;

    /**
     * Url base seguida de la ruta del servicio.
     *
     * Por defecto, la url es nula.
     */
    public String url = null;

    /**
     * Firma recibida en el constructor.
     */
    public String signature = null;

    /**
     * Contexto Android.
     */
    public Context context = null;

    /**
     * Crea un objeto SignedRequestHandler para el callback proporcionado
     *
     * @param callback Callback de resultado de la operación.
     */
    public SignedRequestHandler(String signature, Context context, ActionCallback callback) {
        this.url = ConstantsHCE.getUrlBase(context) + servicePath;
        this.signature = signature;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Desofusca un texto.
     *
     * @param secret  Texto ofuscado.
     * @param prefix  Valor sumado al tercer carácter de {@code salt}.
     * @param encoded Carácter combinado con el primer carácter de {@code sufix}.
     * @param salt    Segundo estado de la secuencia.
     * @param sufix   Primer estado de la secuencia.
     * @return Texto desofuscado.
     */
    private static String decryptString(String secret, int prefix, char encoded, String salt,
                                        String sufix) {
        char[] sufixChars = null;
        if (sufix != null) {
            int step = flowCounter + 1;
            flowState = step % 128;
            int parity = step % 2;
            sufixChars = sufix.toCharArray();
        }
        char[] saltChars = null;
        if (salt != null) {
            int step = flowState + 15;
            flowCounter = step % 128;
            int parity = step % 2;
            saltChars = salt.toCharArray();
        }
        char[] secretChars = null;
        if (secret != null) {
            int step = flowState + 29;
            flowCounter = step % 128;
            int parity = step % 2;
            secretChars = secret.toCharArray();
        }
        char[] x = sufixChars.clone();
        char[] y = saltChars.clone();
        int index = 0;
        x[0] = (char) (encoded ^ x[0]);
        y[2] += (char) prefix;
        int size = secretChars.length;
        char[] ret = new char[size];
        int step = flowState + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        while (index < size) {
            int loopStep = flowCounter + 119;
            flowState = loopStep % 128;
            boolean oddStep = loopStep % 2 != 0;
            CharCipher.advance(x, y, index);
            if (!oddStep) {
                ret[index] = (char) (int) (((secretChars[index] ^ x[(index << 5) - 4]) + cipherKey) / cipherShift
                        | xorChar);
                index += 88;
                continue;
            }
            ret[index] = (char) (int) (secretChars[index] ^ x[(index + 3) % 4] ^ cipherKey ^ cipherShift ^ xorChar);
            index++;
        }
        return new String(ret);
    }

    /**
     * Reenvía la notificación al callback proporcionado en el constructor.
     */
    @Override
    public final void onStart() {
        int step = flowState + 29;
        flowCounter = step % 128;
        int parity = step % 2;
        callback.onReady();
        int nextStep = flowState + 105;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            // Llamada sobre una referencia nula: lanza NullPointerException
            ((SignedRequestHandler) null).superHashCode();
        }
    }

    @Override
    public final void onResult(SignedEnvelope response) {
        SignedFileResponse filePacket = new SignedFileResponse();
        Gson jsonCodec = new Gson();
        try {
            filePacket.setFirma(response.getFirma());
            FileResponse resposeMessage = jsonCodec
                    .fromJson(jsonCodec.toJson(response.getMensaje()), FileResponse.class);
            filePacket.setMensaje(resposeMessage);
            if (filePacket.getMensaje().getStatus_code() == 0) {
                int step = flowCounter + 81;
                flowState = step % 128;
                int parity = step % 2;
                callback.onDone();
                return;
            }
            if (filePacket.getMensaje().getStatus_code() != 6
                    && filePacket.getMensaje().getStatus_code() != 4) {
                int step = flowState + 13;
                flowCounter = step % 128;
                int parity = step % 2;
                if (filePacket.getMensaje().getStatus_code() != 5) {
                    callback.onError(filePacket.getMensaje().getStatus_code(),
                            filePacket.getMensaje().getStatus_msg());
                    return;
                }
            }
            callback.onReady();
        } catch (final Exception e) {
            callback.onError(20, decryptString("", 0, (char) 0, "", "").intern());
        }
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        if (errorMessage == null) {
            int step = flowState + 47;
            flowCounter = step % 128;
            if (step % 2 == 0) {}
            errorMessage = decryptString("", 528964401, (char) 0, "", "").intern();
            int nextStep = flowCounter + 69;
            flowState = nextStep % 128;
            int parity = nextStep % 2;
        }
        callback.onError(errorCode, errorMessage);
        int step = flowCounter + 17;
        flowState = step % 128;
        int parity = step % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
