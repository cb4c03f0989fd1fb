/*
 * Manages payment card rows kept in a local SQLite store through ORMLite DAOs, and drives card
 * activation against a secure storage manager and a series of remote request objects. activateCard
 * validates its input and then either registers the card directly or first clears every other
 * stored card through listCards. registerCard and continueActivation run a chain of request
 * objects, any of which can stop the chain, and they write markers to a card record before and
 * after the chain. fetchCardInfo and refreshCard read remote card data and then create, replace or
 * report the local row, while removeCard and unlinkCards delete a card with its receipts and wipe
 * the card and session tables. Results go to listener interfaces rather than return values; userId
 * and token, filled by onResult, are read by later request steps, and every fixed text comes from
 * decodeString, which depends on cipherKey being set during class initialisation.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.SignedAuthCodeResponse;
import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce03Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce08Entity;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.OtpMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ConfigListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ReaderListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.NotificationListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.MappingFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.StringListHolder;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.TextFlag;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.async.BlockingKeyedRequest;
import es.lorlavan.movilidad.hcems.wcm.async.BlockingRequest2;
import es.lorlavan.movilidad.hcems.wcm.async.DownloadRequest;
import es.lorlavan.movilidad.hcems.wcm.async.IntegrityChecker;
import es.lorlavan.movilidad.hcems.wcm.async.SyncRequest;
import es.lorlavan.movilidad.hcems.wcm.async.ServerCall;
import es.lorlavan.movilidad.hcems.wcm.async.SsmRequest;
import es.lorlavan.movilidad.hcems.wcm.async.SyncRequest2;
import es.lorlavan.movilidad.hcems.wcm.async.SyncRequester;
import es.lorlavan.movilidad.hcems.wcm.listeners.ErrorCallback;
import es.lorlavan.movilidad.hcems.wcm.listeners.StringPairCallback;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements both callback interfaces so that an instance can be handed to request objects;
 * onResult and onError store what they receive in the instance's fields.
 */
public class CardSyncManager implements StringPairCallback, ErrorCallback {

    /**
     * Subtracted from every character in decodeString; initCipherKeys sets it to 'w' (119), and
     * the static initialiser calls initCipherKeys before any decoding can happen.
     */
    private static int cipherKey;
    /**
     * sequence and lastSequence are shared static counters that nearly every method advances
     * modulo 128; some branches depend on their parity, so their values depend on the call
     * history.
     */
    static int sequence = 1;
    static int lastSequence = 0;
    /**
     * userId and token are written by onResult and read during registration by ServerCall.send,
     * BlockingRequest2.execute and IntegrityChecker.verifyWithContext; both stay null until
     * onResult runs.
     */
    String userId = null;
    String token = null;
    /**
     * Written by onError with the response it receives.
     */
    SignedAuthCodeResponse session = null;

    static {
        // Must run before any decodeString call, because every decoded character depends on
        // cipherKey.
        initCipherKeys();
        CardSyncManager.class.getName();
        int seq = sequence + 35;
        lastSequence = seq % 128;
        int mod = seq % 2;
    }

    private String reservedValue = null;

