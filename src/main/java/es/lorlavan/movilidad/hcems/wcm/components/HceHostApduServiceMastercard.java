package es.lorlavan.movilidad.hcems.wcm.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import es.lorlavan.mobile.nfccontroller.interfaces.ApduProccesor;
import es.lorlavan.movilidad.hcems.cca.visa.emvhce.EmvHceConstants;
import es.lorlavan.movilidad.hcems.ccav2.transaction.record.Payload;
import es.lorlavan.movilidad.hcems.ccav2.transaction.record.TransactionRecord;
import es.lorlavan.movilidad.hcems.ccav2.transaction.builder.RecordBuilder;
import es.lorlavan.movilidad.hcems.ccav2.transaction.ResponseInfo;
import es.lorlavan.movilidad.hcems.ccav2.transaction.ResponseState;
import es.lorlavan.movilidad.hcems.ccav2.transaction.TransactionProcessor;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.master100.ProfileMaster;
import es.lorlavan.movilidad.hcems.ccav2.util.ApduEncoder;
import es.lorlavan.movilidad.hcems.ccav2.util.ByteCodec;
import es.lorlavan.movilidad.hcems.ccav2.util.ProfileChecker;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.report.Credentials;
import es.lorlavan.movilidad.hcems.uil.HceManager;

import java.util.ArrayList;

import com.google.gson.Gson;

/**
 * Servicio HCE que procesa las APDU de una transacción Mastercard.
 */
public class HceHostApduServiceMastercard extends ApduCardHandler implements ApduProccesor {

    private static ProfileMaster profile2 = null;

    public TransactionProcessor masterCardResponseCreatorV3 = null;

    private static HceHostApduServiceMastercard instance = null;

    private static long xorKey;

    private static char[] stringTable2;

    private static int stateIndex = 1;

    private static int flipState;

    static {
        initTables();
        HceHostApduServiceMastercard.class.getName();
        profile2 = null;
        instance = null;
        int counter = stateIndex + 49;
        flipState = counter % 128;
    }

    /**
     * Decodes an entry of the string table.
     */
    private static String getDecryptedChar(int length, int offset, char key) {
        int counter = flipState + 103;
        stateIndex = counter % 128;
        char[] chars;
        int index;
        if (counter % 2 == 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }

        counter = stateIndex + 39;
        flipState = counter % 128;

        while ((index >= length ? 1 : 0) != 1) {
            chars[index] = (char)(stringTable2[offset + index] ^ xorKey * (long)index ^ (long)key);
            ++index;
        }

        return new String(chars);
    }


    static void initTables() {
        stringTable2 = new char[]{};
        xorKey = 4547314922360588595L;
    }

    public static HceHostApduServiceMastercard getInstance() {
        int counter = stateIndex + 115;
        flipState = counter % 128;
        if (instance == null) {
            instance = new HceHostApduServiceMastercard();
        }

        HceHostApduServiceMastercard current = instance;
        counter = flipState + 77;
        stateIndex = counter % 128;

        return current;
    }

