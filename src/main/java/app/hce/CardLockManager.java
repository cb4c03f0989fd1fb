/*
 * Builds card control requests, runs them on HCE tasks and reports every outcome to a
 * CardCallback. The status query in lockCard either hands a non-empty status to applyStatus or,
 * when the status is empty or the query fails with code 505, starts a chain: block action 0, then
 * a settings request for the enabled controls, then a secure e-commerce request, and finally the
 * status query again, so an empty status repeats the chain. continueFlow picks each next request,
 * driven by LockRequestCallback, SettingsCallback and checkAndUnlock. Each request object sits in
 * a field that every build replaces, so a request runs with whatever was built just before its
 * execute call.
 */
package app.hce;

public final class CardLockManager {
    /**
     * Each of these holds only the latest request built by its build method.
     */
    CardBlockSettings lockRequest;
    SecureEcommerceCardStatus secureEcommerceRequest;
    CardActionSettings settingsRequest;
    CardIdentifier locationRequest;
    /**
     * lockExecutor runs the cardholder status query, unlockExecutor the on/off block request,
     * settingsExecutor the roaming and controls request, and ecommerceExecutor the secure
     * e-commerce request.
     */
    public CardholderQueryTask lockExecutor;
    public RoamingControlsTask settingsExecutor;
    public SecureEcommerceTask ecommerceExecutor;
    public CardOnOffTask unlockExecutor;
    CardCallback callback;

    /**
     * Step values passed to continueFlow: SETTINGS comes from LockRequestCallback, UNLOCK from
     * SettingsCallback and LOCK from the secure e-commerce step in checkAndUnlock.
     */
    static final class ActionType {
        public static final int LOCK = 2;
        public static final int SETTINGS = 3;
        public static final int UNLOCK = 1;
        private static final int[] VALUES = {UNLOCK, LOCK, SETTINGS};
        protected ActionType() {
        }
    }

    /**
     * Each task is built on its own HceBridge.
     */
    public CardLockManager(final CardCallback locationMonitor) {
        this.lockExecutor = new CardholderQueryTask(new HceBridge());
        this.unlockExecutor = new CardOnOffTask(new HceBridge());
        this.ecommerceExecutor = new SecureEcommerceTask(new HceBridge());
        this.settingsExecutor = new RoamingControlsTask(new HceBridge());
        this.callback = locationMonitor;
    }

    public final void lockCard(int cardId) {
        // Queries the card's status in the current locale; no block action is sent by this method
        // itself.
        this.locationRequest = new CardIdentifier();
        this.locationRequest.setLocale(AppPreferences.getInstance().getIdioma());
        this.locationRequest.setIdTarjeta(cardId);

        class StatusQueryListener implements HceContracts.HceErrorCallback {
            @Override
            public final void onResult(Object obj) {
                // The getters below are trimmed without null checks, so a null indicator throws
                // NullPointerException here, unlike in applyStatus.
                CardStatusInfo est = (CardStatusInfo) obj;
                // No status data at all: send block action 0 and continue with the follow-up steps
                if (est.getIndRoaming().trim().equals("") && est.getContactlessInd().trim().equals("") &&
                        est.getCeind().trim().equals("") && est.getCesind().trim().equals("") &&
                        est.getOnOffInd().trim().equals("")) {
                    // Block action 0 starts the chain; LockRequestCallback continues it with the
                    // settings step on success.
                    CardLockManager.this.buildLockRequest(cardId, 0);
                    CardLockManager.this.unlockExecutor.execute(CardLockManager.this.lockRequest,
                            new LockRequestCallback(CardLockManager.this, cardId));
                    // Returning skips applyStatus; the UI gets the status only when the chain ends
                    // in a new lockCard whose result is non-empty.
                    return;
                }
                CardLockManager.this.callback.applyStatus(est);
            }
            @Override
            public final void onError(int i, String message) {
                // Code 505 is treated like an empty status and starts the same chain; any other
                // code is reported as a fatal status error.
                if (i == 505) { CardLockManager.this.buildLockRequest(cardId, 0);
                    CardLockManager.this.unlockExecutor.execute(CardLockManager.this.lockRequest,
                            new LockRequestCallback(CardLockManager.this, cardId));
                } else { CardLockManager.this.callback.showStatusError(ErrorMessages.getC2cErrorMessage(i)); }
            }

            @Override
            public void onSessionError() {
                CardLockManager.this.callback.onSessionError();
            }
        }
        // The listener is a local class capturing cardId, so each query keeps the card it was
        // started for.
        lockExecutor.execute(locationRequest, new StatusQueryListener());
    }

