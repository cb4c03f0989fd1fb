/*
 * Results that CardLockManager reports back, implemented by CardController as UI updates. The
 * String parameters carry a message already resolved from the numeric error code through
 * ErrorMessages.
 */
package app.hce;

public interface CardCallback {
    void showRequestError(String str);

    void showStatusError(String str);

    void applyStatus(CardStatusInfo statusInfo);

    void onUnlocked();

    void onUnlockError(String str);

    void onEcommerceSecured();

    void onEcommerceError(String str);

    void onRoamingUpdated();

    void onRoamingError(String str);

    void onEcommerceUpdated();

    void onEcommerceUpdateError(String str);

    void onSettingsUpdated();

    void onSettingsError(String str);

    void onSessionError();
}
