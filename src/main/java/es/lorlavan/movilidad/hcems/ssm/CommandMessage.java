/*
 * Builds a TLV envelope whose constructor passes the given name and two BigIntegerPair values,
 * each made from hex bytes returned by a private string transform. The transform runs the input
 * chars through CipherUtil.do__2 with the static key. It then rewrites chars from index 4 onward
 * using a branch chosen by the static counters, which change on every call.
 */
package es.lorlavan.movilidad.hcems.ssm;

import es.lorlavan.movilidad.hcems.cca.crypto.HexCodec;
import es.lorlavan.movilidad.tlv.TlvEnvelope;
import app.hce.CipherUtil;

public final class CommandMessage extends TlvEnvelope {
    private static int stateIndex;
    private static int stateCounter = 1;
    private static long scrambleKey = -2065210121242359255L;

    public CommandMessage(String name) {
        super(name, new BigIntegerPair(HexCodec.hexToBytes(unscramble("").intern())), new BigIntegerPair(HexCodec.hexToBytes(unscramble("").intern())));
    }

    private static String unscramble(String value) {
        int i = stateIndex + 113;
        stateCounter = i % 128;
        if (i % 2 == 0) ;
        char[] chars = null;
        if (value != null) {
            int k = stateCounter + 69;
            stateIndex = k % 128;
            if (k % 2 == 0) ;
            chars = value.toCharArray();
        }
        chars = CipherUtil.do__2(scrambleKey, chars);
        int i1 = 4;
        while (i1 < chars.length) {
            int i2 = stateIndex + 33;
            stateCounter = i2 % 128;
            if (i2 % 2 == 0) {
                chars[i1] = (char) ((chars[i1] | chars[5 * i1]) / ((i1 << 2) - scrambleKey));
                i1 += 64;
            } else {
                chars[i1] = (char) (chars[i1] ^ chars[i1 % 4] ^ (scrambleKey * (i1 - 4)));
                i1++;
            }
        }
        // The first four chars only feed the XOR step through chars[i1 % 4] and are dropped here,
        // so the result is four chars shorter than the transformed array.
        return new String(chars, 4, chars.length - 4);
    }

}
