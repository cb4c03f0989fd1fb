/*
 * Receives the outcome of a push registration for one user. On error it clears C05 on the user's
 * Hce06Entity and saves it, deletes a cached file tied to the SDK version and the user id, and
 * reports a TimeoutFault with code 5016. On success it deletes the file named from
 * CardSyncManager.nullValue() and starts a fresh login with the stored credentials through
 * LoginCallback. decode shares two static counters across all instances and advances them on each
 * call.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.LoginDto;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ServiceListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;

import java.sql.SQLException;

final class LogoutHandler implements PushListener2 {
    private String userId;
    private Context context;
    private String password;
    private ServiceListener callback;
    private CardSyncManager owner;

    LogoutHandler(
            CardSyncManager manager,
            Context ctx,
            String identifier,
            String secret,
            ServiceListener serviceListener) {
        this.owner = manager;
        this.context = ctx;
        this.userId = identifier;
        this.password = secret;
        this.callback = serviceListener;
    }
    private static long key = -7438944394137986938L;

    @Override
    public final void onPushError(TransportFault fault) {
        try {
            // Attempt to find the matching entry and clear its C05 value
            Hce06Entity entry = TarjetaLookup.findEntryByIdentifier(this.context, this.userId);
            CardSyncManager.nullValue();
            entry.C05 = null;
            // Writes the entry back so the cleared C05 is stored.
            SqliteDataHelper.getInstance(this.context).getPaymentDao().update(entry);
        } catch (SQLException | CodedException entryException) {
        }
        // Clean up cached file
        String fileHandle = TarjetaLookup.wrapName(ConstantsHCE.getSdkVersion() + decode("").intern() + this.userId);
        // Context.deleteFile returns false rather than throwing when no such file exists, and the
        // listener is notified after the cleanup.
        this.context.deleteFile(fileHandle);
        // Notify callback of the fault
        this.callback.onServiceError(new TimeoutFault(new CodedException(decode("").intern(), 5016)));
    }

    @Override
    public final void onPushReceived() {
        // Obtain current sequence and remove associated file
        String sequenceId = CardSyncManager.nullValue();
        String cachePath = TarjetaLookup.wrapName(sequenceId);
        this.context.deleteFile(cachePath);
        // Initiate new login session
        CardSynchronizer synchronizer = new CardSynchronizer();
        // Reuses the user id and password held since construction, so a fresh login needs no new
        // input.
        LoginDto loginRequest = new LoginDto(userId, password, context);
        // The flow continues in LoginCallback with a new CardSynchronizer and the same
        // ServiceListener, so the login result reaches the original caller.
        WcmManager.getInstance().login(loginRequest, new LoginCallback(synchronizer, userId, context, password, callback));
    }

    private static int stateIndex;
    /**
     * Static, so the pair is advanced by decode calls from every instance, always modulo 128.
     */
    private static int stateCounter = 1;

    /**
     * Decodes an obfuscated string by XOR-ing each character with its position
     * times the first character and with the key.
     */
    private static String decode(String input) {
        // Each character from position 1 onward is XORed with its position times the first
        // character and with the low 16 bits of key; an input of length 4 yields 3 characters.
        char[] charArray = null;
        if (input != null) {
            int state = stateCounter + 27;
            stateIndex = state % 128;
            charArray = input.toCharArray();
        }

        char keyChar = charArray[0];
        char[] resultArray = new char[charArray.length - 1];

        for (int i = 1; i < charArray.length; i++) {
            resultArray[i - 1] = (char) (charArray[i] ^ (i * keyChar) ^ key);
        }

        String result = new String(resultArray);
        int state = stateIndex + 77;
        stateCounter = state % 128;

        return result;
    }

}
