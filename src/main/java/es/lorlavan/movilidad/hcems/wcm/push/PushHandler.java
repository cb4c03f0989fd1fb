/*
 * Handles an incoming push payload: copies it into a Bundle and, when a key field matches, stores
 * the message by its code, skipping repeats, and increments a stored message counter. For the
 * active entry it then runs a SyncRequest, a SyncCheck and a remote command request. It parses the
 * reply as a JSON CardCommand and starts one of three operations: initialization, library wipe or
 * card refresh. Their callbacks share the per-call EntityStore and the PushListener. Failures
 * reach listener.onError as numeric codes, though several paths simply return.
 */
package es.lorlavan.movilidad.hcems.wcm.push;

import android.content.Context;
import android.os.Bundle;

import es.lorlavan.movilidad.hcems.csm.messages.CardCommand;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce08Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce03Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ActivationMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.EliminarDatosLibreriaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.InicializacionDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.PushListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.TokenObtainListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.async.RemoteRequester;
import es.lorlavan.movilidad.hcems.wcm.async.SyncRequest;
import es.lorlavan.movilidad.hcems.wcm.async.SyncCheck;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;
import es.lorlavan.movilidad.hcems.wcm.EntityStore;
import es.lorlavan.movilidad.hcems.wcm.WipeCallback;
import es.lorlavan.movilidad.hcems.wcm.TokenCallback;
import es.lorlavan.movilidad.hcems.wcm.CardPushListener;
import es.lorlavan.movilidad.hcems.wcm.InitializationResponseHandler;
import es.lorlavan.movilidad.hcems.wcm.CardManager;
import es.lorlavan.movilidad.hcems.wcm.WcmManager;
import es.lorlavan.movilidad.hcems.wcm.CardService;
import es.lorlavan.movilidad.hcems.wcm.DeleteLibraryTask;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import app.hce.CharCipherHelper;

public class PushHandler {

	static { 
	/* Clase para que la gestion de los push*/
  }

	/**
	 * Each step passes two chars through CharCipherHelper.do__2 with the four static keys, so the
	 * input length must be even; the length char read afterwards must also fit the decoded array,
	 * or the String constructor throws.
	 */
	private static String decode(String s)
    {
		char[] chars = s.toCharArray();
		char[] result = new char[chars.length];
		char[] buff = new char[2];

        for(int i = 0 ; i < chars.length; i+=2 ) {
                buff[0] = chars[i];
                buff[1] = chars[i+1];
                CharCipherHelper.do__2(buff, keyB, keyE, keyA, keyD);
                result[i] = buff[0];
                result[i+1] = buff[1];

        }
        // The first decoded char holds the length of the text that follows it.
        char length = result[0];
        return new String(result, 1, length);
    }

	/**
	 * parametros cifrador
	 * */
	private static char keyA=32636,
			keyB=42153,
			keyD=2403,
			keyE=63365;

