/*
 * Keeps one shared static timestamp and reports expiry once more than ten minutes (600000 ms) have
 * passed since it.
 */
package app.hce;

public class CacheExpiry {

    private static long cacheTime = 0;
    private static long cacheInterval = 10 * 60 * 1000;

    public static void setCacheTime(long time) {
        cacheTime = time;
    }

    public static boolean isCacheExpired(long timeNow) {
        return timeNow - cacheTime > cacheInterval;
    }
}
