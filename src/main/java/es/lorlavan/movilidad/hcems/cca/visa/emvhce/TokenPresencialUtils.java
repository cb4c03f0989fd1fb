/*
 * Stores and reads two token-renewal thresholds, a use count and an hour margin, in Android
 * SharedPreferences, and grades a stored Visa token entity against them. Preference names and keys
 * are built at run time by decodeString from a character table that the static initializer fills
 * before any method runs. The public validateTokenVisa reads both thresholds and passes them to
 * the private overload, which returns a status code. Every method also advances the shared
 * counters stepIndex and sequence modulo 128, and some branches depend on their parity.
 */
package es.lorlavan.movilidad.hcems.cca.visa.emvhce;

import android.content.Context;
import android.content.SharedPreferences;

import es.lorlavan.movilidad.hcems.cca.visa.emvhce.model.TagsTokenizadosPresencial;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import com.google.gson.Gson;

public class TokenPresencialUtils {
    /**
     * XOR mask for decodeString; it is set in initTables together with encodedChars.
     */
    private static long decodeKey;
    /**
     * stepIndex and sequence are shared, unsynchronized counters that every method rewrites modulo
     * 128.
     */
    private static int stepIndex = 1;
    private static int sequence;
    private static char[] encodedChars;
    private static final String SALT_PASS = "";
    private static final String TOKEN_NAME = "";
    private static final String TOKEN_PREF = "";
    private static final String NUMBER_USES_TOKEN_RENEW = "";
    private static final int DEFAULT_NUMBER_USES_TOKEN_RENEW = 0;
    private static final String NUMBER_HOURS_TOKEN_RENEW = "";
    private static final int DEFAULT_NUMBER_HOURS_TOKEN_RENEW = 0;
    private static final String TAG;

    static {
        // Must run before TAG or any other member calls decodeString, because that reads
        // encodedChars and decodeKey.
        initTables();
        TAG = TokenPresencialUtils.class.getName();
        int i = stepIndex + 57;
        sequence = i % 128;
    }

    private static String decodeString(char key, int length, int offset) {
        char[] cArr = new char[length];
        int i2 = sequence + 37;
        stepIndex = i2 % 128;
        for (int i3 = 0; i3 < length; i3++) {
            int i4 = stepIndex + 113;
            sequence = i4 % 128;
            // Each output char is the table char at offset+i3, XORed with i3 times decodeKey and
            // then with key, narrowed to 16 bits; the caller must keep offset+length within the
            // table.
            cArr[i3] = (char) (int) (encodedChars[offset + i3] ^ i3 * decodeKey ^ key);
        }
        return new String(cArr);
    }

    static void initTables() {
        encodedChars = new char[]{};
        decodeKey = -3974668829994807545L;
    }

    public static TagsTokenizadosPresencial loadTagTokenizadosPresencial(Context context, String entry) {
        int i2 = stepIndex + 51;
        sequence = i2 % 128;
        // Both arguments are ignored and null is passed on, so the null branch of
        // generateTagsTokenizadosPresencial makes this return null.
        TagsTokenizadosPresencial tagsTokenizadosPresencial = generateTagsTokenizadosPresencial((String) null);
        int i3 = sequence + 107;
        stepIndex = i3 % 128;
        return tagsTokenizadosPresencial;
    }

    public static boolean setRenewTokenUses(Context pContext, int uses) {
        int i = sequence + 125;
        stepIndex = i % 128;
        // Zero or a negative count is refused before any write takes place.
        if (!(uses > 0)) {
            return false;
        }
        int i2 = sequence + 115;
        stepIndex = i2 % 128;
        SharedPreferences.Editor edit = pContext.getSharedPreferences(decodeString('\u50ea', 25, 0).intern(), 0).edit();
        edit.putInt(decodeString('\u2e8d', 10, 25).intern(), uses);
        // commit writes synchronously and reports whether it succeeded, so a failed write returns
        // false.
        if (!edit.commit()) {
            return false;
        }
        int i3 = sequence + 55;
        stepIndex = i3 % 128;
        return true;
    }

