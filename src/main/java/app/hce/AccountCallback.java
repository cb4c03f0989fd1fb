package app.hce;

/**
 * Outcomes of an account save, as forwarded by AccountChangeCallback.
 */
public interface AccountCallback {
    void onSessionExpired();

    void onAccountSaved(int id);

    void onError(String message);
}
