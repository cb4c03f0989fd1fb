/*
 * Receives the reply to the card-list request that CardRepository.fetchCards enqueues and reports
 * it to the caller's TypedListener. A transport failure becomes the connection error. A reply goes
 * to parseResponse together with OnEmptyResponse and OnErrorResponse, which reach the listener
 * through this object's callback field. A parsed reply is mapped to CardsData, stored in the
 * shared cache and delivered.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.getCards.GetCardsRequest;
import es.lorlavan.wmb.library3.data.remote.models.getCards.GetCardsResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class GetCardsCallback implements Callback<Container> {

    GetCardsCallback(CardRepository repository, GetCardsRequest request, String entidad, TypedListener<CardsData> callback) {
        this.repository = repository;
        this.request = request;
        this.entidad = entidad;
        this.callback = callback;
    }

    final CardRepository repository;
    final GetCardsRequest request;
    final String entidad;
    /**
     * Read directly by OnEmptyResponse and OnErrorResponse, so it has to stay visible within the
     * package.
     */
    final TypedListener<CardsData> callback;

    @Override
    public final void onFailure(Call<Container> call, Throwable t) {
        Intrinsics.checkNotNull(call, "call");
        Intrinsics.checkNotNull(t, "t");
        callback.onError(ApiErrorCode.ERROR_CONEXION.code, ApiErrorCode.ERROR_CONEXION.message);
    }

    @Override
    public final void onResponse(final Call<Container> call, Response<Container> response) {
        Intrinsics.checkNotNull(call, "call");
        Intrinsics.checkNotNull(response, "response");
        OnEmptyResponse emptyHandler = new OnEmptyResponse(GetCardsCallback.this);
        OnErrorResponse errorHandler = new OnErrorResponse(GetCardsCallback.this);
        final GetCardsResponse getCardsResponse = CardRepository.parseResponse(response, GetCardsResponse.class, emptyHandler, errorHandler);
        if (getCardsResponse != null) {
            CardsData cardsData = DataModelMappersKt.toCardsData(getCardsResponse);
            // The cache is written before onResult, so the listener can already read it; the value
            // passed to onResult comes from a second mapper call.
            CardRepository.setCachedCards(cardsData);
            callback.onResult(DataModelMappersKt.toCardsData(getCardsResponse));
        }
    }
}
