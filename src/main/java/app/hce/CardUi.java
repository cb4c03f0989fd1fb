package app.hce;

import java.util.Date;

/**
 * Card settings screen driven by CardController. Flags arrive already evaluated, and the date
 * parameters are null whenever the flag is false.
 */
public interface CardUi {
    void showLoading();

    void hideLoading();

    void showRequestError(String str);

    void showStatusError(String str);

    void setRoamingState(boolean flag, Date date, Date date2);

    void setContactlessState(boolean flag);

    void setCeindState(boolean flag, Date date, Date date2);

    void setCesindState(boolean flag);

    void setOnOff(boolean flag);

    void onUnlocked();

    void showUnlockError(String str);

    void onEcommerceSecured();

    void showEcommerceError(String str);

    void onRoamingUpdated();

    void showRoamingError(String str);

    void onEcommerceUpdated();

    void showEcommerceUpdateError(String str);

    void onSettingsUpdated();

    void showSettingsError(String str);

    void showSessionExpired();
}
