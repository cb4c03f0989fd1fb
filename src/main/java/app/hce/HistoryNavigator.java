/*
 * Screen-side receiver for HistoryPresenter: operation pages, error text, session expiry, the
 * more-data flag and loading toggles.
 */
package app.hce;

import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;

import java.util.List;

public interface HistoryNavigator {
    void showOperations(List<OperacionUnificadaBizum> operations);
    void showError(String message);
    void showSessionExpired();
    void showHasMore(boolean hayMasDatos);
    void showLoading();
    void hideLoading();
}
