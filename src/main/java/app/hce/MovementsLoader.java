/*
 * Loads card movements for a date range in two steps: it builds a CardHistoryFilter with locale,
 * data source, yyyy-MM-dd dates and a card id, then sends it through movementsRequest and reports
 * the result to the MovementsCallback. The card id comes from AppPreferences; when no card is
 * selected or active, cardRequest is asked for one first and the chosen card is written back to
 * AppPreferences. When kronosEnabled is set, zero-amount movements are removed from the result.
 * Card state shared with other screens lives in the AppPreferences singleton.
 */
package app.hce;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.MovimientoTarjetaHce;
import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * HCE
 */
public final class MovementsLoader
{
    /**
     * Receives every outcome; onEmpty is reached only when no card is available to request
     * movements for.
     */
    MovementsCallback callback;
    /**
     * Set only when cardRequest succeeds.
     */
    TarjetaDatosHce card = null;
    public ActiveCardTask cardRequest = new ActiveCardTask(new HceBridge());
    public HceMovementsTask movementsRequest = new HceMovementsTask(new HceBridge());

    public MovementsLoader(MovementsCallback callback)
    {
        this.callback = callback;
    }

    public final void loadMovements(Date fromDate, Date toDate)
    {
        final CardHistoryFilter filter = new CardHistoryFilter();
        filter.setLocale(AppPreferences.getInstance().getIdioma());
        // The data source label comes from a global flag that is read on every call.
        if (AppSettings.kronosEnabled)
            filter.setOrigenDatos("KRONOS");
        else
            filter.setOrigenDatos("ENTIDAD");

        // A custom range needs both dates; if either is null the default window is used and the
        // other date is ignored.
        if (fromDate != null && toDate != null) {
            filter.setFechaInicial(formatDate(toCalendar(fromDate)));
            filter.setFechaFinal(formatDate(toCalendar(toDate)));
        } else {
            filter.setFechaFinal(formatDate(toCalendar(new Date())));

            Calendar begin = Calendar.getInstance();
            // The configured integer is added to today, so a value of -30 puts the start 30 days
            // before today; a positive value would put the start after the end date.
            begin.add(Calendar.DAY_OF_MONTH, App.getInstance2().getResources().getInteger(R.integer.hce_default_days_movements));

            filter.setFechaInicial(formatDate(begin));
        }


        // Card choice, in order: selectedCardId when the card filter changed it. Otherwise the
        // already selected card. Otherwise the card the task returns. If that fails, the selected
        // card or the first stored card. If none is stored, onEmpty is called and no request is
        // made.
        if (!AppPreferences.getInstance().cardSelected) {
            if (AppPreferences.getInstance().activeCard == null) {
                // The task receives the stored card list and picks a card; its result is cast to
                // TarjetaDatosHce.
                cardRequest.execute(AppPreferences.getInstance().hceCards,new HceContracts.HceErrorCallback() {
                    @Override
                    public void onResult(Object o) {
                        card = (TarjetaDatosHce) o;
                        filter.setIdTarjeta(card.getIdTarjeta());
                        requestMovements(filter);
                        // This is written after requestMovements has started. The card is kept so
                        // the screens use it.
                        AppPreferences.getInstance().selectedCardId = card.getIdTarjeta();
                        AppPreferences.getInstance().tarjetaInicial = card;
                    }

                    @Override
                    public void onError(int i, String message) {
                        // Fallback when the card request fails: use the active card if one exists
                        // by now, otherwise the first stored card.
                        if(AppPreferences.getInstance().hceCards!=null&&!AppPreferences.getInstance().hceCards.isEmpty()) {
                            TarjetaDatosHce tarjetaDatosHce = null;
                            if (AppPreferences.getInstance().activeCard != null)
                                tarjetaDatosHce = AppPreferences.getInstance().activeCard;
                            else
                                tarjetaDatosHce = AppPreferences.getInstance().hceCards.get(0);

                            filter.setIdTarjeta(tarjetaDatosHce.getIdTarjeta());
                            requestMovements(filter);
                            AppPreferences.getInstance().selectedCardId = tarjetaDatosHce.getIdTarjeta();
                            AppPreferences.getInstance().tarjetaInicial = tarjetaDatosHce;
                        } else {
                            // Ends the load without sending a movements request.
                            callback.onEmpty();
                        }

                    }

                    @Override
                    public void onSessionError() {
                        // A session error is handled like a card error here and is not passed on
                        // as a session error.
                        if(AppPreferences.getInstance().hceCards!=null&&!AppPreferences.getInstance().hceCards.isEmpty()) {
                            // The same card is picked again below for selectedCardId, by the same
                            // expression.
                            TarjetaDatosHce tarjetaDatosHce = AppPreferences.getInstance().activeCard != null ? AppPreferences.getInstance().activeCard : AppPreferences.getInstance().hceCards.get(0);
                            filter.setIdTarjeta(tarjetaDatosHce.getIdTarjeta());
                            requestMovements(filter);
                            TarjetaDatosHce tarjetaDatosHce2 = AppPreferences.getInstance().activeCard != null ? AppPreferences.getInstance().activeCard : AppPreferences.getInstance().hceCards.get(0);
                            AppPreferences.getInstance().selectedCardId  = tarjetaDatosHce2.getIdTarjeta();
                            AppPreferences.getInstance().tarjetaInicial = tarjetaDatosHce2;
                        }  else {
                            callback.onEmpty();
                        }
                    }
                });
            } else {
                // This path does not update selectedCardId.
                filter.setIdTarjeta(AppPreferences.getInstance().activeCard.getIdTarjeta());
                AppPreferences.getInstance().tarjetaInicial = AppPreferences.getInstance().activeCard;
                requestMovements(filter);
            }
        } else {
            // Uses the id set by the card filter as it is, without looking it up in hceCards.
            filter.setIdTarjeta(AppPreferences.getInstance().selectedCardId);
            requestMovements(filter);
        }
    }

