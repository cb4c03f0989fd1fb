package app.hce;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.lorlavan.walletmb.App;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Phone-number helpers: character stripping, normalization of Spanish
 * MSISDNs (adding the {@code +34} prefix when needed) and currency
 * formatting.
 *
 */
public final class PhoneNumbers {

    /**
     * Removes whitespace, dashes, parentheses, brackets, asterisks, slashes,
     * commas, semicolons, the letter {@code N} and {@code #} from a raw phone
     * string so the value can be validated and normalized.
     *
     * @param phoneMSISDN raw phone string
     * @return phone string with formatting characters removed
     */
    private static String stripPhoneFormatting(String phoneMSISDN) {
        // Only uppercase N is removed. The replacements are regexes, so each special character is
        // escaped.
        return phoneMSISDN.replaceAll("\\s+", "")
                .replaceAll("-", "")
                .replaceAll(" ", "")
                .replaceAll("\\(", "")
                .replaceAll("\\)", "")
                .replaceAll("\\[", "")
                .replaceAll("\\]", "")
                .replaceAll("\\*", "")
                .replaceAll("\\/", "")
                .replaceAll("\\,", "")
                .replaceAll("\\;", "")
                .replaceAll("N", "")
                .replaceAll("\\#", "");
    }

    /**
     * Normalizes a Spanish MSISDN to {@code +34XXXXXXXXX} when it is a valid
     * 9-digit mobile starting with 6 or 7. Also accepts international
     * numbers prefixed with {@code 00346}/{@code 00347} and strips separators.
     *
     * @param phoneMSISDN input phone number (MSISDN) with optional separators
     * @return normalized phone string or empty string if validation fails
     */
    public static String normalizeSpanishPhone(String phoneMSISDN) {
        // Null or empty input returns "", as does every rejection below.
        if (phoneMSISDN == null || phoneMSISDN.isEmpty()) {
            return "";
        }

        // isValidPhone gets the raw text and strips it itself before testing the +34 and 0034
        // prefixes.
        String rawPhone = phoneMSISDN;
        phoneMSISDN = PhoneNumbers.stripPhoneFormatting(phoneMSISDN);

        // Rejects anything that is not a dialable number after stripping.
        if (!PhoneNumberUtils.isGlobalPhoneNumber(phoneMSISDN)) {
            return "";
        }

        // Si no es un internacional valido se comprueban longitud y prefijo
        if (!PhoneNumbers.isValidPhone(rawPhone)) {
            // Es un telefono de menos de 9 digitos -> repartos
            if (phoneMSISDN.length() < 9) {
                // These two checks run only when isValidPhone rejects the raw text, so foreign
                // internationals skip them.
                return "";
            }
            // Esta en formato internacional pero no es movil de espana -> repartos
            else if (phoneMSISDN.startsWith("00") &&
                    (!phoneMSISDN.startsWith("00346") && !phoneMSISDN.startsWith("00347"))) {
                return "";
            }
        }

        // Si no es formato internacional ni movil -> repartos
        if (!phoneMSISDN.startsWith("+") && !phoneMSISDN.startsWith("6") &&
                !phoneMSISDN.startsWith("7") && !phoneMSISDN.startsWith("00")) {
            return "";
        }

        // Si es formato internacional espana pero no es movil -> repartos
        if (phoneMSISDN.startsWith("+34") &&
                (!phoneMSISDN.startsWith("+346") && !phoneMSISDN.startsWith("+347"))) {
            return "";
        }

        // Formato nacional. Si no tiene un tamano normal -> repartos
        if ((!phoneMSISDN.startsWith("+") && !phoneMSISDN.startsWith("00")) &&
                phoneMSISDN.length() != 9) {
            return "";
        } else if (phoneMSISDN.startsWith("+34")) { //Formato espana
            // +34 plus nine digits is 12 characters.
            if (phoneMSISDN.length() != 12) {
                return "";
            }
        } else if (phoneMSISDN.startsWith("0034")) { //Formato espana
            // 0034 plus nine digits is 13 characters.
            if (phoneMSISDN.length() != 13) {
                return "";
            }
        }

        // Sin prefijo internacional
        if (phoneMSISDN.startsWith("6") || phoneMSISDN.startsWith("7")) {
            // Only nine-digit national mobiles reach here without a prefix, and they gain +34:
            // "612 345 678" gives "+34612345678".
            if (phoneMSISDN.length() == 9) { // Movil notificable
                phoneMSISDN = "+34".concat(phoneMSISDN);
            }
        }

        // Other accepted forms come back stripped but otherwise unchanged. "0034612345678" keeps
        // its 0034 and foreign "+44..." numbers pass through, while "+34912345678" was rejected
        // above as not mobile.
        return phoneMSISDN;
    }

