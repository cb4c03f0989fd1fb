/*
 * Holds the app's configuration as public static fields that any class reads and may reassign at
 * run time, with no accessors in between. Declaration initializers give most defaults. The static
 * block at the end then fills keywordDefaults, sets the flagUpper and flagAa to flagAg switches,
 * and builds pendingAlerts with a single entry. Java runs these initializers once, in textual
 * order, when the class is first used, so the block's values win over anything declared above.
 * PaymentNotificationReceiver and TokenValidationReceiver read alwaysOnEnabled, and the former
 * also notificationsEnabled, each time a broadcast arrives, so a change applies from the next
 * broadcast.
 */
package app.hce;

import android.content.Intent;

import com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.acciones.AjustesClaveBizumActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Declares no constructor, so Java supplies a public one, but every member is static and an
 * instance would carry no state of its own.
 */
public final class AppSettings {
    /**
     * From flagA through flagZ, the keyword-named flags and flagA4 have no reader in this class;
     * those declared with "= true" start on and the rest start false, the Java default for a
     * boolean field.
     */
    public static  boolean flagA;

    public static  boolean flagB = true;

    public static  boolean flagC;

    public static  boolean flagD = true;

    public static  boolean flagA4;

    public static  boolean flagAbstract;

    public static  boolean flagB2 = true;

    public static  boolean flagBoolean;

    public static  boolean flagBreak = true;

    /**
     * Starts at 2, the same value currentLevel starts at; the two are separate fields, so
     * assigning one leaves the other unchanged.
     */
    public static  int defaultLevel = 2;

    public static  boolean flagC2 = true;

    public static  boolean flagCase = true;

    public static  boolean flagCatch;

    public static  boolean flagChar = true;

    public static  boolean flagClass;

    /**
     * Has no initializer, so it stays 0 until some other class assigns it.
     */
    public static  long cacheDuration;

    public static  boolean flagContinue;

    public static  boolean flagD2;

    public static  boolean flagDefault;

    /**
     * One of four font file names (regular, italic, bold, bold italic) held as plain strings; none
     * is final, so a reader gets whatever value was last assigned.
     */
    public static   String regularFontFile = "OpenSans-Regular.ttf";

    public static  boolean flagDouble;

    public static  boolean flagE;

    public static  boolean flagElse = true;

    public static  boolean flagExtends = true;

    public static  boolean flagF;

    public static  boolean flagFinal;

    public static  boolean flagFinally = true;

    public static  boolean flagFloat;

    public static   String italicFontFile = "OpenSans-Italic.ttf";

    public static  boolean flagG;

    public static  boolean flagGoto = true;

    public static  boolean flagH = true;

    /**
     * Also starts at 2, like defaultLevel; nothing in this class keeps the two in step.
     */
    public static  int currentLevel = 2;

    public static   String boldFontFile = "OpenSans-Bold.ttf";

    public static  boolean flagImplements;

    public static  boolean flagImport;

    public static  boolean flagInstanceof = true;

    public static   String boldItalicFontFile = "OpenSans-BoldItalic.ttf";

    public static  boolean flagInterface;

    public static  boolean flagJ = true;

    public static  boolean flagK;

    public static  boolean flagL = true;

    public static  boolean flagLong = true;

    public static  boolean flagM = true;

    public static  boolean flagN;

    public static  boolean flagNative = true;

    public static  boolean flagNew;

    public static  boolean flagO = true;

    public static  boolean flagP;

    public static  boolean flagPackage;

    public static  boolean flagPrivate = true;

    public static  boolean flagProtected = true;

    public static  boolean flagPublic;

    public static  boolean flagQ;

    public static  boolean flagR;

    public static  boolean flagReturn;

    public static  boolean flagS;

    public static  boolean flagShort;

    public static  boolean flagStatic;

    public static  boolean flagStrictfp = true;

    public static  boolean flagSuper;

    public static  boolean flagSwitch;

    public static  boolean flagSynchronized = true;

    public static  boolean flagT;

    public static  boolean flagThis = true;

    public static  boolean flagThrow;

    public static  boolean flagThrows = true;

    public static  boolean flagTransient = true;

    public static  boolean flagTry = true;

    /**
     * Off by default. When on, PaymentNotificationReceiver opens its detail screen for states 1
     * and 3, and TokenValidationReceiver shows token alerts only for codes 3 and 4.
     */
    public static  boolean alwaysOnEnabled;

    /**
     * On by default; PaymentNotificationReceiver posts a system notification only when this is
     * true and the stored getNotificarTl value equals "1".
     */
    public static  boolean notificationsEnabled = true;

    public static  boolean flagVoid;

    public static  boolean flagVolatile = true;

    public static  boolean flagW;

    public static  boolean flagWhile = true;

    public static  boolean flagX;

    public static  boolean flagY = true;

    public static  boolean flagZ = true;

    /**
     * Filled in the static block, where only alertLeftExitAnimation defaults to true.
     */
    public static  HashMap<String, Boolean> keywordDefaults = new HashMap<>();

