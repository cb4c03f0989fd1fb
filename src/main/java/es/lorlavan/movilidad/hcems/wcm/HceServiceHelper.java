/*
 * Keeps the payment setup in line with the stored card data. ensureDefaultRecord makes sure one
 * Hce03Entity row exists for a key, and refreshPayService reads the active Hce06Entity, finds its
 * Hce01Entity card, and sets the favourite NFC payment service by card network. It may then send
 * mode 1 from a stored record value. Mode values go out through LocalBroadcastManager, which
 * reaches only receivers in this app. Every lookup string comes from decode, which needs the four
 * static keys set first.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;
import android.content.Intent;

import es.lorlavan.mobile.nfccontroller.NfcController;
import es.lorlavan.mobile.nfccontroller.exceptions.StorageException;
import es.lorlavan.mobile.nfccontroller.model.PayServiceConfig;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce03Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespUpdateLib;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

import java.sql.SQLException;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.hce.CharCipherHelper;
import com.j256.ormlite.dao.Dao;

/**
 * Clase de ayuda para el servicio de pagos HCE.
 */
public class HceServiceHelper {

	// claves para descifrar las cadenas de la clase
	private static char cipherKey4;
	private static char cipherKey1;
	private static char cipherKey3;
	private static char cipherKey2;

	static {
		// Runs when the class loads, so the keys are set before any call to decode.
		initKeys();
	}

	/**
	 * The keys are passed to decipher in the order key1, key2, key3, key4, not the order they are
	 * assigned here.
	 */
	static void initKeys() {
		cipherKey3 = '\u753e';
		cipherKey1 = '\u8d0f';
		cipherKey4 = '\ub9cf';
		cipherKey2 = '\u540c';
	}

	// descifra la cadena por pares de caracteres; el primer carácter indica la longitud
	private static String decode(String s) {
		Object source = s;
		if (s != null) {
			source = s.toCharArray();
		}
		// The input is handled two chars at a time, and each pair is deciphered in place into the
		// same positions of result.
		char[] chars = (char[]) source;
		char[] result = new char[chars.length];
		char[] pair = new char[2];
		// Each step reads chars[i + 1], so the input length must be even.
		for (int i = 0; i < chars.length; i += 2) {
			pair[0] = chars[i];
			pair[1] = chars[i + 1];
			CharCipherHelper.decipher(pair, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
			result[i] = pair[0];
			result[i + 1] = pair[1];
		}
		// The first decoded char gives the text length, and the text starts at index 1. For
		// example, if index 0 decodes to 3, the result is result[1..3].
		return new String(result, 1, result[0]);
	}

	/**
	 * Finding no matching rows creates one with C03 and C04 set, and finding exactly one rewrites
	 * its C04. Two or more rows are left unchanged, and SQL errors are ignored.
	 */
	public static void ensureDefaultRecord(Context context) {
		Dao<Hce03Entity, Integer> lugar = SqliteDataHelper.getInstance(context).getCardDao();
		List<Hce03Entity> latencias = null;

		try {
			latencias = lugar.queryForEq(decode("").intern(), decode("").intern());
			if (latencias.size() == 0) {
				Hce03Entity record = new Hce03Entity();
				record.C03 = decode("").intern();
				record.C04 = decode("").intern();
				lugar.create(record);
			} else if (latencias.size() == 1) {
				Hce03Entity record = latencias.get(0);
				record.C04 = decode("").intern();
				lugar.update(record);
			}
		} catch (SQLException e) {

		}


	}

	/**
	 * Establece como servicio de pagos favorito el de la red (VISA o Mastercard) de la tarjeta
	 * asociada a la entrada activa y, según el valor guardado, notifica el modo del servicio.
	 * */
	public static void refreshPayService(Context context, InterfaceRespUpdateLib respUpdateLib) {

		Hce06Entity currentKey;

		try {
			// A failed lookup counts as no active entry: the caller is told the update succeeded
			// and nothing changes.
			currentKey = TarjetaLookup.findSingleActiveEntry(context);
		} catch (Exception e) {
			respUpdateLib.updateLibOk();
			return;
		}

        if (currentKey == null) {
            respUpdateLib.updateLibOk();
            return;
        }

		//obtiene la tarjeta asociada a la entrada activa
		Hce01Entity card = null;
		try {
			// C03 of the active entry points to its card. If this lookup throws, card stays null
			// and the favourite service is left as it was.
			card = TarjetaLookup.findCardByIdentifier(context, currentKey.C03);
		} catch (Exception e) {
			//sin tarjeta no se cambia el servicio de pagos
		}

		if (card != null) {
			NfcController nfcController;
			PayServiceConfig payServiceConfig;

			//1: VISA, 2: Mastercard
			try {
				// Any other network value changes nothing. A StorageException is ignored so the
				// mode check below still runs.
				switch (card.C08.intValue()) {
					case 1:
						nfcController = NfcController.getInstance(context);
						payServiceConfig = new PayServiceConfig(ConstantsHCE.CLASS_PROCESSING_HCE_VISA);
						nfcController.setFavouritePayService(payServiceConfig);
						break;
					case 2:
						nfcController = NfcController.getInstance(context);
						payServiceConfig = new PayServiceConfig(ConstantsHCE.CLASS_PROCESSING_HCE_MC);
						nfcController.setFavouritePayService(payServiceConfig);
						break;
					default:
						break;
				}
			} catch (StorageException e) {}
		}

		try {
			// C04 of the stored record is checked against two decoded values. A match sends mode
			// 1, and a lookup error skips the broadcast.
			String timeout = TarjetaLookup.findRecordByIdentifier(context, decode("").intern()).C04;

			if (timeout.equals(decode("").intern()) || timeout.equals(decode("").intern())) {
				sendServiceModeOne(context);
			}
		} catch (SQLException | CodedException e) {}

		// This is reached whether or not the service or mode changed.
		respUpdateLib.updateLibOk();
	}

	private static void sendServiceModeOne(Context context){
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
		Intent localIntent = new Intent(decode("").intern());
		localIntent.putExtra(decode("").intern(),1);
		broadcastManager.sendBroadcast(localIntent);
	}

	/**
	 * Sends the same broadcast as sendServiceModeOne with the value 2. This one is public, so mode
	 * 2 can be sent from outside this class.
	 */
	public static void sendServiceModeTwo(Context context){
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
		Intent localIntent = new Intent(decode("").intern());
		localIntent.putExtra(decode("").intern(),2);
		broadcastManager.sendBroadcast(localIntent);
	}

}
