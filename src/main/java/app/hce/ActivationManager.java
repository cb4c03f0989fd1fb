/*
 * Implements ActivationListener by turning activation events into CardStateListener screen
 * changes, and by resetting stored card state in AppPreferences when activation succeeds. It
 * builds its own ActivationFlow with itself as the listener, so that flow's callbacks land here.
 */
package app.hce;

import com.lorlavan.walletmb.App;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

public final class ActivationManager implements ActivationListener {
    public ActivationFlow flow;
    public CardStateListener state;
    public ActivationManager(final CardStateListener cardStateListener) {
        this.flow = new ActivationFlow(this);
        this.state = cardStateListener;
    }

    @Override
    public final void activate() {
        // Clears local card state: not synchronized, no session data, reset flag stored, inactive,
        // level -1. Then it opens the success screen.
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setSynchronized(false);
        preferences.sessionData = null;
        // The reset flag goes straight to the shared preferences through apply(), which writes it
        // asynchronously, unlike the in-memory fields set around it.
        AppPreferences.preferences.edit().putBoolean(preferences.resetFlagKey, true).apply();
        preferences.setActiveState(false);
        preferences.activeLevel = -1;
        // The receivers are registered again only after the local state above has been cleared.
        App.getInstance().registerReceivers();
        // Sets usosToken to null on every stored HCE card.
        for(TarjetaDatosHce cardData: AppPreferences.getInstance().hceCards) {
            cardData.setUsosToken(null);
        }
        this.state.openSuccessScreen();
    }

    @Override
    public final void showError() {
        this.state.openErrorScreen();
        this.state.hideLoading();
    }

    @Override
    public final void setEnabled(boolean option) {
        this.state.setRestartButtonEnabled(option);
        this.state.hideLoading();
    }

    @Override
    public final void reset() {
        // On a status error the restart button is disabled outright, while setEnabled can turn it
        // either way.
        this.state.disableRestartButton();
        this.state.hideLoading();
    }
}