    @Override
    public byte[] apduProcessing(byte[] apdu, Bundle extraData, Context context) {
        byte[] respApdu = new byte[]{111, 0};
        Credentials cred = new Credentials();
        cred.first = ByteCodec.toHex(apdu);
        TransactionProcessor responseCreator = this.masterCardResponseCreatorV3;
        String respHex;
        if (responseCreator != null && responseCreator.state.compareTo(ResponseState.WAITING) == 0) {
            respHex = ByteCodec.toHex(respApdu);
        } else {
            try {
                cardData = null;
                TransactionRecord record = new TransactionRecord(ByteCodec.toHex(apdu), EmvHceConstants.TRANSACTION_TYPE_MC);
                if (pendingRecords == null) {
                    pendingRecords = new ArrayList<>();

                    int counter = flipState + 55;
                    stateIndex = counter % 128;
                }

                pendingRecords.add(record);
                if (HceManager.getHceManager().checkBusy()) {
                    readStatus = 6;
                    respApdu = ApduEncoder.hexToBytes((new RecordBuilder()).setSecondary(getDecryptedChar(4, 0, '\u0000').intern()).result);
                    cred.second = ByteCodec.toHex(respApdu);
                    pendingItems.add(cred);
                    return respApdu;
                }

                if (this.masterCardResponseCreatorV3 == null) {
                    this.masterCardResponseCreatorV3 = TransactionProcessor.getInstance();

                    int counter = flipState + 15;
                    stateIndex = counter % 128;
                }

                if (isIdle) {
                    isIdle = false;
                    (new Thread(new DeferredRefreshTask(this, context))).start();
                }

                boolean busy = readStatus == 5 || readStatus == 4 || readStatus == 6 || readStatus == 7;
                if (!busy) {
                    int counter = stateIndex + 105;
                    flipState = counter % 128;
                    busy = readStatus == 8;
                }

                if (busy) {
                    respApdu = ApduEncoder.hexToBytes((new RecordBuilder()).setSecondary(getDecryptedChar(4, 4, '\u9905').intern()).result);
                    cred.second = ByteCodec.toHex(respApdu);
                    pendingItems.add(cred);
                    return respApdu;
                }

                int cla;
                if (apdu[0] >= 0) {
                    cla = apdu[0];
                } else {
                    int counter = stateIndex + 11;
                    flipState = counter % 128;
                    if (counter % 2 != 0) {
                        cla = 23992 / apdu[1];
                    } else {
                        cla = apdu[0] + 256;
                    }
                }

                int ins;
                if (apdu[1] >= 0) {
                    ins = apdu[1];
                } else {
                    int counter = flipState + 1;
                    stateIndex = counter % 128;
                    ins = apdu[1] + 256;
                }

                int p1;
                if (apdu[2] >= 0) {
                    p1 = apdu[2];
                } else {
                    p1 = apdu[2] + 256;
                }

                int p2;
                if (apdu[3] < 0) {
                    p2 = apdu[3] + 256;
                } else {
                    p2 = apdu[3];
                }

                int command = (cla << 8) + ins;
                if (cla != 0) {
                    int counter = stateIndex + 35;
                    flipState = counter % 128;

                    if (cla != 128) {
                        respApdu = ApduEncoder.hexToBytes((new RecordBuilder()).setSecondary(getDecryptedChar(4, 8, '\uf0c2').intern()).result);
                        cred.second = ByteCodec.toHex(respApdu);
                        pendingItems.add(cred);
                        return respApdu;
                    }
                }

                if (ins != 164 && ins != 168) {
                    int counter = flipState + 123;
                    stateIndex = counter % 128;
                    if ((counter % 2 == 0 ? ins != 15205 : ins != 178) && ins != 174) {
                        respApdu = ApduEncoder.hexToBytes((new RecordBuilder()).setSecondary(getDecryptedChar(4, 12, '\u0000').intern()).result);
                        cred.second = ByteCodec.toHex(respApdu);
                        pendingItems.add(cred);
                        return respApdu;
                    }
                }

                if (command == 164) {
                    if (p1 == 4 && p2 == 0) {
                        int counter = stateIndex + 9;
                        flipState = counter % 128;

                        TransactionProcessor selectCreator = this.masterCardResponseCreatorV3;
                        if (selectCreator.session == null) {
                            selectCreator.session = new ResponseInfo();
                        }

                        selectCreator.state = ResponseState.READY;
                        SharedPreferences prefs = context.getSharedPreferences(getDecryptedChar(6, 16, '\u0000').intern(), 0);
                        String primaryValue = prefs.getString(getDecryptedChar(11, 22, '\u77ef').intern(), "");
                        String activeValue = prefs.getString(getDecryptedChar(10, 33, '\u0000').intern(), "");
                        String allowedValues = prefs.getString(getDecryptedChar(3, 43, '\ucf66').intern(), getDecryptedChar(14, 46, '\u0000').intern());
                        int newlength = Integer.parseInt(record.sizeText, 16);
                        int maxLength = allowedValues.length() / 2;
                        if (newlength == 14 && ((Payload) record.payload).text.equals(getDecryptedChar(28, 60, '\ueb18').intern())) {
                            TransactionProcessor fixedCreator = this.masterCardResponseCreatorV3;
                            RecordBuilder built;
                            if (!new StringBuilder().append(record.flag).append(record.code).toString()
                                    .equals(TransactionProcessor.decodeString('\u2960', 4, 0).intern())) {
                                built = (new RecordBuilder()).setSecondary(TransactionProcessor.decodeString('\u009e', 4, 4).intern());
                            } else if (primaryValue != null && !"".equals(primaryValue)) {
                                fixedCreator.state = ResponseState.READY;
                                built = (new RecordBuilder()).setPrimary(primaryValue);
                            } else {
                                built = (new RecordBuilder()).setSecondary(TransactionProcessor.decodeString('\u0000', 4, 8).intern());
                            }

                            cardData = built;
                            readStatus = built.mode;
                            respApdu = ApduEncoder.hexToBytes(cardData.result);
                            cred.second = ByteCodec.toHex(respApdu);
                            pendingItems.add(cred);
                            return respApdu;
                        }

                        if (newlength > maxLength || !allowedValues.contains(((Payload) record.payload).text)) {
                            respApdu = ApduEncoder.hexToBytes((new RecordBuilder()).setSecondary(getDecryptedChar(4, 88, '\u8b1b').intern()).result);
                            cred.second = ByteCodec.toHex(respApdu);
                            pendingItems.add(cred);
                            return respApdu;
                        }

                        TransactionProcessor stateCreator = this.masterCardResponseCreatorV3;
                        RecordBuilder selectResult;
                        if (stateCreator.state.compareTo(ResponseState.READY) != 0) {
                            selectResult = (new RecordBuilder()).setSecondary(TransactionProcessor.decodeString('\uad7d', 4, 12).intern());
                        } else if (!new StringBuilder().append(record.flag).append(record.code).toString()
                                .equals(TransactionProcessor.decodeString('\u2960', 4, 0).intern())) {
                            selectResult = (new RecordBuilder()).setSecondary(TransactionProcessor.decodeString('\u009e', 4, 4).intern());
                        } else {
                            boolean hasActiveValue = false;
                            if (activeValue != null) {
                                int valueCounter = flipState + 59;
                                stateIndex = valueCounter % 128;
                                hasActiveValue = !"".equals(activeValue);
                            }

                            if (hasActiveValue) {
                                stateCreator.state = ResponseState.ACTIVE;
                                selectResult = (new RecordBuilder()).setPrimary(activeValue);
                            } else {
                                stateCreator.state = ResponseState.READY;
                                selectResult = (new RecordBuilder()).setSecondary(TransactionProcessor.decodeString('\u0000', 4, 16).intern());
                            }
                        }

                        cardData = selectResult;
                        readStatus = selectResult.mode;
                        respApdu = ApduEncoder.hexToBytes(cardData.result);
                        cred.second = ByteCodec.toHex(respApdu);
                        pendingItems.add(cred);
                        return respApdu;
                    }

                    respApdu = ApduEncoder.hexToBytes((new RecordBuilder()).setSecondary(getDecryptedChar(4, 92, '\u0000').intern()).result);
                    cred.second = ByteCodec.toHex(respApdu);
                    pendingItems.add(cred);
                    return respApdu;
                } else if (command == 32936) {
                    if (record.sizeText.equals(getDecryptedChar(2, 96, '\u5638').intern())
                            || record.sizeText.equals(getDecryptedChar(2, 98, '\u0000').intern())) {
                        if (ReaderLocks.acquireSessionLock()) {
                            ReaderLocks.releaseSessionLock();
                            if (p1 == 0 && p2 == 0) {
                                String paymentFCI = profile.paymentFCI;
                                if (hasOda) {
                                    cardData = this.masterCardResponseCreatorV3.handleTransaction(paymentFCI, record, gposWithOda, recordsWithOda, hasOda);
                                } else {
                                    cardData = this.masterCardResponseCreatorV3.handleTransaction(paymentFCI, record, gposWithoutOda, recordsWithoutOda, hasOda);
                                }

                                readStatus = cardData.mode;
                                respApdu = ApduEncoder.hexToBytes(cardData.result);
                                cred.second = ByteCodec.toHex(respApdu);
                                pendingItems.add(cred);
                                return respApdu;
                            }

                            respApdu = ApduEncoder.hexToBytes((new RecordBuilder()).setSecondary(getDecryptedChar(4, 92, '\u0000').intern()).result);
                            cred.second = ByteCodec.toHex(respApdu);
                            pendingItems.add(cred);
                            return respApdu;
                        }

                        respApdu = ApduEncoder.hexToBytes((new RecordBuilder()).setSecondary(getDecryptedChar(4, 100, '\u0000').intern()).result);
                        cred.second = ByteCodec.toHex(respApdu);
                        pendingItems.add(cred);
                        return respApdu;
                    }

                    respApdu = ApduEncoder.hexToBytes((new RecordBuilder()).setSecondary(getDecryptedChar(4, 100, '\u0000').intern()).result);
                    cred.second = ByteCodec.toHex(respApdu);
                    pendingItems.add(cred);
                    return respApdu;
                } else if (command == 178 || command == 32942) {
                    if (command == 178 && ReaderLocks.acquireApduLock()) {
                        ReaderLocks.releaseApduLock();
                        if (hasOda) {
                            cardData = this.masterCardResponseCreatorV3.readRecordData(record, recordsWithOda);
                        } else {
                            cardData = this.masterCardResponseCreatorV3.readRecordData(record, recordsWithoutOda);
                        }

                        readStatus = cardData.mode;
                        respApdu = ApduEncoder.hexToBytes(cardData.result);
                        cred.second = ByteCodec.toHex(respApdu);
                        pendingItems.add(cred);
                        return respApdu;
                    }

                    if (!ReaderLocks.acquireReadLock()) {
                        respApdu = ApduEncoder.hexToBytes((new RecordBuilder()).setSecondary(getDecryptedChar(4, 100, '\u0000').intern()).result);
                        cred.second = ByteCodec.toHex(respApdu);
                        pendingItems.add(cred);
                        return respApdu;
                    }

                    int counter = stateIndex + 61;
                    flipState = counter % 128;

                    cardData = this.masterCardResponseCreatorV3.parseApplicationData(apdu, profile2, profile, context, cardEntity);
                    readStatus = cardData.mode;
                    respApdu = ApduEncoder.hexToBytes(cardData.result);
                    cred.second = ByteCodec.toHex(respApdu);
                    pendingItems.add(cred);
                    return respApdu;
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }

            respHex = ByteCodec.toHex(respApdu);
        }

        cred.second = respHex;
        pendingItems.add(cred);
        return respApdu;
    }

    @Override
    protected final void resetState() {
        int counter = stateIndex + 125;
        flipState = counter % 128;

        super.resetState();

        profile2 = null;
        this.masterCardResponseCreatorV3 = null;

        counter = stateIndex + 113;
        flipState = counter % 128;
    }

    @Override
    protected final void validateCard(Hce04Entity entity) throws Exception {
        profile2 = (new Gson()).fromJson(entity.C07, ProfileMaster.class);
        if (profile2 != null) {
            profile = profile2.profileCL;
            if (profile != null) {
                int counter = flipState + 81;
                stateIndex = counter % 128;
                if (counter % 2 == 0) {
                    hasOda = ProfileChecker.isMasterProfile(profile2);
                    ((HceHostApduServiceMastercard) null).hashCode();
                    return;
                }

                hasOda = ProfileChecker.isMasterProfile(profile2);
            }
            return;
        }

        readStatus = 3;
        int counter = stateIndex + 13;
        flipState = counter % 128;
    }
}
