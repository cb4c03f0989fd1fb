/*
 * Numeric codes that RootDetector stores in AppPreferences.rootTokenCode to say which check
 * failed; each value equals the number in its name. The fields are public static and not final, so
 * code elsewhere can reassign them.
 */
package app.hce;

public final class TokenCodes {

    /**
     * 14000 is the only code for the process maps check. Codes from 8006 to 8013 are set only when
     * AppSettings.defaultLevel is 2 or above.
     */
    public static int TOKEN_14000 = 14000;
    public static int TOKEN_9001 = 9001;
    public static int TOKEN_8007 = 8007;
    public static int TOKEN_8008 = 8008;
    public static int TOKEN_9002 = 9002;
    public static int TOKEN_8009 = 8009;
    public static int TOKEN_9003 = 9003;
    public static int TOKEN_9004 = 9004;
    public static int TOKEN_8000 = 8000;
    public static int TOKEN_10002 = 10002;
    public static int TOKEN_8010 = 8010;
    public static int TOKEN_9005 = 9005;
    public static int TOKEN_9006 = 9006;
    public static int TOKEN_8002 = 8002;
    public static int TOKEN_8011 = 8011;
    public static int TOKEN_8001 = 8001;
    public static int TOKEN_11000 = 11000;
    public static int TOKEN_8003 = 8003;
    public static int TOKEN_8012 = 8012;
    public static int TOKEN_11001 = 11001;
    public static int TOKEN_8005 = 8005;
    public static int TOKEN_11002 = 11002;
    public static int TOKEN_11003 = 11003;
    public static int TOKEN_9007 = 9007;
    public static int TOKEN_11004 = 11004;
    public static int TOKEN_9008 = 9008;
    public static int TOKEN_12000 = 12000;
    public static int TOKEN_8013 = 8013;
    public static int TOKEN_10000 = 10000;
    public static int TOKEN_13000 = 13000;
    public static int TOKEN_8006 = 8006;
    public static int TOKEN_9000 = 9000;
    public static int TOKEN_10001 = 10001;
}
