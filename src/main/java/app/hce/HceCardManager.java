/*
 * Wraps HCE card tasks so that callers can sync, renew, activate, deactivate and register cards
 * without handling each task's result object. Each public operation runs one shared static task
 * and maps its HceErrorCallback onto a CardOperationCallback, keeping the error code and dropping
 * the message. Results are written to the AppPreferences singleton: activeCard, the usosToken of
 * the entries in hceCards, and the remaining and total token-use counters. refreshTokens chains
 * the steps as token fetch, then session creation, then refreshCardTokens, then registerCards when
 * needed. loadCardDetails can chain into clearSelectedCard. cancelTasks and resetTasks act on all
 * the task fields together.
 */
package app.hce;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import com.lorlavan.walletmb.App;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Punto de entrada centralizado para operaciones con tarjetas HCE.
 *
 * Expone métodos estáticos para las operaciones individuales (sincronizar
 * tarjetas, renovar tokens, activar/desactivar tarjeta, registrar tarjetas).
 * Cada operación notifica su resultado mediante un CardOperationCallback.
 */
public class HceCardManager {

    // Una instancia de cada tarea; resetTasks() las recrea.
    private static ActivateCardHceTask cardDetailsTask = new ActivateCardHceTask(new HceBridge());
    /**
     * Holds the deactivation task that clearSelectedCard runs.
     */
    private static DeactivateCardHceTask sessionCheckTask = new DeactivateCardHceTask(new HceBridge());
    /**
     * Holds the notification task that loadCardDetails uses to report an activation.
     */
    private static HceNotificationTask cardActivationTask = new HceNotificationTask(new HceBridge());
    /**
     * Holds the session-creation task that refreshTokens runs before querying card status.
     */
    private static CreateHceSessionTask cardListTask = new CreateHceSessionTask(new HceBridge());
    /**
     * Holds the token-renewal task that checkCardUsage runs.
     */
    private static RenewTokensTask cardListLoadTask = new RenewTokensTask(new HceBridge());
    private static ActiveCardTask tokenTask = new ActiveCardTask(new HceBridge());
    /**
     * Holds the status-query task that refreshCardTokens runs.
     */
    private static CardStatusTask cardListRefreshTask = new CardStatusTask(new HceBridge());
    /**
     * Holds the registration task that registerCards runs.
     */
    private static RegisterCardsTask cardRegisterTask = new RegisterCardsTask(new HceBridge());

    private static final String TAG = HceCardManager.class.getName();

    // -------------------------------------------------------------------------
    // Operaciones públicas
    // -------------------------------------------------------------------------

    /**
     * Obtiene el token, crea la sesión HCE y sincroniza el estado de las tarjetas.
     *
     * @param cards tarjetas a sincronizar
     * @param callback notificado al completar o error
     */
    public static void refreshTokens(List<TarjetaDatosHce> cards, final CardOperationCallback callback) {
        // Both token outcomes create the session in the same way. The only difference is the token
        // later passed to refreshCardTokens, which is an empty string when the fetch fails.
        FcmTokenFetcher.fetchToken(new TokenCallback() {
            @Override
            public void onTokenReceived(final String token) {
                // The status query runs only from this onResult, so it never starts without a
                // session. A session error ends the chain here.
                cardListTask.execute(AppSettings.hceSessionParam, new HceContracts.HceErrorCallback() {
                    @Override
                    public void onResult(Object result) {
                        // Con sesión: registra y sincroniza tarjetas nuevas
                        refreshCardTokens(cards, callback, token);
                    }
                    @Override
                    public void onError(int errorCode, String message) {
                        // The message is dropped because CardOperationCallback.onError accepts
                        // only the code.
                        callback.onError(errorCode);
                    }
                    @Override
                    public void onSessionError() {
                        callback.onSessionError();
                    }
                });
            }

            @Override
            public void onTokenError() {
                // Sin token: continúa con un token vacío
                cardListTask.execute(AppSettings.hceSessionParam, new HceContracts.HceErrorCallback() {
                    @Override
                    public void onResult(Object result) {
                        // Con sesión: registra y sincroniza tarjetas nuevas (sin token)
                        refreshCardTokens(cards, callback, "");
                    }
                    @Override
                    public void onError(int errorCode, String message) {
                        callback.onError(errorCode);
                    }
                    @Override
                    public void onSessionError() {
                        callback.onSessionError();
                    }
                });
            }
        });
    }

