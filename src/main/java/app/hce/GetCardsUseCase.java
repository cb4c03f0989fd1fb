/*
 * Requests the user's cards for an entity from the cards service, which reports CardsData through
 * the listener. If fetchCards throws before returning, the listener instead receives onError with
 * the generic use-case code and message.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class GetCardsUseCase {
    private final Repositories.CardsService cardRepository;

    public GetCardsUseCase(Repositories.CardsService cardsService) {
        Intrinsics.checkNotNull(cardsService, "cardRepository");
        this.cardRepository = cardsService;
    }

    public final void getCards(String entidad, TypedListener<CardsData> typedListener) {
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(typedListener, "callback");
        try {
            this.cardRepository.fetchCards(entidad, typedListener);
        } catch (Exception unused) {
            typedListener.onError(ApiErrorCode.ERROR_GENERICO_USECASE.code, ApiErrorCode.ERROR_GENERICO_USECASE.message);
        }
    }
}