    public static boolean setRenewTokenHours(Context pContext, int hours) {
        int i = sequence + 73;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            // dereferences null on purpose, always throws NullPointerException
            ((TokenPresencialUtils) null).superHashCode();
            // As in setRenewTokenUses, values of zero or less are refused and nothing is stored.
            if (hours <= 0) {
                return false;
            }
        } else if (hours <= 0) {
            return false;
        }
        SharedPreferences.Editor edit = pContext.getSharedPreferences(decodeString('\u50ea', 25, 0).intern(), 0).edit();
        edit.putInt(decodeString('\0', 10, 35).intern(), hours);
        if (!edit.commit()) {
            return false;
        }
        int i3 = sequence + 111;
        stepIndex = i3 % 128;
        return true;
    }

    public static int getRenewTokenUses(Context pContext) {
        int i = stepIndex + 21;
        sequence = i % 128;
        // Returns 0 when the key has never been written.
        int i3 = pContext.getSharedPreferences(decodeString('\u50ea', 25, 0).intern(), 0).getInt(decodeString('\u2e8d', 10, 25).intern(), 0);
        int i4 = stepIndex + 1;
        sequence = i4 % 128;
        return i3;
    }

    public static int getRenewTokenHours(Context pContext) {
        int i = stepIndex + 61;
        sequence = i % 128;
        SharedPreferences sharedPreferences;
        String decodeString;
        if (i % 2 == 0) {
            sharedPreferences = pContext.getSharedPreferences(decodeString('\u50ea', 25, 0).intern(), 0);
            decodeString = decodeString('\0', 10, 35);
        } else {
            sharedPreferences = pContext.getSharedPreferences(decodeString('\u50ea', 106, 1).intern(), 0);
            decodeString = decodeString('\0', 2, 69);
        }
        // Returns 0 when the key is absent.
        int i4 = sharedPreferences.getInt(decodeString.intern(), 0);
        int i6 = sequence + 75;
        stepIndex = i6 % 128;
        return i4;
    }

    /**
     * Returns -1 for a null entity, 1 if C09 is zero or less, 2 if C09 is at or below the use
     * threshold i, 3 if C05 is at or before now, 0 if C05 minus the margin i2 is still after now,
     * and otherwise 4 or 2.
     */
    private static int validateTokenVisa(Hce04Entity hce02, int i, int i2) {
        int yearDigitMode = -1;
        if (hce02 != null) {
            int i3 = hce02.C09.intValue();
            Date date = new Date();
            Calendar instance = GregorianCalendar.getInstance();
            instance.setTime(date);
            Date time = instance.getTime();
            int result = 4;
            // Takes the fourth character of the year, which is the last digit of a four-digit
            // year.
            int yearDigit = Integer.parseInt(String.valueOf(instance.get(1)).substring(3, 4));
            Date startOfYear = new GregorianCalendar(instance.get(1), 0, 1).getTime();
            // Whole hours elapsed since January 1 of the current year.
            int hoursOfYear = (int) ((time.getTime() - startOfYear.getTime()) / 1000L / 3600L);
            String str = hce02.C10;
            // A null C10 throws here. When C10 equals the decoded one-char value, counter parity
            // picks the mode; otherwise the mode stays -1.
            if (str.hashCode() == 50 && str.equals(decodeString('\0', 1, 45).intern())) {
                int i4 = sequence + 109;
                stepIndex = i4 % 128;
                yearDigitMode = (i4 % 2 != 0) ? 0 : 1;
            }
            long now;
            if (yearDigitMode != 0) {
                // Year digit 7 with 100 hours elapsed gives 7*10000+100 = 70100, so C05 must use
                // this same digit-and-hours form.
                now = yearDigit * 10000 + hoursOfYear;
            } else {
                now = System.currentTimeMillis() / 1000L;
            }
            // Parsed before the C09 checks, so a non-numeric C05 throws even if C09 would have
            // returned 1.
            long expiration = Long.parseLong(hce02.C05);
            if (i3 <= 0) {
                return 1;
            }
            if (i3 <= i) {
                return 2;
            }
            if (expiration > now) {
                if (expiration - i2 > now) {
                    return 0;
                }
                int i5 = sequence + 23;
                stepIndex = i5 % 128;
                if (i5 % 2 == 0) {
                    result = 2;
                }
                int i6 = sequence + 123;
                stepIndex = i6 % 128;
                if (i6 % 2 == 0) {
                    // dereferences null on purpose, always throws NullPointerException
                    ((TokenPresencialUtils) null).superHashCode();
                }
                return result;
            }
            int i5 = stepIndex + 41;
            sequence = i5 % 128;
            int i7 = sequence + 95;
            stepIndex = i7 % 128;
            if (i7 % 2 == 0) {
                // dereferences null on purpose, always throws NullPointerException
                ((TokenPresencialUtils) null).superHashCode();
            }
            return 3;
        }
        return -1;
    }

    public static TagsTokenizadosPresencial generateTagsTokenizadosPresencial(String serializedTagsTokenizadosPresencial) {
        int i = stepIndex + 19;
        sequence = i % 128;
        if (serializedTagsTokenizadosPresencial != null) {
            // Gson maps the JSON fields onto the model and throws on malformed JSON.
            TagsTokenizadosPresencial tagsTokenizadosPresencial = new Gson().fromJson(serializedTagsTokenizadosPresencial, TagsTokenizadosPresencial.class);
            int i2 = sequence + 5;
            stepIndex = i2 % 128;
            return tagsTokenizadosPresencial;
        }
        int i3 = sequence + 53;
        stepIndex = i3 % 128;
        return null;
    }

    public static int validateTokenVisa(Context pContext, Hce04Entity hce02) {
        int i = stepIndex + 29;
        sequence = i % 128;
        if (i % 2 != 0) {
            int validateTokenVisa = validateTokenVisa(hce02, getRenewTokenUses(pContext), getRenewTokenHours(pContext));
            // dereferences null on purpose, always throws NullPointerException
            ((TokenPresencialUtils) null).superHashCode();
            return validateTokenVisa;
        }
        // Both thresholds are read from preferences on every call and are 0 when unset.
        return validateTokenVisa(hce02, getRenewTokenUses(pContext), getRenewTokenHours(pContext));
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
