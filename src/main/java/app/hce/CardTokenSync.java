package app.hce;

import com.lorlavan.walletmb.App;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.ArrayList;
import java.util.List;

/**
 * Pipeline de renovación de tokens y sincronización de tarjetas.
 *
 * Orquesta la cadena de tareas HCE para consultar el estado de las tarjetas,
 * registrar nuevas tarjetas y renovar tokens cuando sea necesario.
 *
 * Orden de las tareas:
 *   1. ActiveCardTask        — obtiene la tarjeta actualmente activa en HCE
 *   2. CreateHceSessionTask  — crea la sesión HCE
 *   3. CardStatusTask        — consulta el estado de las tarjetas
 *   4. RegisterCardsTask     — registra las tarjetas pendientes y vuelve al paso 3
 *   5. RenewTokensTask       — renueva tokens si los usos de la tarjeta seleccionada no superan el mínimo
 *   6. ActivateCardHceTask   — activa una tarjeta con estado "0" si no había tarjeta activa
 *
 * Uso:
 *   CardTokenSync.syncCards(pendingCards, callback);
 */
public class CardTokenSync {

    static String TAG = CardTokenSync.class.getSimpleName();

    /**
     * One sync run at a time: all of these statics belong to the current run and are shared by
     * every callback below. A syncCards call made while running is true is dropped without any
     * callback.
     */
    private static boolean running = false;
    static List<TarjetaDatosHce> pendingCards;
    static CardSyncCallback callback;

    // Flags de control de flujo entre el callback de CardStatus y los demás
    static boolean cardsRegistered = false;
    /**
     * noActiveCard is set only when step 1 reports ERROR_HCE_NO_ACTIVE_CARD, and RenewCallback
     * reads it to decide whether to run step 6. cardsRegistered above stops a second registration
     * within the same run.
     */
    static boolean noActiveCard = false;

