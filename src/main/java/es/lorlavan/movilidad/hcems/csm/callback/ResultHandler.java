package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;
import es.lorlavan.movilidad.hcems.csm.messages.SignedTimestampResponse;
import es.lorlavan.movilidad.hcems.csm.payload.message.TimestampResponse;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.PaymentCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.DeviceCallback;

import app.hce.BlockCipher;
import com.google.gson.Gson;

public class ResultHandler implements DeviceCallback {
	private String className = ResultHandler.class.getName();
	public int timeoutMs = 30 * ConstantsHCE.MILISECONDS;
    private static int stateA = 1;
	private static int stateB = 0;
	private static int[] keyTable = {};

    private static String decode(int[] data, int outLength) {
		int length = data.length << 1;
		int[] keys = keyTable.clone();
		char[] block = new char[4];
		char[] output = new char[length];
		stateB = (stateA + 39) % 128;
		if ((stateB % 2) == 0) {
		}

		for (int blockIndex = 0; blockIndex < data.length; blockIndex += 2) {
			stateB = (stateA + 13) % 128;
			int mode = stateB % 2;
			block[0] = (char) (data[blockIndex] >>> 16);
			block[1] = (char) data[blockIndex];
			block[2] = (char) (data[blockIndex + 1] >>> 16);
			block[3] = (char) data[blockIndex + 1];

			BlockCipher.do__2(block, keys);

			output[blockIndex << 1] = block[0];
			output[(blockIndex << 1) + 1] = block[1];
			output[(blockIndex << 1) + 2] = block[2];
			output[(blockIndex << 1) + 3] = block[3];
		}

		return new String(output, 0, outLength);
	}

    // Identificador del método actual
    private String code = decode(new int[] {}, 19).intern();

    public String prefix =  decode(new int[] {}, 11).intern();
    // Listener para captura del evento
    private PaymentCallback listener = null;
    // URL de la petición REST
    public String url = null;
    // Firma requerida para la petición
    public String firma = null;
    // Contexto de la aplicación
    public Context context = null;


    /**
     * Método constructor de la clase ResultHandler
     * @param secret Firma requerida para la petición
     * @param context Contexto de la aplicación
     * @param listener Listener para captura del evento
     */
    public ResultHandler(String secret, Context context, PaymentCallback listener){
        // Obtiene la URL para la petición REST y añade el identificador del método
        this.url = ConstantsHCE.getUrlBase(context) +
                this.code;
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
        SignedTimestampResponse data = new SignedTimestampResponse();

        Gson jsonHelper = new Gson();

        // Transforma el contenido de la respuesta
        // a objeto capaz de procesar
        try{
            data.setFirma(response.getFirma());
            data.setMensaje(jsonHelper.fromJson(jsonHelper.toJson(response.getMensaje()), TimestampResponse.class));

            if (data.getMensaje().getStatus_code() == 0) {
                listener.onResult(data);
            } else if (data.getMensaje().getStatus_code() == 6 || data.getMensaje().getStatus_code() == 4 || data.getMensaje().getStatus_code() == 5) {
                listener.onReady();
            } else {
                // El código y el mensaje se leen, pero el listener no los recibe
                data.getMensaje().getStatus_code();
                data.getMensaje().getStatus_msg();
                listener.onCompleted();
            }
        } catch (Exception e) {
            // El mensaje de error se descifra, pero el listener no lo recibe
            decode(new int[] {}, 36).intern();
            listener.onCompleted();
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
        if(errorMessage==null){
            errorMessage = decode(new int[] {}, 9).intern();
        }
        listener.onCompleted();

    }
}
