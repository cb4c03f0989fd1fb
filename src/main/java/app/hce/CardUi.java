/*
 * Screen contract driven by CardController. The switch setters take the on state plus optional
 * start and end dates. Toggle methods run after a successful update, and show methods after a
 * failed one with a resolved message.
 */
package app.hce;

import java.util.Date;

public interface CardUi {
    void showLoading();

    void hideLoading();

    void showErrorAndGoBack(String str);

    void showFatalError(String str);

    /**
     * Both dates are null when the switch is set off.
     */
    void setRoamingState(boolean flag, Date date, Date date2);

    void setContactlessState(boolean flag);

    void setComercioElectronicoState(boolean flag, Date date, Date date2);

    void setComercioElectronicoSeguroState(boolean flag);

    void setOnOffState(boolean flag);

    void retryOnOff();

    void showOnOffError(String str);

    void toggleComercioElectronicoSeguro();

    void showComercioElectronicoSeguroError(String str);

    void toggleRoaming();

    void showRoamingError(String str);

    void toggleComercioElectronico();

    void showComercioElectronicoError(String str);

    void toggleContactless();

    void showContactlessError(String str);

    void showSessionExpired();
}
