/*
 * Carries the outer part of a report: an id, source, message, code and one Payload, filled in by
 * ReportSender in the same package. The static decode turns a data string into text by XOR against
 * a four-char register, calling CharCipher.step for each position, and against the static key
 * fields. The label initializer calls decode for each new instance.
 */
package es.lorlavan.movilidad.hcems.report;

import app.hce.CharCipher;

public final class RequestData {
    private static char keyChar = '\u5642';
    private static int keyInt;
    private static int flowState;
    private static long keyLong;
    private static int flowSeed = 1;

    String source;
    String message;
    int code;
    Integer id;
    Payload detail;

    private String label = decode("", 0, '\0', "", "").intern();

    // Decodes an obfuscated string using a rolling register advanced by CharCipher
    private static String decode(String registerText, int shift, char mask, String data, String keyText) {
        char[] key = null;
        if (keyText != null) {
            key = keyText.toCharArray();
            // The flowState updates in these branches do not influence the decoded output.
            flowState = (flowSeed + 63) % 128;
        }
        char[] input = null;
        if (data != null) {
            flowState = (flowSeed + 111) % 128;
            input = data.toCharArray();
        }
        char[] registerChars = null;
        if (registerText != null) {
            flowState = (flowSeed + 65) % 128;
            registerChars = registerText.toCharArray();
        }
        char[] register = registerChars.clone();
        char[] counter = key.clone();
        // Only the first register char is mixed with mask, and shift is added to key index 2, so
        // keyText needs at least three chars.
        register[0] = (char) (mask ^ register[0]);
        counter[2] += (char) shift;
        int length = input.length;
        char[] output = new char[length];
        for (int i = 0; i < length; i++) {
            CharCipher.step(register, counter, i);
            // Reads register slot (i + 3) % 4, for example slot 3 for i = 0 and slot 0 for i = 1,
            // so the register needs four chars. The combined value is cut to 16 bits by the char
            // cast.
            output[i] = (char) (int) (input[i] ^ register[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(output);
    }
}