    /**
     * Renueva los tokens de las tarjetas y actualiza los usos de la tarjeta seleccionada.
     */
    public static void checkCardUsage(List<TarjetaDatosHce> cards, final CardOperationCallback callback) {
        // The renewed list returned by the task is the source for the total and remaining use
        // counters.
        cardListLoadTask.execute(cards, new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object result) {
                List<TarjetaDatosHce> updated = (List<TarjetaDatosHce>) result;
                // A null or empty renewal result counts as a failure and is reported as error code
                // 0.
                if (updated != null && !updated.isEmpty()) {
                    AppPreferences.getInstance().setSynchronized(true);
                    // Obtiene los tokens restantes de la tarjeta seleccionada
                    for (TarjetaDatosHce card : updated) {
                        // With no active card, the first element of the list supplies both
                        // counters and the loop stops on its first pass. For example, [A with 5, B
                        // with 9] sets total and remaining to 5.
                        if (AppPreferences.getInstance().activeCard == null) {
                            if (updated.get(0).getUsosToken() != null) {
                                AppPreferences.getInstance().setTotalUsesToken(updated.get(0).getUsosToken());
                                AppPreferences.getInstance().setUsesTokenRestantes(updated.get(0).getUsosToken());
                            }
                            break;
                        } else if (card.getTarjeta().equalsIgnoreCase(AppPreferences.getInstance().activeCard.getTarjeta())) {
                            if (card.getUsosToken() != null) {
                                AppPreferences.getInstance().setTotalUsesToken(card.getUsosToken());
                                AppPreferences.getInstance().setUsesTokenRestantes(card.getUsosToken());
                            }
                            break;
                        }
                    }
                    // Success is reported even when no entry updated the counters.
                    callback.onSuccess();
                } else {
                    callback.onError(0);
                }
            }
            @Override
            public void onError(int errorCode, String message) {
                callback.onError(errorCode);
            }
            @Override
            public void onSessionError() {
                callback.onSessionError();
            }
        });
    }

    /**
     * Activa una tarjeta en HCE, notifica al backend y la desactiva si ha caducado.
     *
     * @param card tarjeta a activar
     * @param callback notificado al completar o error
     */
    public static void loadCardDetails(TarjetaDatosHce card, final CardOperationCallback callback) {
        cardDetailsTask.execute(card, new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object result) {
                // The task returns the activated card, which becomes the subject of the notice,
                // the local active card and the expiry check.
                final TarjetaDatosHce activated = (TarjetaDatosHce) result;
                // Notifica al backend que la tarjeta está activa
                CardId cardId = new CardId(activated.getIdTarjeta());
                List<CardId> details = new ArrayList<>();
                details.add(cardId);
                OperationResponse response = new OperationResponse("HCE", "AT", "OK", details);
                // All three notification outcomes are ignored. Local state is updated right after
                // the notice is started, without waiting for its result.
                cardActivationTask.execute(response, new HceContracts.HceErrorCallback() {
                    @Override
                    public void onResult(Object result) {
                    }
                    @Override
                    public void onError(int errorCode, String message) {
                    }
                    @Override
                    public void onSessionError() {
                    }
                });
                // A missing use count is stored as -1. refreshCardTokens stores a missing count as
                // 0 instead.
                AppPreferences.getInstance().activeCard = activated;
                // Registra el número de usos tokens disponibles
                if (activated.getUsosToken() != null) {
                    AppPreferences.getInstance().setUsesTokenRestantes(activated.getUsosToken());
                } else {
                    AppPreferences.getInstance().setUsesTokenRestantes(-1);
                }
                Date caducidadTarjeta = null;
                Date fechaActual = null;
                if (activated != null) {
                    // Comprueba que la tarjeta no esté caducada
                    try {
                        // The card's expiry string is read as a two-digit month followed by a
                        // two-digit year.
                        caducidadTarjeta = new SimpleDateFormat("MMyy").parse(activated.getCaducidad());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                    // Calendar.MONTH is zero-based, so 1 is added to get the calendar month
                    // number.
                    String month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
                    try {
                        // The month is padded to two digits to fit the MMyy pattern; month 3
                        // becomes "03".
                        if (String.valueOf(month).length() == 1) month = "0" + month;
                        // Only the last two digits of the year are kept, so a four-digit year
                        // string is cut to its final two characters.
                        if (String.valueOf(year).length() > 2) year = year.substring(Math.max(year.length() - 2, 0));
                        String date = month + year;
                        // Both dates are the first day of their month, so the comparison works at
                        // month granularity. A card that expires in the current month is not
                        // before today's value and stays selected.
                        fechaActual = new SimpleDateFormat("MMyy").parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // An expired card is deactivated straight away, and the caller then receives
                    // clearSelectedCard's outcome instead of a success for the activation.
                    if (caducidadTarjeta.before(fechaActual)) {
                        clearSelectedCard(callback);
                    } else {
                        callback.onSuccess();
                    }
                }
            }
            @Override
            public void onError(int errorCode, String message) {
                callback.onError(errorCode);
            }
            @Override
            public void onSessionError() {
                callback.onSessionError();
            }
        });
    }

    /**
     * Deselecciona la tarjeta activa en HCE.
     */
    public static void clearSelectedCard(final CardOperationCallback callback) {
        // The deactivation task takes no card argument. Local state changes only on success, and
        // the error paths leave the active card and counters untouched.
        sessionCheckTask.execute(new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object result) {
                AppPreferences.getInstance().activeCard = null;
                // -1 is the same value loadCardDetails stores when the use count is unknown.
                AppPreferences.getInstance().setUsesTokenRestantes(-1);
                callback.onSuccess();
            }
            @Override
            public void onError(int errorCode, String message) {
                callback.onError(errorCode);
            }
            @Override
            public void onSessionError() {
                callback.onSessionError();
            }
        });
    }

    /**
     * Consulta el estado de las tarjetas, actualiza sus usos de token y registra
     * las tarjetas pendientes de registro.
     *
     * @param cards tarjetas a consultar
     * @param callback notificado al completar o error
     */
    public static void refreshCardTokens(List<TarjetaDatosHce> cards, final CardOperationCallback callback, String accessToken) {
        // The access token may be an empty string when refreshTokens could not fetch one.
        cardListRefreshTask.execute(cards, accessToken, new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object result) {
                HceCardLists lists = (HceCardLists) result;

                // Actualiza usos token de todas las tarjetas
                for (TarjetaDatosHce available : lists.getCardListAvailable()) {
                    for (TarjetaDatosHce card : AppPreferences.getInstance().hceCards) {
                        if (card.getTarjeta().equalsIgnoreCase(available.getTarjeta())) {
                            card.setUsosToken(available.getUsosToken());
                        }
                    }
                }

                // Actualiza usos token de la tarjeta seleccionada
                if (AppPreferences.getInstance().activeCard != null) {
                    for (TarjetaDatosHce card : AppPreferences.getInstance().hceCards) {
                        if (card.getTarjeta().equalsIgnoreCase(AppPreferences.getInstance().activeCard.getTarjeta())) {
                            // A null count becomes 0 here. For example, an active card whose
                            // stored entry has no count sets remaining uses to 0.
                            int newUses = (card.getUsosToken() != null) ? card.getUsosToken() : 0;
                            AppPreferences.getInstance().setUsesTokenRestantes(newUses);
                            break;
                        }
                    }
                }

                List<TarjetaDatosHce> newCards = lists.getCardListToRegister();
                // When cards are pending registration, the caller's result comes from
                // registerCards, and the status is not queried again afterwards.
                if (newCards != null && !newCards.isEmpty()) {
                    registerCards(newCards, callback);
                } else {
                    callback.onSuccess();
                }
            }
            @Override
            public void onError(int errorCode, String message) {
                callback.onError(errorCode);
            }
            @Override
            public void onSessionError() {
                callback.onSessionError();
            }
        });
    }

    /**
     * Registra las tarjetas nuevas en HCE.
     * Se invoca desde refreshCardTokens cuando getCardListToRegister no está vacío.
     */
    public static void registerCards(List<TarjetaDatosHce> cards, final CardOperationCallback callback) {
        // This step reuses the configured session parameter and ignores the task's result object,
        // reporting plain success.
        cardRegisterTask.execute(AppSettings.hceSessionParam, cards, new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object result) {
                callback.onSuccess();
            }
            @Override
            public void onError(int errorCode, String message) {
                callback.onError(errorCode);
            }
            @Override
            public void onSessionError() {
                callback.onSessionError();
            }
        });
    }

    // -------------------------------------------------------------------------
    // Control del ciclo de vida de las tareas
    // -------------------------------------------------------------------------

    /**
     * Detiene el callback de todas las tareas.
     * No recrea las instancias.
     */
    public static void cancelTasks() {
        // Only stopCallback is called on each instance. The fields keep the same task objects
        // until resetTasks replaces them.
        cardDetailsTask.stopCallback();
        sessionCheckTask.stopCallback();
        cardActivationTask.stopCallback();
        cardListTask.stopCallback();
        cardListLoadTask.stopCallback();
        tokenTask.stopCallback();
        cardListRefreshTask.stopCallback();
        cardRegisterTask.stopCallback();
    }

    /**
     * Crea nuevas instancias de todas las tareas.
     */
    public static void resetTasks() {
        // Each field gets a new task over its own new HceBridge, paired with the same task types
        // as the field initializers.
        cardDetailsTask = new ActivateCardHceTask(new HceBridge());
        sessionCheckTask = new DeactivateCardHceTask(new HceBridge());
        cardActivationTask = new HceNotificationTask(new HceBridge());
        cardListTask = new CreateHceSessionTask(new HceBridge());
        cardListLoadTask = new RenewTokensTask(new HceBridge());
        tokenTask = new ActiveCardTask(new HceBridge());
        cardListRefreshTask = new CardStatusTask(new HceBridge());
        cardRegisterTask = new RegisterCardsTask(new HceBridge());
    }

    // -------------------------------------------------------------------------
    // Estado de la app y NFC
    // -------------------------------------------------------------------------

    /**
     * Comprueba si la app se ha actualizado desde su primera instalación.
     *
     * @return true si firstInstallTime difiere de lastUpdateTime
     */
    public static boolean isAppReinstalled() {
        // The result stays false when the package lookup throws, because the exception is
        // swallowed.
        boolean packageReinstalled = false;
        Context context = App.getApplicationInstance().getApplicationContext();
        final String packageName = context.getPackageName();
        final PackageManager packageManager = context.getPackageManager();
        try {
            // The first-install and last-update times are equal until the package has been
            // updated, so any update makes this true.
            if (packageManager.getPackageInfo(packageName, 0).firstInstallTime !=
                    packageManager.getPackageInfo(packageName, 0).lastUpdateTime) {
                packageReinstalled = true;
            }
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return packageReinstalled;
    }

    public static boolean isNfcAvailable() {
        // NFC counts as available either when the device reports a default adapter or when the
        // stored hceState is not -1.
        NfcManager manager = (NfcManager) App.getInstance2()
                .getSystemService(Context.NFC_SERVICE);
        NfcAdapter adapter = null;
        // A missing NfcManager leaves the adapter null, so the answer then depends only on
        // hceState.
        if (manager != null)
            adapter = manager.getDefaultAdapter();
        return adapter != null || AppPreferences.getInstance().hceState != -1;
    }
}