    public final void unlockCard(int cardId, int state) {
        // The block request is built before execute, with the caller's state as the block action.
        buildLockRequest(cardId, state);

        class BlockListener implements HceContracts.HceErrorCallback {
            @Override
            public final void onResult(Object obj) {
                callback.onUnlocked();
            }
            @Override
            public final void onError(int i, String message) {
                callback.onUnlockError(ErrorMessages.getC2cErrorMessage(i));
            }
            @Override
            public void onSessionError() {
                callback.onSessionError();
            }


        }
          unlockExecutor.execute(lockRequest, new BlockListener());
    }


    public final void setEcommerceSecure(int cardId, int secure) {
        // The request is built before execute, with secure as the secure e-commerce action.
        buildEcommerceRequest(cardId, secure);

        class SecureEcommerceListener implements HceContracts.HceErrorCallback {

            @Override
            public void onResult(Object obj) {
                callback.onEcommerceSecured();
            }

            @Override
            public void onError(int i, String message) {
                callback.onEcommerceError(ErrorMessages.getC2cErrorMessage(i));
            }

            @Override
            public void onSessionError() {
                callback.onSessionError();
            }
        }

        ecommerceExecutor.execute(secureEcommerceRequest, new SecureEcommerceListener());
    }

    /**
     * Chain step sending secure e-commerce action 1; on success it continues with LOCK, which
     * queries the status again. Its errors use showRequestError like the other chain steps.
     */
    final void checkAndUnlock(final int cardId) {
        this.buildEcommerceRequest(cardId, 1);
        this.ecommerceExecutor.execute(this.secureEcommerceRequest, new HceContracts.HceErrorCallback() {
            @Override
            public final void onResult(Object obj) {
                CardLockManager.this.continueFlow(ActionType.LOCK, cardId);
            }
            @Override
            public final void onError(int arg1, String arg2) {
                CardLockManager.this.callback.showRequestError(ErrorMessages.getC2cErrorMessage(arg1));
            }
            @Override
            public void onSessionError() {
                CardLockManager.this.callback.onSessionError();
            }
        });
    }

    /**
     * profileType selects which success and error callbacks fire. A value matching none of the
     * three AppConstants updates reports nothing.
     */
    public final void updateSettings(
            final int profileType, int cardId, Integer outsideEurope, Integer contactless, Integer ecommerce,
            String outsideEuropeStart, String outsideEuropeEnd, String ecommerceStart, String ecommerceEnd) {
        // settingsRequest is rebuilt here, so the task runs with exactly these arguments.
        this.buildSettingsRequest(cardId, outsideEurope, contactless, ecommerce,
                outsideEuropeStart, outsideEuropeEnd, ecommerceStart, ecommerceEnd);
        this.settingsExecutor.execute(this.settingsRequest, new HceContracts.HceErrorCallback() {
            @Override
            public final void onResult(Object obj) {
                // Example: profileType equal to AppConstants.ecommerceUpdate skips the roaming
                // branch, calls onEcommerceUpdated and returns.
                if (profileType == AppConstants.roamingUpdate) {
                    CardLockManager.this.callback.onRoamingUpdated();
                    return;
                }
                if (profileType == AppConstants.ecommerceUpdate) {
                    CardLockManager.this.callback.onEcommerceUpdated();
                    return;
                }
                if ((profileType == AppConstants.settingsUpdate)) {
                    CardLockManager.this.callback.onSettingsUpdated();
                }
            }
            @Override
            public final void onError(int arg1, String arg2) {
                if (profileType == AppConstants.roamingUpdate) {
                    CardLockManager.this.callback.onRoamingError(ErrorMessages.getC2cErrorMessage(arg1));
                    return;
                }
                if (profileType == AppConstants.ecommerceUpdate) {
                    CardLockManager.this.callback.onEcommerceUpdateError(ErrorMessages.getC2cErrorMessage(arg1));
                    return;
                }
                if (profileType == AppConstants.settingsUpdate) {
                    CardLockManager.this.callback.onSettingsError(ErrorMessages.getC2cErrorMessage(arg1));
                }
            }

            @Override
            public void onSessionError() {
                CardLockManager.this.callback.onSessionError();
            }
        });
    }

