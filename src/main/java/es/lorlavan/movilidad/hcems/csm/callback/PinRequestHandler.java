package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.messages.SignedFileInfoMessage;
import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;
import es.lorlavan.movilidad.hcems.csm.payload.message.FileInfoMessage;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.DeviceCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.SessionCallback;

import com.google.gson.Gson;

/**
 * Handler para gestionar la respuesta de una solicitud al servicio. Ejecuta el callback proporcionado con el
 * resultado de la solicitud.
 */
public class PinRequestHandler implements DeviceCallback {
    /**
     * Tabla de caracteres para la desofuscación.
     */
    private static char[] alphabet = {};

    /**
     * Estado de control de flujo.
     */
    private static int flowState = 1;

    /**
     * Indica si se desofuscan los bytes del texto.
     */
    private static boolean decodeBytes = true;

    /**
     * Contador de control de flujo.
     */
    private static int flowCounter;

    /**
     * Indica si se desofuscan los caracteres del texto en lugar de un array de índices.
     */
    private static boolean decodeChars = true;

    /**
     * Desplazamiento restado a cada carácter desofuscado.
     */
    private static int charOffset = 49;

    /**
     * Desofusca un texto.
     *
     * @param encryptedContent Texto ofuscado como caracteres.
     * @param indices          Texto ofuscado como índices.
     * @param delta            Desplazamiento sobre la tabla de caracteres.
     * @param content          Texto ofuscado como bytes.
     * @return Texto desofuscado.
     */
    private static String decryptString(String encryptedContent, int[] indices, int delta, String content) {
        try {
            int step = flowCounter + 7;
            flowState = step % 128;
            int parity = step % 2;
            byte[] bytes = content != null ? content.getBytes("") : null;
            int index = 0;
            char[] input = null;
            if (encryptedContent != null) {
                input = encryptedContent.toCharArray();
                int charStep = flowCounter + 95;
                flowState = charStep % 128;
                int charParity = charStep % 2;
            }
            char[] keyChars = alphabet;
            int encryptionLayer = charOffset;
            if (!decodeBytes) {
                if (!decodeChars) {
                    int length = indices.length;
                    char[] chars = new char[length];
                    for (int position = 0; position < length; position++) {
                        int loopStep = flowCounter + 113;
                        flowState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        chars[position] = (char) (keyChars[indices[length - 1 - position] - delta] - encryptionLayer);
                    }
                    return new String(chars);
                }
                int charsStep = flowState + 87;
                flowCounter = charsStep % 128;
                int charsParity = charsStep % 2;
                int length = input.length;
                char[] chars = new char[length];
                for (; index < length; index++) {
                    chars[index] = (char) (keyChars[input[length - 1 - index] - delta] - encryptionLayer);
                }
                return new String(chars);
            }
            int bytesStep = flowState + 93;
            flowCounter = bytesStep % 128;
            int bytesParity = bytesStep % 2;
            int totalLength = bytes.length;
            char[] result = new char[totalLength];
            while (index < totalLength) {
                result[index] = (char) (keyChars[bytes[totalLength - 1 - index] + delta] - encryptionLayer);
                index++;
                int loopStep = flowState + 79;
                flowCounter = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reenvía la notificación al callback proporcionado en el constructor.
     */
    @Override
    public final void onStart() {
        int step = flowState + 125;
        flowCounter = step % 128;
        int parity = step % 2;
        callback.onReady();
        int nextStep = flowState + 51;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onResult(final SignedEnvelope response) {
        final SignedFileInfoMessage filePacket = new SignedFileInfoMessage();
        final Gson jsonCodec = new Gson();
        try {
            filePacket.setFirma(response.getFirma());
            final FileInfoMessage messagePayload = jsonCodec.fromJson(jsonCodec.toJson(response.getMensaje()), FileInfoMessage.class);
            filePacket.setMensaje(messagePayload);

            if (filePacket.getMensaje().getStatus_code() == 0) {
                callback.onResult(filePacket);
                return;
            }
            if (filePacket.getMensaje().getStatus_code() != 6) {
                int step = flowState + 37;
                flowCounter = step % 128;
                int parity = step % 2;
                if (filePacket.getMensaje().getStatus_code() != 4) {
                    int nextStep = flowState + 89;
                    flowCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    if (filePacket.getMensaje().getStatus_code() != 5) {
                        callback.onError(filePacket.getMensaje().getStatus_code(),
                                filePacket.getMensaje().getStatus_msg());
                        return;
                    }
                }
            }
            callback.onReady();
        } catch (final Exception e) {
            callback.onError(20, decryptString(null, null, 127, "").intern());
            return;
        }
        int step = flowState + 95;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void onError(final int errorCode, String message) {
        if (message != null) {
            int step = flowState + 115;
            flowCounter = step % 128;
            int parity = step % 2;
        } else {
            int step = flowCounter + 65;
            flowState = step % 128;
            message = decryptString(null, null, step % 2 == 0 ? 63 : 127, "").intern();
        }
        callback.onError(errorCode, message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Nombre de la clase.
     */
    private String tag = PinRequestHandler.class.getName();

    public int timeoutMillis = ConstantsHCE.MILISECONDS * 30;

    /**
     * Ruta que se añade a la url base.
     */
    private String servicePath = decryptString(null, null, 127, "").intern();

    public String label = decryptString(null, null, 127, "").intern();

    /**
     * Callback de la acción para notificar el resultado de la operación.
     */
    private SessionCallback callback = null;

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
     * Crea un objeto PinRequestHandler para el callback proporcionado
     *
     * @param callback Callback de resultado de la operación.
     */
    public PinRequestHandler(String signature, Context context, SessionCallback callback) {
        this.url = ConstantsHCE.getUrlBase(context) + servicePath;
        this.signature = signature;
        this.callback = callback;
        this.context = context;
    }
}