    // Decodes an obfuscated string: shifts every char, optionally rotates and reverses the result.
    static String decodeString(String res, int shift, int s, boolean flag,
                               int len) {
        Object chars = res;

        int seq = sequence + 49;
        lastSequence = seq % 128;
        if (seq % 2 != 0) {
            ((CardSyncManager) null).superHashCode();
        }
        if (res != null)
        {
            seq = lastSequence + 117; sequence = seq % 128; int mod2 = seq % 2;
            chars = res.toCharArray();
            seq = sequence + 27; lastSequence = seq % 128;
            int mod = seq % 2;
        }
        char[] source = (char[]) chars;

        // The output always has exactly len characters, so res must hold at least len characters;
        // otherwise indexing source throws ArrayIndexOutOfBoundsException.
        char[] dec = new char[len];
        for (int i = 0; i < len; i++) {
            int seq2 = sequence + 69; lastSequence = seq2 % 128;
            int mod3 = seq2 % 2;
            // Each character is moved by s and then by minus cipherKey, and the char cast wraps
            // the sum within 16 bits; for example, a source 'x' (120) with s = 5 gives 120 + 5 -
            // 119 = 6.
            dec[i] = (char) (source[i] + s); dec[i] = (char) (dec[i] - cipherKey);
        }

        // A positive shift rotates the array left by shift places through a copy. For len 4,
        // 'abcd' and shift 1, the first arraycopy puts 'a' at index 3 and the second moves 'bcd'
        // to indexes 0 to 2, giving 'bcda'. A zero or negative shift leaves the order unchanged,
        // and shift must not exceed len.
        boolean rotated = shift > 0;
        if (rotated ? false : true)
        {
        } else {
            char[] copy = new char[len];
            System.arraycopy(dec, 0, copy, 0, len);
            System.arraycopy(copy, 0, dec, len - shift, shift);
            System.arraycopy(copy, shift, dec, 0, len - shift);
        }

        boolean swapped = !flag;
        // When flag is true the characters go into a fresh array; the branch that advances i by
        // one copies dec[len - i - 1], so 'bcda' becomes 'adcb'.
        if (!swapped) {
            char[] out = new char[len];
            int i = 0;
            while (i < len) {
                int seq2 = lastSequence + 47; sequence = seq2 % 128;
                int delta = seq2 % 2;
                boolean flag2 = (delta == 0);
                if (flag2)
                {
                    out[i] = dec[len - i - 1];
                    i++;
                } else {
                    out[i] = dec[(len % i) << 1];
                    i += 123;
                }
            }
            dec = out;
        }

        return new String(dec);
    }

    static void initCipherKeys() {
        cipherKey = 'w';
    }

    /**
     * Deletes the card whose identifier is tarjetaDto and then clears related data. The callback
     * gets exactly one outcome: onConfigError with a DefaultFault at the first failure, or
     * onConfigLoaded after every step has succeeded.
     */
    private void removeCard(String tarjetaDto, Context ctx,
                            ConfigListener callback) {
        Hce06Entity tarjetaEntity;
        try {
            tarjetaEntity = TarjetaLookup.findEntryByIdentifier(ctx, tarjetaDto);
        } catch (SQLException e) {
            callback.onConfigError(new DefaultFault(e));
            return;
        } catch (CodedException ce) {
            callback.onConfigError(new DefaultFault(ce));
            return;
        }
        // A missing card counts as an error and is reported through the no-argument DefaultFault.
        boolean existed = (tarjetaEntity != null);
        if (!existed) {
            callback.onConfigError(new DefaultFault());
            return;
        }

        SQLException sqe = null;
        // Receipts tied to the card go first, while the card row still exists to supply its C02
        // and C03 values to unlinkCards.
        try {
            unlinkCards(tarjetaEntity, ctx);
        } catch (SQLException sqe2) {
            callback.onConfigError(new DefaultFault(sqe2));
            return;
        }
        try {
            SqliteDataHelper.getInstance(ctx).getPaymentDao().delete(tarjetaEntity);
        } catch (SQLException sqe2) {
            callback.onConfigError(new DefaultFault(sqe2));
            return;
        }

        // Whichever branch the counter parity selects, the same query runs and every Hce03 row is
        // deleted, not just this card's; a failure is kept in sqe and reported afterwards.
        int cardNum = 0;
        int seq = sequence + 39; lastSequence = seq % 128;
        cardNum = (seq % 2 == 0) ? 33 : 38;
        if (cardNum != 33) try {
            List<Hce03Entity> list = SqliteDataHelper.getInstance(ctx).getCardDao().queryForAll();
            SqliteDataHelper.getInstance(ctx).getCardDao().delete(list);
        } catch (SQLException sqe2) { sqe = sqe2; } else try {
        List<Hce03Entity> list = SqliteDataHelper.getInstance(ctx).getCardDao().queryForAll();
        SqliteDataHelper.getInstance(ctx).getCardDao().delete(list);
        } catch (SQLException sqe2) { sqe = sqe2; }

            if (sqe != null) { callback.onConfigError(new DefaultFault(sqe)); return; }
        // Every Hce08 row in the session DAO is also removed, so removing one card clears all
        // stored sessions.
        try {
            List<Hce08Entity> sessions = SqliteDataHelper.getInstance(ctx).getSessionDao().queryForAll();
            SqliteDataHelper.getInstance(ctx).getSessionDao().delete(sessions);
        } catch (SQLException sqe2) {
            callback.onConfigError(new DefaultFault(sqe2));
            return;
        }

            int seq2 = lastSequence + 75; sequence = seq2 % 128; int mod = seq2 % 2;
            callback.onConfigLoaded();
    }

