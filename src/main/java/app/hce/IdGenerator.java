/*
 * Builds a 36-character transaction id from the current time plus random characters taken from
 * ALLOWED_CHARS.
 */
package app.hce;

import java.util.Random;

public final class IdGenerator {

    private static final String ALLOWED_CHARS = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNOPQRSTUVWXYZ234567890";
    private static final Random random = new Random();

    // Current time in milliseconds, padded with random characters up to 36 characters.
    public static String generateId() {
        String transactionId = String.valueOf(System.currentTimeMillis());

        if (transactionId.length() < 36) {
            // For example, a 13-digit millisecond value needs 36 − 13 = 23 random characters.
            int missingChars = 36 - transactionId.length();
            StringBuilder padding = new StringBuilder(missingChars);

            for (int i = 0; i < missingChars; i++) {
                padding.append(ALLOWED_CHARS.charAt(random.nextInt(ALLOWED_CHARS.length())));
            }
            transactionId += padding.toString();
        } else if (transactionId.length() > 36) {
            transactionId = transactionId.substring(0, 35);
        }
        return transactionId;
    }
}
