/*
 * Runnable that hands an incoming push message to PushHandler once it holds a permit of the
 * manager's push mutex. The permit is taken with a wait of up to 90 seconds and nothing here
 * releases it, so it stays held while PushHandler works. A CardPushListener wrapping this task
 * receives the result, and its notify tasks read listener, pushDto and hceManager from here. If no
 * permit arrives in time or the wait is interrupted, the listener gets onError(5000) and
 * PushHandler is never called.
 */
package es.lorlavan.movilidad.hcems.uil;

import android.content.Context;

import app.hce.CharCipherHelper;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.GestionarMensajePushDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.PushListener;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.push.PushHandler;

import java.util.concurrent.TimeUnit;

final class PushDeliveryTask implements Runnable {

	private static final char KEY_PART_1 = '\ua65a';
	private static final char KEY_PART_2 = '\ud457';
	private static final char KEY_PART_3 = '\u46ee';
	private static final char KEY_PART_4 = '\u2951';

	/**
	 * Package-visible so the notify tasks can read them through CardPushListener's owner.
	 */
	final HceManager hceManager;
	final PushListener listener;
	final GestionarMensajePushDto pushDto;
	
	PushDeliveryTask(final HceManager hceManager, final PushListener listener, final GestionarMensajePushDto pushDto){
		this.hceManager = hceManager;
		this.listener = listener;
		this.pushDto = pushDto;
	}
	
	//descifra una cadena ofuscada por bloques de dos caracteres; el primer caracter descifrado indica la longitud
	private static String decryptString(final String encrypted){
		// Works in two-character blocks, so the input must have an even length or source[i + 1]
		// runs past the end.
		char[] source = encrypted.toCharArray();
		char[] decrypted = new char[source.length];
		// One block array is reused for every pair; decryptBlock is given it and the pair is read
		// back from that same array.
		char[] block = new char[2];
		for(int i = 0; i < source.length; i += 2){
			block[0] = source[i];
			block[1] = source[i + 1];
			CharCipherHelper.decryptBlock(block, KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4);
			decrypted[i] = block[0];
			decrypted[i + 1] = block[1];
		}
		// The first decrypted char is a count, not text: if decrypted starts with the value 3, the
		// result is the chars at indexes 1 to 3 and anything after them is dropped.
		return new String(decrypted, 1, decrypted[0]);
	}
	
	@Override
	public final void run(){
		// Synchronizing on the mutex object makes callers reach tryAcquire one at a time; the wait
		// happens while that monitor is held.
		synchronized(hceManager.getPushMutex()){
			try{
				// On timeout only the listener is told; the interrupted path below also sends a
				// failure report.
				if(!hceManager.getPushMutex().tryAcquire(90,TimeUnit.SECONDS)){
					listener.onError(5000);
					return;
				}
			}catch(InterruptedException e){
				//notificamos error a la interfaz
				listener.onError(5000);
				
				//enviar informe 
				new ReportSender(pushDto.getContext(), hceManager.getIdUsuario(), hceManager.getInstallationId(), hceManager.getSecretKey()).
					reportFailure(ErrorType.GESTIONAR_MENSAJE_PUSH, 5000, new Exception(decryptString("").intern()));
				return;
			}
		}
		PushHandler pushHandler = new PushHandler();
		Context context = pushDto.getContext();
		pushDto.getFrom();
		// Passing this task lets the CardPushListener's tasks reach the listener, context and
		// manager.
		pushHandler.handlePushMessage(context, pushDto.getData(), new CardPushListener(this));
	}
	
}
