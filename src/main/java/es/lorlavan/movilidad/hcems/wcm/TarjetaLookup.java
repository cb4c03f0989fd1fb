/*
 * Looks up card records in SQLite through SqliteDataHelper's payment, card, receipt and account
 * DAOs, and builds TarjetaDto objects and path strings from them. Field names and path pieces come
 * from decodeString, which needs the keys set by the static initializer. The identifier finders
 * demand exactly one matching row and otherwise throw a CodedException: 5002 for payment entries,
 * 5017 for card records, 5003 for receipts. buildTarjetaDto and findLinkByCard return null
 * instead. findCardByIdentifier chains findEntryByIdentifier to the receipt that the entry links
 * to.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce03Entity;
import es.lorlavan.movilidad.hcems.interfaces.dao.DaoProvider;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.hce.CharCipherHelper;

public class TarjetaLookup {
	private static char keyA, keyB, keyC, keyD;
	

	static {
		// Must run before any decodeString call, since every decode uses all four keys.
		initKeys();
		TarjetaLookup.class.getName();
	}

	// decodes two characters at a time; the first decoded character holds the length
	private static String decodeString(String encodedStr) {
		char[] str = encodedStr.toCharArray();

		char[] strDecoding = new char[str.length];
		char[] pair = new char[2];

		// Works on pairs, so the encoded text needs an even length; each pair is decoded in place
		// and copied back.
		for (int offset = 0; offset < str.length; offset += 2) {
			pair[0] = str[offset]; pair[1] = str[offset+1];
			CharCipherHelper.do__2(pair, keyA, keyD, keyC, keyB);
			strDecoding[offset] = pair[0]; strDecoding[offset+1] = pair[1];
		}

		// For example, a decoded first character of 3 returns characters 1 to 3, and any padding
		// after them is dropped.
		return new String(strDecoding, 1, strDecoding[0]);
	}

	static void initKeys(){
		keyA = (char)0x0cc3;
		keyB = (char)0xd738;
		keyC = (char)0xaf4c;
		keyD = (char)0x855c;
		
	}
	
	public static final Hce06Entity findSingleActiveEntry(Context context)
			throws SQLException, CodedException {
		List<Hce06Entity> list = SqliteDataHelper.getInstance(context)
				.getPaymentDao().queryForEq(decodeString("").intern(), true);

		// The size check already covers the empty case, so two matches fail just like none.
		if (list == null || list.isEmpty() || list.size() != 1) {
			list.size(); // a null list fails here
			throw new CodedException(5002); // expected exactly one item
		}
		else return list.get(0);
	}

	public static final Hce06Entity findEntryByIdentifier(Context context, String identifier)
			throws SQLException, CodedException {
		DaoProvider db = SqliteDataHelper.getInstance(context);
		List<Hce06Entity> list = db.getPaymentDao().queryForEq(decodeString("").intern(),
				identifier);

		if (list == null || list.isEmpty() || list.size() != 1)
			throw new CodedException(5002); // expected exactly one item
		else
			return list.get(0);
	}

	public static final Hce03Entity findRecordByIdentifier(Context context, String identifier)
			throws SQLException, CodedException {
		List<Hce03Entity> list = SqliteDataHelper.getInstance(context)
				.getCardDao().queryForEq(decodeString("").intern(), identifier);

		if (list == null || list.isEmpty() || list.size() != 1)
			throw new CodedException(5017); // expected exactly one item
		else
			return list.get(0);
	}

	public static final TarjetaDto buildTarjetaDto(Context context,
			Hce01Entity receipt) {
		TarjetaDto tarjeta;

		Hce06Entity entry;
		try {
			// The receipt's C06.C02 value is the payment entry's id.
			entry = SqliteDataHelper.getInstance(context).getPaymentDao()
					.queryForId(receipt.C06.C02);
		} catch (SQLException e) {
			return null;
		}

		// The card is the principal one only when the entry's C07 link points back to this
		// receipt's C02.
		boolean esElPrincipal = (entry.C07 != null && entry.C07.C02 == receipt.C02);
		String label = null;
		int priority = 0;
		try {
			// Sums C09 over every linked account row and keeps the C05 of the last row visited;
			// with no rows, priority stays 0 and label stays null.
			for (Hce04Entity item : SqliteDataHelper.getInstance(context)
					.getAccountDao()
					.queryForEq(decodeString("").intern(), receipt)) {
				priority += item.C09;
				label = item.C05;
			}
		} catch (SQLException e) {
			// a failed query keeps the defaults
		}

		// A null C05, C03, C08, C09 or C10 reaches the DTO as -1, while C11, C12 and label pass
		// through unchanged and may be null.
		tarjeta = new TarjetaDto(receipt.C13, receipt.C07, receipt.C04, priority,
				receipt.C05 == null ? -1 : receipt.C05,
				esElPrincipal, receipt.C03 == null ? -1 : receipt.C03,
				receipt.C08 == null ? -1 : receipt.C08,
				receipt.C09 == null ? -1 : receipt.C09,
				receipt.C10 == null ? -1 : receipt.C10,
				receipt.C11, receipt.C12, label);

		return tarjeta;
	}

	public static final Hce01Entity findCardByIdentifier(Context context,
			String identifier) throws SQLException, CodedException {
		Hce01Entity receipt;

		Hce06Entity entry = findEntryByIdentifier(context, identifier);
		// An entry without a C07 link has no receipt to load, so it fails with the same 5003 as a
		// missing receipt row.
		if (entry.C07 != null)
			receipt = SqliteDataHelper.getInstance(context)
					.getReceiptDao().queryForId(entry.C07.C02);
		else throw new CodedException(5003);
		
		if (receipt == null)
			throw new CodedException(5003);

		return receipt;
	}

	public static final Hce01Entity findCardByIdAndExpiry(String identifier,
			TarjetaDto tarjeta, Context context) throws SQLException,
			CodedException {
		Hce01Entity receipt = null;
		Hce06Entity entry;
		try {
			List<Hce01Entity> cards = SqliteDataHelper.getInstance(context)
					.getReceiptDao().queryForAll();
			// Loads every receipt and then its payment entry one at a time. The first card wins
			// whose entry C03 equals identifier, whose C07 equals getIdTarjeta and whose C04
			// equals getFechaCad, all ignoring case.
			for (Hce01Entity card : cards) {
				entry = SqliteDataHelper.getInstance(context).getPaymentDao()
						.queryForId(card.C06.C02);
				if (entry.C03.equalsIgnoreCase(identifier)
						&& card.C07.equalsIgnoreCase(tarjeta.getIdTarjeta())
						&& card.C04.equalsIgnoreCase(tarjeta.getFechaCad())) {
					receipt = card;
					break;
				}
			}

			if (receipt==null) {
				throw new CodedException(5003);
			}
			else {
				return receipt;
			}
		} catch (SQLException e) {
			throw e;
		}
	}

	public static Hce04Entity findLinkByCard(Context context, Hce01Entity card) {
		List<Hce04Entity> list = new ArrayList<Hce04Entity>();

		try {
			list = SqliteDataHelper.getInstance(context).getAccountDao()
					.queryForEq(decodeString("").intern(), card);
		} catch (SQLException e) {
			return null;
		}

		// More than one linked row is treated like none, so null means no link, several links or a
		// failed query.
		if (list.size() > 1)
			return null;
		else
			return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Builds the absolute path of a file inside the application's files directory.
	 * 
	 * @param context  a valid Android context.
	 * @param filename a name inside the application's files directory.
	 * @return the path to the indicated file.
	 */
	public static String getFilePath(Context context, String filename) {
		// Joins the absolute files directory, a decoded prefix, the filename and a decoded suffix,
		// in that order.
		return context.getFilesDir().getAbsolutePath()
				+ decodeString("").intern() + filename
				+ decodeString("").intern();
	}

	/**
	 * Builds a path inside the application's files directory.
	 *
	 * @param context  a valid Android context.
	 * @param filename a name inside the application's files directory.
	 * @return the path to the indicated entry.
	 */
	public static String getFileInDir(Context context, String filename) {
		// Uses the File's string form instead of getAbsolutePath, and adds nothing after the
		// filename.
		return context.getFilesDir() + decodeString("").intern() + filename;
	}

	/**
	 * Frames filename with the decoded prefix and suffix, without any directory.
	 */
	public static String wrapName(String filename) {
		return decodeString("").intern() + filename
				+ decodeString("").intern();
	}
}
