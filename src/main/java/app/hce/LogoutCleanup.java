package app.hce;

/**
 * Local data dropped at logout besides the session caches: the phone contacts marked with the
 * user's Bizum state.
 */
public final class LogoutCleanup {

    private LogoutCleanup() {
    }

    /**
     * Empties the contacts cache and expires it, so the next read queries the device again.
     */
    public static void clear() {
        ContactsCache.setContactoBizumList(null);
        ContactsCache.setCacheTime(0);
    }
}
