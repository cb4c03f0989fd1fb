/*
 * Sends commands and picks the response type for a command name. sendMessage packs the command
 * name and each argument into a CommandMessage as TLV entries. It then passes the envelope's
 * string form to DefaultSSM.execAsync, together with a ResponseHandler. createMessage compares a
 * command against names produced by decodeString and returns the first matching BaseMessage
 * subtype, or a plain BaseMessage if none match. decodeString reads the static data and initKey
 * set by initKeys, which the static initializer calls first; the static counters are updated as a
 * side effect in several methods.
 */
package es.lorlavan.movilidad.hcems.ssm;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.tlv.ByteUtils2;
import es.lorlavan.movilidad.tlv.Tlv;

import java.util.AbstractCollection;

public class SsmMessenger {
    static int stateCounter = 1;
    /**
     * Source chars for decodeString; each name is read as a slice given by offset and size.
     */
    private static char[] data;
    /**
     * Mixed into every decoded char, scaled by the char's position.
     */
    private static long initKey;
    static int stateIndex;


    static {
        initKeys();
        SsmMessenger.class.getName();
        int i = stateCounter + 55;
        stateIndex = i % 128;
        if (i % 2 == 0);
    }

    /**
     * Output char n is data[offset + n] XOR (n * initKey) XOR init, cut to its low 16 bits by the
     * char cast. For n = 0 the key term is 0, so the first char is just data[offset] ^ init. A
     * '\0' init leaves only the positional key term. offset + size must stay within data.
     */
    static String decodeString(char init, int offset, int size) {
        int i = stateCounter + 109;
        stateIndex = i % 128;
        char[] chars = i % 2 != 0 ? new char[size] : new char[size];
        // odd counter values start filling at index 1
        int n = i % 2 != 0 ? 1 : 0;
        while (n < size) {
            chars[n] = (char) (data[offset + n] ^ (n * initKey) ^ init);
            n++;
        }
        int j = stateCounter + 83;
        stateIndex = j % 128;
        if (j % 2 == 0);
        return new String(chars);
    }

    // Maps a command name to the response object that parses its result
    static BaseMessage createMessage(String command) {
        int i = stateIndex + 23;
        stateCounter = i % 128;
        if (i % 2 == 0);
        BaseMessage message;
        // Names are decoded and interned again on every comparison, and the first match wins, so
        // two names map to ActivationMessage and four to SecureMessage. A null command throws
        // NullPointerException at this first equals.
        if (command.equals(decodeString('\u4972', 0, 8).intern())) {
            message = new SignedMessage();
        } else if (command.equals(decodeString('\ue3f2', 8, 7).intern())) {
            message = new ActivationMessage();
        } else if (command.equals(decodeString('\u3733', 15, 8).intern())) {
            message = new ActivationMessage();
        } else if (command.equals(decodeString('\ucd98', 23, 11).intern())) {
            message = new PingMessage();
        } else if (command.equals(decodeString('\uebe0', 34, 11).intern())) {
            message = new OtpMessage();
        } else if (command.equals(decodeString('\u795f', 45, 11).intern())) {
            message = new SecureMessage();
        } else if (command.equals(decodeString('\u469c', 56, 5).intern())) {
            message = new TransactionMessage();
        } else if (command.equals(decodeString('\0', 61, 10).intern())) {
            message = new DeviceMessage();
        } else if (command.equals(decodeString('\u3b34', 71, 4).intern())) {
            message = new EmptyMessage();
        } else if (command.equals(decodeString('\ubc00', 75, 5).intern())) {
            message = new SignatureMessage();
        } else if (command.equals(decodeString('\0', 80, 7).intern())) {
            message = new PairMessage();
        } else if (command.equals(decodeString('\u8e9e', 87, 7).intern())) {
            message = new ResponseMessage();
        } else if (command.equals(decodeString('\ue554', 94, 11).intern())) {
            message = new SecureMessage();
        } else if (command.equals(decodeString('\uba76', 105, 8).intern())) {
            message = new SecureMessage();
        } else if (command.equals(decodeString('\ufa6a', 113, 8).intern())) {
            message = new SecureMessage();
        } else if (command.equals(decodeString('\0', 121, 9).intern())) {
            message = new AckMessage();
        } else if (command.equals(decodeString('\0', 130, 7).intern())) {
            message = new NotifyMessage();
        } else if (command.equals(decodeString('\u1691', 137, 11).intern())) {
            message = new CounterMessage();
            int i1 = stateIndex + 11;
            stateCounter = i1 % 128;
            if (i1 % 2 != 0);
        } else {
            // The last three names are tested in a conditional chain, and any unmatched command
            // falls through to a plain BaseMessage.
            message = command.equals(decodeString('\u8698', 148, 10).intern()) ? new CodeMessage()
                    : command.equals(decodeString('\0', 158, 19).intern()) ? new PaymentMessage()
                    : command.equals(decodeString('\u8e0a', 177, 9).intern()) ? new ErrorMessage() : new BaseMessage();
        }
        return message;
    }

    /**
     * Sets the table and key that decodeString depends on; it must run before any name is decoded.
     */
    static void initKeys() {
        data = new char[]{};
        initKey = 2225244540452582626L;
    }

    public static void sendMessage(DefaultSSM DefaultSSM, ResponseListener listener, String rcommand, Object... args) throws CodedException {
        // The envelope gets a null name; the command is always its first entry, followed by the
        // arguments in order.
        CommandMessage _tlv = new CommandMessage(null);
        _tlv.addEntry(rcommand, false);
        // With no arguments the envelope holds only the command entry.
        int length = args.length;
        for (int i = 0; i < length; i++) {
            Object arg = args[i];
            // A null argument still adds an entry via addEntry(null, false); objects of any type
            // not tested below add nothing.
            if (arg != null) {
                // SsmText values go through addEntry with the flag set to true, while plain
                // Strings use false.
                if (!(arg instanceof SsmText)) {
                    if (arg instanceof String) {
                        int k = stateCounter + 63;
                        stateIndex = k % 128;
                        if (k % 2 != 0)
                            ;
                        _tlv.addEntry((String) arg, false);
                    } else if (arg instanceof Integer) {
                        // Integers use tag 2 with the bytes from ByteUtils2.toBytes.
                        _tlv.entries.add(new Tlv(2, ByteUtils2.toBytes(((Integer) arg).intValue())));
                    } else if (arg instanceof Boolean) {
                        AbstractCollection collection = _tlv.entries;
                        byte[] bytes;
                        if (((Boolean) arg).booleanValue()) {
                            // Booleans use tag 1 with a single byte: -1 for true, 0 for false.
                            bytes = new byte[]{-1};
                            int i1 = stateIndex + 109;
                            stateCounter = i1 % 128;
                            if (i1 % 2 != 0);
                        } else {
                            bytes = new byte[]{0};
                        }
                        collection.add(new Tlv(1, bytes));
                    } else if (arg instanceof byte[]) {
                        // Byte arrays use tag 4 with the given array as the value.
                        _tlv.entries.add(new Tlv(4, (byte[]) arg));
                    }
                } else {
                    _tlv.addEntry(((SsmText) arg).value, true);
                }
            } else {
                _tlv.addEntry(null, false);
            }
        }
        // The handler is built from rcommand, the same DefaultSSM and the listener, so the reply
        // can be matched to this command.
        DefaultSSM.execAsync(_tlv.toString(), new ResponseHandler(rcommand, DefaultSSM, listener));
    }
}
