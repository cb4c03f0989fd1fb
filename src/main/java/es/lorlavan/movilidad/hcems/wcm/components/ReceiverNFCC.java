/*
 * Broadcast receiver that acts only on one action addressed to this app's own package. It looks up
 * the single active entry, loads the card that entry points to, and then makes the brand's HCE
 * processing class the favourite pay service. The int brand extra picks the scheme: 1 is Visa and
 * 2 is Mastercard. When the entry lookup fails, that brand's service broadcasts state 4, and when
 * the card lookup fails it broadcasts state 5. decodeString produces the extra names and the
 * action name from encoded literals. counter and cursor are static ints that the methods keep
 * updating modulo 128.
 */
package es.lorlavan.movilidad.hcems.wcm.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import es.lorlavan.mobile.nfccontroller.NfcController;
import es.lorlavan.mobile.nfccontroller.exceptions.StorageException;
import es.lorlavan.mobile.nfccontroller.model.PayServiceConfig;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;

public class ReceiverNFCC extends BroadcastReceiver {
	/**
	 * Subtracted from every character after the per-call key is added, so the net shift is key
	 * minus decodeKey. It is set once by initDecodeKey in the static initializer.
	 */
	private static int decodeKey;

	private static int counter = 0;
	private static int cursor = 1;

	// Shifts every char by the key, rotates the result by the offset and optionally reverses it.
	private static String decodeString(String encoded, int offset, int key, boolean flip, int stringLength) {
		Object source = encoded;
		if(encoded != null) {
			int step = counter + 53;
			cursor = step % 128;
			source = encoded.toCharArray();
		}

		char[] res = (char[]) source;
		char[] decoded = new char[stringLength];

		// encoded must hold at least stringLength chars, otherwise res[i] throws. Character
		// arithmetic wraps modulo 65536 because of the char cast.
		for(int i = 0; i < stringLength; ++i) {
			int step = counter + 45;
			cursor = step % 128;
			decoded[i] = (char)(res[i] + key);
			decoded[i] -= decodeKey;
		}

		// Rotates left by offset: with length 5 and offset 2, abcde becomes cdeab. offset must not
		// exceed stringLength, or arraycopy throws.
		if(offset > 0) {
			char[] temp = new char[stringLength];
			System.arraycopy(decoded, 0, temp, 0, stringLength);
			int pos = stringLength - offset;
			System.arraycopy(temp, 0, decoded, pos, offset);
			System.arraycopy(temp, offset, decoded, 0, pos);
			int step = cursor + 73;
			counter = step % 128;
		}

		if(flip) {
			int step = cursor + 57;
			counter = step % 128;
			char[] reversed = new char[stringLength];
			for(int i = 0; i < stringLength; ++i) {
				step = counter + 97;
				cursor = step % 128;
				reversed[i] = decoded[stringLength - i - 1];
			}
			decoded = reversed;
		}

		return new String(decoded);
	}

	static void initDecodeKey() {
		decodeKey = 29;
	}

	public ReceiverNFCC() {
	}

	static {
		initDecodeKey();
		ReceiverNFCC.class.getName();
		int var0 = counter + 39;
		cursor = var0 % 128;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String packageName = intent.getStringExtra(decodeString("", 10, 102, false, 12).intern());
		// Defaults to 0 when the extra is absent, and then none of the brand branches below runs.
		int brand = intent.getIntExtra(decodeString("", 6, 102, false, 10).intern(), 0);
		// Broadcasts for other packages, or with any other action, are ignored before any database
		// work.
		if(!action.equals(decodeString("", 42, 117, false, 45).intern())
				|| !packageName.equals(context.getPackageName())) {
			return;
		}

		int step = cursor + 79;
		counter = step % 128;
		boolean oddStep = step % 2 != 0;

		Hce06Entity entry;
		try {
			entry = TarjetaLookup.findSingleActiveEntry(context);
			if(oddStep) {
				// fails on purpose and ends in the error branch below
				((ReceiverNFCC) null).superHashCode();
			}
		} catch (Exception e) {
			// Entry lookup failed. The chosen brand's service reports state 4, and no state is
			// sent for any other brand value.
			switch(brand) {
				case 1:
					HceHostApduServiceVisa.getInstance();
					HceHostApduServiceVisa.broadcastState(4, context);
					break;
				case 2:
					HceHostApduServiceMastercard.getInstance();
					HceHostApduServiceMastercard.broadcastState(4, context);
					break;
				default:
					break;
			}
			return;
		}

		step = counter + 111;
		cursor = step % 128;
		step = counter + 63;
		cursor = step % 128;

		Hce01Entity card;
		try {
			// The entry's C03 field identifies which card to load.
			card = TarjetaLookup.findCardByIdentifier(context, entry.C03);
		} catch (Exception e) {
			switch(brand) {
				case 1:
					HceHostApduServiceVisa.getInstance();
					HceHostApduServiceVisa.broadcastState(5, context);
					break;
				case 2:
					HceHostApduServiceMastercard.getInstance();
					HceHostApduServiceMastercard.broadcastState(5, context);
					break;
				default:
					break;
			}
			return;
		}

		step = counter + 9;
		cursor = step % 128;
		// Without a card the favourite pay service is left as it is, and nothing is broadcast.
		if(card == null) {
			return;
		}

		try {
			// Only brands 1 and 2 change the favourite service. Each one points it at its own
			// processing class constant.
			switch(brand) {
				case 1:
					NfcController.getInstance(context)
							.setFavouritePayService(new PayServiceConfig(ConstantsHCE.CLASS_PROCESSING_HCE_VISA));
					break;
				case 2:
					NfcController.getInstance(context)
							.setFavouritePayService(new PayServiceConfig(ConstantsHCE.CLASS_PROCESSING_HCE_MC));
					break;
				default:
					break;
			}
		} catch (StorageException e) {
			// the favourite pay service stays unchanged
		}
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
