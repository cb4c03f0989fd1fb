/*
 * Sits between the card settings screen and CardLockManager. Each action method shows the loading
 * view and hands the request to the manager. The manager answers through the CardCallback methods
 * here, which hide loading and update the CardUi. applyStatus maps the status indicators onto four
 * control switches and the on/off switch, each only when its field is non-null and, for all but
 * on/off, when its AppSettings flag is enabled. Request errors, status errors and session errors
 * leave the loading view untouched.
 */
package app.hce;

public final class CardController implements CardCallback {
    public CardLockManager manager;

    private CardUi ui;
    public CardController(final CardUi settingsView) {
        ui = settingsView;
        // The manager gets this controller as its CardCallback, so every request result comes back
        // through the overrides below.
        manager = new CardLockManager(this);
    }

    public final void lockCardAction(int cardId) {
        ui.showLoading();
        // The manager starts with a status query for the card; the answer arrives through
        // applyStatus, or, when the status is empty or the query fails with code 505, only after
        // CardLockManager's chain of block, settings and secure e-commerce requests has run.
        manager.lockCard(cardId);
    }

    public final void unlockCardAction(int cardId, int state) {
        ui.showLoading();
        // state is sent as the block action; success calls retryOnOff and failure calls
        // showOnOffError.
        manager.unlockCard(cardId, state);
    }

    public final void setEcommerceSecureAction(int cardId, int secure) {
        ui.showLoading();
        // secure is sent as the secure e-commerce action; success toggles the secure e-commerce
        // switch and failure shows its error.
        manager.setEcommerceSecure(cardId, secure);
    }

    /**
     * The three update entry points differ only in the AppConstants profile, which selects the
     * result callbacks.
     */
    public final void updateSettingsRoaming(
            int cardId, Integer outsideEurope, Integer contactless, Integer ecommerce,
            String outsideEuropeStart, String outsideEuropeEnd, String ecommerceStart, String ecommerceEnd) {
        ui.showLoading();
        // Null Integer and String arguments are left unset in the request built by
        // CardLockManager.buildSettingsRequest.
        manager.updateSettings(AppConstants.roamingUpdate, cardId, outsideEurope, contactless, ecommerce,
                outsideEuropeStart, outsideEuropeEnd, ecommerceStart, ecommerceEnd);
    }

    public final void updateCardSettings(
            int cardId, Integer outsideEurope, Integer contactless, Integer ecommerce,
            String outsideEuropeStart, String outsideEuropeEnd, String ecommerceStart, String ecommerceEnd) {
        ui.showLoading();
        // The settingsUpdate profile ends in onSettingsUpdated or onSettingsError, which act on
        // the electronic commerce switch.
        manager.updateSettings(AppConstants.settingsUpdate, cardId, outsideEurope, contactless, ecommerce,
                outsideEuropeStart, outsideEuropeEnd, ecommerceStart, ecommerceEnd);
    }

    public final void updateSettingsEcommerce(
            int cardId, Integer outsideEurope, Integer contactless, Integer ecommerce,
            String outsideEuropeStart, String outsideEuropeEnd, String ecommerceStart, String ecommerceEnd) {
        ui.showLoading();
        // The ecommerceUpdate profile ends in onEcommerceUpdated or onEcommerceUpdateError, which
        // act on the contactless switch.
        manager.updateSettings(AppConstants.ecommerceUpdate, cardId, outsideEurope, contactless, ecommerce,
                outsideEuropeStart, outsideEuropeEnd, ecommerceStart, ecommerceEnd);
    }

