/*
 * Follows a card refresh for LibraryActivator's view. After the refresh succeeds it takes the
 * first stored HCE card whose estado is "0", loads that card's details, then checks usage of the
 * active card. The view shows the registered state only when every step succeeds. Any failure, or
 * no matching card, hides loading and shows the card error.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.ArrayList;

public final class RefreshCardsCallback implements CardOperationCallback {

    final LibraryActivator activator;

    public RefreshCardsCallback(LibraryActivator activator) {
        this.activator = activator;
    }

    @Override
    public final void onSuccess() {
        TarjetaDatosHce foundValue = null;
        // The loop stops at the first match, so when several cards have estado "0" only the
        // earliest in hceCards is used. equalsIgnoreCase is called on getEstado, which must not be
        // null.
        for (TarjetaDatosHce card : AppPreferences.getInstance().hceCards) {
            if (card.getEstado().equalsIgnoreCase("0")) {
                foundValue = card;
                break;
            }
        }
        if (foundValue != null) {
            HceCardManager.loadCardDetails(foundValue, new CardOperationCallback() {
                @Override
                public final void onSuccess() {
                    TarjetaDatosHce activeCard = AppPreferences.getInstance().activeCard;
                    // With selectedCard null, the chain ends here with hideLoading and showCardError.
                    if (activeCard != null) {
                        // The active card is read only after loadCardDetails succeeds, and it is
                        // checked alone as a one-element list.
                        ArrayList<TarjetaDatosHce> cards = new ArrayList<>();
                        cards.add(activeCard);
                        // Loading is shown again for the usage check, and each outcome of that
                        // check hides it.
                        activator.view.showLoading();
                        HceCardManager.checkCardUsage(cards, new CardOperationCallback() {
                            @Override
                            public final void onSuccess() {
                                activator.view.hideLoading();
                                activator.view.showRegistered();
                            }

                            @Override
                            public final void onError(int code) {
                                activator.view.hideLoading();
                                activator.view.showCardError();
                            }

                            @Override
                            public final void onSessionError() {
                                activator.view.hideLoading();
                                activator.view.showCardError();
                            }
                        });
                    } else {
                        activator.view.hideLoading();
                        activator.view.showCardError();
                    }
                }

                @Override
                public final void onError(int code) {
                    activator.view.hideLoading();
                    activator.view.showCardError();
                }

                @Override
                public final void onSessionError() {
                    activator.view.hideLoading();
                    activator.view.showCardError();
                }
            });
            // Returning here means the card error below runs only when no card matched.
            return;
        }
        this.activator.view.hideLoading();
        this.activator.view.showCardError();
    }

    @Override
    public final void onError(int code) {
        this.activator.view.hideLoading();
        this.activator.view.showCardError();
    }

    @Override
    public final void onSessionError() {
        this.activator.view.hideLoading();
        this.activator.view.showCardError();
    }
}
