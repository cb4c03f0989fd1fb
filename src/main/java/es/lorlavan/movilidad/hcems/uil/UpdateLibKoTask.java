/*
 * Runnable, posted to the main handler, that tells the update listener the library update failed
 * with code 5000 and then sends an ACTUALIZAR_LIBRERIA failure report whose Exception message
 * comes from decryptString.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActualizarLibreria;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class UpdateLibKoTask implements Runnable {

	private static final int CHAR_OFFSET = 161;

	private UpdateLibCallback owner;
	
	UpdateLibKoTask(final UpdateLibCallback owner){
		this.owner = owner;
	}

	//descifra una cadena ofuscada: desplaza cada caracter, rota el resultado y opcionalmente lo invierte
	private static String decryptString(final int length, final String source, final int shift, final int rotation, final boolean reverse){
		// Reads the first length chars of source, which must hold at least that many; a null
		// source works only when length is 0.
		char[] chars = source != null ? source.toCharArray() : null;
		char[] decoded = new char[length];
		for(int i = 0; i < length; i++){
			// The char cast and the compound subtraction both wrap modulo 65536: with shift 10, a
			// char of value 200 becomes 210 and then 49.
			decoded[i] = (char) (chars[i] + shift);
			decoded[i] -= CHAR_OFFSET;
		}
		if(rotation > 0){
			char[] copy = new char[length];
			System.arraycopy(decoded, 0, copy, 0, length);
			// Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab;
			// rotation must not exceed length.
			int rest = length - rotation;
			System.arraycopy(copy, 0, decoded, rest, rotation);
			System.arraycopy(copy, rotation, decoded, 0, rest);
		}
		char[] result;
		// Reversal comes after the rotation, so cdeab would come out as baedc.
		if(reverse){
			result = new char[length];
			for(int i = 0; i < length; i++){
				result[i] = decoded[length - i - 1];
			}
		}else{
			result = decoded;
		}
		return new String(result);
	}
	
	@Override
	public final void run() {
		
		this.owner.owner.listener.actualizarLibreriaKo(new RespActualizarLibreria(5000));
		
		//enviar informe 
		new ReportSender(this.owner.owner.dto.getContext(), this.owner.owner.hceManager.getIdUsuario(), this.owner.owner.hceManager.getInstallationId(), this.owner.owner.hceManager.getSecretKey()).
			reportFailure(ErrorType.ACTUALIZAR_LIBRERIA, 5000, new Exception(decryptString(16, "", 253, 2, true).intern()));
	}

}
