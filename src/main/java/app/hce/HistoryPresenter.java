/*
 * Sits between the history screen and HistoryLoader: the loader is built with this presenter as
 * its HistoryView, and results go on to the HistoryNavigator, with the loader hidden on operations
 * and errors.
 */
package app.hce;

import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;

import java.util.Date;
import java.util.List;

/**
 * Presenter for the paginated operation history.
 */
public final class HistoryPresenter implements HistoryView {

    /** Screen callbacks. */
    private HistoryNavigator navigator;

    /** Mediator for history requests. */
    public HistoryLoader loader;

    public HistoryPresenter(HistoryNavigator navigator) {
        this.navigator = navigator;
        this.loader = new HistoryLoader(this);
    }

    /**
     * Shows the loading state when asked to, then requests the page and the
     * pending count.
     */
    public void loadHistoryPage(int page, int pageSize, Date fechaIni, Date fechaFin, boolean esPrimeraCarga) {
        if (esPrimeraCarga) {
            navigator.showLoading();
        }
        // Both requests start on every page load, so each page also refreshes the pending count.
        loader.loadHistory(page, pageSize, fechaIni, fechaFin);
        loader.loadPendingCount();
    }

    @Override
    public void showOperations(List<OperacionUnificadaBizum> operations) {
        // Marks the history as loaded on any successful page, even an empty one.
        AppPreferences.getInstance().historyLoaded = true;
        navigator.hideLoading();
        navigator.showOperations(operations);
    }

    @Override
    public void showError(String message) {
        navigator.hideLoading();
        navigator.showError(message);
    }

    @Override
    public void showSessionExpired() {
        // Session expiry and the more-data flag leave the loading state as it is.
        navigator.showSessionExpired();
    }

    @Override
    public void showHasMore(boolean hayMasDatos) {
        navigator.showHasMore(hayMasDatos);
    }
}
