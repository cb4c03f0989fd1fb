package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.messages.SignedCardsMigrationResponse;
import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;
import es.lorlavan.movilidad.hcems.csm.payload.message.CardsMigrationResponse;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.CardCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.DeviceCallback;

import com.google.gson.Gson;

public class CardsResponseHandler implements DeviceCallback {
	private String className = CardsResponseHandler.class.getName();
	public int timeoutMs = 30 * ConstantsHCE.MILISECONDS;
    private static int stateA = 1;
	private static int stateB = 0;
	private static char[] keyChars = {};
	private static long keyMask = -7347617807682543551L;

    private static String decode(char key, int length, int offset) {
		stateA = (stateB + 69) % 128;
		int mode = stateA % 2;
		char[] data = new char[length];

		for (int index = 0; index < length; index++) {
			stateB = (stateA + 71) % 128;
			int mode2 = stateB % 2;
			char value = keyChars[offset + index];
			data[index] = (char) (value ^ (index * keyMask) ^ key);
		}

		return new String(data);
	}


    // Identificador del método actual
    private String suffix =  decode((char)0x0, 6, 0).intern();

    public String prefix =  decode((char)0x0, 11, 6).intern();
    // Listener para captura del evento
    private CardCallback listener = null;
    // URL de la petición REST
    public String url = null;
    // Firma requerida para la petición
    public String firma = null;
    // Contexto de la aplicación
    public Context context = null;


    /**
     * Método constructor de la clase CardsResponseHandler
     * @param secret Firma requerida para la petición
     * @param context Contexto de la aplicación
     * @param listener Listener para captura del evento
     */
    public CardsResponseHandler(String secret, Context context, CardCallback listener){
        // Obtiene la URL para la petición REST y añade el identificador del método
        this.url = ConstantsHCE.getUrlBase(context) +
                decode((char)0x28ab, 16, 17).intern()+
                this.suffix;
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
        listener.onReady();
    }

    /**
     * Método de notificación del evento "onResult"
     *
     */
    @Override
    public final void onResult(SignedEnvelope response) {
        SignedCardsMigrationResponse data = new SignedCardsMigrationResponse();

        Gson jsonHelper = new Gson();

        // Transforma el contenido de la respuesta
        // a objeto capaz de procesar
        try{
            data.setFirma(response.getFirma());
            data.setMensaje(jsonHelper.fromJson(jsonHelper.toJson(response.getMensaje()), CardsMigrationResponse.class));

            if (data.getMensaje().getStatus_code() == 0) {
                listener.onResult(data);
            } else if (data.getMensaje().getStatus_code() == 6 || data.getMensaje().getStatus_code() == 4 || data.getMensaje().getStatus_code() == 5) {
                listener.onReady();
            } else {
                listener.onError(data.getMensaje().getStatus_code(), data.getMensaje().getStatus_msg());
            }
        } catch (Exception e) {
            listener.onError(20, decode((char)0x0, 36, 33).intern());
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
        listener.onError(errorCode, errorMessage==null?decode((char)0x9c38, 9, 69).intern():errorMessage);
    }
}