    /**
     * Returns true only when the lookup finds a row and that row's C06 flag is set; any
     * SQLException or CodedException from the lookup gives false.
     */
    public static boolean hasCard(Context ctx, String tarjetaDto) {
        Hce06Entity tarjetaEntity;
        int seq = lastSequence + 79; sequence = seq % 128; int mod3 = seq % 2;
        try {
            tarjetaEntity = TarjetaLookup.findEntryByIdentifier(ctx, tarjetaDto);
        } catch (SQLException e) {
            return false;
        } catch (CodedException ce) {
            int code = ce.code;
            return false;
        }

        seq = lastSequence + 43; sequence = seq % 128; int mod2 = seq % 2;
        return tarjetaEntity != null && tarjetaEntity.C06;
    }

    /**
     * Always returns null after advancing both counters.
     */
    static String nullValue() {
        int seq = sequence + 125; lastSequence = seq % 128; int mod = seq % 2;
        seq = lastSequence + 103; sequence = seq % 128; int mod2 = seq % 2;
        return null;
    }

    /**
     * Runs the same request chain that registerCard runs for mode 1 after preparing the Hce03
     * record, reading userId and token from manager. Each request object receives sink, and when
     * one returns false this method stops without reporting anything more itself.
     */
    static void continueActivation(CardSyncManager manager, String payloadInfo, String credentials,
                                   String tokenData, Context ctx, Hce03Entity osCardInfo, Dao cardDao,
                                   String serialNumber, PushListener2 sink) {
        DefaultSSM ssm = DefaultSSM.getDefault(ctx, ConstantsHCE.getSdkVersion());
        if (!new BlockingKeyedRequest().execute(ssm, payloadInfo, credentials, ctx, sink, manager)) {
            return;
        }
        if (!new ServerCall().send(ssm, payloadInfo, credentials, manager.userId, ctx, sink)) {
            return;
        }

        Dao<Hce06Entity, Integer> paymentDao = SqliteDataHelper.getInstance(ctx).getPaymentDao();
        Hce06Entity paymentEntry;
        try {
            paymentEntry = TarjetaLookup.findEntryByIdentifier(ctx, payloadInfo);
            // C05 becomes the SDK version, a one-character decoded text and the card identifier;
            // the file path resolved later through TarjetaLookup.getFilePath is derived from this
            // value.
            paymentEntry.C05 = ConstantsHCE.getSdkVersion() + decodeString("", 1, 214, true, 1).intern() + payloadInfo;
            paymentDao.update(paymentEntry);
        } catch (SQLException sqe) {
            // Database failures map to transport code 5001, while coded lookup failures are
            // wrapped as they are.
            sink.onPushError(new TransportFault(5001, sqe));
            return;
        } catch (CodedException ce) {
            sink.onPushError(new TransportFault(ce));
            return;
        }

        if (!new IntegrityChecker().verifyWithContext(ssm, payloadInfo, credentials, manager.token, ctx, sink)) {
            return;
        }

        String filePath = null;
        if (paymentEntry != null) {
            int seq = lastSequence + 125; sequence = seq % 128; int mod = seq % 2;
            if (paymentEntry.C05 != null) {
                filePath = TarjetaLookup.getFilePath(ctx, paymentEntry.C05);
            }
        }

        BaseMessage syncResponse = new SyncRequest().fetchResponse(ssm, filePath, payloadInfo);
        // Activation continues only on a response with version 0; a null response or any other
        // version ends in a TransportFault with code 5000.
        if (syncResponse != null && syncResponse.version == 0) {
            int seq = sequence + 61; lastSequence = seq % 128; int mod = seq % 2;
            if (!new BlockingRequest2().execute(ssm, payloadInfo, credentials, manager.userId, ctx, sink)) {
                return;
            }
            if (new SsmRequest().send(ssm, payloadInfo, credentials, tokenData, serialNumber, ctx, sink).booleanValue()) {
                try {
                    // The decodeString arguments for this final marker differ from those of the
                    // marker registerCard writes at its start, and refreshCard compares against
                    // the start-time arguments.
                    osCardInfo.C04 = decodeString("", 1, 168, true, 1).intern();
                    cardDao.update(osCardInfo);
                } catch (SQLException e) {
                    sink.onPushError(new TransportFault(5001, e));
                    return;
                }
                sink.onPushReceived();
            }
            return;
        }
        sink.onPushError(new TransportFault(new CodedException(decodeString("", 17, 216, true, 59).intern(), 5000)));
    }

