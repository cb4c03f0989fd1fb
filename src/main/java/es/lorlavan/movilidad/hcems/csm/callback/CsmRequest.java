/*
 * Bridges a network request's DeviceCallback events to a PinCallback. onStart forwards straight to
 * the listener's onReady. onResult copies the signature, converts the envelope payload into a
 * TokenCardInfo through a Gson JSON round trip, and then routes it to onResult, onReady or onError
 * by status code. onError forwards failures and fills in a default message when none is given. The
 * static stateIndex and counterIndex are shared by every instance and also steer decodeString.
 */
package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;
import es.lorlavan.movilidad.hcems.csm.messages.SignedTokenCardInfo;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.payload.message.TokenCardInfo;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.DeviceCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.PinCallback;

import com.google.gson.Gson;
import app.hce.CharCipher;

public class CsmRequest implements DeviceCallback {

private String tag = CsmRequest.class.getName();
    /**
     * Thirty units of ConstantsHCE.MILISECONDS; public so callers can read or change it per
     * request.
     */
    public int timeoutMillis = ConstantsHCE.MILISECONDS*30;
    
private String pathSuffix = decodeString("", 0, "", '\udd7a', "").intern(); 
    public String url = null;
    public String requestId = null;
    public String genericErrorMessage =  decodeString("", 1692987792, "", '\0', "").intern();
    
    private PinCallback listener = null;
    public Context context = null;
    
    	public CsmRequest(String requestId,  Context context, PinCallback listener){
    		// The URL is fixed at construction from this context's base URL; replacing the public
    		// context field later does not recompute it.
    		url = ConstantsHCE.getUrlBase(context)+pathSuffix;
    		this.requestId = requestId;
    		this.listener = listener;
    		this.context = context;
    		
    	}
    	
			@Override
			public final void onStart() {
				// The counter updates only cycle values in 0..127 and do not change which listener
				// call is made.
				int counter = counterIndex + 97;
				stateIndex = counter % 128;
				this.listener.onReady();
				int next = stateIndex + 71;
				counterIndex = next % 128;
			}

	    	/*
	    	 * Según el status_code del mensaje: 0 notifica el resultado, 4, 5 y 6 continúan con onReady
	    	 * y el resto se notifica como error. Cualquier excepción se notifica con el código 20.
	    	 */
	    	@Override
        public final void onResult(SignedEnvelope message) {  	
	    		
                final SignedTokenCardInfo msg = new SignedTokenCardInfo();
		    	Gson gson = new Gson();
            String mensaje;

            try {

                msg.setFirma(message.getFirma());
                // Serializing the payload to JSON and parsing it back turns whatever object
                // getMensaje returns into a TokenCardInfo with matching field names.
                mensaje = gson.toJson(message.getMensaje());

				/*se setea en token card info el mensaje recibido */
                msg.setMensaje(gson.fromJson(mensaje, TokenCardInfo.class));

                // Status 0 returns right after onResult, so the listener never also gets onReady
                // for the same message.
                if (msg.getMensaje().getStatus_code() == 0) {
                    listener.onResult(msg);
                    int next = stateIndex + 113;
                    counterIndex = next % 128;
                    return;
                }
                // Trace: status 6 skips both checks and reaches onReady; 4 or 5 pass the outer
                // check but not the inner one and also reach onReady; 3 reaches onError(3,
                // status_msg) and returns.
                if (msg.getMensaje().getStatus_code() != 6) {
                    int counter = counterIndex + 115;
                    stateIndex = counter % 128;
                    if (msg.getMensaje().getStatus_code() != 4
                            && msg.getMensaje().getStatus_code() != 5) {
                        listener.onError(msg.getMensaje().getStatus_code(), msg.getMensaje().getStatus_msg());
                        return;
                    }
                }

                listener.onReady();

            } catch (Exception e) {
                listener.onError(20,
                        decodeString("", 0, "",
                                '\0', "").intern());

            }

        }
	    	
			@Override
      public final void onError(int error, String errorMsg) {
    				int counter = stateIndex + 85;
    				counterIndex = counter % 128;
    				// Only a null message is replaced with the class default; the error code is
    				// always forwarded unchanged.
    				if(errorMsg == null){
    					listener.onError(error,  decodeString("", 272028792, "", '\0', "").intern());
    				}else{
    					listener.onError(error, errorMsg);   					
    				}
    				int next = counterIndex + 15;
    				stateIndex = next % 128;
			}

    	  /**
    	   * Static, so every CsmRequest and every decodeString call reads and writes the same two
    	   * counters; each write is reduced modulo 128.
    	   */
    	  private static int stateIndex;
    	  private static int counterIndex = 1;
    	  private static char xorChar;
    	  private static int xorInt;
    	  private static long xorLong = -23849412050528589L;

    /**
     * Builds a string with data's length, one character per index, from the head, tail and data
     * characters, the mask and shift arguments, and the static xor fields.
     */
    private static String decodeString(String head, int shift, String data, char mask, String tail) {
      char[] fim;
      char[] comeco;
      char[] dados;
      {
        int counter = counterIndex + 99;
        stateIndex = counter % 128;

        // Both branches convert tail the same way; the counter's parity does not change the result
        // here.
        if (counter % 2 != 0) {
          {
            if (tail == null) {
              fim = null;
            } else {
              fim = tail.toCharArray();
            }
          }
        } else {
          if (tail == null) {
            fim = null;
          } else {
            fim = tail.toCharArray();
          }
        }

        if (data == null) {
          dados = null;
        } else {
          dados = data.toCharArray();
        }

        if (head == null) {
          comeco = null;
        } else {
          comeco = head.toCharArray();
        }

        char[] seedChars = fim.clone();
        char[] keyChars = comeco.clone();
        // Only the first seed character is masked and only the third key character is shifted, so
        // head must have at least three characters and tail at least one.
        seedChars[0] = (char) (mask ^ seedChars[0]);
        keyChars[2] += (char) shift;

        int length = dados.length;
        char[] result = new char[length];

        int index = 0;
        while (index < length) {
          int step = counterIndex + 115;
          stateIndex = step % 128;
          int branch = step % 2;
          // CharCipher.do__2 is called with the current seed and key arrays before each output
          // character is computed.
          CharCipher.do__2(seedChars, keyChars, index);
          if (branch != 0) {
            result[index] = (char) (int) (((dados[index] & seedChars[index << 5 << 2]) * xorLong | xorInt) - xorChar);
            index += 43;
            continue;
          }
          // Each output character mixes the data character with one of the first four seed
          // characters, chosen by (index + 3) % 4, and the static xor values.
          result[index] = (char) (int) (dados[index] ^ seedChars[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
          index++;
        }

        return new String(result);

      }

    }
    	
  }
