/*
 * Drives the card carousel. It picks a card from AppPreferences.hceCards and then either sends a
 * direct activation request or runs a chain of token refresh, detail load and sync. Finally it
 * tells the view which card to show as selected. State is split between this presenter
 * (requestedPosition, selectedPosition, cardsLoaded) and the shared AppPreferences singleton,
 * which holds the card list, the active card and the saved selection. All asynchronous work
 * reaches the view through callbacks, and most successful paths end in updateView. stop and reload
 * bracket the life of the StickerTask and the HceCardManager tasks.
 */
package app.hce;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.main.MainActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

/**
 * Implementa el carrusel de las tarjetas
 */
public final class CardCarouselPresenter {

    /**
     * A value of -1 means no card has been placed yet; updateView then computes a position and
     * pushes the whole list to the view.
     */
    int selectedPosition = -1;
    /**
     * Recorded at the start of selectCard and copied into selectedPosition only when the
     * asynchronous work succeeds, so if calls overlap the latest request is the one stored.
     */
    public int requestedPosition = -1;
    public Boolean cardsLoaded = false;
    private String carouselTag = "CarruselTarjeta";
    /**
     * Public and replaced wholesale by reload.
     */
    public StickerTask cardOperationUseCase = new StickerTask(new HceBridge());
    public CardCarouselView view;

    public CardCarouselPresenter(CardCarouselView view) {
        this.view = view;
    }

    /**
     * Only two results of hasNfc are handled: 1 goes through selectHceCard, 0 through
     * activateCard, and any other value does nothing. The bounds check accepts 0 to size-1, so
     * with three cards position 2 is used, while 3 or -1 shows the activation error without a
     * reload option and leaves the screen.
     */
    public final void selectCard(int position) {
        this.requestedPosition = position;
        if (DeviceImageUtils.hasNfc(App.getInstance2()) == 1) {
            if (position != -1 && position <= AppPreferences.getInstance().hceCards.size() - 1) {
                selectHceCard(AppPreferences.getInstance().hceCards.get(position));
            } else {
                this.view.hideLoading();
                this.view.showMessage(App.getApplicationInstance().getString(R.string.error_activacion_tarjeta), false);
                this.view.exitScreen();
            }
        } else if (DeviceImageUtils.hasNfc(App.getInstance2()) == 0) {
            if (position != -1 && position <= AppPreferences.getInstance().hceCards.size() - 1) {
                activateCard(AppPreferences.getInstance().hceCards.get(position));
            } else {
                this.view.hideLoading();
                this.view.showMessage(App.getApplicationInstance().getString(R.string.error_activacion_tarjeta), false);
                this.view.exitScreen();
            }
        }
    }

    /**
     * Stops the current task's callbacks and cancels HceCardManager work; reload is the
     * counterpart that installs a new StickerTask and resets those tasks.
     */
    public final void stop() {
        this.cardOperationUseCase.stopCallback();
        HceCardManager.cancelTasks();
    }

    public final void reload() {
        // A new task instance is built instead of reusing the one that stop was called on.
        this.cardOperationUseCase = new StickerTask(new HceBridge());
        HceCardManager.resetTasks();
    }

    /**
     * Shows loading and refreshes tokens for every stored card; only success marks the cards as
     * loaded and continues into restoreSelection.
     */
    public final void load() {
        this.view.showLoading();
        HceCardManager.refreshTokens(AppPreferences.getInstance().hceCards, new CardOperationCallback() {
            @Override
            public final void onSuccess() {
                CardCarouselPresenter.this.cardsLoaded = true;
                CardCarouselPresenter.this.restoreSelection();
            }

            @Override
            public final void onError(int code) {
                CardCarouselPresenter.this.view.hideLoading();
                CardCarouselPresenter.this.view.showCardActivated();
                CardCarouselPresenter.this.view.showMessage(ErrorMessages.getC2cErrorMessage(code), true);
            }

            @Override
            public final void onSessionError() {
                CardCarouselPresenter.this.view.showNoCards();
            }
        });
    }

    /**
     * Sends a single operation request of type "A" for the card's id with the current locale,
     * without refreshing tokens first.
     */
    private void activateCard(final TarjetaDatosHce card) {
        CardOperationRequest requestData = new CardOperationRequest();
        requestData.setLocale(AppPreferences.getInstance().getIdioma());
        requestData.setOperacion("A");
        requestData.setIdTarjeta(card.getIdTarjeta());
        this.cardOperationUseCase.execute(requestData, new CallBackTask() {
            // Both failure outcomes hide loading and leave the screen without changing any stored
            // selection.
            @Override
            public final void onError(int code, String message) {
                CardCarouselPresenter.this.view.hideLoading();
                CardCarouselPresenter.this.view.exitScreen();
            }

            @Override
            public final void onSessionError() {
                CardCarouselPresenter.this.view.hideLoading();
                CardCarouselPresenter.this.view.exitScreen();
            }

            // Persists the choice in AppPreferences as selection state 2 with the card id and the
            // card itself; restoreSelection later looks for exactly this state to rebuild
            // activeCard.
            @Override
            public final void onResult(Object result) {
                CardCarouselPresenter.this.selectedPosition = CardCarouselPresenter.this.requestedPosition;
                AppPreferences.getInstance().cardSelectionState = 2;
                AppPreferences.getInstance().selectedCardId = card.getIdTarjeta();
                AppPreferences.getInstance().activeCard = card;
                CardCarouselPresenter.this.view.markActiveCard(card);
                CardCarouselPresenter.this.view.hideLoading();
            }
        });
    }