    /**
     * In mode 0 this starts a DownloadRequest and hands it a ThreadStarter carrying every
     * argument; any other mode runs BlockingKeyedRequest and ServerCall in line. Both paths then
     * update C05, run an integrity check and fetch the sync response. On success they run
     * SsmRequest and mark the Hce03 record before calling sink.onPushReceived.
     */
    final void registerCard(String payloadInfo, String credentials,
                            String tokenData, Context ctx, int mode, String serialNumber,
                            PushListener2 sink) {
        int seq = lastSequence + 53; sequence = seq % 128; int mod = seq % 2;

        Dao<Hce03Entity, Integer> cardDao = SqliteDataHelper.getInstance(ctx).getCardDao();
        Hce03Entity osCardInfo = null;

        try {
            // The Hce03 record is written with a start marker before any request is made, so a run
            // that stops early leaves that marker behind for refreshCard to find.
            osCardInfo = TarjetaLookup.findRecordByIdentifier(ctx, decodeString("", 17, 221, false, 18).intern());
            osCardInfo.C04 = decodeString("", 1, 167, false, 1).intern();
            cardDao.update(osCardInfo);
        } catch (SQLException sqe) {
            sink.onPushError(new TransportFault(5001, sqe));
            return;
        } catch (CodedException ce) {
            int code = ce.code;
            // Only code 5017 leads to creating the record, with the same identifier and start
            // marker; every other code is reported and ends registration.
            if (code != 5017) {
                sink.onPushError(new TransportFault(ce));
                return;
            }
            osCardInfo = new Hce03Entity();
            osCardInfo.C03 = decodeString("", 17, 221, false, 18).intern();
            osCardInfo.C04 = decodeString("", 1, 167, false, 1).intern();
            try {
                cardDao.create(osCardInfo);
            } catch (SQLException sqe) {
                sink.onPushError(new TransportFault(5001, sqe));
                return;
            }
            seq = sequence + 93; lastSequence = seq % 128; int mod2 = seq % 2;
        }

        DefaultSSM ssm = DefaultSSM.getDefault(ctx, ConstantsHCE.getSdkVersion());
        if (mode == 0) {
            DownloadRequest downloadRequest = new DownloadRequest();
            // When started is false registration ends here; when it is true, the flow below still
            // continues on this thread.
            boolean started = downloadRequest.execute(ssm, payloadInfo, credentials, ctx, sink,
                    new ThreadStarter(this, payloadInfo, credentials, tokenData, ctx, osCardInfo, cardDao, serialNumber, sink));
            if (!started) {
                return;
            }
        } else {
            BlockingKeyedRequest blockingReq = new BlockingKeyedRequest();
            // this is handed to the request, and the userId that ServerCall reads next is this
            // instance's field.
            boolean proceed1 = blockingReq.execute(ssm, payloadInfo, credentials, ctx, sink, this);
            if (proceed1) {
                ServerCall serverCall = new ServerCall();
                boolean proceed2 = serverCall.send(ssm, payloadInfo, credentials, userId, ctx, sink);
                if (!proceed2) {
                    return;
                }
            } else {
                return;
            }
        }

        Dao<Hce06Entity, Integer> paymentDao = SqliteDataHelper.getInstance(ctx).getPaymentDao();
        Hce06Entity paymentEntry = null;

        try {
            paymentEntry = TarjetaLookup.findEntryByIdentifier(ctx, payloadInfo);
            paymentEntry.C05 = ConstantsHCE.getSdkVersion() + decodeString("", 1, 214, true, 1).intern() + payloadInfo;
            paymentDao.update(paymentEntry);
        } catch (SQLException sqe) {
            sink.onPushError(new TransportFault(5001, sqe));
            return;
        } catch (CodedException ce) {
            sink.onPushError(new TransportFault(ce));
            return;
        }

        boolean passed;
        // Mode 0 uses the check that needs only credentials; other modes also pass payloadInfo,
        // ctx and the token stored by onResult.
        if (mode == 0) {
            IntegrityChecker checker = new IntegrityChecker();
            Boolean verdict = checker.verify(ssm, credentials, sink);
            passed = verdict;
        } else {
            IntegrityChecker checker2 = new IntegrityChecker();
            boolean passed2 = checker2.verifyWithContext(ssm, payloadInfo, credentials, token, ctx, sink);
            passed = passed2;
        }

        if (passed) {
            String filePath = null;
            if (paymentEntry != null && paymentEntry.C05 != null) {
                filePath = TarjetaLookup.getFilePath(ctx, paymentEntry.C05);
            }

            SyncRequest syncRequester = new SyncRequest();
            BaseMessage syncResponse = syncRequester.fetchResponse(ssm, filePath, payloadInfo);
            boolean hasResp = (syncResponse != null);
            if (hasResp && (syncResponse.version == 0)) {
                // BlockingRequest2 runs only in mode 1; other non-zero modes skip it, unlike the
                // branches above, which treat every non-zero mode alike.
                boolean doBlocking = (mode == 1);
                if (doBlocking) {
                    BlockingRequest2 blockingReq2 = new BlockingRequest2();
                    boolean proceed = blockingReq2.execute(ssm, payloadInfo, credentials, userId, ctx, sink);
                    if (!proceed) {
                        return;
                    }
                }

                SsmRequest ssmReq = new SsmRequest();
                boolean ok = ssmReq.send(ssm, payloadInfo, credentials, tokenData, serialNumber, ctx, sink);
                if (!ok) {
                    return;
                }

                try {
                    osCardInfo.C04 = decodeString("", 1, 168, true, 1).intern();
                    cardDao.update(osCardInfo);
                } catch (SQLException e) {
                    sink.onPushError(new TransportFault(5001, e));
                    return;
                }

                sink.onPushReceived();
            } else {
                sink.onPushError(new TransportFault(new CodedException(decodeString("", 17, 216, true, 59).intern(), 5000)));
            }
        } else {
            // A failed integrity check returns without a callback from this method, since the
            // checker was given sink.
            return;
        }
    }