    @Override
    public final void applyStatus(CardStatusInfo status) {
        ui.hideLoading();
        // An indicator counts as on only when it is non-blank and parses to the matching
        // AppConstants value; a blank string sets the switch off. Example: IndRoaming " " is
        // non-null, trims to empty, so setRoamingState(false, null, null) runs. Integer.parseInt
        // gets the untrimmed value, so a value with spaces or letters throws
        // NumberFormatException.
        if ((status.getIndRoaming() != null) && (AppSettings.roamingControlEnabled)) {
            if ((!status.getIndRoaming().trim().isEmpty()) && (Integer.parseInt(status.getIndRoaming()) == AppConstants.roamingActive)) {
                // Dates are parsed only in the active case; the off case passes null for both
                // dates.
                ui.setRoamingState(true, DateFormats.parseDate(status.getRoamingInitialDate()), DateFormats.parseDate(status.getRoamingFinalDate()));
            } else {
                ui.setRoamingState(false, null, null);
            }
        }
        // Contactless follows the same check but carries no dates.
        if ((status.getContactlessInd() != null) && (AppSettings.contactlessControlEnabled)) {
            if ((!status.getContactlessInd().trim().isEmpty()) && (Integer.parseInt(status.getContactlessInd()) == AppConstants.contactlessActive)) {
                ui.setContactlessState(true);
            } else {
                ui.setContactlessState(false);
            }
        }
        // Ceind drives the electronic commerce switch, with its own start and end dates.
        if ((status.getCeind() != null) && (AppSettings.ecommerceControlEnabled)) {
            if ((!status.getCeind().trim().isEmpty()) && (Integer.parseInt(status.getCeind()) == AppConstants.ecommerceActive)) {
                ui.setComercioElectronicoState(true, DateFormats.parseDate(status.getCeinitialDate()), DateFormats.parseDate(status.getCefinalDate()));
            } else {
                ui.setComercioElectronicoState(false, null, null);
            }
        }
        // Cesind drives the secure electronic commerce switch, without dates.
        if ((status.getCesind() != null) && (AppSettings.secureEcommerceControlEnabled)) {
            if ((!status.getCesind().trim().isEmpty()) && (Integer.parseInt(status.getCesind()) == AppConstants.secureEcommerceActive)) {
                ui.setComercioElectronicoSeguroState(true);
            } else {
                ui.setComercioElectronicoSeguroState(false);
            }
        }
        // The on/off indicator has no AppSettings flag, so it is applied whenever the field is
        // non-null.
        if ((status.getOnOffInd() != null)) {
            if ((!status.getOnOffInd().trim().isEmpty()) && (Integer.parseInt(status.getOnOffInd()) == AppConstants.cardOn)) {
                this.ui.setOnOffState(true);
            } else {
                this.ui.setOnOffState(false);
            }
        }

    }

    @Override
    public void showRequestError(String error) {
        // Errors from the lock chain show the message and leave the screen.
        ui.showErrorAndGoBack(error);
    }

    @Override
    public void showStatusError(String error) {
        // Status query failures with any code other than 505 end here as a fatal error.
        ui.showFatalError(error);
    }

    @Override
    public void onUnlocked() {
        ui.hideLoading();
        ui.retryOnOff();
    }

    @Override
    public void onUnlockError(String error) {
        ui.hideLoading();
        ui.showOnOffError(error);
    }

    @Override
    public void onEcommerceSecured() {
        ui.hideLoading();
        ui.toggleComercioElectronicoSeguro();
    }

    @Override
    public void onEcommerceError(String error) {
        ui.hideLoading();
        ui.showComercioElectronicoSeguroError(error);
    }

    @Override
    public void onRoamingUpdated() {
        ui.hideLoading();
        ui.toggleRoaming();
    }

    @Override
    public void onRoamingError(String error) {
        ui.hideLoading();
        ui.showRoamingError(error);
    }

    @Override
    public void onEcommerceUpdated() {
        ui.hideLoading();
        ui.toggleContactless();
    }

    @Override
    public void onEcommerceUpdateError(String error) {
        ui.hideLoading();
        ui.showContactlessError(error);
    }

    @Override
    public void onSettingsUpdated() {
        ui.hideLoading();
        ui.toggleComercioElectronico();
    }

    @Override
    public void onSettingsError(String error) {
        ui.hideLoading();
        ui.showComercioElectronicoError(error);
    }

    @Override
    public void onSessionError() {
        // Session expiry does not hide the loading view.
        ui.showSessionExpired();
    }
}