    /**
     * Runs three nested asynchronous steps: refresh tokens for all cards, load details for the
     * chosen card, then sync the active subset. Each step starts only after the previous one
     * succeeds.
     */
    private void selectHceCard(final TarjetaDatosHce card) {
        this.view.showLoading();
        HceCardManager.refreshTokens(AppPreferences.getInstance().hceCards, new CardOperationCallback() {
            @Override
            public final void onSuccess() {
                CardCarouselPresenter.this.cardsLoaded = true;
                HceCardManager.loadCardDetails(card, new CardOperationCallback() {
                    @Override
                    public final void onSuccess() {
                        CardCarouselPresenter.this.selectedPosition = CardCarouselPresenter.this.requestedPosition;
                        CardCarouselPresenter.this.view.markActiveCard(card);
                        // The card is highlighted only when AppSettings.alwaysOnEnabled is set.
                        if (AppSettings.alwaysOnEnabled) {
                            CardCarouselPresenter.this.view.highlightCard(CardCarouselPresenter.this.selectedPosition);
                        }
                        // Only the cards kept by filterActiveCards are synced. Every sync outcome
                        // except a needed token renewal ends in updateView, which hides loading.
                        CardTokenSync.syncCards(CardUtils.filterActiveCards(AppPreferences.getInstance().hceCards), new CardSyncCallback() {
                            @Override
                            public final void onSuccess() {
                                CardCarouselPresenter.this.updateView();
                            }

                            @Override
                            public final void onError(int code, String message) {
                                new StringBuilder("Error: ").append(code).append(" Descripcion: ").append(message);
                                CardCarouselPresenter.this.updateView();
                            }

                            @Override
                            public final void onSessionError() {
                                CardCarouselPresenter.this.updateView();
                            }

                            @Override
                            public final void onNoCards() {
                                CardCarouselPresenter.this.updateView();
                            }

                            @Override
                            public final void onTokenRenewalNeeded() {
                                CardCarouselPresenter.this.view.showCardsList();
                            }
                        });
                    }

                    @Override
                    public final void onError(int code) {
                        CardCarouselPresenter.this.view.hideLoading();
                        CardCarouselPresenter.this.view.exitScreen();
                    }

                    @Override
                    public final void onSessionError() {
                        CardCarouselPresenter.this.view.hideLoading();
                        CardCarouselPresenter.this.view.exitScreen();
                    }
                });
            }

            // A refresh failure only hides loading and keeps the screen open, whereas a failure
            // while loading details exits the screen.
            @Override
            public final void onError(int code) {
                CardCarouselPresenter.this.view.hideLoading();
            }

            @Override
            public final void onSessionError() {
                CardCarouselPresenter.this.view.hideLoading();
            }
        });
    }

    /**
     * Chooses how to rebuild the selection once cards are loaded. If hasNfc is 0 and the saved
     * state is 2, it looks up the saved card id. If the current activity is MainActivity, it syncs
     * the active cards first. Otherwise it goes straight to updateView.
     */
    public final void restoreSelection() {
        if (DeviceImageUtils.hasNfc(App.getInstance2()) == 0 && AppPreferences.getInstance().cardSelectionState == 2) {
            // The first card whose id matches selectedCardId becomes activeCard; if none matches,
            // the previous activeCard is kept.
            for (TarjetaDatosHce card : AppPreferences.getInstance().hceCards) {
                if (AppPreferences.getInstance().selectedCardId == card.getIdTarjeta()) {
                    AppPreferences.getInstance().activeCard = card;
                    break;
                }
            }
            updateView();
        } else if (App.getApplicationInstance().currentActivity instanceof MainActivity) {
            CardTokenSync.syncCards(CardUtils.filterActiveCards(AppPreferences.getInstance().hceCards), new CardSyncCallback() {
                @Override
                public final void onSuccess() {
                    CardCarouselPresenter.this.updateView();
                }

                @Override
                public final void onError(int code, String message) {
                    new StringBuilder("Error: ").append(code).append(" Descripcion: ").append(message);
                    CardCarouselPresenter.this.updateView();
                }

                @Override
                public final void onSessionError() {
                    CardCarouselPresenter.this.updateView();
                }

                @Override
                public final void onNoCards() {
                    CardCarouselPresenter.this.updateView();
                }

                @Override
                public final void onTokenRenewalNeeded() {
                    CardCarouselPresenter.this.view.showCardsList();
                }
            });
        } else {
            updateView();
        }
    }

    /**
     * On the first pass (selectedPosition -1), the value returned by moveCardToFront for the list
     * and activeCard becomes the position, and only then is the list handed to the view. Later
     * passes just reselect. For example, with selectedPosition 2 the list is not resent, position
     * 2 is selected and hceCards.get(2) is marked.
     */
    final void updateView() {
        if (this.selectedPosition == -1) {
            this.selectedPosition = CardUtils.moveCardToFront(AppPreferences.getInstance().hceCards, AppPreferences.getInstance().activeCard);
            this.view.setCards(AppPreferences.getInstance().hceCards);
        }
        this.view.selectPosition(this.selectedPosition);
        // Requires selectedPosition to be a valid index into hceCards at this point.
        this.view.markActiveCard(AppPreferences.getInstance().hceCards.get(this.selectedPosition));
        this.view.hideLoading();
    }
}