    /**
     * Static entry point that forwards every argument unchanged to the manager's registerCard.
     */
    static void startRegistration(CardSyncManager manager, String payloadInfo, String credentials,
                                  String tokenData, Context ctx, int mode, String serialNumber,
                                  PushListener2 sink) {
        int seq = lastSequence + 93; sequence = seq % 128;
        boolean odd = seq % 2 != 0;
        manager.registerCard(payloadInfo, credentials, tokenData, ctx, mode, serialNumber, sink);
        if (odd) {
            return;
        }
        ((CardSyncManager) null).superHashCode();
    }

    /**
     * Finds every receipt row whose matched column equals the card's C02, asks CardManager to
     * remove each one as a TarjetaDto under the card's C03 key with a NoOpListener, and then
     * deletes those rows in a single call. Returns true on success; query and delete failures
     * propagate as SQLException, which removeCard turns into a DefaultFault.
     */
    final boolean unlinkCards(Hce06Entity rawCardData, Context appContext)
            throws SQLException {
        int seq = sequence + 87; lastSequence = seq % 128; int mod = seq % 2;
        List<Hce01Entity> ledgerEntries = null;
        try {
            ledgerEntries = SqliteDataHelper.getInstance(appContext).getReceiptDao()
                    .queryForEq(decodeString("", 2, 175, true, 3).intern(), rawCardData.C02);
        } catch (SQLException e) {
            throw e;
        }

        seq = sequence + 39; lastSequence = seq % 128; int mod2 = seq % 2;
        // An empty result skips the loop, and the delete below then receives an empty list.
        for (Hce01Entity entry : ledgerEntries) {
            TarjetaDto tarjetaDto = TarjetaLookup.buildTarjetaDto(appContext, entry);
            CardManager cardManager = new CardManager();
            cardManager.removeCard(rawCardData.C03, tarjetaDto,
                    appContext, new NoOpListener(this));
        }

        try {
            SqliteDataHelper.getInstance(appContext).getReceiptDao().delete(ledgerEntries);
            return true;
        } catch (SQLException e) {
            throw e;
        }
    }

