/*
 * Receiver that, on any broadcast, re-registers the active card with CardService and then starts a
 * thread that waits on a shared semaphore before refreshing the pay service. The semaphore is
 * taken from SemaphoreSingleton in the constructor. SemaphoreWaitTask reads it through
 * getUpdateSemaphore. Registration results go to a ReceiverUpdateCallback bound to this receiver.
 * decodeText reverses a two-character grid substitution, and counter and cursor are static ints
 * updated modulo 128 along the way.
 */
package es.lorlavan.movilidad.hcems.wcm.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.wcm.CardService;
import es.lorlavan.movilidad.hcems.wcm.SemaphoreSingleton;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;

import java.util.concurrent.Semaphore;

public class ReceiverUpdateAPP extends BroadcastReceiver {
	/**
	 * Row-major grid with gridSize columns, where a cell sits at index row * columns + col. Rows
	 * also wrap modulo columns, so the grid is treated as square.
	 */
	private static char[] gridAlphabet;
	private static char gridSize;
	static int counter;
	static int cursor = 1;
	final Semaphore updateSemaphore;

	// Reverses a digraph substitution over the grid alphabet.
	private static String decodeText(int textLength, byte skipLength, String data) {
		Object source = data;
		int step = cursor + 27;
		counter = step % 128;
		if(data != null) {
			source = data.toCharArray();
			step = counter + 85;
			cursor = step % 128;
		}

		char[] charInput = (char[]) source;
		char[] alphabet = gridAlphabet;
		char columns = gridSize;
		char[] charOutput = new char[textLength];

		// With an odd length the last character has no partner, so it is only shifted back by
		// skipLength.
		if(textLength % 2 != 0) {
			step = cursor + 93;
			counter = step % 128;
			--textLength;
			charOutput[textLength] = (char)(charInput[textLength] - skipLength);
		}

		if(textLength > 1) {
			for(int first = 0; first < textLength; first += 2) {
				char chA = charInput[first];
				int second = first + 1;
				char chB = charInput[second];
				// A pair of identical characters is undone by the plain shift rather than by a
				// grid lookup.
				if(chA == chB) {
					step = cursor + 57;
					counter = step % 128;
					charOutput[first] = (char)(chA - skipLength);
					charOutput[second] = (char)(chB - skipLength);
				} else {
					// With 5 columns, chA 7 gives row 1, col 2 and chB 13 gives row 2, col 3.
					// These differ in both row and column, so the output takes indices 1*5+3 = 8
					// and 2*5+2 = 12.
					int row1 = chA / columns;
					int col1 = chA % columns;
					int row2 = chB / columns;
					int col2 = chB % columns;
					if(col1 == col2) {
						// Same column: each character moves up one row, wrapping. Row 0 becomes
						// (0+5-1)%5 = 4.
						int prevRow1 = (row1 + columns - 1) % columns;
						int prevRow2 = (row2 + columns - 1) % columns;
						charOutput[first] = alphabet[prevRow1 * columns + col1];
						charOutput[second] = alphabet[prevRow2 * columns + col2];
					} else if(row1 != row2) {
						charOutput[first] = alphabet[row1 * columns + col2];
						charOutput[second] = alphabet[row2 * columns + col1];
					} else {
						step = cursor + 41;
						counter = step % 128;
						// Same row: each character moves left one column, wrapping in the same
						// way.
						int prevCol1 = (col1 + columns - 1) % columns;
						int prevCol2 = (col2 + columns - 1) % columns;
						charOutput[first] = alphabet[row1 * columns + prevCol1];
						charOutput[second] = alphabet[row2 * columns + prevCol2];
					}
				}
			}
		}

		return new String(charOutput);
	}

	/**
	 * Static accessor so that SemaphoreWaitTask can reach the instance's semaphore.
	 */
	static Semaphore getUpdateSemaphore(ReceiverUpdateAPP app) {
		int step = cursor + 57;
		counter = step % 128;
		return app.updateSemaphore;
	}

	static void initTables() {
		gridAlphabet = new char[]{};
		gridSize = 5;
	}

	public ReceiverUpdateAPP() {
		// Taken from the singleton, so every receiver instance and its wait task use one shared
		// semaphore.
		Semaphore updateSemaphore = SemaphoreSingleton.getInstance().semaphore;
		this.updateSemaphore = updateSemaphore;
	}

	static {
		initTables();
		ReceiverUpdateAPP.class.getName();
		int var0 = counter + 31;
		cursor = var0 % 128;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any failure in the lookups or in registration is caught here, and the refresh thread
		// below is still started.
		try {
			Hce06Entity entry = TarjetaLookup.findSingleActiveEntry(context);
			TarjetaDto tarjetaDto = TarjetaLookup.buildTarjetaDto(context, TarjetaLookup.findCardByIdentifier(context, entry.C03));
			new CardService();
			CardService.registerCard(entry.C03, tarjetaDto, context, new ReceiverUpdateCallback(this));
		} catch (Exception e) {
			decodeText(52, (byte) 90, "").intern();
		}

		// onReceive returns at once; the waiting and the refresh happen on this new thread.
		Thread updateThread = new Thread(new SemaphoreWaitTask(this, context));
		updateThread.start();
		int step = cursor + 91;
		counter = step % 128;
	}
}
