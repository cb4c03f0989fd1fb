package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Handler;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.InicializacionDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.LoginDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTokenDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespLogin;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

import java.sql.SQLException;

/**
 * Gestor de negocio de la SDK (Singleton).
 */
public class WcmManager {	
	

	// Clave para XOR
	private static long xorKey;

	
	private static WcmManager INSTANCE = null;
	
	/** Token de sesíon */
	String token = null;
	
	/** Almacena el último identificador leído al inicializar */
	String storedId = null;

	/** Handler del Main Thread */
	Handler mainHandler = null;

	static {
		initKey();
	}

	/**
	 * Rellena la clave con la que se decodifican las cadenas mediante XOR.
	 */
	static void initKey() {
		xorKey = 5937945309566911222L;
	}
	 
	/**
	 * Utilidad para XOR. Transforma la cadena a un array de char, lo decodifica
	 * mediante una operación lógica XOR y crea un nuevo String con el resultado.
	 */
	private static String decode(String encodedText) {
		char[] ecnodedchars = encodedText.toCharArray();
		char xorFactor = ecnodedchars[0];
		
		char[] rv = new char[ecnodedchars.length - 1];

		for(int i = 1; i < ecnodedchars.length; i++) {
			char a1 = (char)(i * xorFactor);
			char decoded = (char) (ecnodedchars[i] ^ a1 ^ xorKey);
			rv[i - 1] = decoded;
		}

		return new String(rv);
	}
	
	

	/**
	 * Contructor por defecto. Se utiliza el constructor privado debido a que la 
	 * clase se instancia únicamente mediante getInstance() (Singleton Pattern)
	 */
	private WcmManager() {
	}

    /**
     * @return la instancia única del gestor
     */
    public static WcmManager getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new WcmManager();
		}

		return INSTANCE;
	}

	/**
	 * Implementación del servicio de inicialización de la SDK.
	 * 
	 * @param dto parámetros de entrada.
	 * @param inicializar respuesta
	 */
	public final void initialize(InicializacionDto dto, InterfaceRespInicializacion inicializar) {
		if(((NfcManager) dto.getContext().getSystemService(decode("").intern())).getDefaultAdapter() == null) {
			inicializar.inicializacionKo(new RespInicializacion(5013));
		}
		else if((Build.VERSION.SDK_INT >= 19)) {
			// Estamos en la versión correcta de Android, arrancamos la sincronización... 
			new Thread(new InitTask(this, dto, inicializar)).start();
		}
		else {
			// Versión inferior a 4.4, NFC no disponible
			inicializar.inicializacionKo(new RespInicializacion(5015));
		}
	}
	
	
	/**
	 * Recupera el identificador almacenado. Si la consulta falla, devuelve
	 * el obtenido al inicializar.
	 * 
	 * @param c contexto
	 * @return el identificador
	 */
	public final String getCachedId(Context c) {
		String id;

		try {
			id = TarjetaLookup.findSingleActiveEntry(c).C08;
		}
		catch(CodedException tpe) {
			id = storedId;
		}
		catch(SQLException sqle) {
			id = storedId;
		}

		return id;
	}

	/**
	 * Implementación del servicio de obtención de token. Comprueba el token de sesión
	 * y la presencia de la tarjeta y lanza la operación en un thread aparte para no
	 * bloquear la interfaz.
	 * 
	 * @param dto parámetros de entrada
	 * @param obtenerToken respuesta
	 */
	public final void getToken(ObtenerTokenDto dto, InterfaceRespObtenerToken obtenerToken) {
		if((token == null)) {
			obtenerToken.obtenerTokenKo(new RespObtenerToken(5011));
		}
		else {
			new CardSyncManager();
			if((CardSyncManager.hasCard(dto.getContext(), token))) {
				// Lanzar la operación en un thread aparte.
				new Thread(new TokenTask(this, dto, obtenerToken)).start();
			}
			else {
				// No hay ninguna tarjeta asociada
				obtenerToken.obtenerTokenKo(new RespObtenerToken(5012));
			}
		}
	}

	/**
	 * Implementación del servicio que realiza el Login. Comprueba el token de sesión
	 * y la tarjeta del usuario y lanza el Login en un Thread separado.
	 * 
	 * @param dto parámetros de login
	 * @param respuesta respuesta
	 */
	public final void login(LoginDto dto, InterfaceRespLogin respuesta) {
		RespLogin r = null;
		if(token == null) {
			r = new RespLogin(5011);
		}
		else {
			new CardSyncManager();
			if(CardSyncManager.hasCard(dto.getContext(), dto.getIdUsuario())) {
				// Lanzar el login en un thread aparte.
				new Thread(new LoginTask(this, dto, respuesta)).start();
			}
			else {
				r = new RespLogin(5012);
			}
		}
		
		if(r != null) {
			respuesta.loginKo(r);
		}
	}
}