	/**
	 * gestion de los push
	 * 
	 * guardamos el mensaje en sqlite y actualizamos el numero de mensajes
	 * 
	 * llamamos al servicio de eliminar y crear tarjetas
	 * 
	 * @param context 
	 * 
	 * @param data
	 * @param listener
	 */
	public static void handlePushMessage(Context context,Map<String, String> data,PushListener listener) {
         /*Una vez se ha recibido el push, creamos inmediatamente una entrada en la tabla de mensajes. Si esta entrada ya existia se omite la operacion.*/
		
		Bundle bundle = new Bundle();
		// Every payload entry is copied so the lookups below can use Bundle.getString.
		for (Map.Entry<String, String> entry : data.entrySet()) {
			bundle.putString(entry.getKey(), entry.getValue());
		}
        
        // Only payloads whose key field matches the expected value, ignoring case, are processed;
        // any other payload ends here without any listener call.
        if (bundle.getString(decode("").intern()).equalsIgnoreCase(decode("").intern()))
        {
        	String codigo = bundle.getString(decode("").intern());
        	String fecha = bundle.getString(decode("").intern()); // TimeStamp
    		DateFormat format = new SimpleDateFormat(decode("").intern());
             // If the timestamp does not parse, the stored date stays 0 and processing still
             // continues.
             long fechaMensajeLong = 0;
             try{
        	 fechaMensajeLong = format.parse(fecha).getTime();}
             catch (ParseException pe)
             {

             }
        	
        	Hce08Entity hce08EntityMensajeNuevo = new Hce08Entity();
					hce08EntityMensajeNuevo.C02 = codigo;
					hce08EntityMensajeNuevo.C03 = fechaMensajeLong;
					
			EntityStore mensaje = new EntityStore();
        	// A null context ends processing before the message is stored or the listener is
        	// called.
        	if (context == null)
        	{
        		return;
        	}
					
					String id = hce08EntityMensajeNuevo.C02;
        	synchronized (mensaje) {
	        	// A message whose code is already stored ends processing here, so a repeated push
	        	// is acted on only once.
	        	if (EntityStore.findSameId(context,hce08EntityMensajeNuevo) != null )
				{ //ya existia
	        		return;
				}
				
				  // A failed insert is ignored and processing continues as if it had been stored.
				  try {
					SqliteDataHelper.getInstance(context).getSessionDao().create(hce08EntityMensajeNuevo);
				} catch (SQLException e) {
					// no guardo nada, continuo
				} 
			}

			// onProcess is signalled only for a message seen for the first time.
			listener.onProcess();
    		
			/* Obtenemos el numero de mensajes leidos actualmente */
			Dao<Hce03Entity, Integer> hce03Datao = SqliteDataHelper.getInstance(context).getCardDao();
			try {
				// Reads the counter record, parses C04 as an int, adds one and writes it back; for
				// example a stored "3" becomes 4. mensaje.count carries this value on to
				// SyncCheck.
				Hce03Entity hce03 = TarjetaLookup.findRecordByIdentifier(context,EntityStore.decodeLiteral(4, 0, '\u1df4').intern());
				mensaje.count = Integer.parseInt( hce03.C04 );
				mensaje.count++;
				hce03.C04 = String.valueOf(mensaje.count);
				hce03Datao.update(hce03);
				
			} catch (SQLException e) {
				listener.onError(5001);
				return;
			}
			catch (CodedException e) {
				// Code 5017 means the counter record does not exist yet, so one is created; any
				// other code is reported as 5017 and stops processing.
				if(e.code != 5017)
				{
					listener.onError(5017);
					return;
				}
				/* Creo el numero de mensajes para esta operacion por que no existia*/
				Hce03Entity hce03NumeroMensajes = new Hce03Entity();
				hce03NumeroMensajes.C03 = EntityStore.decodeLiteral(4, 0, '\u1df4').intern();
				hce03NumeroMensajes.C04 = EntityStore.decodeLiteral(1, 4, '\0').intern();
				try {
					hce03Datao.create(hce03NumeroMensajes);
				} catch (SQLException e1) {
					listener.onError(5001);
					return;
				}
			}

			Hce06Entity hce06Data = null;
			try {
				// Any exception while finding the active entry ends processing without a listener
				// call.
				hce06Data = TarjetaLookup.findSingleActiveEntry(context);
			} catch (Exception e1) { 
				return;
			}
			// With no active entry, or one whose C05 is null, control drops to error 5020 below.
			if (hce06Data != null) {
				if (hce06Data.C05 != null) {

			// ruta interna del fichero
			String filePath = TarjetaLookup.getFilePath(context, hce06Data.C05);

		// Envio los datos al servidor 
		DefaultSSM ssm = DefaultSSM.getDefault(context,ConstantsHCE.getSdkVersion());
		// A null reply or a non-zero version skips the rest and ends with a plain return.
		BaseMessage message = new SyncRequest().fetchResponse(ssm, filePath, hce06Data.C03);
		if (message != null) {
			if (message.version == 0) {

			/*
			 * Enviamos el versionado de la base de datos de mensajes.
			 * */
				SyncCheck sncCheck = new SyncCheck();
				
				// Sends the current count and the message code for checking; a false result is
				// reported as 5010.
				boolean reponseSyncCheck = sncCheck.fetchResult(ssm,String.valueOf(mensaje.count),id,context,mensaje); 
				if (!reponseSyncCheck) {
					listener.onError(5010);
					return;
				}

				// no hubo fallo de conexion, procedemos
				ActivationMessage messageResponse = new RemoteRequester().request(ssm, EntityStore.decodeLiteral(64, 5, '\0').intern(), mensaje.session.getMensaje().getMsgData(), false);
			if (messageResponse != null) {
				if (((BaseMessage) messageResponse).version == 0) {
				
			String responseData = messageResponse.name;
			Gson gson = new Gson();
			// The reply's name field carries the command as JSON. Its type selects the operation,
			// while its card ID and OTP are passed to the handlers.
			CardCommand cardCmd = gson.fromJson(responseData, CardCommand.class);
			String cmdName = cardCmd.getCmdType();
			String cmdCorrelation = cardCmd.getCardID(); 
    		String cmdOtp = cardCmd.getOtp();

			// Map the command type to the operation to run
			int command = -1;
			// Matches the hash first and then confirms with equals, as a String switch does. An
			// unknown type leaves command at -1, so nothing runs.
			switch (cmdName.hashCode()) {
				case -1120088023:
					if (cmdName.equals(EntityStore.decodeLiteral(12, 69, '\0').intern())) {
						command = 0;
					}
					break;
				case 2664519:
					if (cmdName.equals(EntityStore.decodeLiteral(4, 81, '\0').intern())) {
						command = 1;
					}
					break;
				case 1888449003:
					if (cmdName.equals(EntityStore.decodeLiteral(11, 85, '\0').intern())) {
						command = 2;
					}
					break;
				case 2098988583:
					if (cmdName.equals(EntityStore.decodeLiteral(6, 96, '\u4640').intern())) {
						command = 3;
					}
					break;
				default:
					break;
			}
				    			
			switch(command){
	    		case 0:
	    			EntityStore.decodeLiteral(23, 102, '\0').intern();
	    			CardManager cardManager = new CardManager();
    				TokenObtainListener tokenObtainListener = new TokenCallback(mensaje, listener);
    			try {
    				// The active entry is looked up again, and its C03 becomes the card id for
    				// InicializacionDto and for the response handler. A lookup failure goes to
    				// onTokenObtainFailed of the TokenCallback.
    				Hce06Entity activeEntry = TarjetaLookup.findSingleActiveEntry(context);
    				String idCard =  activeEntry.C03;
    				
    				WcmManager wcmManager = WcmManager.getInstance();
    				InicializacionDto inicializacionDto = new InicializacionDto(idCard, context);
    				
    				InitializationResponseHandler initializationResponseListener = new InitializationResponseHandler(cardManager, idCard,cmdOtp , context, cmdCorrelation, tokenObtainListener,activeEntry);
    				wcmManager.initialize(inicializacionDto, initializationResponseListener);
    				
    				
    			} catch (SQLException e) { 
    				tokenObtainListener.onTokenObtainFailed(); 
    			} catch (CodedException e) { 
    				tokenObtainListener.onTokenObtainFailed(); 
    			}
			
	    			break;
	    		case 1:
	    			EntityStore.decodeLiteral(15, 125, '\0').intern();
	    			EliminarDatosLibreriaDto eliminarDatosLibreriaDto = new EliminarDatosLibreriaDto(context);
	    			WcmManager wcmManager = WcmManager.getInstance();
	                WipeCallback wiper = new WipeCallback(mensaje, listener);
	    	        // Library deletion runs on a new thread, so this method returns before it
	    	        // finishes; WipeCallback reports the outcome.
	    	        new Thread(new DeleteLibraryTask(wcmManager, eliminarDatosLibreriaDto, wiper)).start();    	        
	    		    break;
	    	
	    		case 2:
	    			EntityStore.decodeLiteral(22, 140, '\0').intern();
					CardService cardService;
					/*
					 * idTarjeta cmdCorrelation
					 * */
					String cardId = cmdCorrelation;
	    			cardService = new CardService();
	    			
	    			/*
					 * Invocacion al servicio.
					 * */
					String atr = EntityStore.decodeLiteral(3, 162, '\0').intern();
	    		CardPushListener cardPushListener = new CardPushListener(mensaje, listener); 
				// Refreshes the card named by cmdCorrelation; without a break this case falls into
				// default, which only breaks.
				cardService.refreshCards(context, atr, cardId, cardPushListener);
			default:
				break;
	    			}
			// Once a version-0 command reply arrives the method returns without error, even when
			// no operation matched.
			return;
				}
			}
			// Reached when the command request returns null or a reply with a non-zero version.
			listener.onError(5010);
			}
			}

		return;

		}
		}
		listener.onError(5020);
	}
	}

}
