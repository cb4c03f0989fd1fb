/*
 * Handles three command steps of a card-side exchange through one shared instance.
 * handleTransaction checks a request against the card profile and, when it passes, builds a TLV
 * response from the profile tags and moves state from ACTIVE to COMPLETED. readRecordData returns
 * the tags of one stored record, selected by SFI and record number, while state is ACTIVE or
 * COMPLETED. parseApplicationData runs only in COMPLETED: it parses a command APDU, fills the tvr
 * flag bytes from the profile, hands off to CryptogramBuilder and resets state to IDLE. The
 * session object carries pdolData, aip and atc between these steps, and every method returns a
 * RecordBuilder in mode 2 (hex data in primary) or mode 3 (status code in secondary).
 */
package es.lorlavan.movilidad.hcems.ccav2.transaction;

import android.content.Context;

import es.lorlavan.movilidad.hcems.ccav2.transaction2.ParsedToken;
import es.lorlavan.movilidad.hcems.ccav2.transaction2.TransactionFactory;
import es.lorlavan.movilidad.hcems.ccav2.transaction.record.Payload;
import es.lorlavan.movilidad.hcems.ccav2.transaction.record.TransactionRecord;
import es.lorlavan.movilidad.hcems.ccav2.transaction.builder.RecordBuilder;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Comp;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.ProfileCL;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Record;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.master100.CardRiskManagementData;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.master100.ContactlessPaymentData;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.master100.DC_CP_MPP;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.master100.MasterCardSpecific;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.master100.ProfileMaster;
import es.lorlavan.movilidad.hcems.ccav2.util.ByteCodec;
import es.lorlavan.movilidad.hcems.ccav2.util.Constants;
import es.lorlavan.movilidad.hcems.ccav2.util.ProfileChecker;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.tlv.ByteUtils2;
import es.lorlavan.movilidad.tlv.TlvCursor;
import es.lorlavan.movilidad.tlv.Tag;
import es.lorlavan.movilidad.tlv.Tlv;
import es.lorlavan.movilidad.tlv.TlvException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class TransactionProcessor {
    /**
     * Character table that decodeString reads from, starting at the caller's offset; it is filled
     * by initTables from the static initializer before any decoding can run.
     */
    private static char[] keyChars;
    /**
     * Single shared processor; the constructor is private, so getInstance is the only way to
     * obtain it.
     */
    private static TransactionProcessor instance;
    /**
     * phase and cursor are rolling counters kept in 0..127 by the % 128 steps; most methods
     * advance them, and their parity chooses between alternative branches in decodeString,
     * sumTagValues, handleTransaction and parseApplicationData.
     */
    private static int phase;
    /**
     * Long value mixed with the character index in each decodeString step.
     */
    private static long mask;
    private static int cursor;

    /**
     * Per-exchange data shared with CryptogramBuilder: handleTransaction writes pdolData and aip
     * and parseApplicationData writes atc, so it must be non-null before either method reaches
     * those writes.
     */
    public ResponseInfo session;

    /**
     * Gates which command is accepted: handleTransaction needs ACTIVE, readRecordData needs ACTIVE
     * or COMPLETED, and parseApplicationData needs COMPLETED. This class itself only assigns
     * COMPLETED and IDLE, so the caller has to set ACTIVE to open an exchange.
     */
    public ResponseState state = ResponseState.IDLE;

    static {
        // Runs once at class load: cursor starts at 1, the tables are filled, and cursor then
        // becomes (0 + 85) % 128 = 85, because phase still holds its default of 0.
        cursor = 1;
        initTables();
        TransactionProcessor.class.getName();
        int step = phase + 85;
        cursor = step % 128;
        int parity = step % 2;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private TransactionProcessor() {
    }

    // Decodes an obfuscated string from the key table.
    public static String decodeString(char key, int length, int offset) {
        // Builds a string of length characters from keyChars starting at offset. An even phase +
        // 95 starts the index at 1, which leaves character 0 as '\0'. An odd one starts it at 0.
        int step = phase + 95;
        cursor = step % 128;
        int parity = step % 2;
        int i = 0;
        char[] out;
        if (parity == 0) {
            out = new char[length];
            i = 1;
        } else {
            out = new char[length];
        }
        while (i < length) {
            int loopStep = cursor + 89;
            phase = loopStep % 128;
            // Each step chooses its formula by the parity of cursor + 89. The even path XORs
            // keyChars[offset + i] with i * mask and with key, then advances by one. The odd path
            // reads keyChars[offset / i] and advances the index by 87.
            if (loopStep % 2 != 0) {
                out[i] = (char) (int) ((keyChars[offset / i] - (i ^ mask)) | key);
                i += 87;
            } else {
                out[i] = (char) (int) ((keyChars[offset + i] ^ (i * mask)) ^ key);
                i++;
            }
            int endStep = cursor + 107;
            phase = endStep % 128;
            int endParity = endStep % 2;
        }
        return new String(out);
    }

    /**
     * Clears the top bit of the fourth byte of the first tag entry whose hex text starts with a
     * decoded two-character prefix; a list with no matching entry is left unchanged.
     */
    private static void clearTagFlag(List<String> tags) {
        Iterator<String> it = tags.iterator();
        int index;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            int step = phase + 9;
            cursor = step % 128;
            int parity = step % 2;
            String tag = it.next();
            // Only entries matching the prefix are considered, and the loop stops at the first
            // one, so later matches keep their flag.
            if (!tag.startsWith(decodeString('\0', 2, 20).intern())) {
                continue;
            }
            int foundStep = phase + 109;
            cursor = foundStep % 128;
            int foundParity = foundStep % 2;
            index = tags.indexOf(tag);
            break;
        }
        // The entry is converted to bytes, byte index 3 is ANDed with 0x7f and the hex is written
        // back in place; for bytes 01 02 03 FF the result is 01 02 03 7F. A matching entry must
        // therefore hold at least four bytes.
        if (index >= 0) {
            byte[] bytes = ByteUtils2.fromHex(tags.get(index));
            bytes[3] &= 0x7f;
            tags.set(index, ByteUtils2.toHex(bytes));
        }
    }

    /**
     * Fills the decoding table and mask; called from the static initializer so decodeString has
     * them before first use.
     */
    static void initTables() {
        keyChars = new char[]{};
        mask = -2186182908753940007L;
    }

    /**
     * Sums the length bytes of a data-object list. It parses the hex TLV, takes the first child
     * with tag 165 (0xA5), then that child's first child with tag 40760 (0x9F38), and reads that
     * value as tag-length pairs with no value bytes. Only TlvException is caught; a missing
     * template or list surfaces as a NullPointerException.
     */
    private static int sumTagValues(String tlvData) {
        Tlv rootTlv = new Tlv();
        List<Tlv> tagValues;
        int sum = 0;
        try {
            rootTlv.parseAt(ByteUtils2.fromHex(tlvData), new TlvCursor());
            Tag templateTag = new Tag(165);
            LinkedHashMap<Tag, ArrayList<Tlv>> children = rootTlv.children;
            tagValues = null;
            Tlv template = (children != null ? rootTlv.children.get(templateTag) : null).get(0);
            Tag listTag = new Tag(40760);
            if (template.children != null) {
                int step = cursor + 69;
                phase = step % 128;
                int parity = step % 2;
                tagValues = template.children.get(listTag);
            }
            byte[] value = tagValues.get(0).getValue();
            int index = 0;
            while (index < value.length) {
                int lengthIndex = index + 1;
                byte tagByte = value[index];
                // Multi-byte tag: skip the extra tag byte
                if ((tagByte & 0x1f) == 31) {
                    int step = cursor + 43;
                    phase = step % 128;
                    if (step % 2 == 0) {
                        lengthIndex++;
                    } else {
                        lengthIndex += 19;
                    }
                }
                // The next entry starts right after the length byte, because this list carries no
                // value bytes. For the value 9F 66 04 9F 02 06, index 0 reads 0x9F, whose low five
                // bits are 31, so the length is at index 2 and the sum becomes 4. Index 3 then
                // reads 0x9F again, the length at index 5 adds 6, and the method returns 10.
                index = lengthIndex + 1;
                sum += ByteUtils2.toUnsigned(value[lengthIndex]);
            }
        } catch (TlvException e) {
            e.printStackTrace();
            return sum;
        }
        int step = cursor + 1;
        phase = step % 128;
        int parity = step % 2;
        return sum;
    }

    /**
     * Lazily creates the single instance on first call and returns the same object afterwards.
     */
    public static TransactionProcessor getInstance() {
        int step = phase + 95;
        cursor = step % 128;
        if (instance == null) {
            instance = new TransactionProcessor();
        }
        TransactionProcessor current = instance;
        int endStep = cursor + 93;
        phase = endStep % 128;
        if (endStep % 2 == 0) {
            return current;
        }
        ((TransactionProcessor) null).superHashCode();
        return current;
    }

    /**
     * Answers a request described by txRecord (flag, code, sizeText and a Payload whose text is
     * hex). txData supplies the declared data-object lengths, profileTags holds hex TLV entries
     * that this method may edit in place, and profileRecords with isContactless feed the
     * record-range entry. Each check that fails returns a mode-3 builder with its own status code,
     * and only the full success path changes state.
     */
    public final RecordBuilder handleTransaction(String txData, TransactionRecord txRecord, List<String> profileTags, List<Record> profileRecords, boolean isContactless) {
        int step = cursor + 45;
        phase = step % 128;
        int parity = step % 2;
        String result = null;
        String defaultCode;
        int payloadSize;
        boolean sizeAccepted;
        // Both the fallback status code and the payload measure depend on parity. On the even path
        // payloadSize is the byte count minus two: 26 hex characters give 13 - 2 = 11. On the odd
        // path it is characters × 32, so 26 characters give 832.
        if (parity != 0) {
            defaultCode = decodeString('\uad7d', 4, 66).intern();
            int tagSum = sumTagValues(txData);
            payloadSize = (((Payload) txRecord.payload).text.length() << 3) * 4;
            sizeAccepted = payloadSize >= tagSum;
        } else {
            defaultCode = decodeString('\uad7d', 4, 12).intern();
            int tagSum = sumTagValues(txData);
            payloadSize = ((Payload) txRecord.payload).text.length() / 2 - 2;
            sizeAccepted = payloadSize >= tagSum;
        }
        // Size is checked before state, so a payload shorter than the summed declared lengths gets
        // this code even when state is wrong; with a sum of 10, a payloadSize of 11 passes.
        if (!sizeAccepted) {
            // Rejection builders all share this shape: primary null, the status code in secondary,
            // mode 3, and result copied from secondary, since appendSuffix is applied only when
            // primary holds data.
            RecordBuilder recordBuilder = new RecordBuilder();
            String code = decodeString('\uf925', 4, 26).intern();
            recordBuilder.primary = null;
            recordBuilder.secondary = code;
            recordBuilder.mode = 3;
            if (recordBuilder.primary != null) {
                result = ProfileChecker.appendSuffix(recordBuilder.primary);
            } else if (recordBuilder.secondary != null) {
                result = recordBuilder.secondary;
            }
            recordBuilder.result = result;
            return recordBuilder;
        }
        // Any state other than ACTIVE, including a COMPLETED exchange being repeated, is refused
        // with the fallback code chosen above.
        if (this.state.compareTo(ResponseState.ACTIVE) != 0) {
            RecordBuilder recordBuilder = new RecordBuilder();
            recordBuilder.primary = null;
            recordBuilder.secondary = defaultCode;
            recordBuilder.mode = 3;
            if (recordBuilder.primary == null) {
                if (recordBuilder.secondary != null) {
                    step = phase + 21;
                    cursor = step % 128;
                    parity = step % 2;
                    result = recordBuilder.secondary;
                }
            } else {
                step = phase + 51;
                cursor = step % 128;
                parity = step % 2;
                result = ProfileChecker.appendSuffix(recordBuilder.primary);
            }
            recordBuilder.result = result;
            return recordBuilder;
        }
        String txType = txRecord.flag;
        String txStatus = txRecord.code;
        String txLength = txRecord.sizeText;
        String txTime = ((Payload) txRecord.payload).text;
        // Both flag and code must be present; otherwise control falls to the final rejection at
        // the end of the method with the same code used for a wrong pair.
        if (txType != null && txStatus != null) {
            // The two fields are concatenated and must equal one fixed four-character value.
            if (!(txType + txStatus).equals(decodeString('\0', 4, 22).intern())) {
                RecordBuilder recordBuilder = new RecordBuilder();
                String code = decodeString('\u009e', 4, 4).intern();
                recordBuilder.primary = null;
                recordBuilder.secondary = code;
                recordBuilder.mode = 3;
                if (recordBuilder.primary == null) {
                    if (recordBuilder.secondary != null) {
                        result = recordBuilder.secondary;
                    }
                } else {
                    step = phase + 11;
                    cursor = step % 128;
                    if (step % 2 != 0) {
                        result = ProfileChecker.appendSuffix(recordBuilder.primary);
                    } else {
                        result = ProfileChecker.appendSuffix(recordBuilder.primary);
                        ((TransactionProcessor) null).superHashCode();
                    }
                }
                recordBuilder.result = result;
                return recordBuilder;
            }
            // A missing size field is answered with the same code as a too-short payload.
            if (txLength == null) {
                RecordBuilder recordBuilder = new RecordBuilder();
                String code = decodeString('\uf925', 4, 26).intern();
                recordBuilder.primary = null;
                recordBuilder.secondary = code;
                recordBuilder.mode = 3;
                if (recordBuilder.primary == null) {
                    if (recordBuilder.secondary != null) {
                        result = recordBuilder.secondary;
                    }
                } else {
                    step = cursor + 37;
                    phase = step % 128;
                    if (step % 2 != 0) {
                        result = ProfileChecker.appendSuffix(recordBuilder.primary);
                        ((TransactionProcessor) null).superHashCode();
                    } else {
                        result = ProfileChecker.appendSuffix(recordBuilder.primary);
                    }
                }
                recordBuilder.result = result;
                return recordBuilder;
            }
            // The size field must equal one of two fixed two-character values; any other value is
            // rejected after this block.
            if (txLength.equals(decodeString('\0', 2, 30).intern()) || txLength.equals(decodeString('\u81b8', 2, 32).intern())) {
                // The record is converted into a parsed token; a null result means it could not be
                // read and gets the fallback code.
                ParsedToken tokenInstance = TransactionFactory.toTransactionData(txRecord);
                if (tokenInstance == null) {
                    RecordBuilder recordBuilder = new RecordBuilder();
                    recordBuilder.primary = null;
                    recordBuilder.secondary = defaultCode;
                    recordBuilder.mode = 3;
                    if (recordBuilder.primary != null) {
                        result = ProfileChecker.appendSuffix(recordBuilder.primary);
                    } else if (recordBuilder.secondary != null) {
                        step = phase + 29;
                        cursor = step % 128;
                        parity = step % 2;
                        result = recordBuilder.secondary;
                    }
                    recordBuilder.result = result;
                    return recordBuilder;
                }
                // Type code and version are joined, and only the two accepted combinations
                // continue.
                String fullTypeCode = tokenInstance.typeCode + tokenInstance.version;
                if (!fullTypeCode.equals(decodeString('\0', 4, 34).intern()) && !fullTypeCode.equals(decodeString('\0', 4, 38).intern())) {
                    RecordBuilder recordBuilder = new RecordBuilder();
                    recordBuilder.primary = null;
                    recordBuilder.secondary = defaultCode;
                    recordBuilder.mode = 3;
                    if (recordBuilder.primary != null) {
                        result = ProfileChecker.appendSuffix(recordBuilder.primary);
                    } else if (recordBuilder.secondary != null) {
                        result = recordBuilder.secondary;
                    }
                    recordBuilder.result = result;
                    return recordBuilder;
                }
                // This test applies only when payloadSize is exactly 11, which on the even path
                // means a 13-byte payload. Bytes 2..9 form timeData and bytes 10..11 form
                // remaining. If remaining is 08 40 or 00 00 and all eight timeData bytes are zero,
                // clearTagFlag edits profileTags. That edit happens before the mark check, so it
                // persists even when that check rejects the request.
                if (payloadSize == 11) {
                    byte[] txTimeBytes = ByteUtils2.fromHex(((Payload) txRecord.payload).text);
                    byte[] timeData = new byte[8];
                    byte[] remaining = new byte[2];
                    System.arraycopy(txTimeBytes, 2, timeData, 0, 8);
                    System.arraycopy(txTimeBytes, 10, remaining, 0, 2);
                    boolean knownRemaining = true;
                    if (!Arrays.equals(remaining, new byte[]{8, 64})) {
                        step = cursor + 37;
                        phase = step % 128;
                        parity = step % 2;
                        knownRemaining = Arrays.equals(remaining, new byte[2]);
                    }
                    if (knownRemaining && Arrays.equals(timeData, new byte[8])) {
                        clearTagFlag(profileTags);
                    }
                }
                // The token's mark is ANDed byte by byte with a fixed mask. A response is built
                // only when the result equals neither expected value, and a match with either
                // falls through to the fallback-code rejection.
                byte[] maskedMark = Constants.andBytes(ByteUtils2.fromHex(tokenInstance.mark),
                        ByteUtils2.fromHex(decodeString('\u9020', 2, 42).intern()));
                byte[] firstExpected = ByteUtils2.fromHex(decodeString('\0', 2, 30).intern());
                byte[] secondExpected = ByteUtils2.fromHex(decodeString('\u24ca', 2, 44).intern());
                if (!Arrays.equals(maskedMark, firstExpected)) {
                    step = phase + 23;
                    cursor = step % 128;
                    parity = step % 2;
                    if (!Arrays.equals(maskedMark, secondExpected)) {
                        // pdolData is taken from the payload hex starting at the character
                        // position given by Constants.twiceFactor(), so that position counts hex
                        // characters, not bytes.
                        String subPrefix = txTime.substring(Constants.twiceFactor(), txTime.length());
                        this.session.pdolData = ByteUtils2.fromHex(subPrefix);
                        Tlv tlvHelper = new Tlv();
                        // The loop first drops entries with a fixed one-character prefix, removing
                        // them through the iterator so iteration stays valid. Each remaining entry
                        // is parsed: tag 130 (0x82) is re-encoded into session.aip, tag 148 (0x94)
                        // is remembered, and all other entries stay as they are for the response.
                        Iterator<String> iterator = profileTags.iterator();
                        String timeHex = null;
                        while (iterator.hasNext()) {
                            String item = iterator.next();
                            if (item.startsWith(decodeString('\u48f5', 1, 46).intern())) {
                                iterator.remove();
                                continue;
                            }
                            try {
                                tlvHelper.parse(ByteUtils2.fromHex(item));
                                int tagValue = tlvHelper.tag.value;
                                if (tagValue != 130) {
                                    if (tagValue != 148) {
                                        continue;
                                    }
                                    timeHex = ByteUtils2.toHex(tlvHelper.encode());
                                    continue;
                                }
                                String transactionAmountHex = ByteUtils2.toHex(tlvHelper.encode());
                                this.session.aip = ByteUtils2.fromHex(transactionAmountHex);
                            } catch (TlvException tlvException) {
                                RecordBuilder recordBuilder = new RecordBuilder();
                                recordBuilder.primary = null;
                                recordBuilder.secondary = defaultCode;
                                recordBuilder.mode = 3;
                                if (recordBuilder.primary != null) {
                                    result = ProfileChecker.appendSuffix(recordBuilder.primary);
                                } else if (recordBuilder.secondary != null) {
                                    result = recordBuilder.secondary;
                                }
                                recordBuilder.result = result;
                                return recordBuilder;
                            }
                        }
                        // When the profile had no tag 148 entry, one is built from the record
                        // ranges that ProfileChecker derives and appended to the end of the list,
                        // so it appears last in the response.
                        if (timeHex == null) {
                            String subFlag = ProfileChecker.buildRecordRanges(profileRecords, isContactless);
                            profileTags.add(ByteCodec.toHex(new Tlv(148, ByteUtils2.fromHex(subFlag)).encode()));
                        }
                        // Remaining entries are concatenated in list order to form the template
                        // body.
                        StringBuilder responseBuilder = new StringBuilder();
                        Iterator<String> tagIterator = profileTags.iterator();
                        while (tagIterator.hasNext()) {
                            step = phase + 15;
                            cursor = step % 128;
                            parity = step % 2;
                            responseBuilder.append(tagIterator.next());
                        }
                        // The concatenated entries are wrapped as the value of tag 119 (0x77).
                        String serializedResponseData = ByteCodec.toHex(new Tlv(119,
                                ByteUtils2.fromHex(responseBuilder.toString())).encode());
                        // COMPLETED is what parseApplicationData requires; readRecordData still
                        // accepts this state.
                        this.state = ResponseState.COMPLETED;
                        RecordBuilder recordBuilder = new RecordBuilder();
                        recordBuilder.primary = serializedResponseData;
                        recordBuilder.secondary = null;
                        // Success uses mode 2 with the data in primary, so result is primary with
                        // ProfileChecker's suffix appended.
                        recordBuilder.mode = 2;
                        if (recordBuilder.primary != null) {
                            result = ProfileChecker.appendSuffix(recordBuilder.primary);
                        } else if (recordBuilder.secondary != null) {
                            result = recordBuilder.secondary;
                        }
                        recordBuilder.result = result;
                        return recordBuilder;
                    }
                }
                RecordBuilder recordBuilder = new RecordBuilder();
                recordBuilder.primary = null;
                recordBuilder.secondary = defaultCode;
                recordBuilder.mode = 3;
                if (recordBuilder.primary != null) {
                    result = ProfileChecker.appendSuffix(recordBuilder.primary);
                } else if (recordBuilder.secondary != null) {
                    result = recordBuilder.secondary;
                }
                recordBuilder.result = result;
                return recordBuilder;
            }
            RecordBuilder recordBuilder = new RecordBuilder();
            String code = decodeString('\uf925', 4, 26).intern();
            recordBuilder.primary = null;
            recordBuilder.secondary = code;
            recordBuilder.mode = 3;
            if (recordBuilder.primary != null) {
                result = ProfileChecker.appendSuffix(recordBuilder.primary);
            } else if (recordBuilder.secondary != null) {
                result = recordBuilder.secondary;
            }
            recordBuilder.result = result;
            return recordBuilder;
        }
        RecordBuilder recordBuilder = new RecordBuilder();
        String code = decodeString('\u009e', 4, 4).intern();
        recordBuilder.primary = null;
        recordBuilder.secondary = code;
        recordBuilder.mode = 3;
        if (recordBuilder.primary != null) {
            result = ProfileChecker.appendSuffix(recordBuilder.primary);
        } else if (recordBuilder.secondary != null) {
            step = cursor + 13;
            phase = step % 128;
            parity = step % 2;
            result = recordBuilder.secondary;
        }
        recordBuilder.result = result;
        return recordBuilder;
    }

    /**
     * Returns the tags of one record: record.flag is the record number and record.code the SFI. It
     * never changes state, so the same record can be read repeatedly while state is ACTIVE or
     * COMPLETED.
     */
    public final RecordBuilder readRecordData(TransactionRecord record, List<Record> records) {
        int step = phase + 113;
        cursor = step % 128;
        int parity = step % 2;
        String result = null;
        // Outside ACTIVE and COMPLETED the request is refused with the code at the end of the
        // method.
        if (this.state.compareTo(ResponseState.ACTIVE) == 0 || this.state.compareTo(ResponseState.COMPLETED) == 0) {
            String recordNumber = record.flag;
            String sfi = record.code;
            // A missing record number or SFI falls through to the generic rejection after this
            // block.
            if (recordNumber != null) {
                step = cursor + 89;
                phase = step % 128;
                if (sfi != null) {
                    // One fixed record number is refused outright.
                    if (recordNumber.equals(decodeString('\0', 2, 47).intern())) {
                        RecordBuilder recordBuilder = new RecordBuilder();
                        String code = decodeString('\u009e', 4, 4).intern();
                        recordBuilder.primary = null;
                        recordBuilder.secondary = code;
                        recordBuilder.mode = 3;
                        if (recordBuilder.primary != null) {
                            result = ProfileChecker.appendSuffix(recordBuilder.primary);
                        } else if (recordBuilder.secondary != null) {
                            step = cursor + 119;
                            phase = step % 128;
                            parity = step % 2;
                            result = recordBuilder.secondary;
                        }
                        recordBuilder.result = result;
                        return recordBuilder;
                    }
                    // The SFI is ANDed with a fixed mask and must equal a fixed value; any other
                    // SFI is refused before the records are scanned.
                    if (!Arrays.equals(ByteUtils2.fromHex(decodeString('\0', 2, 49).intern()),
                            Constants.andBytes(ByteUtils2.fromHex(sfi),
                                    ByteUtils2.fromHex(decodeString('\u0b6a', 2, 51).intern())))) {
                        RecordBuilder recordBuilder = new RecordBuilder();
                        String code = decodeString('\u009e', 4, 4).intern();
                        recordBuilder.primary = null;
                        recordBuilder.secondary = code;
                        recordBuilder.mode = 3;
                        if (recordBuilder.primary == null) {
                            if (recordBuilder.secondary != null) {
                                result = recordBuilder.secondary;
                            }
                        } else {
                            step = phase + 41;
                            cursor = step % 128;
                            parity = step % 2;
                            result = ProfileChecker.appendSuffix(recordBuilder.primary);
                        }
                        recordBuilder.result = result;
                        return recordBuilder;
                    }
                    // Scans every stored record without stopping early. An SFI match sets
                    // sfiFound, and a record that also matches the number adds its tags, so
                    // several matching records are concatenated in list order. Tags containing a
                    // fixed substring are replaced by an empty string and so contribute nothing.
                    StringBuffer sb = new StringBuffer();
                    Iterator<Record> it = records.iterator();
                    boolean sfiFound = false;
                    boolean recordFound = false;
                    while (it.hasNext()) {
                        step = cursor + 63;
                        phase = step % 128;
                        Record current;
                        if (step % 2 == 0) {
                            current = it.next();
                            if (!current.sfi.equals(sfi)) {
                                continue;
                            }
                        } else {
                            current = it.next();
                            boolean sameSfi = current.sfi.equals(sfi);
                            ((TransactionProcessor) null).superHashCode();
                            if (!sameSfi) {
                                continue;
                            }
                        }
                        if (current.recordNumber.equals(recordNumber)) {
                            for (String tagStr : current.tags) {
                                if (tagStr.contains(decodeString('\u879f', 2, 53).intern())) {
                                    tagStr = "";
                                }
                                sb.append(tagStr);
                            }
                            sfiFound = true;
                            recordFound = true;
                            continue;
                        }
                        sfiFound = true;
                    }
                    // An unknown SFI and a known SFI without that record number receive the same
                    // status code.
                    if (!sfiFound) {
                        RecordBuilder recordBuilder = new RecordBuilder();
                        String code = decodeString('\0', 4, 55).intern();
                        recordBuilder.primary = null;
                        recordBuilder.secondary = code;
                        recordBuilder.mode = 3;
                        if (recordBuilder.primary != null) {
                            result = ProfileChecker.appendSuffix(recordBuilder.primary);
                        } else if (recordBuilder.secondary != null) {
                            result = recordBuilder.secondary;
                        }
                        recordBuilder.result = result;
                        return recordBuilder;
                    }
                    if (!recordFound) {
                        RecordBuilder recordBuilder = new RecordBuilder();
                        String code = decodeString('\0', 4, 55).intern();
                        recordBuilder.primary = null;
                        recordBuilder.secondary = code;
                        recordBuilder.mode = 3;
                        if (recordBuilder.primary == null) {
                            if (recordBuilder.secondary != null) {
                                step = phase + 85;
                                cursor = step % 128;
                                result = recordBuilder.secondary;
                            }
                        } else {
                            step = phase + 67;
                            cursor = step % 128;
                            if (step % 2 == 0) {
                                result = ProfileChecker.appendSuffix(recordBuilder.primary);
                                ((TransactionProcessor) null).superHashCode();
                            } else {
                                result = ProfileChecker.appendSuffix(recordBuilder.primary);
                            }
                        }
                        recordBuilder.result = result;
                        return recordBuilder;
                    }
                    String finalHex = sb.toString();
                    // If every tag of the matching records was dropped, the empty result is
                    // reported with the same not-found code.
                    if ("".equals(finalHex)) {
                        RecordBuilder recordBuilder = new RecordBuilder();
                        String code = decodeString('\0', 4, 55).intern();
                        recordBuilder.primary = null;
                        recordBuilder.secondary = code;
                        recordBuilder.mode = 3;
                        if (recordBuilder.primary != null) {
                            result = ProfileChecker.appendSuffix(recordBuilder.primary);
                        } else if (recordBuilder.secondary != null) {
                            step = cursor + 35;
                            phase = step % 128;
                            if (step % 2 == 0) {
                                result = recordBuilder.secondary;
                            } else {
                                result = recordBuilder.secondary;
                                ((TransactionProcessor) null).superHashCode();
                            }
                        }
                        recordBuilder.result = result;
                        return recordBuilder;
                    }
                    // sizeHex is the byte count: 40 hex characters give 20. Below 128 the shorter
                    // template is filled with 112 (0x70), the length and the data. From 128 to 255
                    // the longer template is used. At 256 or more the bare concatenation is
                    // returned without wrapping.
                    int sizeHex = finalHex.length() / 2;
                    if (sizeHex < 128) {
                        finalHex = String.format(decodeString('\u1117', 10, 59).intern(), Integer.valueOf(112),
                                Integer.valueOf(sizeHex), finalHex);
                    } else if (sizeHex < 256) {
                        finalHex = String.format(decodeString('\udd72', 12, 69).intern(), Integer.valueOf(112),
                                Integer.valueOf(sizeHex), finalHex);
                    }
                    RecordBuilder recordBuilder = new RecordBuilder();
                    recordBuilder.primary = finalHex;
                    recordBuilder.secondary = null;
                    recordBuilder.mode = 2;
                    if (recordBuilder.primary == null) {
                        if (recordBuilder.secondary != null) {
                            result = recordBuilder.secondary;
                        }
                    } else {
                        result = ProfileChecker.appendSuffix(recordBuilder.primary);
                    }
                    recordBuilder.result = result;
                    return recordBuilder;
                }
            }
            RecordBuilder recordBuilder = new RecordBuilder();
            String code = decodeString('\u009e', 4, 4).intern();
            recordBuilder.primary = null;
            recordBuilder.secondary = code;
            recordBuilder.mode = 3;
            if (recordBuilder.primary == null) {
                if (recordBuilder.secondary != null) {
                    result = recordBuilder.secondary;
                }
            } else {
                step = phase + 103;
                cursor = step % 128;
                parity = step % 2;
                result = ProfileChecker.appendSuffix(recordBuilder.primary);
            }
            recordBuilder.result = result;
            return recordBuilder;
        }
        // Wrong state: refused with the same fixed code that handleTransaction uses for state on
        // its even path.
        RecordBuilder recordBuilder = new RecordBuilder();
        String code = decodeString('\uad7d', 4, 12).intern();
        recordBuilder.primary = null;
        recordBuilder.secondary = code;
        recordBuilder.mode = 3;
        if (recordBuilder.primary != null) {
            result = ProfileChecker.appendSuffix(recordBuilder.primary);
        } else if (recordBuilder.secondary != null) {
            result = recordBuilder.secondary;
            step = phase + 17;
            cursor = step % 128;
            parity = step % 2;
        }
        recordBuilder.result = result;
        return recordBuilder;
    }

    /**
     * Handles the command that follows a successful handleTransaction. It refreshes the counter in
     * cache and session, parses the APDU header and data into a CryptogramBuilder, and checks the
     * profile and data length. It then sets tvr bits and asks the builder for a normal or
     * alternate response. State goes back to IDLE on every path that returns normally.
     */
    public final RecordBuilder parseApplicationData(byte[] apdu, ProfileMaster master, ProfileCL profileCL, Context context, Hce04Entity cache) throws UnsupportedEncodingException {
        int step = phase + 123;
        cursor = step % 128;
        int parity = step % 2;
        RecordBuilder recordBuilder = null;
        String result = null;
        if (this.state.compareTo(ResponseState.COMPLETED) == 0) {
            int atc;
            // The starting counter comes from atcInicial read as decimal, or 1 when absent.
            // cache.C03 is read as hex and is raised only when the starting value is larger:
            // atcInicial "5" against C03 "0003" compares 5 > 3 and rewrites C03 with the formatted
            // value.
            if (profileCL.atcInicial == null) {
                atc = 1;
            } else {
                step = cursor + 41;
                phase = step % 128;
                parity = step % 2;
                atc = Integer.parseInt(profileCL.atcInicial);
            }
            if (atc > Integer.parseInt(cache.C03, 16)) {
                cache.C03 = String.format(decodeString('\0', 4, 81).intern(), Integer.valueOf(atc));
            }
            // session.atc takes cache.C03 whether or not it was raised, so the builder sees the
            // stored counter.
            this.session.atc = ByteUtils2.fromHex(cache.C03);
            CryptogramBuilder builder = new CryptogramBuilder(context, cache, this.session, master);
            builder.apdu = apdu;
            byte p1 = apdu[2];
            byte p2 = apdu[3];
            // The top two bits of P1 (apdu[2]) select the mode: 0x80 gives (0x80 & 0xC0) >>> 6 =
            // 2, which is ENCRYPTED, and 0x40 gives MAC.
            switch ((p1 & 0xc0) >>> 6) {
                case 0:
                    builder.mode = CryptoMode.PLAIN;
                    break;
                case 1:
                    builder.mode = CryptoMode.MAC;
                    break;
                case 2:
                    builder.mode = CryptoMode.ENCRYPTED;
                    break;
                case 3:
                    builder.mode = CryptoMode.RESERVED;
                    break;
            }
            boolean readCondition;
            // The command is read only when P2 is 0, the mode is not RESERVED, and P1 has none of
            // the bits 0x2f set. The APDU must also reach its length byte, and that byte (Lc) must
            // not exceed the bytes after it. For P1 0x80, P2 0 and Lc 0x2D followed by 45 bytes,
            // these pass with extended false; P1 bit 0x10 is what sets extended.
            if (p2 == 0) {
                step = cursor + 79;
                phase = step % 128;
                if (builder.mode != CryptoMode.RESERVED && (p1 & 0x2f) == 0
                        && apdu.length > 4 && ByteUtils2.toUnsigned(apdu[4]) <= apdu.length - 5) {
                    builder.extended = (p1 & 0x10) != 0;
                    builder.length = ByteUtils2.toUnsigned(apdu[4]);
                    if (builder.length > 0) {
                        builder.data.raw = new byte[builder.length];
                        System.arraycopy(apdu, 5, builder.data.raw, 0, builder.length);
                    }
                    readCondition = true;
                } else {
                    readCondition = false;
                }
            } else {
                readCondition = false;
            }
            // A header or length that fails these checks is answered with its own code at the end
            // of this branch.
            if (readCondition) {
                // The profile counts as complete only when the MasterCard section, profileCL,
                // DC_CP_MPP, both data sections, CDOL1 length, CIAC decline, CVR mask, issuer
                // application data and comp are all present. comp is a new empty Comp when
                // gpoWithODA is null, otherwise profileCL.comp, which may itself be null.
                boolean profileComplete = false;
                if (builder.profile != null) {
                    MasterCardSpecific masterCardSpecific = builder.profile.masterCardSpecific;
                    ProfileCL profileClData = builder.profile.profileCL;
                    if (masterCardSpecific != null && profileClData != null) {
                        DC_CP_MPP sectionsData = masterCardSpecific.DC_CP_MPP;
                        if (sectionsData != null) {
                            ContactlessPaymentData cpData = sectionsData.contactlessPaymentData;
                            CardRiskManagementData riskData = sectionsData.cardRiskManagementData;
                            Comp comp = builder.profile.profileCL.gpoWithODA != null
                                    ? builder.profile.profileCL.comp : new Comp();
                            if (cpData != null && riskData != null
                                    && cpData.CDOL1_RelatedDataLength != null
                                    && cpData.CIAC_Decline != null
                                    && cpData.CVR_MaskAnd != null) {
                                step = cursor + 123;
                                phase = step % 128;
                                boolean hasIssuerData;
                                if (step % 2 == 0) {
                                    hasIssuerData = profileClData.issuerApplicationData != null;
                                } else {
                                    String issuerApplicationData = profileClData.issuerApplicationData;
                                    ((TransactionProcessor) null).superHashCode();
                                    hasIssuerData = issuerApplicationData != null;
                                }
                                if (hasIssuerData) {
                                    step = cursor + 57;
                                    phase = step % 128;
                                    parity = step % 2;
                                    if (comp != null) {
                                        profileComplete = true;
                                    }
                                }
                            }
                        }
                    }
                }
                if (profileComplete) {
                    // Data must be at least 45 bytes and equal the first byte of the CDOL1 length
                    // field, so a field starting "2D" requires exactly 45 bytes.
                    byte cdolLength = ByteUtils2.fromHex(builder.profile.masterCardSpecific.DC_CP_MPP.contactlessPaymentData.CDOL1_RelatedDataLength)[0];
                    if (builder.length >= 45 && builder.length == cdolLength) {
                        // Data whose byte 29 has a low nibble of 3 or 6 is refused with the code
                        // in the else branch below.
                        byte tdolFlag = (byte) (builder.data.raw[29] & 0xf);
                        if (tdolFlag != 3 && tdolFlag != 6) {
                            step = cursor + 9;
                            phase = step % 128;
                            parity = step % 2;
                            // Fixed slices of the data: bytes 0..5 header, 12..13 country, 19..20
                            // flags, 21..23 counter, 24 index, 25..28 seed and 43..44 currency;
                            // the 45-byte minimum keeps all of them in range.
                            builder.data.header = new byte[6];
                            System.arraycopy(builder.data.raw, 0, builder.data.header, 0, 6);
                            builder.data.flags = new byte[2];
                            System.arraycopy(builder.data.raw, 19, builder.data.flags, 0, 2);
                            builder.data.counter = new byte[3];
                            System.arraycopy(builder.data.raw, 21, builder.data.counter, 0, 3);
                            builder.data.index = builder.data.raw[24];
                            builder.data.seed = new byte[4];
                            System.arraycopy(builder.data.raw, 25, builder.data.seed, 0, 4);
                            builder.data.country = new byte[2];
                            System.arraycopy(builder.data.raw, 12, builder.data.country, 0, 2);
                            builder.data.currency = new byte[2];
                            System.arraycopy(builder.data.raw, 43, builder.data.currency, 0, 2);
                            // tvr is bytes 3..20 of the issuer application data, so that hex must
                            // decode to at least 21 bytes.
                            builder.tvr = new byte[18];
                            System.arraycopy(ByteUtils2.fromHex(builder.profile.profileCL.issuerApplicationData), 3,
                                    builder.tvr, 0, 18);
                            // Byte 5 of tvr gets bit 0x02 when the data's country equals the
                            // profile's country code, and bit 0x04 otherwise.
                            if (Arrays.equals(ByteUtils2.fromHex(builder.profile.masterCardSpecific.DC_CP_MPP.cardRiskManagementData.CRM_CountryCode),
                                    builder.data.country)) {
                                builder.tvr[5] |= 2;
                            } else {
                                builder.tvr[5] |= 4;
                            }
                            builder.cvrMask = ByteUtils2.fromHex(builder.profile.masterCardSpecific.DC_CP_MPP.contactlessPaymentData.CVR_MaskAnd);
                            builder.ciacDecline = ByteUtils2.fromHex(builder.profile.masterCardSpecific.DC_CP_MPP.contactlessPaymentData.CIAC_Decline);
                            // The additional table is consulted only when CVR mask byte 5 or CIAC
                            // decline byte 2 has either of its two low bits set.
                            if ((builder.cvrMask[5] & 3) != 0 || (builder.ciacDecline[2] & 3) != 0) {
                                builder.additionalTable = ByteUtils2.fromHex(builder.profile.masterCardSpecific.DC_CP_MPP.cardRiskManagementData.additionalCheckTable);
                                // Table layout: byte 0 is a 1-based position in the data, byte 1
                                // is the entry width, byte 2 the entry count, and entries start at
                                // byte 3, the first entry serving as a mask.
                                byte offset = (byte) (builder.additionalTable[0] - 1);
                                int rootItems = ByteUtils2.toUnsigned(builder.additionalTable[1]);
                                int tagCount = ByteUtils2.toUnsigned(builder.additionalTable[2]);
                                // Byte 0 equal to 0, or above 128, makes offset negative as a
                                // byte, and the check is skipped.
                                if (offset >= 0) {
                                    step = phase + 81;
                                    cursor = step % 128;
                                    // The check also needs the slice inside the data, at most 15
                                    // bytes of entries, a non-zero width and at least one entry
                                    // besides the mask.
                                    if (offset + rootItems <= builder.length
                                            && rootItems * tagCount <= 15 && rootItems != 0 && tagCount >= 2) {
                                        byte[] currentTag = Constants.andBytes(Arrays.copyOfRange(builder.data.raw,
                                                offset, offset + rootItems), Arrays.copyOfRange(builder.additionalTable, 3, rootItems + 3));
                                        // The masked data slice is compared with entries
                                        // 2..tagCount. For the table 0C 02 03 FF FF 01 23 04 56,
                                        // offset is 11 and the mask is FF FF. Data 01 23 matches
                                        // entry 2 (bytes 5..6) and sets tvr[7] bit 0x02, while no
                                        // match ends with bit 0x01.
                                        int j = 2;
                                        while (true) {
                                            if (j > tagCount) {
                                                builder.tvr[7] |= 1;
                                                break;
                                            }
                                            if (Arrays.equals(Arrays.copyOfRange(builder.additionalTable, (j - 1) * rootItems + 3,
                                                    j * rootItems + 3), currentTag)) {
                                                builder.tvr[7] |= 2;
                                                break;
                                            }
                                            j++;
                                        }
                                    }
                                }
                            }
                            // Without CDA, tvr[5] gets 0x20. With CDA, tvr[2] gets bits 0x05 and
                            // tvr[5] loses bits 0x38.
                            if (!builder.cdaRequested) {
                                builder.tvr[5] |= 0x20;
                            } else {
                                step = phase + 19;
                                cursor = step % 128;
                                parity = step % 2;
                                builder.tvr[2] |= 5;
                                builder.tvr[5] &= 0xc7;
                            }
                            // nonce is reset before the branch chooses it: three zero bytes, an
                            // empty array, or left null for the alternate response.
                            builder.data.nonce = null;
                            // modeIndex 0 goes straight to buildResponse, while 1 and 2 apply the
                            // decline check; any other value leaves recordBuilder null, so null is
                            // returned.
                            int modeIndex = builder.mode - 1;
                            if (modeIndex != 0) {
                                if (modeIndex == 1 || modeIndex == 2) {
                                    byte[] ciacCid = new byte[3];
                                    System.arraycopy(builder.tvr, 5, ciacCid, 0, 3);
                                    // tvr bytes 5..7 ANDed with the CIAC decline bytes are tested
                                    // for all zero; any overlapping bit skips the choices below
                                    // and builds a normal response with a three-byte nonce.
                                    if (Arrays.equals(Constants.andBytes(ciacCid, builder.ciacDecline), new byte[3])) {
                                        if (builder.cdaRequested) {
                                            if (!builder.useAlt) {
                                                builder.data.nonce = new byte[3];
                                                recordBuilder = builder.buildResponse();
                                            } else {
                                                recordBuilder = builder.buildAlternateResponse();
                                            }
                                        } else if (((builder.data.raw[40] & 0x3f) == 1 || (builder.data.raw[40] & 0x3f) == 4)
                                                && builder.data.raw[42] == 2) {
                                            builder.tvr[5] |= 1;
                                            builder.tvr[7] |= 8;
                                            builder.data.nonce = new byte[]{};
                                            recordBuilder = builder.buildResponse();
                                        } else if (!builder.useAlt) {
                                            builder.data.nonce = new byte[3];
                                            recordBuilder = builder.buildResponse();
                                        } else {
                                            recordBuilder = builder.buildAlternateResponse();
                                        }
                                    } else {
                                        builder.data.nonce = new byte[3];
                                        recordBuilder = builder.buildResponse();
                                    }
                                }
                            } else {
                                builder.data.nonce = new byte[3];
                                recordBuilder = builder.buildResponse();
                            }
                        } else {
                            recordBuilder = new RecordBuilder();
                            // Refusal for a low nibble of 3 or 6 in data byte 29; the code comes
                            // from CryptogramBuilder's own decoder.
                            String code = CryptogramBuilder.decodeString('\u1913', 0, 4).intern();
                            recordBuilder.primary = null;
                            recordBuilder.secondary = code;
                            recordBuilder.mode = 3;
                            if (recordBuilder.primary == null) {
                                if (recordBuilder.secondary != null) {
                                    step = cursor + 57;
                                    phase = step % 128;
                                    parity = step % 2;
                                    result = recordBuilder.secondary;
                                }
                            } else {
                                result = ProfileChecker.appendSuffix(recordBuilder.primary);
                            }
                            recordBuilder.result = result;
                        }
                    } else {
                        // Refusal when the data length is under 45 or differs from the CDOL1
                        // length.
                        recordBuilder = new RecordBuilder();
                        String code = CryptogramBuilder.decodeString('\u0823', 50, 4).intern();
                        recordBuilder.primary = null;
                        recordBuilder.secondary = code;
                        recordBuilder.mode = 3;
                        if (recordBuilder.primary == null) {
                            if (recordBuilder.secondary != null) {
                                result = recordBuilder.secondary;
                            }
                        } else {
                            result = ProfileChecker.appendSuffix(recordBuilder.primary);
                        }
                        recordBuilder.result = result;
                    }
                } else {
                    // Refusal when any required profile field is missing.
                    recordBuilder = new RecordBuilder();
                    String code = CryptogramBuilder.decodeString('\u1913', 0, 4).intern();
                    recordBuilder.primary = null;
                    recordBuilder.secondary = code;
                    recordBuilder.mode = 3;
                    if (recordBuilder.primary == null) {
                        if (recordBuilder.secondary != null) {
                            step = phase + 73;
                            cursor = step % 128;
                            parity = step % 2;
                            result = recordBuilder.secondary;
                        }
                    } else {
                        result = ProfileChecker.appendSuffix(recordBuilder.primary);
                    }
                    recordBuilder.result = result;
                }
            } else {
                // Refusal for a header or length that failed the APDU checks.
                recordBuilder = new RecordBuilder();
                String code = CryptogramBuilder.decodeString('\0', 54, 4).intern();
                recordBuilder.primary = null;
                recordBuilder.secondary = code;
                recordBuilder.mode = 3;
                if (recordBuilder.primary == null) {
                    if (recordBuilder.secondary != null) {
                        result = recordBuilder.secondary;
                    }
                } else {
                    result = ProfileChecker.appendSuffix(recordBuilder.primary);
                }
                recordBuilder.result = result;
            }
        } else {
            // Outside COMPLETED, the command is refused without touching the counter.
            recordBuilder = new RecordBuilder();
            String code = decodeString('\uad7d', 4, 12).intern();
            recordBuilder.primary = null;
            recordBuilder.secondary = code;
            recordBuilder.mode = 3;
            if (recordBuilder.primary == null) {
                if (recordBuilder.secondary != null) {
                    result = recordBuilder.secondary;
                }
            } else {
                result = ProfileChecker.appendSuffix(recordBuilder.primary);
            }
            recordBuilder.result = result;
        }
        // State returns to IDLE here, so handleTransaction must succeed again before the next
        // call. An exception thrown earlier, for example from parsing C03 or atcInicial, skips
        // this reset.
        this.state = ResponseState.IDLE;
        return recordBuilder;
    }

    /**
     * Returns Object's identity-based hash rather than any overridden one.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
