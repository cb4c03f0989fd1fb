/*
 * Holds the app's process-wide state in one lazily created instance and wraps the default
 * SharedPreferences for values that must outlive the process. Presenters read and write the many
 * public fields directly, while the getters and setters built on a key field go to storage and
 * write with apply(). initPreferences() must run before any stored value is read or written,
 * because the static preferences field stays null until then. reset() throws away the instance and
 * its in-memory fields but leaves stored values alone. Per-user lists are kept as Gson JSON under
 * keys built from the loaded Bizum profile.
 */
package app.hce;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.OperacionFrecuente;
import com.lorlavan.walletmb.modelos.OperacionQR;
import com.lorlavan.walletmb.modelos.OperacionQRdatosUsuario;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class AppPreferences {
    /**
     * The single instance. The first getInstance() call creates it and reset() sets it back to
     * null.
     */
    private static AppPreferences prefs;
    /**
     * Store behind every key-based getter and setter. It is static, so it is null until
     * initPreferences() runs and it is untouched by reset().
     */
    public static SharedPreferences preferences;
    /**
     * Fields hold their values only in memory. A new instance after reset() starts again from the
     * defaults written here; only values saved under the key strings below reach storage.
     */
    public int selectedCardPosition;
    public int selectedAccountPosition;
    public int currentStep;
    public int pendingRequests;
    public long sessionStartTime;
    public long lastInteractionTime;
    public String userPhone;
    public String userAlias;
    public int retryCount;
    public String selectedIban;
    public int screenOrigin;
    public String operationReference;
    public ArrayList<TarjetaDatosHce> hceCards;
    public String operationConcept;
    public int navigationTarget;
    public String operationAmount;
    public String beneficiaryPhone;
    public String operationMode;
    public ContactoAgenda selectedContact;
    public TarjetaDatosHce activeCard;
    /**
     * BizumPresenter sets this to 0 after the client is removed successfully.
     */
    public Integer totalUses;
    public int contactsCount;
    public OperacionQRdatosUsuario qrUserData;
    public String beneficiaryName;
    public String qrContent;
    public String deepLink;
    public String pushToken;
    public OperacionQR qrOperation;
    public boolean loggedIn = false;
    public boolean sessionExpired = false;
    public boolean cardsLoaded = false;
    public boolean contactsLoaded = false;
    public boolean operationInProgress = false;
    public boolean hceLibraryEnabled = false;
    public boolean refreshNeeded = false;
    public boolean fromNotification = false;
    public boolean fromDeepLink = false;
    public boolean tutorialShown = false;
    public boolean biometricPromptShown = false;
    /**
     * PinPresenter.onSuccess replaces this field and tokens with one shared list, so a change made
     * through either field shows in both.
     */
    public List<String> operationCodes = new ArrayList<>();
    public String pendingMessage = "";
    public boolean messageShown = false;
    /**
     * Names of stored entries. Renaming one leaves the data already saved under the old name
     * unread.
     */
    private String notificarTcKey = "NOTIFICAR_TC";
    private String notificarTrKey = "NOTIFICAR_TR";
    private String notificarThKey = "NOTIFICAR_TH";
    private String notificarTlKey = "NOTIFICAR_TL";
    private String tokensMinRenovacionKey = "TOKENS_MIN_RENOVACION";
    /**
     * getTokensMinRenovacion() returns this when nothing has been stored yet.
     */
    private int defaultTokensMinRenovacion = 3;
    private int initialTokenCount = 0;
    private String libreriaHceActivaKey = "LIBRERIA_HCE_ACTIVA";
    private String totalUsosVisaKey = "NUMERO_TOTAL_USOS_TOKEN_VISA";
    private String totalUsosMasterKey = "NUMERO_TOTAL_USOS_TOKEN_MASTER";
    private String usosRestantesKey = "NUMERO_USOS_TOKEN_RESTANTES";
    private String usosTarjetaActivaKey = "NUMERO_USOS_TARJETA_ACTIVA";
    private String firstTimeHceKey = "FIRST_TIME_HCE_ACTIVATED";
    public int resultCode = AppConstants.invalidCode;
    private String huellaHabilitadaKey = "HUELLA_HABILITADA";
    private String firstTimeFingerprintKey = "FIRST_TIME_FINGERPRINT_ACTIVATED";
    public String c2erAlertVisibilityKey = "C2ER_ALERT_VISIBILITY";
    private String huellaAlertVisibilityKey = "HUELLA_ALERT_VISIBILITY";
    private String mensajeAlertVisibilityKey = "MENSAJE_ALERT_VISIBILITY";
    public String opcionC2erElegidaKey = "OPCION_C2ER_ELEGIDA";
    private String tutorialCompletadoKey = "TUTORIAL_INICIAL_COMPLETADO";
    public String bienvenidaAppKey = "BIENVENIDAD_APP";
    private String idiomaKey = "IDIOMA";
    public List<String> entityCodes = new ArrayList<>();
    /**
     * Appended to getUserKey(), so each user's frequent operations sit under their own entry.
     */
    private String operacionesFrecuentesSuffix = "_OPERACIONES_FRECUENTES";
    public boolean ongListLoaded = false;
    public boolean ongSelected = false;
    public String selectedOng = "";
    /**
     * The stored value is in seconds, not milliseconds; see updateLastOngUpdateDate().
     */
    private String lastOngUpdateKey = "LAST_ONG_ENTITY_UPDATE_DATE";
    private String idEntidadKey = "ID_ENTIDAD";
    private String idAplicacionKey = "ID_APLICACION";
    public String primerInicioHceKey = "PRIMER_INICIO_HCE";
    private boolean initialized = false;
    /**
     * Changed through setSynchronized() and observed through addSynchronizedObserver(). It belongs
     * to the instance, so the instance created after reset() gets a new flag object.
     */
    public FlagObservable synchronizedFlag = new FlagObservable();
    private boolean restored = false;
    public boolean contactsPermissionAsked = false;
    public boolean contactsSynced = false;
    public boolean contactsFiltered = false;
    public List<ContactoAgenda> agendaContacts = new ArrayList<>();
    public boolean agendaLoaded = false;
    public List<TelefonoSeleccionado> selectedPhones = new ArrayList<>();
    public int selectedPhoneIndex = -1;
    public int sentCount = 0;
    public int receivedCount = 0;
    public List<Object> listItems = new ArrayList<>();
    private int pageIndex = 0;
    public Date filterStartDate = null;
    public Date filterEndDate = null;
    public Date movementsStartDate = null;
    public Date movementsEndDate = null;
    public int filterType = 0;
    public boolean filterApplied = false;
    public boolean movementsLoaded = false;
    public boolean notificationsLoaded = false;
    public boolean promotionsLoaded = false;
    public boolean surveyShown = false;
    public boolean showWelcome = true;
    private String mostrarNotificacionHceKey = "MOSTRAR_NOTIFICACION_HCE";
    /**
     * Unlike the frequent-operations suffix this one has no leading underscore, so user key
     * "600000000ABCXY" gives the entry "600000000ABCXYCONTACTOS_FAVORITOS".
     */
    private String contactosFavoritosSuffix = "CONTACTOS_FAVORITOS";
    public boolean welcomeShown = false;
    public String lastScreen = "";
    public boolean logoutRequested = false;
    /**
     * Tab MainActivity reopens; -1 means none was saved.
     */
    public int selectedMenuItemId = -1;
    /**
     * The user's Bizum profile from the session (C2C module), and whether the session brought the
     * Bizum (C2C) and card (HCE) modules.
     */
    public BizumUserProfile moduleDatosC2C;
    public boolean mobileUnderC2C = false;
    public boolean hceUnderCard = false;
    /**
     * Pending Bizum operations, shown as the badge.
     */
    public Integer pendingMovementsCount = 0;
    /**
     * Commission in cents of the last validated operation; -1 when there is none.
     */
    public int commission = -1;
    public BulkOperationResponse lastTransferResponse;
    public InstantPayment instantPayment;
    public ScheduledPayment scheduledPayment;

    // Values the screens and the session loader keep for the current process.
    public int rootTokenCode;
    public int operationType;
    public int bizumContactsCount;
    public boolean operationsChanged = false;
    public boolean filtroActivo = false;
    public int selectedCardId;
    public boolean filtroValido = false;
    public boolean synced = false;
    public boolean layoutAnimationPending = true;
    public int cardSelectionState;
    public boolean firstAccess = false;
    public boolean fechaModificada = false;
    public boolean filtroCambiado = false;
    public TarjetaDatosHce tarjetaInicial;
    public boolean ongEnabled = false;
    public int registeredCount;
    public boolean filtroPersistente = false;
    public boolean oobPending = false;
    public List<String> locales;
    public boolean hasActiveCards = false;
    public PaymentOperation lastTransferItem;
    public Object sessionData;
    /**
     * Read by debeMostrarTyc(), where only an explicit TRUE means a new terms version.
     */
    public Boolean moduleNewVersionTcs = false;
    public String userHceId;
    public boolean singleCardMode = false;
    public String cardData;
    public boolean registered = false;
    public boolean filterPending = false;
    public boolean movementsVisible = false;
    public boolean showLayoutAnimation = true;
    public boolean otpRequired = false;
    public Integer moduleOtpMinAmount = 0;
    public String tipoOperacion;
    public int modoOperacion;
    public boolean historyNeedsRefresh = false;
    public boolean animateBizumHistory = true;
    public String modoVerificacion;
    public boolean recargarMovimientos = false;
    public boolean resetPending = false;
    /**
     * After PinPresenter.onSuccess this field and operationCodes point to the same list.
     */
    public List<String> tokens = new ArrayList<>();
    public boolean operarEnabled = false;
    public boolean sessionActive = false;
    public boolean hasAccount = false;
    public boolean oobNotified = false;
    public boolean pendingRefresh = false;
    public int hceStatusCode;
    public List<OperacionFrecuente> operacionesFrecuentes;
    public boolean hasTarjetas = false;
    public int selectedCount;
    public boolean hasPendingBizum = false;
    public boolean noActiveCards = false;
    public Date selectedDate;
    public int selectedUses;
    public boolean cardSelected = false;
    public boolean cardBlocked = false;
    public boolean cardValid = false;
    public Boolean authValidation;
    public String lastAlias;
    public String resetFlagKey = "RESET_DATOS_HCE";
    public int activeLevel = -1;
    public String userId;
    public PaymentOperation selectedOperation;
    public String termsUrl;
    public boolean iscsbActive = false;
    public String ultimoAcceso;
    public boolean flagFirstTime = false;
    public boolean linesAssociatedCards = false;
    public boolean flagInitFinished = false;
    public boolean flagUploadData = false;
    /**
     * May be null. isRegistrationPendingC2C() and debeMostrarTyc() both react only to an explicit
     * FALSE.
     */
    public Boolean moduleTcsAceptado;
    public boolean flagFreezedDocuments = false;
    public List<String> listaC2rop;
    public Integer cpd;
    public String moduleEntidadDelegadaName;
    public String moduleEntidadDelegadaClausula;
    public String moduleEntidadDelegadaEmail;
    public String moduleEntidadDelegadaDireccionPostal;
    public String moduleEntidadDelegadaCsb;
    public int moduleOtpLength;
    public String moduleOtpOperationsLimitC2C;
    public String moduleOtpOperationsLimitHCE;
    public String moduleOtpOperationsLimitC2A;
    public String moduleOtpMaxAmount;
    public int moduleStickerState;
    public int moduleStickerCardId;
    public int moduleCompEspMaxInstallments;
    public int moduleCompEspMinInstallments;
    public long moduleCompEspCashLimit;
    public long moduleCompEspPurchaseLimit;
    public int moduleCompEspInterest;
    public boolean flagResettedData = false;
    public boolean historyLoaded = false;
    public int hceState = -1;
    public boolean otpRequested = false;
    public String openIdUserId;
    public boolean mustRedirect = false;
    public String firstInitKey = "PRIMER_INICIO";
    public boolean movementsLoading = false;
    public boolean hceAvailable = false;
    public int alwaysOnEnabled;
    public boolean hasRegisteredContacts = false;
    public boolean hasInvitedContacts = false;
    public String destinationAlias;
    public int modo;
    public int importeLimiteVerificacion;
    public boolean filtroMovimientosModificado = false;
    public boolean origenBizum = false;
    public boolean navegadoDesdeMenu = false;
    public String inMainScreenKey = "IN_MAIN_SCREEN";
    public List<String> bceErrorCodes;
    public String operationKey = "OPERACION_C2ER";
    public boolean oobInProgress = false;
    public boolean oobDeferred = false;
    public String tutorialPendingKey = "TUTORIAL_PENDIENTE";
    public boolean tokensPending = false;
    public boolean hasSticker = false;
    public boolean hasPendingOperations = false;
    public boolean cuentaBizumActiva = false;
    public boolean oobHabilitado = false;
    public List<Object> datosOperacion;
    /**
     * These flags are in memory only, unlike the stored HCE flag that isHceActive() reads.
     */
    private boolean activateHce = false;
    private boolean activationDone = false;
    private boolean tokensReady = false;

    /**
     * Must run before any stored value is touched. It binds the app's default preferences file
     * through the application context.
     */
    public static void initPreferences() {
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance2().getApplicationContext());
    }

    /**
     * Creates the instance lazily on the first call. After reset(), the next call returns a fresh
     * object whose fields are back at their declared defaults.
     */
    public static AppPreferences getInstance() {
        if (prefs == null) {
            prefs = new AppPreferences();
        }
        return prefs;
    }

    /**
     * Drops only in-memory state; the static preferences store and everything saved in it stay
     * intact. Callers still holding the old instance keep using it, so they must call
     * getInstance() again. C2cKeyEventGroup.reset() runs in the same step.
     */
    public static void reset() {
        prefs = null;
        C2cKeyEventGroup.reset();
    }

    /**
     * When AppSettings.hceFeaturesEnabled is off this is false whatever the field holds. It reads
     * the in-memory flag, not the stored value read by isHceActive().
     */
    public boolean isHceLibraryEnabled() {
        if (AppSettings.hceFeaturesEnabled) {
            return this.hceLibraryEnabled;
        }
        return false;
    }

    /**
     * Returns an empty string when no language was saved. RedirectRequester passes this value on
     * as the request locale.
     */
    public String getIdioma() {
        return preferences.getString(idiomaKey, "");
    }

    public void setIdioma(String str) {
        preferences.edit().putString(idiomaKey, str).apply();
    }

    /**
     * Derived from the in-memory tutorialShown flag, not from the stored flag that
     * isTutorialCompleted() reads.
     */
    public boolean isTutorialPending() {
        return !this.tutorialShown;
    }

    public void setNotificarTc(String value) {
        preferences.edit().putString(notificarTcKey, value).apply();
    }

    /**
     * Each notification setting is stored as text and reads as "0" when it is unset.
     */
    public String getNotificarTr() {
        return preferences.getString(notificarTrKey, "0");
    }

    public void setNotificarTr(String value) {
        preferences.edit().putString(notificarTrKey, value).apply();
    }

    public String getNotificarTh() {
        return preferences.getString(notificarThKey, "0");
    }

    public void setNotificarTh(String value) {
        preferences.edit().putString(notificarThKey, value).apply();
    }

    public String getNotificarTl() {
        return preferences.getString(notificarTlKey, "0");
    }

    public void setNotificarTl(String value) {
        preferences.edit().putString(notificarTlKey, value).apply();
    }

    /**
     * Once stored as true it stays true, because setTutorialCompleted() only ever writes true.
     */
    public boolean isTutorialCompleted() {
        return preferences.getBoolean(tutorialCompletadoKey, false);
    }

    public void setTutorialCompleted() {
        preferences.edit().putBoolean(tutorialCompletadoKey, true).apply();
    }

    /**
     * Reads as the text "0" when no entity was saved; getApplicationId() uses the same default.
     */
    public String getEntityId() {
        return preferences.getString(idEntidadKey, "0");
    }

    public void setEntityId(String str) {
        preferences.edit().putString(idEntidadKey, str).apply();
    }

    public String getApplicationId() {
        return preferences.getString(idAplicacionKey, "0");
    }

    public void setApplicationId(String str) {
        preferences.edit().putString(idAplicacionKey, str).apply();
    }

    /**
     * Updates the flag object that observers added through addSynchronizedObserver() are attached
     * to.
     */
    public void setSynchronized(boolean synced) {
        this.synchronizedFlag.setValue(synced);
    }

    public void addSynchronizedObserver(Observer observer) {
        this.synchronizedFlag.addObserver(observer);
    }

    /**
     * Returns 3, from defaultTokensMinRenovacion, until a value is stored.
     */
    public int getTokensMinRenovacion() {
        return preferences.getInt(tokensMinRenovacionKey, this.defaultTokensMinRenovacion);
    }

    public void setTokensMinRenovacion(int value) {
        SharedPreferences.Editor numeroTokensMinRenovacionEditor = preferences.edit();
        numeroTokensMinRenovacionEditor.putInt(tokensMinRenovacionKey, value);
        numeroTokensMinRenovacionEditor.apply();
    }

    /**
     * Defaults to true, so the notification counts as shown until it is switched off explicitly.
     */
    public boolean isNotificacionHceShown() {
        return preferences.getBoolean(this.mostrarNotificacionHceKey, true);
    }

    public void setNotificacionHceShown(boolean isNotificacionHceShown) {
        preferences.edit().putBoolean(this.mostrarNotificacionHceKey, isNotificacionHceShown).apply();
    }

    /**
     * Reads the stored flag that setHceActive() and setActiveState() write.
     */
    public boolean isHceActive() {
        return preferences.getBoolean(libreriaHceActivaKey, false);
    }

    /**
     * Also records the first activation. The first time true is stored, the first-time flag
     * becomes true, and it stays true even if HCE is later switched off.
     */
    public void setHceActive(boolean show) {
        preferences.edit().putBoolean(libreriaHceActivaKey, show).apply();
        if (show && !isFirstTimeHceActivated()) {
            preferences.edit().putBoolean(firstTimeHceKey, true).apply();
        }
    }

    /**
     * Unlike the fingerprint version, this is not gated by AppSettings.hceFeaturesEnabled.
     */
    public boolean isFirstTimeHceActivated() {
        return preferences.getBoolean(firstTimeHceKey, false);
    }

    /**
     * False whenever AppSettings.hceFeaturesEnabled is off, even if true was stored. The setter
     * still writes the value.
     */
    public boolean isFingerprintEnabled() {
        if (AppSettings.hceFeaturesEnabled) {
            return preferences.getBoolean(huellaHabilitadaKey, false);
        }
        return false;
    }

    /**
     * When AppSettings.hceFeaturesEnabled is off, isFirstTimeFingerprintActivated() reads false,
     * so each call with true writes the first-time flag again. The stored result does not change.
     */
    public void setFingerprintEnabled(boolean show) {
        preferences.edit().putBoolean(huellaHabilitadaKey, show).apply();
        if (show && !isFirstTimeFingerprintActivated()) {
            preferences.edit().putBoolean(firstTimeFingerprintKey, true).apply();
        }
    }

    /**
     * Gated like isFingerprintEnabled(): false while the HCE feature switch is off, whatever value
     * was stored.
     */
    public boolean isFirstTimeFingerprintActivated() {
        if (AppSettings.hceFeaturesEnabled) {
            return preferences.getBoolean(firstTimeFingerprintKey, false);
        }
        return false;
    }

    // Phone number followed by the first three letters of the name and of the first surname.
    public static String getUserKey() {
        // Requires moduleDatosC2C and its name and first surname to be non-null. Names shorter than
        // three characters are kept whole. For example, phone "600000000", name "ABCDE" and
        // surname "XY" give "600000000ABCXY". A null phone is appended as the text "null".
        AppPreferences prefs2 = getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(prefs2.moduleDatosC2C.getTelefono());
        sb.append(prefs2.moduleDatosC2C.getNombreCliente().length() > 2 ? prefs2.moduleDatosC2C.getNombreCliente().substring(0, 3) : prefs2.moduleDatosC2C.getNombreCliente());
        sb.append(prefs2.moduleDatosC2C.getApellido1Cliente().length() > 2 ? prefs2.moduleDatosC2C.getApellido1Cliente().substring(0, 3) : prefs2.moduleDatosC2C.getApellido1Cliente());
        return String.valueOf(sb);
    }

    public void setOpcionC2erElegida(String value) {
        preferences.edit().putString(this.opcionC2erElegidaKey, value).apply();
    }

    /**
     * Picks the counter from the active card: the Master counter when isMasterCard() holds,
     * otherwise the Visa counter, including when no card is active. Returns -1 when that counter
     * was never stored.
     */
    public int getTotalUsesToken() {
        if (isMasterCard()) {
            return preferences.getInt(this.totalUsosMasterKey, -1);
        }
        return preferences.getInt(this.totalUsosVisaKey, -1);
    }

    /**
     * Writes the same counter that getTotalUsesToken() reads, so activeCard must be set first.
     * With activeCard null, the value goes to the Visa counter.
     */
    public void setTotalUsesToken(int numberTotalUsesToken) {
        if (isMasterCard()) {
            preferences.edit().putInt(this.totalUsosMasterKey, 0).apply();
            preferences.edit().putInt(this.totalUsosMasterKey, numberTotalUsesToken).apply();
            return;
        }
        preferences.edit().putInt(this.totalUsosVisaKey, 0).apply();
        preferences.edit().putInt(this.totalUsosVisaKey, numberTotalUsesToken).apply();
    }

    /**
     * Picks the counter from the card number passed in rather than from activeCard. For example,
     * "5..." reads the Master counter and any other start, such as "4...", reads the Visa counter.
     * The card must not be null.
     */
    public int getTotalUsesTokenForCard(String card) {
        if (card.startsWith("5")) {
            return preferences.getInt(this.totalUsosMasterKey, -1);
        }
        return preferences.getInt(this.totalUsosVisaKey, -1);
    }

    /**
     * False when no card is active. Otherwise activeCard.getTarjeta() must be non-null.
     */
    private static boolean isMasterCard() {
        return getInstance().activeCard != null && getInstance().activeCard.getTarjeta().startsWith("5");
    }

    /**
     * Returns -1 when nothing is stored.
     */
    public int getUsesTokenRestantes() {
        return preferences.getInt(this.usosRestantesKey, -1);
    }

    public void setUsesTokenRestantes(int numberUsesRestantesToken) {
        preferences.edit().putInt(this.usosRestantesKey, numberUsesRestantesToken).apply();
    }

    /**
     * The key is fixed, not built from getUserKey(), so one image entry serves whichever user is
     * signed in.
     */
    public static void setCardImage(String imgCard) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("img_hce_card_activa", imgCard);
        editor.apply();
    }

    /**
     * Returns an empty string when no image was saved.
     */
    public static String getCardImage() {
        return preferences.getString("img_hce_card_activa", "");
    }

    /**
     * Stored per user under getUserKey() plus suffix, so moduleDatosC2C must be loaded. A missing or
     * empty entry gives a new empty list. The cast relies on Gson building an ArrayList for a List
     * type.
     */
    public ArrayList<OperacionFrecuente> getOperacionesFrecuentes() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<OperacionFrecuente>>() {
        }.getType();
        String preferencesString = preferences.getString(getUserKey() + this.operacionesFrecuentesSuffix, "");
        if (preferencesString.isEmpty()) {
            return new ArrayList<>();
        }
        return (ArrayList) gson.fromJson(preferencesString, type);
    }

    /**
     * Keeps the list in the field and also stores it as JSON, but the getter reads storage, not
     * the field. Passing null stores the JSON text "null", which getOperacionesFrecuentes() turns
     * back into null rather than an empty list.
     */
    public void setOperacionesFrecuentes(List<OperacionFrecuente> operacionesFrecuentes) {
        this.operacionesFrecuentes = operacionesFrecuentes;
        preferences.edit().putString(getUserKey() + this.operacionesFrecuentesSuffix, new Gson().toJson(operacionesFrecuentes, new TypeToken<List<OperacionFrecuente>>() {
        }.getType())).apply();
    }

    /**
     * Uses the same scheme as getOperacionesFrecuentes(). It needs the client data for
     * getUserKey(), returns a new empty list when nothing is stored, and relies on Gson returning
     * an ArrayList.
     */
    public ArrayList<LabelItem> getContactosFavoritos() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<LabelItem>>() {
        }.getType();
        String preferencesString = preferences.getString(getUserKey() + this.contactosFavoritosSuffix, "");
        if (preferencesString.isEmpty()) {
            return new ArrayList<>();
        }
        return (ArrayList) gson.fromJson(preferencesString, type);
    }

    /**
     * Writes to storage only; unlike setOperacionesFrecuentes(), no field is updated.
     */
    public void setContactosFavoritos(List<LabelItem> contactosFavoritos) {
        preferences.edit().putString(getUserKey() + this.contactosFavoritosSuffix, new Gson().toJson(contactosFavoritos, new TypeToken<List<LabelItem>>() {
        }.getType())).apply();
    }

    /**
     * Seconds since the epoch, as written by updateLastOngUpdateDate(), or 0 if that never ran.
     */
    public long getLastOngUpdateDate() {
        return preferences.getLong(lastOngUpdateKey, 0);
    }

    public void updateLastOngUpdateDate() {
        // Integer division drops the milliseconds, so 12,345 ms is stored as 12.
        preferences.edit().putLong(lastOngUpdateKey, System.currentTimeMillis() / 1000).apply();
    }

    /**
     * In-memory flag only, lost when reset() replaces the instance.
     */
    public boolean getActivateHce() {
        return activateHce;
    }

    public void setActivateHce(boolean activateHce) {
        this.activateHce = activateHce;
    }

    public void setActivationDone(boolean activationDone) {
        this.activationDone = activationDone;
    }

    public void setTokensReady(boolean tokensReady) {
        this.tokensReady = tokensReady;
    }

    /**
     * Goes through setHceActive(), so passing true also records the first activation.
     */
    public void setActiveState(boolean active) {
        setHceActive(active);
    }

    /**
     * A Bizum (C2C) session whose terms have not been accepted yet.
     */
    public boolean isRegistrationPendingC2C() {
        // For example, mobileUnderC2C true with moduleTcsAceptado null gives false, since only an
        // explicit FALSE counts.
        return mobileUnderC2C && Boolean.FALSE.equals(moduleTcsAceptado);
    }

    /**
     * The terms screen is due when the terms were not accepted or a new version exists.
     */
    public boolean debeMostrarTyc() {
        // When both fields are null this gives false. For example, terms accepted (TRUE) with a
        // new version (TRUE) gives true.
        return Boolean.FALSE.equals(moduleTcsAceptado) || Boolean.TRUE.equals(moduleNewVersionTcs);
    }

    /**
     * Prefix of per-user keys: the user key when the client data is loaded, else empty.
     */
    public static String keyPrefix() {
        // Checks moduleDatosC2C first so getUserKey() is never reached without client data. The
        // name and first surname must still be non-null.
        return getInstance().moduleDatosC2C != null ? getUserKey() : "";
    }
}
