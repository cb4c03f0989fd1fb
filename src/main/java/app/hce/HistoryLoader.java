/*
 * Runs two independent requests for the history screen and reports to a HistoryView. loadHistory
 * sends a paged query, optionally bounded by whole days, and converts each returned summary into
 * an OperacionUnificadaBizum before handing over the list and the more-data flag. loadPendingCount
 * only writes the count into AppPreferences and reports session expiry.
 */
package app.hce;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.rsi.ruralviawallet2.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Executes the operation history and pending-count requests and adapts the
 * {@link OperationsPage} response into {@link OperacionUnificadaBizum} models.
 */
public final class HistoryLoader {

    /** UI callback sink. */
    HistoryView view;
    /** Operation history request. */
    public UnifiedOperationsTask historyRequest = new UnifiedOperationsTask(new HceBridge());
    /** Pending-item count request. */
    private PendingMovementsCountTask pendingCountTask = new PendingMovementsCountTask(new HceBridge());

    public HistoryLoader(HistoryView view) {
        this.view = view;
    }

    /**
     * Builds an {@link OperationsQuery} for the given page/size/date range,
     * fires the request, and on success shows the operations and the "has more"
     * flag.
     */
    public void loadHistory(final int pagina, int size, final Date fechaIni, final Date fechaFin) {
        OperationsQuery query = new OperationsQuery();
        query.setLocale(AppPreferences.getInstance().getIdioma());
        // Page and size are sent as decimal strings; for example pagina 2 and size 20 become "2"
        // and "20".
        query.setPagina(String.valueOf(pagina));
        query.setElementos(String.valueOf(size));
        // The range is applied only when both dates are given; if either is null the query carries
        // no dates.
        if (fechaIni != null && fechaFin != null) {
            // The time parts are literal pattern text, so the start covers fechaIni's day from
            // 00:00:00:000 and the end runs to 23:59:59:000 on fechaFin's day, whatever times the
            // Date objects hold.
            SimpleDateFormat sdfInicio = new SimpleDateFormat("yyyy-MM-dd 00:00:00:000", Locale.getDefault());
            SimpleDateFormat sdfFin = new SimpleDateFormat("yyyy-MM-dd 23:59:59:000", Locale.getDefault());
            query.setFechaInicio(sdfInicio.format(fechaIni));
            query.setFechaFin(sdfFin.format(fechaFin));
        }
        this.historyRequest.execute(query, new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object o) {
                OperationsPage result = (OperationsPage) o;
                List<OperacionUnificadaBizum> operaciones = new ArrayList<OperacionUnificadaBizum>();
                // A null list and an empty list both lead to an empty list, so on success the view
                // always receives showOperations.
                if (result.getListaOperaciones() != null && result.getListaOperaciones().size() > 0) {
                    for (BulkTransferSummary operacionRango : result.getListaOperaciones()) {
                        operaciones.add(new OperacionUnificadaBizum(operacionRango));
                    }
                }
                view.showOperations(operaciones);
                // More data is signalled by "1"; any other value marks the last page.
                view.showHasMore(result.getMasDatos().equalsIgnoreCase("1"));
            }
            @Override
            public void onError(int errorCode, String errorMessage) {
                // Code 1303 gets its own localized message; every other code is mapped through
                // ErrorMessages.
                String mensajeError = errorCode == 1303
                        ? App.getInstance2().getLocalizedContext().getString(R.string.error_rango_fechas_antiguo)
                        : ErrorMessages.getC2cErrorMessage(errorCode);
                view.showError(mensajeError);
            }
            @Override
            public void onSessionError() {
                view.showSessionExpired();
            }
        });
    }

    /** Fires the pending-count request and stores the result in preferences. */
    public void loadPendingCount() {
        OperationsQuery query = new OperationsQuery();
        query.setLocale(AppPreferences.getInstance().getIdioma());
        // No loading state is shown for this request, and its result reaches the screen only
        // through AppPreferences.
        this.pendingCountTask.execute(query, new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object o) {
                PendingMovementsResponse result = (PendingMovementsResponse) o;
                // Overwrites the stored count on every successful response.
                AppPreferences.getInstance().pendingMovementsCount = result.getNumMovimientosPendientes();
            }

            @Override
            public void onSessionError() {
                view.showSessionExpired();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Errors are ignored
            }
        });
    }
}