    /**
     * Declared without initializers; the static block sets flagUpperF to flagUpperV, flagUpperX to
     * flagUpperZ and flagAa to flagAg, so an initializer added to one of them would be overwritten
     * when the block runs.
     */
    public static  boolean flagUpperF;

    public static  boolean flagUpperG;

    public static  boolean flagUpperH;

    public static  boolean flagUpperI;

    public static  boolean flagUpperJ;

    public static  boolean flagUpperK;

    public static  boolean flagUpperL;

    public static  boolean flagUpperM;

    public static  boolean flagUpperN;

    public static  boolean flagUpperO;

    public static  boolean flagUpperP;

    public static  boolean flagUpperQ;

    public static  boolean flagUpperR;

    public static  boolean flagUpperS;

    public static  boolean flagUpperT;

    public static  boolean flagUpperU;

    public static  boolean flagUpperV;

    /**
     * Each entry is a six-part tuple: an alert type, a string key, the Intent to launch and three
     * string resource ids. The static block creates the list and adds its one entry.
     */
    public static  ArrayList<Tuple6<AlertFilter.AlertType, String, Intent, Integer, Integer, Integer>> pendingAlerts;

    public static  boolean flagUpperX;

    public static  boolean flagUpperY;

    public static  boolean flagUpperZ;

    public static  boolean flagAa;

    public static  boolean flagAb;

    public static  boolean flagAc;

    public static  boolean flagAd;

    public static  boolean flagAe;

    public static  boolean flagAf;

    public static  boolean flagAg;

    /**
     * Switches read by the screens under their own names. The session modules (c2cEnabled,
     * c2eREnabled, hceEnabled), the HCE features, the root check and each switch that shows the
     * entry to one of the app's jobs (a tab, row, button or panel) start on; minSelectedContacts
     * starts at one contact. Everything else starts off until assigned.
     */
    public static  boolean additionalContentEnabled;
    public static  boolean allowNfcDisabled;
    public static  boolean altaKoOnInactiveBizum;
    public static  boolean autoShowBalance;
    public static  boolean balancePanelEnabled;
    public static  boolean blockBackOnResult;
    public static  boolean c2cEnabled = true;
    public static  boolean c2eREnabled = true;
    public static  boolean c2erBadgeEnabled;
    public static  boolean c2erEnabled = true;
    public static  boolean c2erRegisterEnabled = true;
    public static  boolean checkCardsVisibility;
    public static  boolean clearWebViewOnResume;
    public static  boolean clearWebViewOnRetry;
    public static  boolean confirmExit;
    public static  boolean confirmLogout;
    public static  boolean contactAvatarsEnabled;
    public static  boolean contactlessControlEnabled;
    public static  boolean debugMode;
    public static  boolean deviceCheckEnabled;
    public static  boolean directOperationMode;
    public static  boolean disableBizumWithoutHce;
    public static  boolean disableHceOnLogin;
    public static  boolean ecommerceControlEnabled;
    public static  boolean filterCardMovements;
    public static  boolean filtroFechaHabilitado = true;
    public static  boolean filtroHceEnabled = true;
    public static  boolean filtroMovimientosEnabled = true;
    public static  boolean filtroTarjetasHabilitado = true;
    public static  boolean fingerprintSettingsEnabled = true;
    public static  boolean finishOnResult;
    public static  boolean firstRun;
    public static  boolean formatMovementDate;
    public static  boolean formattedAmounts;
    public static  boolean frecuentesEnabled = true;
    public static  boolean hceActivationDisabled;
    public static  boolean hceAvailable = true;
    public static  boolean hceEnabled = true;
    public static  boolean hceFeaturesEnabled = true;
    public static  boolean hcePersonalizationRequired;
    public static  boolean hceSecondTabEnabled;
    public static  boolean hceSessionParam;
    public static  boolean hidePagoMovilIfHceInactive;
    public static  boolean horizontalLists;
    public static  boolean kronosEnabled;
    public static  boolean loadAllOngs;
    public static  boolean loadTokensOnStart;
    public static  boolean localizedDateFormat;
    public static  boolean loginWithoutProductsAllowed;
    public static  boolean logoutButtonEnabled;
    public static  boolean logoutToolbarEnabled;
    public static  boolean longMovementDate;
    public static  boolean mainScreenFirst;
    public static  int minSelectedContacts = 1;
    public static  boolean movimientosHceEnabled = true;
    public static  boolean newDateFormat;
    public static  boolean newDetailLayout;
    public static  boolean nfcDisabledErrorEnabled;
    public static  boolean notifyTokenRenewal;
    public static  boolean ongFeatureEnabled = true;
    public static  boolean ongRefreshEnabled;
    public static  boolean ongSearchEnabled;
    public static  boolean oobSettingsEnabled = true;
    public static  boolean openBankingAppByPackage;
    public static  boolean otpErrorMeansNoAttempts;
    public static  boolean paymentButtonsStatusEnabled;
    public static  boolean rangoFechasHabilitado = true;
    public static  boolean remainingUsesEnabled;
    public static  boolean remainingUsesProgressEnabled;
    public static  boolean repeatOperationEnabled = true;
    public static  boolean resizeOnKeyboard;
    public static  boolean restrictFeatures;
    public static  boolean returnEnabled = true;
    public static  boolean reverseMovements;
    public static  boolean roamingControlEnabled;
    public static  boolean rootBlockEnabled = true;
    public static  boolean rootCheckEnabled = true;
    public static  boolean saveFrequentEnabled = true;
    public static  boolean secureEcommerceControlEnabled;
    public static  boolean selaeEnabled = true;
    public static  boolean showAccountBalance;
    public static  boolean showAmountSign;
    public static  boolean showC2erNotification;
    public static  boolean showCommission;
    public static  boolean showConnectionErrorCode;
    public static  boolean showContactIcon;
    public static  boolean showDescriptionWithoutFingerprint;
    public static  boolean showDetailIcons;
    public static  boolean showDividers;
    public static  boolean showEmptyConcept;
    public static  boolean showFilterHeader;
    public static  boolean showLastLogin;
    public static  boolean showMovementStatus;
    public static  boolean showPagoMovilWithNfc;
    public static  boolean showParticipants;
    public static  boolean showSpecialPurchase = true;
    public static  boolean showStatus;
    public static  boolean showStatusIcon;
    public static  boolean showTitleIcons;
    public static  boolean showUnfilteredHeader;
    public static  boolean simplifiedDetail;
    public static  boolean specialPurchase = true;
    public static  boolean tintedNavigationIcons;
    public static  boolean useDecimalAmountFormat;
    public static  boolean userLinkEnabled;
    public static  boolean welcomeFlowEnabled;




