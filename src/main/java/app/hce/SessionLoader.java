/*
 * Turns an OpenID login response into a saved session and app-wide preferences, then decides where
 * login goes next. loadSession saves a session record and copies each module's data from the
 * response into fields. It then walks the active-module list, writing each listed module's
 * settings into the AppPreferences singleton, and finally chooses a next step from the C2C and
 * card flags those settings produced. The order is required: loadSessionState must fill the fields
 * before applyModules reads them, and decideNextStep reads flags that applyModules sets. Each next
 * step ends by calling the MessageView with either a message or onFinished.
 */
package app.hce;

import android.content.Context;
import android.content.Intent;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library3.data.remote.models.base.SessionData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SessionLoader {
    /**
     * Not assigned in this class; FingerprintLogin sets it in its constructor. Each branch of
     * decideNextStep ends in this view's showMessage or onFinished.
     */
    protected MessageView view;
    /**
     * This class only ever writes false here: on the branches that stop login with a message, and
     * on some finishing branches.
     */
    public boolean loginPending = false;
    private String tag = SessionLoader.class.getSimpleName();

    /**
     * Queried by fetchPendingMovements, but only when the C2C data lists at least one account.
     */
    private PendingMovementsCountTask pendingMovementsTask = new PendingMovementsCountTask(new HceBridge());
    public InitializeHceTask accountTask = new InitializeHceTask(new HceBridge());

    /**
     * Module data copied from the login response by loadSessionState, and any of it may be null.
     * Most apply methods change nothing when their field is null, but applyHceConfig instead
     * clears both HCE flags.
     */
    private TermsResponse tycData;
    private BizumUserProfile c2cData;
    private CardNotificationSettings hceData;
    private TermsAndConditions termsData;
    private OtpConfig operationsData;
    private StickerInfo stickerData;
    private OperationsResponse c2eRData;
    private InstallmentConditions installmentsData;
    private FingerprintModule fingerprintData;

    public final void loadSession(OpenIdLoginResponse sd) {
        // The application context must be set before DeviceIdProvider reads it through
        // AppContext.instance.getContext().
        AppContext.instance.setApplication(App.getApplicationInstance());
        ServiceFactory.initialize();
        int userId = Integer.parseInt("1");
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider(AppContext.instance.getContext());
        // requireNonNull makes a missing device id throw NullPointerException before any session
        // is saved.
        String deviceId = Objects.requireNonNull(deviceIdProvider.getDeviceId());
        String accessToken = AccessTokenProvider.execute();

        // The session record combines the fixed user id, the device id and the token from
        // AccessTokenProvider, with null in its second argument.
        SessionData session = new SessionData(userId, null, deviceId, accessToken);
        SaveSessionUseCase.saveSession(session);
        // This call must come before applyModules, because each apply method reads a field that
        // loadSessionState sets.
        loadSessionState(sd);

        applyModules(sd.getModulosActivos());

        // Both preferences are written on every load, whichever modules were active.
        AppPreferences.getInstance().iscsbActive = false;
        AppPreferences.getInstance().ultimoAcceso = sd.getLastLogin();

        // Runs last, because it decides from mobileUnderC2C, hceUnderCard and moduleDatosC2C,
        // which applyModules may have just set.
        decideNextStep();
    }

    /**
     * Applies each active module in list order. A null or empty list leaves preferences untouched,
     * ids with no case are ignored, and a repeated id applies the same setting again.
     */
    private void applyModules(List<ModuleInfo> modules) {
        if (modules == null || modules.isEmpty()) {
            return;
        }
        for (ModuleInfo module : modules) {
            Integer idModule = module.getIdModulo();
            // Switching on the boxed Integer unboxes it, so a module with a null id throws
            // NullPointerException.
            switch (idModule) {
                case ModuleInfo.ID_MODULO_C2C:
                    applyC2cConfig();
                    break;
                case ModuleInfo.ID_MODULO_CONTROLES_OPERATIVOS_TARJETAS:
                    AppPreferences.getInstance().flagFirstTime = true;
                    break;
                case ModuleInfo.ID_MODULO_OOB:
                    AppPreferences.getInstance().linesAssociatedCards = true;
                    break;
                case ModuleInfo.ID_MODULO_SELAE:
                    AppPreferences.getInstance().flagInitFinished = true;
                    break;
                case ModuleInfo.ID_MODULO_OTP:
                    applyLimitsConfig();
                    break;
                case ModuleInfo.ID_MODULO_TYC:
                    applyTycConfig();
                    break;
                case ModuleInfo.ID_MODULO_ONG:
                    AppPreferences.getInstance().flagUploadData = true;
                    break;
                case ModuleInfo.ID_MODULO_HUELLA:
                    applyFingerprintConfig();
                    break;
                // The HCE and HCE development modules apply the same card configuration.
                case ModuleInfo.ID_MODULO_HCE_DESA:
                case ModuleInfo.ID_MODULO_HCE:
                    applyHceConfig();
                    break;
                case ModuleInfo.ID_MODULO_ENTIDAD_DELEGADA:
                    applyTermsConfig();
                    break;
                case ModuleInfo.ID_MODULO_STICKER:
                    applyStickerConfig();
                    break;
                case ModuleInfo.ID_MODULO_COMPRA_ESPECIAL:
                    applyInstallmentsConfig();
                    break;
                case ModuleInfo.ID_MODULO_C2ER:
                    applyC2eRConfig();
                    break;
            }
        }
    }

    /**
     * Copies every module's data from the response into fields without applying it. Applying
     * happens later in applyModules, and only for modules in the active list.
     */
    private void loadSessionState(OpenIdLoginResponse sd) {
        tycData = sd.getModuloTyc();
        c2cData = sd.getModuloDatosC2C();
        hceData = sd.getModuloDatosHCE();
        // With HCE data present and HCE enabled, the card list goes to flagNoActiveCards here,
        // whether or not the HCE module is in the active list.
        if(hceData!=null){
            if(AppSettings.hceEnabled){
                CardUtils.flagNoActiveCards(sd.getModuloDatosHCE().getListaTarjetas());
            }
        }
        termsData = sd.getModuloEntidadDelegada();
        operationsData = sd.getModuloOtp();
        stickerData = sd.getModuloSticker();
        c2eRData = sd.getModuloC2eR();
        fingerprintData = sd.getModuloHuella();

        boolean fingerprintActiveModule = false;
        // As in applyModules, a null active-module list is treated as having no active modules.
        List<ModuleInfo> activos = sd.getModulosActivos();
        // The loop stops at the first fingerprint module id it finds.
        for (ModuleInfo moduloActivo : activos != null ? activos : new ArrayList<ModuleInfo>()) {
            Integer idModulo = moduloActivo.getIdModulo();
            // equals boxes the constant for the comparison, so a null id throws
            // NullPointerException here as well.
            if (idModulo.equals(ModuleInfo.ID_MODULO_HUELLA)) {
                fingerprintActiveModule = true;
                break;
            }
        }
        // When the fingerprint module is not active but fingerprint data came back, a fingerprint
        // still enabled locally is switched off through syncFingerprint. When it is active,
        // applyFingerprintConfig handles it instead.
        if (!fingerprintActiveModule && fingerprintData != null) {
            boolean local = AppPreferences.getInstance().isFingerprintEnabled();
            if (local) {
                syncFingerprint();
            }
        }
        // Read after the fingerprint check; nothing earlier in this method uses it.
        installmentsData = sd.getModuloCompEspecial();
    }


    /**
     * Copies the terms URL, the acceptance flag and the new-version flag. moduleNewVersionTcs
     * later sends openHomeScreen to the terms screen.
     */
    private void applyTycConfig() {
        if (tycData != null) {
            AppPreferences.getInstance().termsUrl = tycData.getUrl();
            AppPreferences.getInstance().moduleTcsAceptado = tycData.getAceptado();
            AppPreferences.getInstance().moduleNewVersionTcs = tycData.getNuevaVersion();
        }
    }

    private void applyC2cConfig() {
        // Applied only when C2C data exists and C2C is enabled app-wide. mobileUnderC2C then lets
        // decideNextStep continue.
        if (c2cData != null && AppSettings.c2cEnabled) {
            AppPreferences.getInstance().mobileUnderC2C = true;
            AppPreferences.getInstance().moduleDatosC2C = c2cData;
            AppPreferences.getInstance().operacionesFrecuentes = AppPreferences.getInstance().getOperacionesFrecuentes();
            // The session's NGO switch (activoONG "1") is what the contacts screen reads as ongEnabled.
            AppPreferences.getInstance().ongEnabled = "1".equals(c2cData.getActivoONG());
        }
    }

    /**
     * Stores the operations list only when C2eR data and C2C data are both present, C2eR is
     * enabled and the list has at least one entry. c2cData is filled by loadSessionState whether
     * or not the C2C module is active.
     */
    private void applyC2eRConfig() {
        if (c2eRData != null) {
            if(AppSettings.c2eREnabled){
                if(c2cData!=null){
                    if (c2eRData.getOperacionesList() != null && c2eRData.getOperacionesList().size() > 0) {
                        AppPreferences.getInstance().flagFreezedDocuments = true;
                        // This chained assignment makes both preferences refer to the same list
                        // object.
                        AppPreferences.getInstance().listaC2rop = AppPreferences.getInstance().tokens = c2eRData.getOperacionesList();
                    }
                }
            }
        }
    }

    /**
     * With HCE data and HCE enabled, the cards and notification settings are stored; otherwise
     * both HCE flags are cleared. A non-empty card list sets hceLibraryEnabled and hceUnderCard. A
     * null or empty list stores an empty list and leaves those flags as they were.
     */
    private void applyHceConfig() {
        if (hceData != null && AppSettings.hceEnabled) {
            if (hceData.getListaTarjetas() != null && hceData.getListaTarjetas().size() > 0) {
                AppPreferences.getInstance().hceLibraryEnabled = AppPreferences.getInstance().hceUnderCard = true;
                // This raw cast throws ClassCastException if the getter returns a List that is not
                // an ArrayList.
                AppPreferences.getInstance().hceCards = (ArrayList) hceData.getListaTarjetas();
            } else {
                AppPreferences.getInstance().hceCards = new ArrayList<>();
            }
            AppPreferences.getInstance().userHceId = hceData.getIdUsuario();
            AppPreferences.getInstance().setNotificarTc(hceData.getNotificarTC());
            AppPreferences.getInstance().setNotificarTh(hceData.getNotificarTH());
            AppPreferences.getInstance().setNotificarTl(hceData.getNotificarTL());
            AppPreferences.getInstance().setNotificarTr(hceData.getNotificarTR());
            if (hceData.getCpd() != null) {
                AppPreferences.getInstance().cpd = Integer.valueOf(hceData.getCpd());
            }

            if (hceData.getNumTokensRestantesRenovacion() != null) {
                // A count such as "5" sets the renewal minimum to 5. Text such as "abc" is caught
                // and printed, and the previous minimum is left unchanged.
                try {
                    int tokens = Integer.parseInt(hceData.getNumTokensRestantesRenovacion());
                    AppPreferences.getInstance().setTokensMinRenovacion(tokens);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            AppPreferences.getInstance().hceLibraryEnabled = AppPreferences.getInstance().hceUnderCard = false;
        }
    }

    /**
     * Copies the five termsData fields into the matching moduleEntidadDelegada preferences when
     * the data is present.
     */
    private void applyTermsConfig() {
        if (termsData != null) {
            AppPreferences.getInstance().moduleEntidadDelegadaName = termsData.getNombreTyc();
            AppPreferences.getInstance().moduleEntidadDelegadaClausula = termsData.getClausula();
            AppPreferences.getInstance().moduleEntidadDelegadaEmail = termsData.getEmail();
            AppPreferences.getInstance().moduleEntidadDelegadaDireccionPostal = termsData.getDireccionPostal();
            AppPreferences.getInstance().moduleEntidadDelegadaCsb = termsData.getCsb();
        }
    }

    /**
     * Copies the OTP length, the amount bounds and the per-operation limits when OTP data is
     * present, each into the preference named alongside it.
     */
    private void applyLimitsConfig() {
        if (operationsData != null) {
            AppPreferences.getInstance().moduleOtpLength = operationsData.getLongitud();
            AppPreferences.getInstance().moduleOtpMinAmount = operationsData.getImporteMinimo();
            AppPreferences.getInstance().moduleOtpOperationsLimitC2C = operationsData.getOperacionA();
            AppPreferences.getInstance().moduleOtpOperationsLimitHCE = operationsData.getOperacionACS();
            AppPreferences.getInstance().moduleOtpOperationsLimitC2A = operationsData.getOperacionAS();
            AppPreferences.getInstance().moduleOtpMaxAmount = operationsData.getOperacionE();
        }
    }

    /**
     * Copies the sticker state and its associated card id when sticker data is present.
     */
    private void applyStickerConfig() {
        if (stickerData != null) {
            AppPreferences.getInstance().moduleStickerState = stickerData.getEstado();
            AppPreferences.getInstance().moduleStickerCardId = stickerData.getIdTarjetaAsociada();
        }
    }

    /**
     * Copies the installment bounds, the two amount limits and the interest when the data is
     * present.
     */
    private void applyInstallmentsConfig() {
        if (installmentsData != null) {
            AppPreferences.getInstance().moduleCompEspMaxInstallments = installmentsData.getCuotasMax();
            AppPreferences.getInstance().moduleCompEspMinInstallments = installmentsData.getCuotasMin();
            AppPreferences.getInstance().moduleCompEspCashLimit = installmentsData.getImporteMaximo();
            AppPreferences.getInstance().moduleCompEspPurchaseLimit = installmentsData.getMinimoLimite();
            AppPreferences.getInstance().moduleCompEspInterest = installmentsData.getInteres();
        }
    }

    private void applyFingerprintConfig() {
        // flagResettedData is set whenever fingerprint data is present, but the fingerprint is
        // reset only when the response asks for it.
        if (fingerprintData != null) {
            AppPreferences.getInstance().flagResettedData = true;
            if (fingerprintData.isReiniciarHuella()) {
                syncFingerprint();
            }
        }
    }

    /**
     * Disables fingerprint locally first, then starts a delete task. The local flag stays off even
     * if the task fails, and its callbacks take no further action.
     */
    public final void syncFingerprint() {
        AppPreferences.getInstance().setFingerprintEnabled(false);
        DeleteFingerprintTask task = new DeleteFingerprintTask(new HceBridge());
        task.execute(new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object result) {
            }

            @Override
            public void onSessionError() {
            }

            @Override
            public void onError(int code, String message) {
                new StringBuilder().append("Error: ").append(code).append(" Descripción: ").append(message);
            }
        });
    }

    /**
     * Login continues only with C2C or card access. With C2C and accounts, pending movements are
     * fetched first. With C2C but no accounts, login finishes only if cards are active or
     * product-less login is allowed; otherwise the no-accounts message is shown. With C2C flagged
     * but no stored data, or with cards only, login finishes. With neither, the no-products
     * message is shown unless product-less login is allowed.
     */
    private void decideNextStep() {
        boolean canContinue = false;
        if (AppPreferences.getInstance().mobileUnderC2C) {
            canContinue = true;
        } else if (AppPreferences.getInstance().hceUnderCard) {
            canContinue = true;
        }
        if (canContinue) {
            if (AppPreferences.getInstance().mobileUnderC2C) {
                if (AppPreferences.getInstance().moduleDatosC2C != null) {
                    // A null account list counts the same as an empty one.
                    boolean hasAccounts = AppPreferences.getInstance()
                            .moduleDatosC2C.getListaCuentas() != null
                            && !AppPreferences.getInstance().moduleDatosC2C
                            .getListaCuentas().isEmpty();
                    if (hasAccounts) {
                        fetchPendingMovements();
                    } else {
                        boolean isFlagAC = AppPreferences.getInstance().hceUnderCard;
                        if(!isFlagAC && !AppSettings.loginWithoutProductsAllowed){
                            String message = ErrorMessages.getC2cErrorMessage(
                                    ErrorCode.ERROR_NO_HCE_NO_CUENTAS.getCode()
                            );
                            showMessage2(message);
                            loginPending = false;
                        }else{
                            finishLogin();
                        }
                    }
                } else {
                    finishLogin();
                    loginPending = false;
                }
            } else {
                finishLogin();
            }
        } else {
            if(!AppSettings.loginWithoutProductsAllowed){
                // The message text comes from the application's string resources.
                Context ctx = App.getInstance2().getApplicationContext();
                String message = ctx.getString(R.string.error_no_c2c_no_hce);
                showMessage2(message);
                loginPending = false;
            }else{
                finishLogin();
            }
        }
    }

    /**
     * Stores the pending-movement count and then finishes login. A task error still finishes
     * login, without a count. A session error stops login with a generic message instead.
     */
    private void fetchPendingMovements() {
        OperationsQuery operationsRequest = new OperationsQuery();
        operationsRequest.setLocale(AppPreferences.getInstance().getIdioma());
        pendingMovementsTask.execute(operationsRequest, new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object result) {
                // The result is cast without a check, so any other result type throws
                // ClassCastException.
                PendingMovementsResponse response = (PendingMovementsResponse) result;
                AppPreferences.getInstance().pendingMovementsCount = response.getNumMovimientosPendientes();
                finishLogin();
            }

            @Override
            public void onError(int code, String message) {
                finishLogin();
                loginPending = false;
            }

            @Override
            public void onSessionError() {
                Context ctx = App.getInstance2().getBaseContext();
                String text = ctx.getString(R.string.activity_login_con_huella_texto_error_generico);
                showMessage2(text);
                loginPending = false;
            }
        });
    }

    /**
     * The one exit to the view for a completed login.
     */
    private void finishLogin() {
        view.onFinished();
    }

    public final void showMessage2(String errorMessage) {
        view.showMessage(errorMessage);
    }

    /**
     * Picks the next screen in priority order. It goes to the terms screen when C2C registration
     * is pending or new terms exist, and to the main screen when configured to go there first or
     * when HCE activation is off. It goes to HCE library activation when only card access exists
     * and HCE is not yet activated, and to the main screen otherwise.
     */
    public static void openHomeScreen() {
        Context currentContext = App.getInstance2().currentActivity;
        Intent intent = null;
        if (AppPreferences.getInstance().isRegistrationPendingC2C()
                || AppPreferences.getInstance().moduleNewVersionTcs) {
            intent = new IntentFactory().tyCIntent(currentContext);
        } else if (AppSettings.mainScreenFirst || AppSettings.hceActivationDisabled) {
            intent = new IntentFactory().mainIntent(currentContext);
        } else {
            if (!AppPreferences.getInstance().mobileUnderC2C
                    && AppPreferences.getInstance().hceUnderCard
                    && !AppPreferences.getInstance().getActivateHce()) {
                intent = new IntentFactory().activarLibreriaHceIntent(currentContext);
            } else {
                intent = new IntentFactory().mainIntent(currentContext);
            }
        }
        // CLEAR_TOP closes any activities above the target if the target is already in the task.
        // NEW_TASK allows the start from the stored current activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        currentContext.startActivity(intent);
    }
}
