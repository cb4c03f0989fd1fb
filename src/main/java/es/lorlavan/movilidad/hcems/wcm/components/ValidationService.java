/*
 * IntentService that, on each start, prunes Hce08Entity records around the current time, loads the
 * active card and its link, validates the token, broadcasts the outcome locally, and then creates
 * a ReportSender. Each stage returns early on any error, so later stages run only after the
 * earlier ones succeed. startValidationAlarm schedules the service every 30 minutes and also fires
 * it once immediately. decodeString produces the worker name, broadcast action, extra keys and
 * system service name from encoded literals. stateCounter and cursor are static ints updated
 * modulo 128.
 */
package es.lorlavan.movilidad.hcems.wcm.components;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import es.lorlavan.movilidad.hcems.cca.visa.emvhce.TokenPresencialUtils;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce08Entity;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.EntityStore;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ValidationService extends IntentService {
	/**
	 * Created lazily on the first broadcast from that call's context, then reused by every later
	 * call.
	 */
	private static LocalBroadcastManager messenger;
	private HceManager hceManager;
	private static int decodeKey;

	private static int stateCounter;
	private static int cursor = 1;

	// Shifts every char by the key, rotates the result by the offset and optionally reverses it.
	private static String decodeString(String encoded, int offset, int key, boolean flip, int length) {
		Object source = encoded;
		if(encoded != null) {
			source = encoded.toCharArray();
			int step = stateCounter + 95;
			cursor = step % 128;
		}

		char[] input = (char[]) source;
		char[] decoded = new char[length];
		// input must hold at least length chars, otherwise indexing throws.
		for(int i = 0; i < length; ++i) {
			decoded[i] = (char)(input[i] + key);
			decoded[i] -= decodeKey;
		}

		// Rotates left by offset, the same way as a rotation by 2 turns abcde into cdeab.
		if(offset > 0) {
			char[] temp = new char[length];
			System.arraycopy(decoded, 0, temp, 0, length);
			int pos = length - offset;
			System.arraycopy(temp, 0, decoded, pos, offset);
			System.arraycopy(temp, offset, decoded, 0, pos);
		}

		char[] result;
		if(!flip) {
			result = decoded;
		} else {
			int step = stateCounter + 101;
			cursor = step % 128;
			result = new char[length];
			for(int i = 0; i < length; ++i) {
				result[i] = decoded[length - i - 1];
			}
		}

		return new String(result);
	}

	static void initDecodeKey() {
		decodeKey = 54;
	}

	public ValidationService() {
		super(decodeString("", 22, 155, false, 25).intern());
	}

	static {
		initDecodeKey();
		IntentService.class.getName();
		messenger = null;
		int var0 = stateCounter + 83;
		cursor = var0 % 128;
	}

	/**
	 * Deletes every Hce08Entity that EntityStore.findAfterId returns for the time five minutes
	 * from now (300000 ms). A null list deletes nothing.
	 */
	private void syncExpiringTokens() {
		List<Hce08Entity> entries = EntityStore.findAfterId(this,
				Long.valueOf(new Timestamp(System.currentTimeMillis() + 300000L).getTime()));
		if(entries != null) {
			for(int i = 0; i < entries.size(); ++i) {
				int step = cursor + 125;
				stateCounter = step % 128;
				step = stateCounter + 121;
				cursor = step % 128;
			}

			EntityStore.deleteAll(this, entries);
		}
	}

	/**
	 * Sends one local broadcast carrying the status, the card id, the expiry date and the token
	 * use count.
	 */
	private static void broadcastTokenStatus(Context context, int status, TarjetaDto dto) {
		Intent intent = new Intent(decodeString("", 8, 138, false, 33).intern());
		intent.putExtra(decodeString("", 8, 131, true, 20).intern(), status);
		intent.putExtra(decodeString("", 17, 132, false, 17).intern(), dto.getIdTarjeta());
		intent.putExtra(decodeString("", 13, 130, false, 19).intern(), dto.getFechaCad());

		try {
			// If reading the use count throws NumberFormatException, the broadcast is still sent
			// without that extra.
			intent.putExtra(decodeString("", 1, 133, true, 26).intern(), dto.getUsosToken());
		} catch (NumberFormatException e) {
			// sent without the usage count
		}

		if(messenger == null) {
			int step = stateCounter + 3;
			cursor = step % 128;
			messenger = LocalBroadcastManager.getInstance(context);
			step = stateCounter + 47;
			cursor = step % 128;
		}

		messenger.sendBroadcast(intent);
		int step = stateCounter + 99;
		cursor = step % 128;
		if(step % 2 == 0) {
			// fails on purpose on even steps
			((ValidationService) null).superHashCode();
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			this.hceManager = HceManager.getHceManager();
			// While the manager reports busy, the whole run is skipped, including the pruning
			// below.
			if(this.hceManager.checkBusy()) {
				return;
			}

			// Removes the entries that findBeforeId returns for five minutes ago, before the card
			// is looked up.
			List<Hce08Entity> expired = EntityStore.findBeforeId(this,
					Long.valueOf(new Timestamp(System.currentTimeMillis() - 300000L).getTime()));
			if(expired != null) {
				int step = cursor + 119;
				stateCounter = step % 128;
				for(int i = 0; i < expired.size(); ++i) {
					step = stateCounter + 93;
					cursor = step % 128;
				}

				EntityStore.deleteAll(this, expired);
			}
		} catch (Throwable e) {
			return;
		}

		Hce01Entity card;
		try {
			this.syncExpiringTokens();
			try {
				// A lookup failure ends the run quietly. Any other Throwable is caught by the
				// outer handler.
				Hce06Entity entry = TarjetaLookup.findSingleActiveEntry(this.getApplicationContext());
				card = TarjetaLookup.findCardByIdentifier(this.getApplicationContext(), entry.C03);
			} catch (SQLException | CodedException e) {
				return;
			}
		} catch (Throwable e) {
			return;
		}

		int step = stateCounter + 91;
		cursor = step % 128;
		step = stateCounter + 51;
		cursor = step % 128;

		try {
			Hce04Entity link = TarjetaLookup.findLinkByCard(this.getApplicationContext(), card);
			TarjetaDto tarjetaDto = TarjetaLookup.buildTarjetaDto(this.getApplicationContext(), card);
			// Without a link for the card, status 1 is broadcast and no validation is attempted.
			if(link == null) {
				broadcastTokenStatus(this.getApplicationContext(), 1, tarjetaDto);
				return;
			}

			int result = TokenPresencialUtils.validateTokenVisa(this.getApplicationContext(), link);
			// Results 0 to 4 are broadcast unchanged, and any other value sends nothing.
			switch(result) {
				case 0:
				case 1:
				case 3:
				case 4:
					broadcastTokenStatus(this.getApplicationContext(), result, tarjetaDto);
					break;
				case 2:
					broadcastTokenStatus(this.getApplicationContext(), result, tarjetaDto);
					step = cursor + 73;
					stateCounter = step % 128;
					break;
				default:
					break;
			}
		} catch (Throwable e) {
			return;
		}

		try {
			// Only construction happens here, and any Throwable it raises is swallowed.
			new ReportSender(this.getApplicationContext());
		} catch (Throwable e) {
			return;
		}
	}

	public static void startValidationAlarm(Context context) {
		// A null context schedules nothing.
		if(context != null) {
			// 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so an existing PendingIntent for
			// this service is reused with updated extras.
			PendingIntent service = PendingIntent.getService(context, 0, new Intent(context, ValidationService.class),
					134217728);
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(decodeString("", 4, 159, true, 5).intern());
			// Cancelling first means a repeated call restarts the schedule instead of keeping the
			// older timing.
			alarmManager.cancel(service);
			// Type 0 is RTC_WAKEUP. The first trigger is 1,800,000 ms (30 minutes) from now, and
			// it repeats every 30 minutes.
			alarmManager.setRepeating(0, 1800000L + System.currentTimeMillis(), 1800000L, service);

			try {
				// Also starts the service once right away, without waiting for the first alarm.
				service.send();
			} catch (PendingIntent.CanceledException e) {
				int step = cursor + 43;
				stateCounter = step % 128;
				return;
			}

			int step = cursor + 77;
			stateCounter = step % 128;
			if(step % 2 != 0) {
				// fails on purpose on odd steps
				((ValidationService) null).superHashCode();
			}
			return;
		}

		int step = cursor + 43;
		stateCounter = step % 128;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
