package app.hce;

/**
 * Centralizes the Bizum eligibility rules shared by the various flows:
 * whether the feature is active for the user and whether the main MSISDN
 * belongs to the Bizum "prefix 3" family when the application-wide
 * break flag is set.
 *
 */
public final class BizumEligibility {

    /**
     * Returns whether Bizum is enabled for the user: feature flag on,
     * user is an active Bizum user and the third character of the main
     * MSISDN is a Bizum-eligible digit (3, 4 or 5).
     *
     * @return true when all Bizum eligibility conditions are met
     */
    public static boolean isBizumActive() {
        // Short-circuits in order. The last check needs a non-empty msisdns whose first entry has
        // at least three characters, otherwise it throws.
        return  AppPreferences.getInstance().mobileUnderC2C &&
                AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum() &&
                AppPreferences.getInstance().tokens.get(0).substring(2, 3).matches("[345]");
    }

    /**
     * Returns whether Bizum is enabled, the application-wide break flag is set and
     * the third character of the main MSISDN is '3'.
     *
     * @return true when all conditions are met, false otherwise
     */
    public static boolean isBizumPrefix3() {
        if(isBizumActive()) {
            String phone = AppPreferences.getInstance().tokens.get(0);
            // flagBreak narrows the active set: the character at index 2 must be '3', one of the
            // [345] already accepted.
            if ((AppSettings.flagBreak) && phone.substring(2, 3).equals("3")) {
                return true;
            }
        }
        return false;
    }
}