    /**
     * Removes every stored payment card except the given one and reports the keys it tried to
     * remove to callback.
     */
    public final void listCards(Context appContext,
                                Hce06Entity rawCardData,
                                NotificationListener callback) {

        String filterKey = null;
        int seq = sequence + 37; lastSequence = seq % 128; int mod = seq % 2;

        // Both sides of this conditional test for null, so the counter parity does not change the
        // outcome; a given card's C03 becomes the key to spare.
        if (mod != 0 ? rawCardData == null : rawCardData == null) {
            filterKey = "";
        } else {
            seq = lastSequence + 53; sequence = seq % 128; int mod2 = seq % 2;
            filterKey = rawCardData.C03;
        }

        List<String> cardKeys = new ArrayList<String>();
        List<Hce06Entity> allCards = null;

        boolean hasException = false;
        try {
            // queryForAll returns a list fetched before the loop, so rows that removeCard deletes
            // inside the loop do not disturb the iteration.
            allCards = SqliteDataHelper.getInstance(appContext).getPaymentDao().queryForAll();
            Iterator<Hce06Entity> it = allCards.iterator();
            hasException = !it.hasNext();
            while (!hasException) {
                Hce06Entity card = it.next();
                // Keys are compared ignoring case, so a card whose C03 differs only in letter case
                // is spared as well.
                boolean matches = card.C03.equalsIgnoreCase(filterKey);
                if (!matches) {
                    cardKeys.add(card.C03);
                    // Each removeCard call also wipes all Hce03 and Hce08 rows, and its outcome
                    // goes to a ForwardingListener built around callback.
                    removeCard(card.C03, appContext, new ForwardingListener(this, callback));
                }
                hasException = !it.hasNext();
            }
        } catch (SQLException sqe) {
            callback.onNotificationError(new DefaultFault(5001));
            return;
        }

        // The key list is sent after the loop whatever each removal reported; a failed query
        // instead ends earlier with a DefaultFault carrying code 5001.
        StringListHolder result = new StringListHolder(cardKeys);
        callback.onNotificationReceived(result);
    }

    /**
     * Chooses between reading card data directly and clearing the stored cards first, based on the
     * marker held in the Hce03 record.
     */
    public final void refreshCard(String appPackage, Context appContext,
                                  ReaderListener callback) {
        int seq = sequence + 115; lastSequence = seq % 128; int mod = seq % 2;
        Hce03Entity cardRecord = null;
        boolean isTarjetaOs;
        try {
            // The counter parity picks one of two fixed pairs of identifier and marker; the even
            // branch uses the same decodeString arguments that registerCard writes at its start.
            if (mod != 0) {
                cardRecord = TarjetaLookup.findRecordByIdentifier(appContext, decodeString("", 55, 29817, true, 93).intern());
                isTarjetaOs = cardRecord.C04.equals(decodeString("", 1, 12708, false, 0).intern());
            } else {
                cardRecord = TarjetaLookup.findRecordByIdentifier(appContext, decodeString("", 17, 221, false, 18).intern());
                isTarjetaOs = cardRecord.C04.equals(decodeString("", 1, 167, false, 1).intern());
            }
        } catch (SQLException sqe) {
            callback.onReaderError(new MappingFault(sqe));
            return;
        } catch (CodedException ce) {
            int code = ce.code;
            // Code 5017 falls through to fetchCardInfo, treating the record as never started.
            if (code != 5017) {
                return;
            }
            fetchCardInfo(appPackage, appContext, callback);

            seq = lastSequence + 67; sequence = seq % 128; int mod2 = seq % 2;
            return;
        }

        // A marker other than the start marker sends the call straight to fetchCardInfo, with
        // appPackage as the card identifier.
        if (!isTarjetaOs) {
            fetchCardInfo(appPackage, appContext, callback);
            return;
        }

        // The start marker is still present, so a fresh manager clears the stored cards through
        // listCards with no card given, and BootstrapCallback receives the outcome together with
        // appPackage, appContext and callback.
        CardSyncManager helper = new CardSyncManager();
        helper.listCards(appContext, null, new BootstrapCallback(this, appPackage, appContext, callback));

        seq = lastSequence + 31; sequence = seq % 128; int mod2 = seq % 2;
        boolean hasError = mod2 != 0;
        if (hasError) {
            return;
        }
        ((CardSyncManager) null).superHashCode();
    }

    /**
     * Stores the pair it receives as userId and token for later request steps.
     */
    @Override
    public final void onResult(String s, String intValue) {
        int seq = sequence + 19; lastSequence = seq % 128; int mod = seq % 2;
        boolean cond = mod != 0;
        userId = s;
        token = intValue;
        if (cond)
        {
            ((CardSyncManager) null).superHashCode();
        } else {
            return;
        }
    }

