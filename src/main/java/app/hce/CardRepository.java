/*
 * Sends card requests for an entity through SessionApi and reports each result to the caller's
 * listener asynchronously. fetchCards first checks the class-wide cachedCards. Only when nothing
 * is cached does it sign a GetCardsRequest and hand the reply to GetCardsCallback, which stores
 * the mapped cards with setCachedCards. changeCardStatus signs a ChangeCardStatusRequest; when the
 * reply is parsed into an object, it patches the cached card through updateLocalCardStatus and
 * then calls onConfirmed. Both methods need a session on the request: without one nothing is sent
 * and the listener gets onCompleted at once.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.base.SessionData;
import es.lorlavan.wmb.library3.data.remote.models.changeCardStatus.ChangeCardStatusRequest;
import es.lorlavan.wmb.library3.data.remote.models.changeCardStatus.ChangeCardStatusResponse;
import es.lorlavan.wmb.library3.data.remote.models.getCards.GetCardsRequest;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;
import retrofit2.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Implementation of [CardsService]. Makes the card request to the api,
 * returning the cards data parsed in a [CardsData], and keeps the last
 * [CardsData] cached.
 */
public final class CardRepository
extends JwsServiceBase
implements PaymentService.CardsService {

    /**
     * Shared companion instance; it holds no state.
     */
    public static final Companion Companion=new Companion((byte) 0);
    /**
     * Retrofit-style API whose calls are enqueued, so every result reaches the listener later
     * through a Callback rather than as a return value.
     */
    private final SessionApi apiService;

    /**
     * Asks the server to set the status flag of card i to oob for the given entity. A transport
     * failure gives onError with ERROR_CONEXION. The handlers passed to parseResponse forward to
     * onCompleted and onError. A reply parsed into an object patches the cache and calls
     * onConfirmed. A request without a session sends nothing and calls onCompleted.
     */
    public final void changeCardStatus(final int i, final boolean oob, final String entidad, final EmptyResultListener confirmListener2) throws NoSuchAlgorithmException, JSONException {
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(confirmListener2, "callback");
        // The request carries the session, and getSession below decides whether any call is made
        // at all.
        final ChangeCardStatusRequest changeCardStatusRequest=new ChangeCardStatusRequest(i, oob, EntityUtils.entity(entidad));
        SessionData session;
        if ((session = changeCardStatusRequest.getSession()) != null) {
            // signRequest, inherited from JwsServiceBase, signs the request before it is sent; the
            // callback runs after this method has already returned.
            this.apiService.changeCardState(this.signRequest(changeCardStatusRequest)).enqueue(new Callback<Container>() {
                @Override
                public final void onFailure(final Call<Container> call, final Throwable t) {
                    Intrinsics.checkNotNull(call, "call");
                    Intrinsics.checkNotNull(t, "t");
                    // Every transport failure is reported with the fixed connection code and
                    // message; the Throwable's details are not passed on.
                    confirmListener2.onError(ApiErrorCode.ERROR_CONEXION.code, ApiErrorCode.ERROR_CONEXION.message);
                }

                @Override
                public final void onResponse(final Call<Container> call, final Response<Container> response) {
                    Intrinsics.checkNotNull(call, "call");
                    Intrinsics.checkNotNull(response, "response");
                    // Zero-argument handler given to parseResponse; it ends the operation with
                    // onCompleted.
                    final class OnEmptyChangeResponse extends Lambda implements Function0 {
                        OnEmptyChangeResponse() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            confirmListener2.onCompleted();
                            return Unit.INSTANCE;
                        }
                    }
                    // Two-argument handler: the first argument is unboxed as a Number into the int
                    // code, and the second must be a non-null String message.
                    final class OnErrorChangeResponse extends Lambda implements Function2 {
                        OnErrorChangeResponse() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object o, Object o1) {
                            int code = ((Number) o).intValue();
                            Intrinsics.checkNotNull(o1, "message");
                            confirmListener2.onError(code, (String) o1);
                            return Unit.INSTANCE;
                        }
                    }
                    OnEmptyChangeResponse emptyHandler = new OnEmptyChangeResponse();
                    OnErrorChangeResponse errorHandler = new OnErrorChangeResponse();
                    // parseResponse turns the Container reply into a ChangeCardStatusResponse; on
                    // a null result this callback makes no further call of its own.
                    final ChangeCardStatusResponse changeCardStatusResponse = CardRepository.parseResponse(response, ChangeCardStatusResponse.class, emptyHandler, errorHandler);
                    if (changeCardStatusResponse != null) {
                        // The cache is patched before onConfirmed, so a listener that calls
                        // fetchCards from onConfirmed already reads the new status from the cache.
                        CardRepository.updateLocalCardStatus(i, oob);
                        confirmListener2.onConfirmed();
                    }
                }
            });
            // Reached only after the request was enqueued with a non-null session, so the method
            // returns here and skips the onCompleted below.
            if (session != null) {
                return;
            }
        }
        // Runs only when the request had no session: nothing was sent, and the listener is told
        // the operation has ended.
        confirmListener2.onCompleted();
    }

    public CardRepository(final SessionApi apiService) {
        Intrinsics.checkNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    /**
     * Delivers the card list for an entity. A cached list goes to onResult synchronously, with no
     * network work. Otherwise a signed GetCardsRequest is enqueued, and GetCardsCallback later
     * fills the cache and reports the result. The cache check ignores entidad, so a list stored
     * for one entity is returned for any other.
     */
    @Override
    public final void fetchCards(final String entidad, final TypedListener<CardsData> typedListener) throws NoSuchAlgorithmException, JSONException {
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(typedListener, "callback");
        final CardsData cachedCards = CardRepository.cachedCards; if (cachedCards != null) {
            typedListener.onResult(cachedCards);
        } else {
            final GetCardsRequest getCardsRequest=new GetCardsRequest(EntityUtils.entity(entidad));
            SessionData session; if ((session  = getCardsRequest.getSession()) != null) {
                this.apiService.fetchCardData(this.signRequest(getCardsRequest)).enqueue(new GetCardsCallback(this, getCardsRequest, entidad, typedListener));
                if (session  != null) {
                    return;
                }
            }
            typedListener.onCompleted();
        }
    }

    /**
     * Class-wide cache shared by every instance; null means no list is stored. GetCardsCallback
     * writes it after each successful fetch.
     */
    private static CardsData cachedCards;

    /**
     * Replaces the cache outright; passing null makes the next fetchCards go to the network.
     */
    public static final void setCachedCards(final CardsData cachedCards) {
        CardRepository.cachedCards = cachedCards;
    }

    /**
     * Patches the cached card in place. Example: if the cache holds cards with ids 3 and 7, a call
     * with (7, true) sets card 7's oob to true. With no cache, a null card list or no matching id,
     * nothing changes.
     */
    public static final void updateLocalCardStatus(int id, boolean block) {
        CardsData currentCachedCards = cachedCards;

        if (currentCachedCards != null) {
            // Iterate over the list of cards to find the card to update
            List<CardData> cards = currentCachedCards.cards;
            if (cards != null) {
                for (CardData card : cards) {
                    if (card.id == id) {
                        // Update the status of the card
                        card.oob = block;
                        // Stops at the first card whose id matches, so when ids repeat only the
                        // first one is changed.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no members; the byte constructor only delegates to the private one and ignores its
     * argument.
     */
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
