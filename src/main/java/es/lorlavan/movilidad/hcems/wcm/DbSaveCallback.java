/*
 * Turns the outcome of a configuration load into a reader result. On success it inserts a new
 * Hce06Entity, pairing the known entity's C03 with the token, through the payment DAO, then hands
 * the token and the new row's C06 to the ReaderListener. On an SQL failure or a configuration
 * fault, the listener instead gets a MappingFault. Both paths also advance two static counters,
 * kept in 0..127, that every instance and decode share.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ConfigListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ReaderListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.MappingFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.TextFlag;

import java.sql.SQLException;

final class DbSaveCallback implements ConfigListener {
    private String token;
    private Context context;
    private ReaderListener callback;
    private String userId;
    private Hce06Entity entity;
    private CardSyncManager owner;

    DbSaveCallback(CardSyncManager manager, Hce06Entity entityRef,
                   String tokenValue, Context ctx, ReaderListener readerListener,
                   String identifier) {
        this.owner = manager;
        this.entity = entityRef;
        this.token = tokenValue;
        this.context = ctx;
        this.callback = readerListener;
        this.userId = identifier;
    }
    private static long key = 2863038809346115360L;

    @Override
    public final void onConfigLoaded() {
        try {
            // The row is built from the captured entity and token only, so the stored entity
            // itself is not changed.
            Hce06Entity newEntry = new Hce06Entity(this.entity.C03, this.token);

            SqliteDataHelper.getInstance(this.context).getPaymentDao().create(newEntry);
            // The listener hears of success only after create has returned without throwing, and
            // C06 is read from the row after the insert.
            this.callback.onReaderResult(new TextFlag(this.token, newEntry.C06));
        } catch (SQLException dbexc) {
            this.callback.onReaderError(new MappingFault(dbexc));
            // Returning here skips the counter update below, so a failed insert leaves stateFlag
            // as it was.
            return;
        }
        // The modulo keeps the counter in 0..127; for example, stateIndex 30 gives 131, so
        // stateFlag becomes 3.
        int next = stateIndex + 101;
        stateFlag = next % 128;
    }

    @Override
    public final void onConfigError(DefaultFault fault) {
        // Only the incoming fault's status code is carried into the CodedException; its message
        // text comes from decode.
        this.callback.onReaderError(new MappingFault(new CodedException(decode("").intern(), fault.statusCode)));
        int next = stateFlag + 49;
        stateIndex = next % 128;
    }

    /**
     * Static, so every instance and every decode call read and advance the same pair of counters.
     */
    private static int stateFlag = 1;
    private static int stateIndex;

    // Decodes an obfuscated string; the branch taken per character follows the state counters.
    private static String decode(String s) {
        // Each call moves the shared counters forward, so the branch chosen inside the loop can
        // differ between calls with the same input.
        int currentState = stateIndex + 113;
        stateFlag = currentState % 128;
        char[] arr = null;
        if (s != null) {
            int newIndex = stateIndex + 93;
            stateFlag = newIndex % 128;
            arr = s.toCharArray();
        }
        // The first character is not copied to the output; it only feeds the per-position mask, so
        // the result is one character shorter than the input.
        char c = arr[0];
        char[] buffer = new char[arr.length - 1];

        int i = 1;
        while (i < arr.length) {
            int step = stateFlag + 113;
            stateIndex = step % 128;
            // The parity of the shared counter picks the branch for each step. In the other
            // branch, character i goes to slot i-1, XORed with i times the first character and
            // with the low 16 bits of key.
            if (step % 2 != 0) {
                buffer[i / 1] = (char) ((arr[i] & (i >> c)) / key);
                i += 40;
                continue;
            }
            // Position-based XOR
            buffer[i - 1] = (char) (arr[i] ^ (i * c) ^ key);
            i++;
        }

        String result = new String(buffer);

        int newTimer = stateIndex + 91;
        stateFlag = (newTimer % 128);

        return result;
    }

}