    /**
     * Keeps the received response in session.
     */
    @Override
    public final void onError(SignedAuthCodeResponse intValue) {
        int seq = lastSequence + 3; sequence = seq % 128; int mod = seq % 2;
        session = intValue;

        seq = lastSequence + 45; sequence = seq % 128; int mod2 = seq % 2;
        boolean mflag = mod2 != 0;
        if (mflag)
        {
            return;
        } else {
            ((CardSyncManager) null).superHashCode();
        }
    }

    /**
     * Reads remote data for the card tarjetaDto and reconciles the local payment row. It creates a
     * row when none exists, replaces the row through removeCard and DbSaveCallback when the stored
     * C08 value differs, and otherwise reports the stored state as a TextFlag.
     */
    public final void fetchCardInfo(String tarjetaDto, Context ctx,
                                    ReaderListener callback) {
        boolean valid = (tarjetaDto != null) && (ctx != null) && (callback != null);
        if (!valid) {
            callback.onReaderError(new MappingFault(5004));
            return;
        }

        DefaultSSM defaultSSM = DefaultSSM.getDefault(ctx, ConstantsHCE.getSdkVersion());
        String filePath = null;

        Hce06Entity tarjetaEntity = null;
        boolean flagMissing = false;
        try {
            tarjetaEntity = TarjetaLookup.findEntryByIdentifier(ctx, tarjetaDto);
        } catch (SQLException e) {
            callback.onReaderError(new MappingFault(e));
            return;
        } catch (CodedException ce) {
            // Only code 5002 is tolerated; it leaves tarjetaEntity null, so the create branch
            // below is taken, while any other code is reported as a MappingFault.
            int code = ce.code;
            if (code != 5002) {
                flagMissing = true;
            }
            if (flagMissing) {
                callback.onReaderError(new MappingFault(ce));

                int seq = lastSequence + 121; sequence = seq % 128; int mod = seq % 2;
                boolean altFlag = mod == 0;
                if (altFlag) {
                    ((CardSyncManager) null).superHashCode();
                }
                return;
            }
        }

        if (tarjetaEntity != null && tarjetaEntity.C05 != null) {
            filePath = TarjetaLookup.getFilePath(ctx, tarjetaEntity.C05);
        }

        SyncRequest friendlyPromptRequester = new SyncRequest();
        BaseMessage friendlyPromptData = friendlyPromptRequester.fetchResponse(defaultSSM, filePath, tarjetaDto);
        // A null response, or one whose version is not 0, ends with a MappingFault carrying code
        // 5000.
        boolean hasFriendly = (friendlyPromptData != null) && (friendlyPromptData.version == 0);
        if (friendlyPromptData != null && !hasFriendly) {
            int seq = sequence + 79; lastSequence = seq % 128; int mod = seq % 2;
        }
        if (!hasFriendly) {
            callback.onReaderError(new MappingFault(new CodedException(decodeString("", 17, 216, true, 59).intern(), 5000)));
            return;
        }

        SyncRequest2 otpRequester = new SyncRequest2();
        OtpMessage friendlyPromptData2 = otpRequester.request(defaultSSM, tarjetaDto);
        if (friendlyPromptData2 != null) {
            int seq = sequence + 121; lastSequence = seq % 128; int mod2 = seq % 2;
            boolean hasOtpData = (friendlyPromptData2.version == 0);
            if (hasOtpData) {
                // This code from the OtpMessage is the value compared with the stored C08 and
                // saved in new rows.
                String otpValue = friendlyPromptData2.code;

                if (tarjetaEntity == null) {
                    // The new row is built from the identifier and the received code, and the
                    // reported flag is whatever C06 the new entity holds after create.
                    Hce06Entity newEntry = new Hce06Entity(tarjetaDto, otpValue);
                    try {
                        Dao<Hce06Entity, Integer> paymentDao = SqliteDataHelper.getInstance(ctx).getPaymentDao();
                        paymentDao.create(newEntry);
                        TextFlag result = new TextFlag(otpValue, newEntry.C06);
                        callback.onReaderResult(result);
                        return;
                    } catch (SQLException e) {
                        callback.onReaderError(new MappingFault(e));
                        return;
                    }
                }

                // A differing value triggers removal of the stored row, with DbSaveCallback given
                // the old entity, the new value, the context, callback and the identifier; this
                // method itself does not call callback on this path.
                boolean isDifferentKey = !tarjetaEntity.C08.equals(otpValue);
                if (isDifferentKey) {
                    CardSyncManager removalManager = new CardSyncManager();
                    removalManager.removeCard(tarjetaEntity.C03, ctx, new DbSaveCallback(this, tarjetaEntity, otpValue, ctx, callback, tarjetaDto));
                    return;
                }
                int seq2 = sequence + 73; lastSequence = seq2 % 128; int mod3 = seq2 % 2;
                TextFlag result = new TextFlag(otpValue, tarjetaEntity.C06);
                callback.onReaderResult(result);
                return;
            }
        }
        // A null OtpMessage or a version other than 0 ends here with code 5000, using different
        // decodeString arguments from the sync failure above.
        callback.onReaderError(new MappingFault(new CodedException(decodeString("", 5, 213, true, 50).intern(), 5000)));
    }

