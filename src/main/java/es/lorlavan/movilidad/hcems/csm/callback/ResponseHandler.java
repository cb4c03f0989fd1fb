package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;
import es.lorlavan.movilidad.hcems.csm.messages.SignedPayloadInfo;
import es.lorlavan.movilidad.hcems.csm.payload.message.PayloadInfo;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.ActivationCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.DeviceCallback;

import app.hce.CharCipher;
import com.google.gson.Gson;

public class ResponseHandler implements DeviceCallback {
	private String className = ResponseHandler.class.getName();
	public int timeoutMs = 30 * ConstantsHCE.MILISECONDS;
    private static int stateC = 1;
	private static int stateD = 0;
	private static char keyXor = 0xae1d;
	private static int keyB = 0x00000000;
	private static long keyLong = 0L;

    private static String decode(String data0, int data1, String data2, char pinChar, String keyString) {
		stateC = (stateD + 17) % 128;
		int mode = stateC % 2;
		char[] keyChars = keyString.toCharArray();
		char[] dataA = data2.toCharArray();
		char[] dataB = data0.toCharArray();
		keyChars = keyChars.clone();
		dataB = dataB.clone();
		keyChars[0] = (char)(keyChars[0] ^ pinChar);
		dataB[2] += (char) data1;
		char[] result = new char[dataA.length];

		for (int index = 0; index < result.length; index++) {
			stateD = (stateC + 41) % 128;
			int mode2 = stateD % 2;
			CharCipher.do__2(keyChars, dataB, index);
			result[index] = (char) (dataA[index] ^ keyChars[(index + 3) % 4] ^ keyLong ^ keyB ^ keyXor);
		}

		return new String(result);

	}

    // Identificador del método actual
    private String key =  decode("", -83523049,
			"",
			'\u57dc', "").intern();

    public String code =  decode("", -1268104836,
			"", '\0', "").intern();


    // Listener para captura del evento
    private ActivationCallback listener = null;
    // URL de la petición REST
    public String url = null;
    // Firma requerida para la petición
    public String firma = null;
    // Contexto de la aplicación
    public Context context = null;

    /**
     * Método constructor de la clase ResponseHandler
     * @param secret Firma requerida para la petición
     * @param context Contexto de la aplicación
     * @param listener Listener para captura del evento
     */
    public ResponseHandler(String secret, Context context, ActivationCallback listener){
        // Obtiene la URL para la petición REST y añade el identificador del método
        this.url = ConstantsHCE.getUrlBase(context) +
			this.key;
        this.firma = secret;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Método de notificación del evento "onStart"
     *
     */
    @Override
    public final void onStart() {
    }

    /**
     * Método de notificación del evento "onResult"
     *
     */
    @Override
    public final void onResult(SignedEnvelope response) {
        SignedPayloadInfo data = new SignedPayloadInfo();

        Gson jsonHelper = new Gson();

        // Transforma el contenido de la respuesta
        // a objeto capaz de procesar
        try{
            data.setFirma(response.getFirma());
            data.setMensaje(jsonHelper.fromJson(jsonHelper.toJson(response.getMensaje()), PayloadInfo.class));

            if (data.getMensaje().getStatus_code() == 0) {
                listener.onResult(data);
            } else if (data.getMensaje().getStatus_code() == 171) {
				listener.onError(data.getMensaje().getStatus_code(), data.getMensaje().getStatus_msg());
            } else if (data.getMensaje().getStatus_code() == 6 || data.getMensaje().getStatus_code() == 4 || data.getMensaje().getStatus_code() == 5) {

                listener.onReady();

            } else {
				listener.onError(data.getMensaje().getStatus_code(), data.getMensaje().getStatus_msg());
			}
        } catch (Exception e) {
            listener.onError(20, decode("", 0,
					"",
					'\0', "").intern());
        }
    }

    /**
     * Método de notificación del evento "onError"
     * @param errorCode Código de error
     * @param errorMessage Mensaje de error
     *
     */
    @Override
    public final void onError(int errorCode, String errorMessage) {
        // Se notifica del error; si errorMessage viene a null se usa un mensaje por defecto
        listener.onError(errorCode, errorMessage==null? decode("", 370889179, "", '\0',
				"").intern():errorMessage);
    }
}
