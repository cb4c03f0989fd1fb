package app.hce;

/**
 * In-memory group of the Bizum (C2C) key events of the session, reset with AppPreferences.
 * Nothing in the app records into it, so reset has nothing to clear.
 */
public final class C2cKeyEventGroup {

    private C2cKeyEventGroup() {
    }

    public static void reset() {
    }
}
