package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.messages.SignedSimpleResponse;
import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;
import es.lorlavan.movilidad.hcems.csm.payload.message.SimpleResponse;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.DeviceCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.StatusCallback;

import com.google.gson.Gson;

/**
 * Handler para gestionar la respuesta de una solicitud al servicio. Ejecuta el callback proporcionado con el
 * resultado de la solicitud.
 */
public class TokenRequestHandler implements DeviceCallback {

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
     * Desplazamiento restado a cada carácter desofuscado.
     */
    private static int charOffset = 87;

    /**
     * Contador de control de flujo.
     */
    private static int flowCounter;

    /**
     * Indica si se desofuscan los caracteres del texto en lugar de un array de índices.
     */
    private static boolean decodeChars = true;


    /**
     * Desofusca un texto.
     *
     * @param datas   Texto ofuscado como caracteres.
     * @param indices Texto ofuscado como índices.
     * @param n       Desplazamiento sobre la tabla de caracteres.
     * @param input   Texto ofuscado como bytes.
     * @return Texto desofuscado.
     */
    private static String decryptString(String datas, int[] indices, int n, String input) {
        try {
            int leng = 0;
            byte[] bytes = input != null ? input.getBytes("") : null;
            char[] datac = datas != null ? datas.toCharArray() : null;
            char[] str = alphabet;
            int dec = charOffset;
            if (decodeBytes) {
                int length = bytes.length;
                char[] chars = new char[length];
                for (; leng < length; leng++) {
                    chars[leng] = (char) (str[bytes[length - 1 - leng] + n] - dec);
                }
                String out = new String(chars);
                int step = flowState + 51;
                flowCounter = step % 128;
                int parity = step % 2;
                return out;
            }
            if (!decodeChars) {
                int length = indices.length;
                char[] chars = new char[length];
                for (; leng < length; leng++) {
                    chars[leng] = (char) (str[indices[length - 1 - leng] - n] - dec);
                }
                return new String(chars);
            }
            int step = flowCounter + 119;
            flowState = step % 128;
            int parity = step % 2;
            int length = datac.length;
            char[] chars = new char[length];
            while (leng < length) {
                int loopStep = flowState + 99;
                flowCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                chars[leng] = (char) (str[datac[length - 1 - leng] - n] - dec);
                leng++;
                int nextStep = flowState + 87;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Nombre de la clase.
     */
    private String tag = TokenRequestHandler.class.getName();

    public int timeoutMillis = ConstantsHCE.MILISECONDS * 30;

    /**
     * Ruta que se añade a la url base.
     */
    private String servicePath = decryptString(null, null, 127, "").intern();

    public String label = decryptString(null, null, 127, "").intern();

    /**
     * Callback de la acción para notificar el resultado de la operación.
     */
    private StatusCallback callback = null;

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
     * Crea un objeto TokenRequestHandler para el callback proporcionado
     *
     * @param callback Callback de resultado de la operación.
     */
    public TokenRequestHandler(String signature, Context context, StatusCallback callback) {
        this.url = ConstantsHCE.getUrlBase(context) + servicePath;
        this.signature = signature;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Reenvía la notificación al callback proporcionado en el constructor.
     */
    @Override
    public final void onStart() {
        int step = flowState + 21;
        flowCounter = step % 128;
        int parity = step % 2;
        callback.onReady();
        int nextStep = flowState + 43;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {}
    }

    @Override
    public final void onResult(final SignedEnvelope response) {
        final SignedSimpleResponse aPack = new SignedSimpleResponse();
        final Gson jsonCodec = new Gson();
        try {
            aPack.setFirma(response.getFirma());
            final SimpleResponse messagePayload = jsonCodec
                    .fromJson(jsonCodec.toJson(response.getMensaje()), SimpleResponse.class);
            aPack.setMensaje(messagePayload);
            if (aPack.getMensaje().getStatus_code() != 0) {
                if (aPack.getMensaje().getStatus_code() != 6
                        && aPack.getMensaje().getStatus_code() != 4) {
                    int step = flowState + 7;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    if (aPack.getMensaje().getStatus_code() != 5) {
                        callback.onError(aPack.getMensaje().getStatus_code(),
                                aPack.getMensaje().getStatus_msg());
                        int nextStep = flowCounter + 57;
                        flowState = nextStep % 128;
                        int nextParity = nextStep % 2;
                        return;
                    }
                }
                callback.onReady();
                return;
            }
            callback.onDone();
        } catch (final Exception e) {
            callback.onError(20, decryptString(null, null, 127, "").intern());
            return;
        }
        int step = flowCounter + 77;
        flowState = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void onError(final int errorCode, String message) {
        int step = flowState + 63;
        flowCounter = step % 128;
        int parity = step % 2;
        if (message == null) {
            int nullStep = flowState + 21;
            flowCounter = nullStep % 128;
            int nullParity = nullStep % 2;
            message = decryptString(null, null, 127, "").intern();
        }
        callback.onError(errorCode, message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
