/*
 * Fetches the user's cards and routes the listener's outcomes to a LinkStateCallback. A result
 * becomes onDevicesLoaded, an error becomes onFailure, and completion becomes onSessionExpired.
 */
package app.hce;

public final class LinkStateLoader {
    LinkStateCallback view;

    LinkStateLoader(LinkStateCallback linkStateCallback) {
        this.view = linkStateCallback;
    }

    final void load() {
        ServiceFactory.INSTANCE.getCards().getCards("00198", new TypedListener() {
            @Override
            public final void onResult(Object obj) {
                // The result is cast to CardsData, and only its cards list is passed on.
                CardsData cardsData = (CardsData) obj;
                LinkStateLoader.this.view.onDevicesLoaded(cardsData.cards);
            }

            @Override
            public final void onError(int i, String str) {
                LinkStateLoader.this.view.onFailure(i);
            }

            // Completion is reported as session expiry, not as success.
            @Override
            public final void onCompleted() {
                LinkStateLoader.this.view.onSessionExpired();
            }
        });
    }
}
