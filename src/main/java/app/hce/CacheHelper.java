package app.hce;

/**
 * Local data dropped at logout and on a restart besides the session caches of
 * ClearCacheUseCase: the phone contacts marked with the user's Bizum state.
 */
public final class CacheHelper {

    private CacheHelper() {
    }

    /**
     * Empties the contacts cache and expires it, so the next read queries the device again.
     */
    public static void clear() {
        ContactsCache.setContactoBizumList(null);
        ContactsCache.setCacheTime(0);
    }
}
