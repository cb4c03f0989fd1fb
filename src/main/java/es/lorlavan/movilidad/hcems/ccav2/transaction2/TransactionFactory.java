/*
 * Turns a record's kind, length field and payload text into a payload object, and finds parsed
 * tokens among records. create compares kind and the length field with strings from decode and
 * picks a token type from the transaction type. It keeps the ParsedToken only if it is valid and
 * otherwise falls back to a plain Payload holding the same text. The static initializer runs
 * initKey before any decode, because decode needs cipherKey. The two counters are stepped modulo
 * 128 and carry no token data.
 */
package es.lorlavan.movilidad.hcems.ccav2.transaction2;

import es.lorlavan.movilidad.hcems.cca.visa.emvhce.EmvHceConstants;
import es.lorlavan.movilidad.hcems.ccav2.transaction.record.Payload;
import es.lorlavan.movilidad.hcems.ccav2.transaction.record.TransactionRecord;

import java.util.Iterator;
import java.util.List;

import app.hce.CipherUtil;

public class TransactionFactory {
    private static int flowState = 0;
    private static int flowCounter = 1;
    private static long cipherKey;

    static {
        initKey();
        TransactionFactory.class.getName();
        int step = TransactionFactory.flowState + 65;
        TransactionFactory.flowCounter = step % 128;
    }

    /**
     * Returns the payload as a ParsedToken, or null when it is another Payload or null; a null
     * record throws.
     */
    public static ParsedToken toTransactionData(TransactionRecord record) {
        int step = TransactionFactory.flowCounter + 81;
        TransactionFactory.flowState = step % 128;
        if (step % 2 == 0) {
            if (!(record.payload instanceof ParsedToken)) {
                return null;
            }
        } else {
            boolean isToken = record.payload instanceof ParsedToken;
            // Deliberately dereferences null on this path
            ((TransactionFactory) null).superHashCode();
            if (!isToken) {
                return null;
            }
        }
        int next = TransactionFactory.flowState + 107;
        TransactionFactory.flowCounter = next % 128;
        ParsedToken token = (ParsedToken) record.payload;
        if (next % 2 == 0) {
            // Deliberately dereferences null on this path
            ((TransactionFactory) null).superHashCode();
        }
        return token;
    }

    /**
     * Passes the chars through CipherUtil.decode with cipherKey, then unmasks them and returns
     * everything after the first four chars.
     */
    private static String decode(String encoded) {
        int step = TransactionFactory.flowCounter + 61;
        TransactionFactory.flowState = step % 128;
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = CipherUtil.decode(TransactionFactory.cipherKey, chars);
        // The first four chars mask the rest together with the key
        for (int index = 4; index < decoded.length; index++) {
            // At index 6 the mask is char 2 and twice the key, cut down to a char by the cast.
            decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * TransactionFactory.cipherKey);
        }
        String result = new String(decoded, 4, decoded.length - 4);
        int next = TransactionFactory.flowCounter + 53;
        TransactionFactory.flowState = next % 128;
        return result;
    }

    /**
     * Returns the first ParsedToken of type 3 or 2, the types create assigns under
     * TRANSACTION_TYPE_VISA and for the second kind under TRANSACTION_TYPE_MC. A null list or no
     * match gives null, and a null element throws.
     */
    public static ParsedToken findTransactionData(List<TransactionRecord> records) {
        if (records == null) {
            return null;
        }

        int step = TransactionFactory.flowCounter + 89;
        TransactionFactory.flowState = step % 128;

        Iterator<TransactionRecord> iterator = records.iterator();
        while (iterator.hasNext()) {
            int next = TransactionFactory.flowCounter + 39;
            TransactionFactory.flowState = next % 128;

            TransactionRecord record = iterator.next();
            if (record.payload instanceof ParsedToken) {
                ParsedToken token = (ParsedToken) record.payload;
                if (token.type == 3 || token.type == 2) {
                    return token;
                }
            }
        }

        int end = TransactionFactory.flowCounter + 29;
        TransactionFactory.flowState = end % 128;
        int last = TransactionFactory.flowCounter + 65;
        TransactionFactory.flowState = last % 128;
        return null;
    }

    /**
     * Sets the key that decode depends on; the static initializer calls this first.
     */
    static void initKey() {
        TransactionFactory.cipherKey = 6242926246217161981L;
    }

    /**
     * kind must be non-null, and value ends up either in a valid ParsedToken or in a plain
     * Payload, so the result is never null.
     */
    public static Payload create(String kind, String lengthField, String value, int transactionType) {
        Payload result = null;
        if (kind.equalsIgnoreCase(TransactionFactory.decode("").intern())) {
            // Under TRANSACTION_TYPE_MC the length field picks type 0 or 1, or -1 if it matches
            // neither string. TRANSACTION_TYPE_VISA gives 3, and any other type gives -1.
            int tokenType = -1;
            if (transactionType == EmvHceConstants.TRANSACTION_TYPE_MC) {
                if (lengthField.equals(TransactionFactory.decode("").intern())) {
                    tokenType = 0;
                } else if (lengthField.equals(TransactionFactory.decode("").intern())) {
                    int step = TransactionFactory.flowState + 17;
                    TransactionFactory.flowCounter = step % 128;
                    int next = TransactionFactory.flowCounter + 43;
                    TransactionFactory.flowState = next % 128;
                    tokenType = 1;
                }
            } else if (transactionType == EmvHceConstants.TRANSACTION_TYPE_VISA) {
                tokenType = 3;
            }

            ParsedToken token = new ParsedToken(tokenType, value);
            if (!token.isValid()) {
                int step = TransactionFactory.flowState + 13;
                TransactionFactory.flowCounter = step % 128;
            } else {
                int step = TransactionFactory.flowState + 9;
                TransactionFactory.flowCounter = step % 128;
                result = token;
            }
        } else if (kind.equalsIgnoreCase(TransactionFactory.decode("").intern())) {
            int tokenType = transactionType != EmvHceConstants.TRANSACTION_TYPE_MC ? -1 : 2;
            ParsedToken token = new ParsedToken(tokenType, value);
            if (token.isValid()) {
                result = token;
            }
        }

        return result == null ? new Payload(value) : result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
