/*
 * Runnable that refreshes the pay service once it holds a permit of the manager's push mutex, the
 * same mutex PushDeliveryTask acquires and WipeCallback releases. It waits up to 90 seconds; on
 * timeout or interruption the listener gets actualizarLibreriaKo with code 5000 and nothing is
 * refreshed. Once the permit is taken, refreshPayService reports to UpdateLibCallback, which
 * releases the permit and posts the result to the main thread.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ActualizarLibreriaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActualizarLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespActualizarLibreria;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.HceServiceHelper;

import java.util.concurrent.TimeUnit;

final class UpdateLibraryTask implements Runnable {

	private static final char[] ENCRYPTED_CHARS = {};
	private static final long STRING_KEY = 3140166158012619282L;

	final HceManager hceManager;
	final InterfaceRespActualizarLibreria listener;
	final ActualizarLibreriaDto dto;
	
	UpdateLibraryTask(final HceManager hceManager, final InterfaceRespActualizarLibreria listener, final ActualizarLibreriaDto dto){
		this.hceManager = hceManager;
		this.listener = listener;
		this.dto = dto;
	}

	//descifra una cadena ofuscada a partir de la tabla de caracteres cifrados
	private static String decryptString(final char key, final int offset, final int length){
		char[] chars = new char[length];
		for(int i = 0; i < length; i++){
			// i * STRING_KEY is a long, so the XOR runs in 64 bits and the char cast keeps only
			// the low 16; at i = 0 the table char is XORed with key alone. Positions offset to
			// offset + length - 1 must exist in the table.
			chars[i] = (char) (ENCRYPTED_CHARS[offset + i] ^ i * STRING_KEY ^ key);
		}
		return new String(chars);
	}

	@Override
	public final void run() {

		// Synchronizing first lets only one thread at a time wait in tryAcquire.
		synchronized(hceManager.getPushMutex()){
			try{
				if(!hceManager.getPushMutex().tryAcquire(90,TimeUnit.SECONDS)){
					listener.actualizarLibreriaKo(new RespActualizarLibreria(5000));
					return;
				}
			}catch(InterruptedException e){
				//no se puede realizar la operacion
				listener.actualizarLibreriaKo(new RespActualizarLibreria(5000));
				
				//enviar informe 
				new ReportSender(dto.getContext(), hceManager.getIdUsuario(), hceManager.getInstallationId(), hceManager.getSecretKey()).
					reportFailure(ErrorType.ACTUALIZAR_LIBRERIA, 5000, new Exception(decryptString('\0', 0, 14).intern()));
				return;
			}
		}
		HceServiceHelper hceServiceHelper = new HceServiceHelper();
		// The permit stays held until UpdateLibCallback releases it, on either outcome.
		hceServiceHelper.refreshPayService(dto.getContext(), new UpdateLibCallback(this));
		
	}
	
}
