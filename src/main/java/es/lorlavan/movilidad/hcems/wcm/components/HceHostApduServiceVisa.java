package es.lorlavan.movilidad.hcems.wcm.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import es.lorlavan.mobile.nfccontroller.interfaces.ApduProccesor;
import es.lorlavan.movilidad.hcems.cca.visa.emvhce.EmvHceConstants;
import es.lorlavan.movilidad.hcems.ccav2.transaction.record.Payload;
import es.lorlavan.movilidad.hcems.ccav2.transaction.record.TransactionRecord;
import es.lorlavan.movilidad.hcems.ccav2.transaction.builder.RecordBuilder;
import es.lorlavan.movilidad.hcems.ccav2.payment.ApplicationSelector;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.visa100.ProfileVisa;
import es.lorlavan.movilidad.hcems.ccav2.util.ApduEncoder;
import es.lorlavan.movilidad.hcems.ccav2.util.ByteCodec;
import es.lorlavan.movilidad.hcems.ccav2.util.ProfileChecker;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.report.Credentials;
import es.lorlavan.movilidad.hcems.uil.HceManager;

import java.util.ArrayList;

import com.google.gson.Gson;

public class HceHostApduServiceVisa extends ApduCardHandler implements ApduProccesor {


    private static int sequenceNumber = 1;
    private static int stepCounter = 0;

    private static char[] encodedData;
    private static long seed;

    private static ProfileVisa profile3 = null;
    private static HceHostApduServiceVisa instance = null;


    public ApplicationSelector visaResponseCreator = null;

    static {
        initDecoder();
        HceHostApduServiceVisa.class.getName();
        stepCounter = (sequenceNumber + 7) % 128;
    }

    /**
     * Decodes a string from the encoded character table.
     */
    private static String decodeString2(int size, int index, char mask) {
        stepCounter = (sequenceNumber + 9) % 128;
        char[] result;
        boolean step = (stepCounter % 2) == 0;
        int i = 0;
        if (!step) {
            result = new char[size];
            i = 1;
        } else {
            result = new char[size];
        }
        while (i < size) {
            result[i] = (char) (int) (encodedData[index + i] ^ i * seed ^ mask);
            i++;
            stepCounter = (sequenceNumber + 75) % 128;
            if (stepCounter % 2 == 0) ;
        }
        return new String(result);
    }

    static void initDecoder() {
        encodedData = new char[]{};
        seed = 4661217780979303935L;
    }

    /**
     * Get instance
     *
     * @return the instance
     */
    public static HceHostApduServiceVisa getInstance() {
        boolean step = ((sequenceNumber = (stepCounter + 47) % 128) % 2) != 0;
        if (step) {
            if (instance != null) return instance;
        } else {
            HceHostApduServiceVisa current = instance;
            Object o = null;
            o.hashCode();
            if (current != null) return instance;
        }
        instance = new HceHostApduServiceVisa();
        sequenceNumber = (stepCounter + 33) % 128;
        boolean step2 = sequenceNumber % 2 != 0;
        return instance;
    }

    @Override
    protected final void resetState() {
        boolean step = ((sequenceNumber = (stepCounter + 49) % 128) % 2) == 0;
        super.resetState();
        profile3 = null;
        visaResponseCreator = null;
        if (step) {
            Object o = null;
            o.hashCode();
        }
        sequenceNumber = (stepCounter + 25) % 128;
        boolean step2 = sequenceNumber % 2 != 0;
    }

    /**
     * Loads the Visa profile stored in the card entity.
     *
     */
    @Override
    protected final void validateCard(Hce04Entity entity)
            throws Exception {
        profile3 = new Gson().fromJson(entity.C07, ProfileVisa.class);
        if (profile3 != null) {
            profile = profile3.profileCL;
            if (profile == null) return;
            hasOda = ProfileChecker.isVisaProfile(profile3);
            return;
        }
        if ((stepCounter = (sequenceNumber + 55) % 128) % 2 != 0) {
            readStatus = 2;
        } else {
            readStatus = 3;
        }
        stepCounter = (sequenceNumber + 93) % 128;
        boolean step3 = stepCounter % 2 != 0;
    }

