/*
 * Runs queries and deletes on the session DAO from SqliteDataHelper for Hce08Entity rows, and
 * keeps the SignedDataMessage handed over through ConnectCallback. The finders take their field
 * name from decodeLiteral, which reads decodeTable and keyMask as set by the static initializer.
 * Every SQLException is swallowed: the finders return null and deleteAll returns silently, so null
 * means a failed query, not an empty result.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.messages.SignedDataMessage;
import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce08Entity;
import es.lorlavan.movilidad.hcems.wcm.listeners.ConnectCallback;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.stmt.Where;

public class EntityStore implements ConnectCallback {
	private static long keyMask;
	private static char[] decodeTable;

	// each character is XORed with its index times the mask and with the given key
	public static String decodeLiteral(int length, int offset, char hashString) {
		// offset picks a slice of decodeTable, so offset + length must stay inside the table.
		char[] literal = new char[length];
		for (int i = 0; i < length; i++) {
			literal[i] = (char) (decodeTable[offset + i] ^ i * keyMask ^ hashString);
		}

		return new String(literal);
	}
	
	static{		//constants initialization
		// Runs before any static method, so both decoding constants are set before the first
		// decode.
		initConstants();
		EntityStore.class.getName();
	}
	
	static void initConstants(){
		decodeTable = new char[]{};
		keyMask = -7528670471709042238L;
	}

	public static List<Hce08Entity> findBeforeId(Context context,
			Long messageId) {
		List<Hce08Entity> list;
		try {
			Where<Hce08Entity, Integer> where = SqliteDataHelper.getInstance(
					context).getSessionDao().queryBuilder().where();
			// le keeps rows whose field is at most messageId, so that id itself is included;
			// findAfterId uses gt, so the two lists never overlap.
			list = where.le(decodeLiteral(3, 165, '\ua772').intern(), messageId).query();
		} catch (SQLException e) {
			return null;
		}
		return list;
	}

	public static List<Hce08Entity> findAfterId(Context context, Long messageId) {
		List<Hce08Entity> list;
		try {
			Where<Hce08Entity, Integer> where = SqliteDataHelper.getInstance(
					context).getSessionDao().queryBuilder().where();
			list = where.gt(decodeLiteral(3, 165, '\ua772').intern(), messageId).query();
		} catch (SQLException e) {
			return null;
		}
		return list;
	}

	public static void deleteAll(Context context, List<Hce08Entity> list) {
		try {
			SqliteDataHelper.getInstance(context).getSessionDao().delete(list);
		} catch (SQLException e) {
			return;
		}
	}

	public static Hce08Entity findSameId(Context context,
			Hce08Entity entityByCard) {
		Hce08Entity entity;
		try {
			entity = SqliteDataHelper.getInstance(context).getSessionDao().queryForSameId(
					entityByCard);
		} catch (SQLException e) {
			return null;
		}
		return entity;
	}

	public int count = 1;

	public SignedDataMessage session = null;

	/**
	 * Each call replaces the stored session, which stays null until the first connect.
	 */
	@Override
	public final void onConnect(SignedDataMessage session) {
		this.session = session;
	}
}