    /**
     * Sends the filter and turns the response into a new list; onMovements always receives a
     * non-null list, which is empty when the response has no movements.
     */
    public final void requestMovements(final CardHistoryFilter filter) {
        movementsRequest.execute(filter, new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object o) {
                HceMovementsResponse response = (HceMovementsResponse) o;
                List<MovimientoTarjetaHce> list = new ArrayList<>();
                if (response.getMovimientosHce() != null && response.getMovimientosHce().size() > 0){

                    if(AppSettings.kronosEnabled) {
                        // Movements with a zero amount are left out
                        List<MovimientoTarjetaHce> lista = new ArrayList<>();
                        // Each movement's amount must be non-null, or compareTo throws.
                        for (MovimientoTarjetaHce m:response.getMovimientosHce()){
                            // compareTo ignores scale, so any zero amount is dropped, including
                            // a value such as 0.00.
                            if(m.getImporte().compareTo(BigDecimal.ZERO) != 0) {
                                lista.add(m);
                            }
                        }
                        list.addAll(lista);
                    } else {
                        list.addAll(response.getMovimientosHce());
                    }
                }
                callback.onMovements(list);
            }

            @Override
            public void onError(int i, String message) {
                // Only the error code selects the message; the message from the task is dropped.
                callback.onError(ErrorMessages.getC2cErrorMessage(i));
            }

            @Override
            public void onSessionError() {
                // Passed through unchanged, unlike the card step, which falls back to a stored
                // card.
                callback.onSessionError();
            }
        });
    }

    /**
     * Builds yyyy-MM-dd from the calendar fields. MONTH is zero-based, so a MONTH value of 2
     * prints as 03, and day 5 prints as 05; the year is not padded.
     */
    private static String formatDate(Calendar date) {
        DecimalFormat df = new DecimalFormat("00");
        StringBuilder builder = new StringBuilder();
        builder.append(date.get(Calendar.YEAR));
        builder.append("-").append(df.format(date.get(Calendar.MONTH) + 1));
        builder.append("-").append(df.format(date.get(Calendar.DAY_OF_MONTH)));
        return builder.toString();
    }

    /**
     * Uses the default time zone, so the printed day follows the device's local time.
     */
    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