    @Override
    public byte[] apduProcessing(byte[] apduCommand, Bundle extras, Context context) {
        byte[] apduResponse = new byte[]{111, 0};

        Credentials credentials = new Credentials();
        credentials.first = ByteCodec.toHex(apduCommand);

        try {
            cardData = null;
            TransactionRecord transactionRecord = new TransactionRecord(ByteCodec.toHex(apduCommand), EmvHceConstants.TRANSACTION_TYPE_VISA);
            if (pendingRecords == null) {
                pendingRecords = new ArrayList<TransactionRecord>();
            }
            pendingRecords.add(transactionRecord);
            if (HceManager.getHceManager().checkBusy()) {
                readStatus = 6;
                apduResponse = ApduEncoder.hexToBytes(new RecordBuilder().setSecondary(decodeString2(4, 0, '\u0000').intern()).result);
                credentials.second = ByteCodec.toHex(apduResponse);
                pendingItems.add(credentials);
                return apduResponse;
            }
            if (visaResponseCreator == null) {
                stepCounter = (sequenceNumber + 67) % 128;
                boolean step2 = stepCounter % 2 != 0;
                visaResponseCreator = ApplicationSelector.getInstance();
            }
            if (isIdle) {
                isIdle = false;
                Thread deferredRefreshTask = new Thread(new DeferredRefreshTask(this, context));
                deferredRefreshTask.start();
            }
            // Commands are rejected while the read status blocks processing
            boolean blocked = readStatus == 5 || readStatus == 4;
            if (!blocked) {
                boolean step3 = ((sequenceNumber = (stepCounter + 57) % 128) % 2) == 0;
                blocked = step3 ? readStatus == 97 : readStatus == 6;
            }
            if (!blocked) {
                sequenceNumber = (stepCounter + 51) % 128;
                blocked = readStatus == 7 || readStatus == 8;
            }
            if (blocked) {
                apduResponse = ApduEncoder.hexToBytes(new RecordBuilder().setSecondary(decodeString2(4, 4, '\u5815').intern()).result);
                credentials.second = ByteCodec.toHex(apduResponse);
                pendingItems.add(credentials);
                return apduResponse;
            }

            int cla;
            if (apduCommand[0] >= 0) {
                cla = apduCommand[0];
            } else {
                boolean step4 = ((stepCounter = (sequenceNumber + 77) % 128) % 2) != 0;
                cla = step4 ? 20932 - apduCommand[0] : apduCommand[0] + 256;
            }
            int ins;
            if (apduCommand[1] >= 0) {
                ins = apduCommand[1];
            } else {
                stepCounter = (sequenceNumber + 9) % 128;
                ins = apduCommand[1] + 256;
            }
            int p1 = (apduCommand[2] < 0) ? apduCommand[2] + 256 : apduCommand[2];
            int p2;
            if (apduCommand[3] >= 0) {
                p2 = apduCommand[3];
            } else {
                boolean step5 = ((stepCounter = (sequenceNumber + 15) % 128) % 2) != 0;
                p2 = step5 ? 9064 << apduCommand[2] : apduCommand[3] + 256;
            }
            int apduId = (cla << 8) + ins;
            if (cla != 0 && cla != 128) {
                apduResponse = ApduEncoder.hexToBytes(new RecordBuilder().setSecondary(decodeString2(4, 8, '\u04ed').intern()).result);
                credentials.second = ByteCodec.toHex(apduResponse);
                pendingItems.add(credentials);
                return apduResponse;
            }
            if (ins != 164 && ins != 168 && ins != 178) {
                apduResponse = ApduEncoder.hexToBytes(new RecordBuilder().setSecondary(decodeString2(4, 12, '\ue3eb').intern()).result);
                credentials.second = ByteCodec.toHex(apduResponse);
                pendingItems.add(credentials);
                return apduResponse;
            }
            switch (apduId) {
                case 164: {
                    if (p1 != 4 || p2 != 0) {
                        apduResponse = ApduEncoder.hexToBytes(new RecordBuilder().setSecondary(decodeString2(4, 96, '\u0000').intern()).result);
                        credentials.second = ByteCodec.toHex(apduResponse);
                        pendingItems.add(credentials);
                        return apduResponse;
                    }
                    stepCounter = (sequenceNumber + 39) % 128;
                    SharedPreferences prefs = context.getSharedPreferences(decodeString2(6, 16, '\u0000').intern(), Context.MODE_PRIVATE);
                    String firstSelectResponse = prefs.getString(decodeString2(11, 22, '\u31d4').intern(), "");
                    String secondSelectResponse = prefs.getString(decodeString2(10, 33, '\u6629').intern(), "");
                    String selectableNames = prefs.getString(decodeString2(3, 43, '\u3966').intern(), decodeString2(14, 46, '\u0000').intern());

                    int size = Integer.parseInt(transactionRecord.sizeText, 16);
                    int maxSize = selectableNames.length() / 2;
                    if (size == 14 && ((Payload) transactionRecord.payload).text.equals(decodeString2(28, 60, '\u586c').intern())) {

                        apduResponse = ApduEncoder.hexToBytes(firstSelectResponse + decodeString2(4, 88, '\udc73').intern());
                        credentials.second = ByteCodec.toHex(apduResponse);
                        pendingItems.add(credentials);
                        return apduResponse;

                    }
                    if (size <= maxSize && selectableNames.contains(((Payload) transactionRecord.payload).text)) {
                        apduResponse = ApduEncoder.hexToBytes(secondSelectResponse + decodeString2(4, 88, '\udc73').intern());
                        credentials.second = ByteCodec.toHex(apduResponse);
                        pendingItems.add(credentials);
                        return apduResponse;

                    }
                    apduResponse = ApduEncoder.hexToBytes(new RecordBuilder().setSecondary(decodeString2(4, 92, '\u0000').intern()).result);
                    credentials.second = ByteCodec.toHex(apduResponse);
                    pendingItems.add(credentials);
                    return apduResponse;

                }
                case 178: {
                    if (!ReaderLocks.acquireApduLock()) {
                        break;
                    }
                    ReaderLocks.releaseApduLock();
                    if (transactionRecord.flag.equals(decodeString2(2, 106, '\u0000').intern())) {
                        sequenceNumber = (stepCounter + 25) % 128;
                        if (transactionRecord.code.equals(decodeString2(2, 108, '\u0000').intern())) {
                            if (!ReaderLocks.acquireReadLock()) {
                                apduResponse = ApduEncoder.hexToBytes(new RecordBuilder().setSecondary(decodeString2(4, 102, '\ue580').intern()).result);
                                credentials.second = ByteCodec.toHex(apduResponse);
                                pendingItems.add(credentials);
                                return apduResponse;

                            }
                            sequenceNumber = (stepCounter + 45) % 128;
                        }
                    }
                    if (pendingRecords == null) {
                        pendingRecords = new ArrayList<TransactionRecord>();
                    }
                    readStatus = (cardData = visaResponseCreator.selectApplication(pendingRecords, profile3, context, cardEntity, hasOda)).mode;
                    apduResponse = ApduEncoder.hexToBytes(cardData.result);
                    credentials.second = ByteCodec.toHex(apduResponse);
                    pendingItems.add(credentials);
                    return apduResponse;

                }
                case 32936: {
                    if (!transactionRecord.sizeText.equals(decodeString2(2, 100, '\u2350').intern())
                            || !ReaderLocks.canProcessOptions()) {
                        apduResponse = ApduEncoder.hexToBytes(new RecordBuilder().setSecondary(decodeString2(4, 102, '\ue580').intern()).result);
                        credentials.second = ByteCodec.toHex(apduResponse);
                        pendingItems.add(credentials);
                        return apduResponse;
                    }
                    if (p1 == 0) {
                        stepCounter = (sequenceNumber + 41) % 128;
                        if (p2 == 0) {
                            if ((ApduEncoder.hexToBytes(((Payload) transactionRecord.payload).text)[2] & 1) == 0) {
                                hasOda = false;
                            }
                            if (pendingRecords == null) {
                                pendingRecords = new ArrayList<TransactionRecord>();
                            }
                            readStatus = (cardData = visaResponseCreator.selectApplication(pendingRecords, profile3, context, cardEntity, hasOda)).mode;
                            apduResponse = ApduEncoder.hexToBytes(cardData.result);
                            credentials.second = ByteCodec.toHex(apduResponse);
                            pendingItems.add(credentials);
                            return apduResponse;
                        }
                    }
                    apduResponse = ApduEncoder.hexToBytes(new RecordBuilder().setSecondary(decodeString2(4, 96, '\u0000').intern()).result);
                    credentials.second = ByteCodec.toHex(apduResponse);
                    pendingItems.add(credentials);
                    return apduResponse;
                }
                default:
                    break;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        credentials.second = ByteCodec.toHex(apduResponse);
        pendingItems.add(credentials);
        return apduResponse;
    }


}