    /**
     * Used both by the first chain step, with state 0, and by unlockCard, with the caller's state.
     */
    private void buildLockRequest(int cardId, int state) {
        this.lockRequest = new CardBlockSettings();
        this.lockRequest.setLocale(AppPreferences.getInstance().getIdioma());
        this.lockRequest.setIdTarjeta(cardId);
        this.lockRequest.setAccionBloqueo(state);
    }

    private void buildEcommerceRequest(int cardId, int secure) {
        this.secureEcommerceRequest = new SecureEcommerceCardStatus();
        this.secureEcommerceRequest.setLocale(AppPreferences.getInstance().getIdioma());
        this.secureEcommerceRequest.setIdTarjeta(cardId);
        this.secureEcommerceRequest.setAccionComercioElectronicoSeguro(secure);
    }

    /**
     * Parameters map by position: type is the outside-Europe action, value the contactless action,
     * limit the e-commerce action, dato and end the outside-Europe start and expiry dates, number
     * and some the e-commerce start and expiry dates. A null argument leaves that field unset on
     * the new request.
     */
    final void buildSettingsRequest(
            int cardId, Integer type, Integer value, Integer limit,
            String dato, String end, String number, String some) {
        this.settingsRequest = new CardActionSettings();
        this.settingsRequest.setLocale(AppPreferences.getInstance().getIdioma());
        this.settingsRequest.setIdTarjeta(cardId);
        if (limit != null) {
            this.settingsRequest.setAccionComercioElectronico(limit);
        }
        if (value != null) {
            this.settingsRequest.setAccionContactless(value);
        }
        if (type != null) {
            this.settingsRequest.setAccionFueraEuropa(type);
        }
        if (dato != null) {
            this.settingsRequest.setFechaInicioFueraEuropa(dato);
        }
        if (end != null) {
            this.settingsRequest.setFechaCaducidadFueraEuropa(end);
        }
        if (number != null) {
            this.settingsRequest.setFechaInicioComercioElectronico(number);
        }
        if (some != null) {
            this.settingsRequest.setFechaCaducidadComercioElectronico(some);
        }
    }

    // Runs the next request of the chain that follows the given finished step
    final void continueFlow(int step, int cardId) {
        // Each enabled control is requested with action 1, and a disabled one stays null so it is
        // left out of the request. Example: only roaming and contactless enabled gives n2=1, n3=1,
        // n1=null, so the request carries outside-Europe and contactless actions and no dates.
        if (step == ActionType.SETTINGS) {
            Integer n1 = null;
            Integer n2 = AppSettings.roamingControlEnabled ? 1 : null;
            Integer n3 = AppSettings.contactlessControlEnabled ? 1 : null;
            if (AppSettings.ecommerceControlEnabled) {
                n1 = 1;
            }

            // With no control enabled the settings request is skipped, and the chain goes straight
            // to the step that UNLOCK would take.
            if (n2 == null && n3 == null && n1 == null) {
                if (AppSettings.secureEcommerceControlEnabled) {
                    this.checkAndUnlock(cardId);
                } else {
                    this.lockCard(cardId);
                }
            } else {
                this.buildSettingsRequest(cardId, n2, n3, n1, null, null, null, null);
                this.settingsExecutor.execute(this.settingsRequest, new SettingsCallback(this, cardId));
            }
        }
        // These are separate ifs rather than else-if; the step values differ, so only one branch
        // runs per call.
        if (step == ActionType.UNLOCK) {
            if (AppSettings.secureEcommerceControlEnabled) {
                this.checkAndUnlock(cardId);
            } else {
                this.lockCard(cardId);
            }
        }
        if (step == ActionType.LOCK) {
            this.lockCard(cardId);
        }
    }
}