    /**
     * Entry point for activation: it checks the arguments, runs SyncRequester, loads the card and
     * then routes to registerCard or to listCards.
     */
    public final void activateCard(String payloadInfo, String credentials, String tokenData,
                                   Context ctx, int mode, PushListener2 sink) {

            int seq1 = sequence + 5; lastSequence = seq1 % 128; int mod1 = seq1 % 2;
            String deviceKey = null;
            boolean paramsValid = false;
            // Arguments count as valid only when payloadInfo, credentials and tokenData are all
            // non-null and non-empty and ctx is non-null; otherwise sink gets code 5004.
            if (payloadInfo != null) {
                int seq2 = sequence + 71; lastSequence = seq2 % 128;
                boolean empty = payloadInfo.equals("");
                if (seq2 % 2 != 0) {
                    ((CardSyncManager) null).superHashCode();
                }
                if (!empty && credentials != null) {
                    int seq3 = lastSequence + 25; sequence = seq3 % 128; int mod3 = seq3 % 2;
                    if (!credentials.equals("")) {
                        int seq4 = sequence + 79; lastSequence = seq4 % 128; int mod4 = seq4 % 2;
                        paramsValid = tokenData != null && !tokenData.equals("") && ctx != null;
                    }
                }
            }
            if (paramsValid)
            {
            } else {
                sink.onPushError(new TransportFault(5004));
                return;
            }

            DefaultSSM defaultSSM = DefaultSSM.getDefault(ctx, ConstantsHCE.getSdkVersion());
            new SyncRequester().requestAndWait(defaultSSM, payloadInfo, credentials, ctx);

            boolean mflag = false;
            Hce06Entity tarjetaEntity;
            try {
                tarjetaEntity = TarjetaLookup.findEntryByIdentifier(ctx, payloadInfo);
            } catch (SQLException sqe) {
                sink.onPushError(new TransportFault(5001, sqe));
                return;
            } catch (CodedException ce) {
                int code = ce.code;
                // A 5002 lookup failure is reported as a new TransportFault with that code, while
                // other codes are wrapped as they are.
                mflag = (code == 5002);
                if (mflag) {
                    sink.onPushError(new TransportFault(5002));
                    return;
                } else {
                    sink.onPushError(new TransportFault(ce));
                    return;
                }
            }

            seq1 = lastSequence + 9; sequence = seq1 % 128;
            seq1 = seq1 % 2;

            // In mode 0, a card whose C06 flag is already set is refused with code 5008; other
            // modes proceed whatever C06 holds.
            boolean skipForce = mode == 0;
            if (skipForce && tarjetaEntity.C06)
            {
                sink.onPushError(new TransportFault(5008));
                return;
            }

            try {
                deviceKey = TarjetaLookup.findSingleActiveEntry(ctx).C03;
            } catch (SQLException | CodedException e) {
                // without an active card the registration goes ahead directly
            }

            // When a different card is active, listCards removes every card except this one and
            // TokenCallback3 receives the registration arguments. With no active card, or when the
            // active card is this one, registerCard runs at once with an empty serial number.
            if (deviceKey == null ? false : !deviceKey.equals(payloadInfo))
            {
                listCards(ctx, tarjetaEntity, new TokenCallback3(this, payloadInfo, credentials, tokenData, ctx, mode, sink));
            } else {
                registerCard(payloadInfo, credentials, tokenData, ctx, mode, "", sink);
                return;
            }
    }

    // Called on a null reference in guard branches, which throws a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
