/*
 * Result callbacks that HistoryLoader sends and HistoryPresenter passes on to the screen.
 */
package app.hce;

import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;

import java.util.List;

public interface HistoryView {
    void showOperations(List<OperacionUnificadaBizum> operations);
    void showError(String message);
    void showSessionExpired();
    void showHasMore(boolean hayMasDatos);
}