    /**
     * Starts the pipeline. With no base context or a null or empty list, it calls onNoCards and
     * leaves running false. If a run is already active, it returns without calling cb at all.
     */
    public static void syncCards(List<TarjetaDatosHce> cards, CardSyncCallback cb) {
        if (running) return;
        if (App.getInstance2().getBaseContext() == null || cards == null || cards.isEmpty()) {
            cb.onNoCards();
            return;
        }
        // Set before the first async task so that calls arriving during the run are ignored.
        running = true;
        pendingCards = cards;
        callback = cb;
        // Paso 1: obtener tarjeta activa en HCE
        new ActiveCardTask(new HceBridge()).execute(AppPreferences.getInstance().hceCards, new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object result) {
                final TarjetaDatosHce active = (TarjetaDatosHce) result;
                // selectedCard becomes the card HCE reports as active. StatusCallback later looks
                // it up by number in the stored cards.
                AppPreferences.getInstance().activeCard = active;
                // Registra usos token de la tarjeta activa
                if (active.getUsosToken() != null) {
                    AppPreferences.getInstance().setUsesTokenRestantes(active.getUsosToken());
                } else {
                    // -1 marks "no count known", the same value used when the selection is
                    // cleared.
                    AppPreferences.getInstance().setUsesTokenRestantes(-1);
                }
                // Paso 2: crea la sesión HCE
                new CreateHceSessionTask(new HceBridge()).execute(AppSettings.hceSessionParam, new SessionCallback());
            }

            @Override
            public void onError(int errorCode, String message) {
                // Only this error code lets the run go on. selectedCard then keeps whatever value
                // it had before this run.
                if (errorCode == ErrorCode.ERROR_HCE_NO_ACTIVE_CARD.getCode()) {
                    // No hay tarjeta activa en HCE: continúa con el resto del flujo
                    noActiveCard = true;
                    // Same session step as the success path, but with noActiveCard set so
                    // RenewCallback may activate a card.
                    new CreateHceSessionTask(new HceBridge()).execute(AppSettings.hceSessionParam, new SessionCallback());
                    return;
                }
                // Cualquier otro error: aborta el sync
                running = false;
                // Clears the same fields as reset() and reports the error to callback.
                cardsRegistered = false;
                noActiveCard = false;
                pendingCards = null;
                callback.onError(errorCode, message);
            }

            @Override
            public void onSessionError() {
                running = false;
                cardsRegistered = false;
                noActiveCard = false;
                pendingCards = null;
                callback.onSessionError();
            }
        });
    }

    /**
     * Resetea las variables estáticas tras un error o el final del pipeline.
     */
    public static void reset() {
        running = false;
        cardsRegistered = false;
        noActiveCard = false;
        pendingCards = null;
    }

    /**
     * Callback del paso 2: sesión HCE creada.
     * Obtiene el token y lanza el paso 3 (estado de tarjetas).
     */
    static final class SessionCallback implements HceContracts.HceErrorCallback {
        /**
         * A failed token fetch does not stop the run; CardStatusTask then receives an empty token.
         */
        @Override
        public void onResult(Object result) {
            FcmTokenFetcher.fetchToken(new TokenCallback() {
                @Override
                public void onTokenReceived(String token) {
                    new CardStatusTask(new HceBridge()).execute(pendingCards, token, new StatusCallback());
                }

                @Override
                public void onTokenError() {
                    // Continúa con un token vacío
                    new CardStatusTask(new HceBridge()).execute(pendingCards, "", new StatusCallback());
                }
            });
        }

        @Override
        public void onError(int errorCode, String message) {
            callback.onError(errorCode, message);
            reset();
        }

        @Override
        public void onSessionError() {
            callback.onSessionError();
            reset();
        }
    }

    /**
     * Callback del paso 3: estado de tarjetas.
     * Actualiza usos token disponibles y decide si registrar, renovar o finalizar.
     */
    static final class StatusCallback implements HceContracts.HceErrorCallback {
        @Override
        public void onResult(Object result) {
            HceCardLists status = (HceCardLists) result;
            List<TarjetaDatosHce> newCards = status.getCardListToRegister();
            List<TarjetaDatosHce> selected = new ArrayList<>();

            // Actualiza usos token de todas las tarjetas
            for (TarjetaDatosHce available : status.getCardListAvailable()) {
                // Cards are matched by number, ignoring case. Stored cards with no entry in the
                // available list keep their old usage count.
                for (TarjetaDatosHce card : AppPreferences.getInstance().hceCards) {
                    if (card.getTarjeta().equalsIgnoreCase(available.getTarjeta())) {
                        card.setUsosToken(available.getUsosToken());
                    }
                }
            }
            // Copies the refreshed count of the selected card into the remaining-uses counter. If
            // no stored card matches, the counter stays as it was.
            if (AppPreferences.getInstance().activeCard != null) {
                for (TarjetaDatosHce card : AppPreferences.getInstance().hceCards) {
                    if (card.getTarjeta().equalsIgnoreCase(AppPreferences.getInstance().activeCard.getTarjeta())) {
                        AppPreferences.getInstance().setUsesTokenRestantes(card.getUsosToken());
                        AppPreferences.getInstance().activeCard.setUsosToken(card.getUsosToken());
                        break;
                    }
                }
            }
            // selected holds at most one card, the current selection.
            if (AppPreferences.getInstance().activeCard != null) {
                selected.add(AppPreferences.getInstance().activeCard);
            }

            // Registration runs at most once per run. After RegisterCallback sets cardsRegistered,
            // a status pass that still lists cards to register moves on to renewal or finish, so
            // steps 3 and 4 cannot loop. Renewal starts when uses are at or below the minimum:
            // with a minimum of 5, 5 uses renew and 6 finish.
            if (newCards != null && !newCards.isEmpty() && !cardsRegistered) {
                // Paso 4: hay tarjetas nuevas por registrar
                new RegisterCardsTask(new HceBridge()).execute(AppSettings.hceSessionParam, newCards, new RegisterCallback());
            } else if (!selected.isEmpty() && selected.get(0).getUsosToken() != null && selected.get(0).getUsosToken() <= AppPreferences.getInstance().getTokensMinRenovacion()) {
                // Los usos no superan el mínimo de renovación
                if (AppSettings.notifyTokenRenewal) {
                    // Only a notice sent before renewal starts; the run still reports its outcome
                    // once renewal returns.
                    callback.onTokenRenewalNeeded();
                }
                // Paso 5: renueva tokens
                new RenewTokensTask(new HceBridge()).execute(selected, new RenewCallback());
            } else {
                // Todo OK, finaliza
                AppPreferences.getInstance().setSynchronized(true);
                // Final path when there is nothing to register or renew.
                callback.onSuccess();
                reset();
            }
        }

        @Override
        public void onError(int errorCode, String message) {
            callback.onError(errorCode, message);
            reset();
        }

        @Override
        public void onSessionError() {
            callback.onSessionError();
            reset();
        }
    }

    /**
     * Callback del paso 4: tarjetas registradas.
     * Obtiene el token y vuelve a lanzar el paso 3 (estado de tarjetas).
     */
    static final class RegisterCallback implements HceContracts.HceErrorCallback {
        @Override
        public void onResult(Object result) {
            // Set before the token fetch so the status pass that follows skips registration.
            cardsRegistered = true;
            FcmTokenFetcher.fetchToken(new TokenCallback() {
                @Override
                public void onTokenReceived(String token) {
                    new CardStatusTask(new HceBridge()).execute(pendingCards, token, new StatusCallback());
                }

                @Override
                public void onTokenError() {
                    // Same empty-token fallback as in SessionCallback.
                    new CardStatusTask(new HceBridge()).execute(pendingCards, "", new StatusCallback());
                }
            });
        }

        @Override
        public void onError(int errorCode, String message) {
            callback.onError(errorCode, message);
            reset();
        }

        @Override
        public void onSessionError() {
            callback.onSessionError();
            reset();
        }
    }

    /**
     * Callback del paso 5: tokens renovados.
     * Actualiza la tarjeta activa y, si no había activa (noActiveCard=true),
     * lanza el paso 6 para activarla.
     */
    static final class RenewCallback implements HceContracts.HceErrorCallback {
        @Override
        public void onResult(Object result) {
            // A null or empty renewal result is reported as error code 0.
            List<TarjetaDatosHce> updated = (List<TarjetaDatosHce>) result;
            if (updated == null || updated.isEmpty()) {
                callback.onError(0, "Error renovando tokens");
                reset();
            } else {
                // Marked as synchronized as soon as renewal returns cards, before any activation
                // in step 6.
                AppPreferences.getInstance().setSynchronized(true);
                // Actualiza usos token de la tarjeta activa
                for (TarjetaDatosHce card : updated) {
                    // With no selection, only the first returned card's count is stored, as the
                    // total and not as remaining uses. With a selection, only the matching card is
                    // used, and no match leaves both counters unchanged.
                    if (AppPreferences.getInstance().activeCard == null) {
                        if (updated.get(0).getUsosToken() != null) {
                            AppPreferences.getInstance().setTotalUsesToken(updated.get(0).getUsosToken());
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
                // Busca tarjeta con estado "0"
                TarjetaDatosHce activeCard = null;
                // The first returned card with estado "0" is the one activated in step 6.
                for (TarjetaDatosHce card : updated) {
                    if (card.getEstado().equals("0")) {
                        activeCard = card;
                        break;
                    }
                }
                // Step 6 runs only when step 1 found no active card and the renewal returned a
                // card with estado "0"; otherwise the run ends here.
                if (noActiveCard && activeCard != null) {
                    // Paso 6: activa la tarjeta recién renovada
                    ActivateCardHceTask activateTask = new ActivateCardHceTask(new HceBridge());
                    // The notification task is handed to ActivateCallback so the backend notice is
                    // sent only after activation succeeds.
                    HceNotificationTask notifyTask = new HceNotificationTask(new HceBridge());
                    activateTask.execute(activeCard, new ActivateCallback(notifyTask));
                } else {
                    callback.onSuccess();
                    reset();
                }
            }
        }

        @Override
        public void onError(int errorCode, String message) {
            callback.onError(errorCode, message);
            reset();
        }

        @Override
        public void onSessionError() {
            callback.onSessionError();
            reset();
        }
    }

    /**
     * Callback del paso 6: tarjeta recién activada.
     * Notifica al backend el resultado de la activación y resetea el estado.
     */
    static final class ActivateCallback implements HceContracts.HceErrorCallback {
        private final HceNotificationTask notification;

        /**
         * Holds the task used to send the activation notice.
         */
        ActivateCallback(HceNotificationTask task) {
            this.notification = task;
        }

        @Override
        public void onResult(Object result) {
            TarjetaDatosHce card = (TarjetaDatosHce) result;
            // The notice carries the id of the card just activated.
            CardId cardId = new CardId(card.getIdTarjeta());
            List<CardId> details = new ArrayList<>();
            details.add(cardId);
            OperationResponse response = new OperationResponse("HCE", "AT", "OK", details);
            // Fire and forget: all three outcomes are ignored, and success is reported without
            // waiting for them.
            notification.execute(response, new HceContracts.HceErrorCallback() {
                @Override
                public void onResult(Object result) {
                    // Notificación silenciosa: no hay acción posterior
                }

                @Override
                public void onError(int errorCode, String message) {
                    // Error de notificación ignorado
                }

                @Override
                public void onSessionError() {
                    // Error de sesión en notificación ignorado
                }
            });

            AppPreferences.getInstance().activeCard = card;
            if (card.getUsosToken() != null) {
                AppPreferences.getInstance().setUsesTokenRestantes(card.getUsosToken());
            } else {
                AppPreferences.getInstance().setUsesTokenRestantes(-1);
            }
            callback.onSuccess();
            reset();
        }

        @Override
        public void onError(int errorCode, String message) {
            callback.onError(errorCode, message);
            reset();
        }

        @Override
        public void onSessionError() {
            callback.onSessionError();
            reset();
        }
    }
}
