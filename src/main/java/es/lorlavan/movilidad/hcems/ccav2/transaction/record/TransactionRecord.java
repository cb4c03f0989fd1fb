/*
 * Splits a raw string into fields, each StringDecoder.multiplier chars wide: header, kind, flag
 * and code. Unless kind matches one decoded constant, these are followed by a hex size field and a
 * payload that TransactionFactory.create builds using the constructor's type, and finally by an
 * optional trailer. decodeString rebuilds that constant and the toString labels from a static char
 * table and key.
 */
package es.lorlavan.movilidad.hcems.ccav2.transaction.record;

import es.lorlavan.movilidad.hcems.cca.crypto.StringDecoder;
import es.lorlavan.movilidad.hcems.cca.visa.emvhce.EmvHceConstants;
import es.lorlavan.movilidad.hcems.ccav2.util.ApduEncoder;
import es.lorlavan.movilidad.hcems.ccav2.transaction2.TransactionFactory;

public final class TransactionRecord {
    /**
     * Static counters stepped modulo 128 by each call; they hold no record data.
     */
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * Char table and key that decodeString mixes with a mask to rebuild strings, at offsets fixed
     * by each caller.
     */
    private static char[] encodedChars = {};
    private static long cipherKey = 7663536047423102035L;
    private String raw = null;
    private String header = null;
    public String kind = null;
    public String flag = null;
    public String code = null;
    public String sizeText = null;
    public Payload payload = null;
    private String trailer = null;
    private int type = EmvHceConstants.TRANSACTION_UNKNOWN;

    public TransactionRecord() {
    }

    /**
     * A null raw fails at the first substring, and a string too short for its fields throws
     * StringIndexOutOfBoundsException.
     */
    public TransactionRecord(String raw, int type) {
        this.type = type;
        this.raw = raw;
        String data = this.raw;
        this.header = data.substring(0, StringDecoder.multiplier);
        int offset = StringDecoder.multiplier;
        this.kind = data.substring(offset, StringDecoder.multiplier + offset);
        offset += StringDecoder.multiplier;
        this.flag = data.substring(offset, StringDecoder.multiplier + offset);
        offset += StringDecoder.multiplier;
        this.code = data.substring(offset, StringDecoder.multiplier + offset);
        offset += StringDecoder.multiplier;
        // Every kind but the decoded one carries a size and a payload; that one goes straight to
        // the trailer.
        if (this.kind != null && !this.kind.equalsIgnoreCase(TransactionRecord.decodeString('\0', 0, 2).intern())) {
            this.sizeText = data.substring(offset, StringDecoder.multiplier + offset);
            offset += StringDecoder.multiplier;
            // The size field counts units of StringDecoder.multiplier chars
            this.payload = TransactionFactory.create(this.kind, this.sizeText, data.substring(offset, ApduEncoder.parseHexLong(this.sizeText).intValue() * StringDecoder.multiplier + offset), this.type);
            offset += ApduEncoder.parseHexLong(this.sizeText).intValue() * StringDecoder.multiplier;
        }

        // The trailer, when chars remain, must be a full multiplier chars wide.
        if (offset >= data.length()) {
            return;
        }

        this.trailer = data.substring(offset, StringDecoder.multiplier + offset);
    }

    /**
     * Builds length chars from encodedChars starting at offset, mixing each one with the mask and
     * with the index times cipherKey.
     */
    private static String decodeString(char mask, int offset, int length) {
        int step = TransactionRecord.flowCounter + 3;
        TransactionRecord.flowState = step % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int next = TransactionRecord.flowCounter + 53;
            TransactionRecord.flowState = next % 128;
            if (next % 2 == 0) {
                chars[index] = (char) (int) ((TransactionRecord.encodedChars[offset >> index] | index + TransactionRecord.cipherKey) + mask);
                index += 105;
            } else {
                chars[index] = (char) (int) (TransactionRecord.encodedChars[offset + index] ^ index * TransactionRecord.cipherKey ^ mask);
                index++;
            }
        }

        String result = new String(chars);
        int last = TransactionRecord.flowCounter + 29;
        TransactionRecord.flowState = last % 128;
        if (last % 2 == 0) {
            // Deliberately dereferences null on this path
            ((TransactionRecord) null).superHashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        // Puts a label before every field, with the payload shown through its own toString.
        String result = new StringBuilder().append(TransactionRecord.decodeString('\0', 2, 15).intern()).append(this.raw).append(TransactionRecord.decodeString('\u5a5c', 17, 6).intern()).append(this.header).append(TransactionRecord.decodeString('\0', 23, 6).intern()).append(this.kind).append(TransactionRecord.decodeString('\0', 29, 5).intern()).append(this.flag).append(TransactionRecord.decodeString('\0', 34, 5).intern()).append(this.code).append(TransactionRecord.decodeString('\u0a9e', 39, 5).intern()).append(this.sizeText).append(TransactionRecord.decodeString('\u246b', 44, 14).intern()).append(this.payload).append(TransactionRecord.decodeString('\0', 58, 5).intern()).append(this.trailer).append(TransactionRecord.decodeString('\0', 63, 1).intern()).toString();
        int step = TransactionRecord.flowCounter + 85;
        TransactionRecord.flowState = step % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
