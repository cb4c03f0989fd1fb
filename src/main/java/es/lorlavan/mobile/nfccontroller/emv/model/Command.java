package es.lorlavan.mobile.nfccontroller.emv.model;

import es.lorlavan.mobile.nfccontroller.emv.utils.Constants;
import es.lorlavan.mobile.nfccontroller.emv.utils.HexUtils;

/**
 * Clase auxiliar para generar un comando apdu
 * <p>
 * Al generar el comando, el programador debe especificar el valor que tendra
 * cada uno de los elementos que lo componen. Estos deben ser pasados en
 * hexadecimal y como cadena de caracteres. El control para generar comandos
 * correctos, es labor del usuario.
 * 
 */
public class Command {

	/*
	 * Tamaño en bytes de cada campo
	 */
	private static final int TAM_CLA = 1;
	private static final int TAM_INS = 1;
	private static final int TAM_P1 = 1;
	private static final int TAM_P2 = 1;
	private static final int TAM_LC = 1;
	private static final int TAM_LE = 1;

	/*
	 * Comandos
	 */
	private String value = null;
	private String cla = null;
	private String ins = null;
	private String p1 = null;
	private String p2 = null;
	private String lc = null;
	private CommandData commandData = null;
	private String le = null;

	/**
	 * Command
	 * Constructor
	 */
	public Command() {
		
	}

	/**
	 * Command
	 * Constructor
	 * Genera el comando a partir de una trama en hexadecimal
	 *
	 * @param hexValue
	 */
	public Command(String hexValue) {
		
		// A null frame throws NullPointerException while parsing; a frame that is too short leaves
		// the trailing fields empty instead of failing.
		setValue(hexValue);
		
		readValues(getValue());
	}

	/**
	 * readValues
	 * procesa un String en hexadecimal y obtiene los parametros del comando
	 * @param value
	 */
	private void readValues(String value) {

		// Fields are cut in order: CLA, INS, P1, P2, then Lc and data only if hasCommandData
		// allows it, then Le. Each field takes its byte size times CHARACTERS_FOR_BYTE characters.
		int start = 0;
		int end = start + (TAM_CLA * Constants.CHARACTERS_FOR_BYTE);
		
		//Inicializo cla, ins, p1 y p2
		this.setCla(field(value, start, end));
		start = end;
		end = start + (TAM_INS * Constants.CHARACTERS_FOR_BYTE);
		
		this.setIns(field(value, start, end));
		start = end;
		end = start + (TAM_P1 * Constants.CHARACTERS_FOR_BYTE);
		
		this.setP1(field(value, start, end));
		start = end;
		end = start + (TAM_P2 * Constants.CHARACTERS_FOR_BYTE);
		
		// INS must be set before hasCommandData runs, because it reads it. field never
		// returns null, so a short frame gives empty strings here, not null.
		this.setP2(field(value, start, end));
		start = end;
		//Si tiene command data inicilizo lc y commandData
		if (this.hasCommandData() == true) {
			
			end = start + (TAM_LC * Constants.CHARACTERS_FOR_BYTE);			
			this.setLc(field(value, start, end));

			start = end;
			// An empty Lc (frame ended) means no data. For example, Lc "0A" is read as 10 data
			// bytes. Math.max keeps a negative length from moving end backwards.
			int dataLength = this.getLc().length() > 0 ? HexUtils.hexToLong(this.getLc()).intValue() : 0;
			end = start + (Math.max(dataLength, 0) * Constants.CHARACTERS_FOR_BYTE);			
			// If the frame is shorter than Lc claims, the data gets only the characters that
			// remain.
			this.setCommandData(new CommandData(field(value, start, end)));

			start = end;
			// Le follows the data and is empty if the frame ends there.
			end = start + (TAM_LE * Constants.CHARACTERS_FOR_BYTE);
		}else {
			
			//Si no tiene command data no tiene lc por lo que inicilizo el le con el inicio sin 
			//iterar de mas
			end = start + (TAM_LE * Constants.CHARACTERS_FOR_BYTE);		
		}

		//Inicializo le
		this.setLe(field(value, start, end));
		
	}

	/**
	 * field
	 * obtiene la porcion de la trama comprendida entre start y end,
	 * limitada a la longitud disponible
	 * @param value
	 * @param start
	 * @param end
	 * @return porcion de la trama
	 */
	private static String field(String value, int start, int end) {
		// Both ends are clamped to the string, so no slice ever throws. For example, value "00A4"
		// with start 4 and end 6 returns "".
		int length = value.length();
		int begin = Math.min(Math.max(start, 0), length);
		int finish = Math.max(begin, Math.min(end, length));
		return value.substring(begin, finish);
	}

	/**
	 * hasCommandData
	 * <p>
	 * 
	 * Metodo que verifica <br>
	 * si el comando incluye o no command data
	 * 
	 * @return Devuelve un boolean indicando si tiene commandData
	 */
	private boolean hasCommandData() {
		// Data is treated as absent when the frame has no byte beyond CLA, INS, P1, P2 and Le,
		// INS is missing, or INS is B2 or CA (case-insensitive); in every other case it is
		// treated as present. A command built with the no-argument constructor has a null
		// frame and will throw here.
		String ins = getIns();
		if ((getValue().length() <= (TAM_CLA + TAM_INS + TAM_P1 + TAM_P2 + TAM_LE)
				* Constants.CHARACTERS_FOR_BYTE)
				|| (ins == null)
				|| (ins.equalsIgnoreCase("B2") == true)
				|| (ins.equalsIgnoreCase("CA") == true)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * getCla
	 * @return cla
	 */
	public String getCla() {
		return cla;
	}

	/**
	 * setCla
	 * permite insertar un String
	 * 
	 * @param cla
	 */
	public void setCla(String cla) {
		this.cla = cla;
	}

	/**
	 * getIns
	 * @return ins
	 */
	public String getIns() {
		return ins;
	}

	/**
	 * setIns
	 * permite insertar un String
	 * 
	 * @param ins
	 */
	public void setIns(String ins) {
		this.ins = ins;
	}

	/**
	 * getP1
	 * @return p1
	 */
	public String getP1() {
		return p1;
	}

	/**
	 * setP1
	 * permite insertar un String
	 * @param p1
	 */
	public void setP1(String p1) {
		this.p1 = p1;
	}

	/**
	 * getP2
	 * @return p2
	 */
	public String getP2() {
		return p2;
	}

	/**
	 * setP2
	 * permite insertar un String de calara hexadecimal
	 * @param p2
	 */
	public void setP2(String p2) {
		this.p2 = p2;
	}

	/**
	 * getLc
	 * @return lc
	 */
	public String getLc() {
		return lc;
	}

	/**
	 * setLc
	 * permite insertar un String de calara hexadecimal
	 * @param lc
	 */
	public void setLc(String lc) {
		this.lc = lc;
	}

	/**
	 * getCommandData
	 * @return commandData
	 */
	public CommandData getCommandData() {
		return commandData;
	}

	/**
	 * setCommandData
	 * @param commandData
	 */
	public void setCommandData(CommandData commandData) {
		this.commandData = commandData;
	}

	/**
	 * getLe
	 * @return le
	 */
	public String getLe() {
		return le;
	}

	/**
	 * setle
	 * permite insertar un String de calara hexadecimal
	 * @param le
	 */
	public void setLe(String le) {
		this.le = le;
	}

	/**
	 * setValue
	 * @param value
	 */
	private void setValue(String value) {
		this.value = value;
	}

	/**
	 * getValue
	 * @return value
	 */
	private String getValue() {
		return value;
	}

}