    static {
        // Eleven keys, all false except one; a HashMap keeps one value per key, so if two
        // AppConstants names held equal strings the later put would win.
        keywordDefaults.put(AppConstants.multiContactCartAnimation, false);
        keywordDefaults.put(AppConstants.selectedContactTransition, false);
        keywordDefaults.put(AppConstants.contactListLoadAnimation, false);
        keywordDefaults.put(AppConstants.homeTabsTransition, false);
        keywordDefaults.put(AppConstants.hceLoadAnimation, false);
        keywordDefaults.put(AppConstants.bizumLoadAnimation, false);
        keywordDefaults.put(AppConstants.carouselAnimation, false);
        keywordDefaults.put(AppConstants.bizumResultIconAnimation, false);
        keywordDefaults.put(AppConstants.pendingBadgeAnimation, false);
        keywordDefaults.put(AppConstants.alertLeftExitAnimation, true);
        keywordDefaults.put(AppConstants.alertUpExitAnimation, false);
        // Runs after the map is filled; in this run flagUpperF, flagUpperK, flagUpperM,
        // flagUpperR, flagUpperT and flagUpperV end true and the others end false.
        flagUpperF = true;
        flagUpperG = false;
        flagUpperH = false;
        flagUpperI = false;
        flagUpperJ = false;
        flagUpperK = true;
        flagUpperL = false;
        flagUpperM = true;
        flagUpperN = false;
        flagUpperO = false;
        flagUpperP = false;
        flagUpperQ = false;
        flagUpperR = true;
        flagUpperS = false;
        flagUpperT = true;
        flagUpperU = false;
        flagUpperV = true;
        // The list is created before the alias below takes it; if this moved after the alias,
        // alerts would be null and the add would throw NullPointerException.
        pendingAlerts = new ArrayList<>();
        AlertFilter.AlertType alertType = AlertFilter.AlertType.C2ER;

        // alerts is the same list object as pendingAlerts, so the add below lands in the shared
        // field.
        ArrayList<Tuple6<AlertFilter.AlertType, String, Intent, Integer, Integer, Integer>> alerts = AppSettings.pendingAlerts;
        // The Intent comes from IntentFactory.createIntent and gets the extra alertModule=true;
        // setFlags then replaces every flag createIntent may have set with the given value. The
        // three Integer values are string resource ids from the main_activity_c2er_alert set,
        // boxed to fit the tuple.
        alerts.add(new Tuple6<AlertFilter.AlertType, String, Intent, Integer, Integer, Integer>(alertType, "pref_c2er_alert", IntentFactory.createIntent(AjustesClaveBizumActivity.class).putExtra("alertModule", true).setFlags(1342177280), Integer.valueOf(com.rsi.ruralviawallet2.R.string.main_activity_c2er_alert_1), Integer.valueOf(com.rsi.ruralviawallet2.R.string.main_activity_c2er_alert_2), Integer.valueOf(com.rsi.ruralviawallet2.R.string.main_activity_c2er_alert_cerrar)));
        // flagUpperX to flagUpperZ end true and flagAa to flagAg end false; the explicit false
        // writes only restate the Java default.
        flagUpperX = true;
        flagUpperY = true;
        flagUpperZ = true;
        flagAa = false;
        flagAb = false;
        flagAc = false;
        flagAd = false;
        flagAe = false;
        flagAf = false;
        flagAg = false;
    }
}