    /**
     * Returns whether the phone number (MSISDN) is an international number
     * (prefixed with {@code +} or {@code 00}) outside Spain made of digits.
     *
     * @param phoneMSISDN phone number to validate (may contain separators)
     * @return {@code true} when the number is a non-Spanish international number
     */
    public static boolean isValidPhone(String phoneMSISDN) {
        if (phoneMSISDN == null || phoneMSISDN.isEmpty()) {
            return false;
        }

        String rawPhone = phoneMSISDN;
        phoneMSISDN = PhoneNumbers.stripPhoneFormatting(phoneMSISDN);

        if (phoneMSISDN.length() < 6 && phoneMSISDN.startsWith("00")) {
            return false;
        } else if (phoneMSISDN.length() < 7) {
            // Fewer than seven characters after stripping is never valid.
            return false;
        } else if (!phoneMSISDN.startsWith("+") && !phoneMSISDN.startsWith("00")) {
            return false;
        } else if (phoneMSISDN.startsWith("+") && phoneMSISDN.startsWith("+34")) {
            return false;
        } else if (phoneMSISDN.startsWith("00") && phoneMSISDN.startsWith("0034")) {
            return false;
        } else { // Valida solo sin contar el + inicial
            // The first character, '+' or a '0', is skipped: "+447911123456" is true, and any
            // non-digit after the first character makes it false.
            return TextUtils.isDigitsOnly(phoneMSISDN.substring(1));
        }
    }

    /**
     * Returns whether the given string, ignoring spaces, contains characters
     * outside the allowed set (letters, digits, accented vowels, the letter
     * {@code ñ} and the characters {@code ' . # $ -}).
     *
     * @param concept input text to validate
     * @return {@code true} when the string contains any invalid character
     */
    public static boolean hasInvalidCharacters(String concept) {
        // Only spaces are removed, not tabs. Text that is empty after that fails the match and
        // counts as invalid.
        return !(concept.replaceAll(" ", "").matches("^[a-zA-Z0-9\u00e1\u00e9\u00ed\u00f3\u00fa\u00c1\u00c9\u00cd\u00d3\u00da\u00e0\u00e8\u00ec\u00f2\u00f9\u00c0\u00c8\u00cc\u00d2\u00d9\u00e4\u00c4\u00eb\u00cb\u00ef\u00cf\u00f6\u00d6\u00fc\u00dc\u00f1\u00d1'.#$-]+$"));
    }

    /**
     * Formats a cents string into the Spanish currency representation (e.g. "123,45 €").
     *
     * @param amount amount expressed as a string in cents (e.g. "12345" becomes "123,45 €")
     * @return formatted amount or the original string when parsing fails
     */
    public static String formatCurrency(String amount){
        if (amount == null){
            return "";
        }
        if (amount.contains("-")) {
            // Every '-' is removed and one is put in front: "1234-" becomes "-1234".
            amount = "-".concat(amount.replace("-", ""));
        }
        try{
            // Parsed as float, so cent amounts above 16777216 lose precision before formatting.
            Float amountF = Float.parseFloat(amount)/100f;
            Locale spanishLocale = new Locale("es", "ES");

            return DecimalFormat.getCurrencyInstance(spanishLocale).format(amountF);
        } catch (NumberFormatException ignore) {
            return amount;
        }
    }

    /**
     * Counts occurrences of {@code c} in the given string.
     *
     * @param text input string to scan
     * @param c character to count
     * @return number of occurrences
     */
    public static int countChar(String text, String c) {
        // Only the first character of c is counted; an empty c throws
        // StringIndexOutOfBoundsException.
        char caracter = c.charAt(0);
        int c0 = 0;
        int x = 0;
        while (x < text.length()) {
            if (text.charAt(x) == caracter) {
                c0++;
            }
            x++;
        }
        return c0;
    }

    /**
     * Returns the string resource {@code idString} from the
     * Localized Context singleton
     *
     * @param idString ID of string resource
     * @return         Localized string
     */
    public static String getStringResource(int idString) {
        return App.getApplicationInstance().getLocalizedContext().getString(idString);
    }
}
