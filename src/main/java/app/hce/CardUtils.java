/*
 * Helps the card screens: it reorders and stores the card list, formats dates, amounts, currency
 * symbols and expiry text, picks active cards, and clears the selection kept in AppPreferences.
 * The reordering, flagNoActiveCards and resetSessionState write to that singleton.
 * flagNoActiveCards is built on filterActiveCards, so both treat state "0" as active.
 */
package app.hce;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CardUtils {

    /**
     * Swaps the card that matches cardToPlace by number and expiry into the front slot and returns
     * that slot's index. With the carousel switch on and three or more cards, slot 1 is used: for
     * four cards with the match at 3, indexes 3 and 1 swap and 1 is returned. In every other case
     * slot 0 is used. A null or unmatched card leaves originIndex at -1, which no branch swaps.
     */
    public static int moveCardToFront(ArrayList<TarjetaDatosHce> cardList, TarjetaDatosHce cardToPlace) {
        int originIndex = -1;

        if (cardToPlace != null) {
            for (int i = 0; i < cardList.size(); i++) {
                if (cardList.get(i).getTarjeta().equals(cardToPlace.getTarjeta()) &&
                        cardList.get(i).getCaducidad().equals(cardToPlace.getCaducidad())) {

                    originIndex = i;
                    break;
                }
            }
        }

        int finalPosition = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && AppSettings.keywordDefaults.get(AppConstants.carouselAnimation)) {
            int size = cardList.size();
            if (size == 2) {
                if (originIndex > 0) {
                    Collections.swap(cardList, originIndex, 0);
                }
            } else if (size >= 3) {
                finalPosition = 1;

                if (originIndex == 0 || originIndex > 1) {
                    Collections.swap(cardList, originIndex, 1);
                }
            }
        } else {
            if (originIndex > 0) {
                Collections.swap(cardList, originIndex, 0);
            }
        }

        AppPreferences.getInstance().hceCards = cardList;

        return finalPosition;
    }

    /**
     * Reads date as yyMMdd and writes it with a four-digit year. Text that fails to parse is
     * returned unchanged.
     */
    public static String formatCardDate(Context context, String date) {
        Date dateValue = null;
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat inputFormat = new SimpleDateFormat("yyMMdd");
            dateValue = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        final String formattedDate;
        Locale thisLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getResources().getConfiguration().getLocales().get(0) : context.getResources().getConfiguration().locale;

        if (AppSettings.localizedDateFormat) {
            // Year-month-day is used only for the eu_es or eu-es language, in any case, with
            // localizedDateFormat on. Every other path gives day-month-year.
            if(AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es")  || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es") ){
                @SuppressLint("SimpleDateFormat") SimpleDateFormat euskeraFormat = new SimpleDateFormat("yyyy-MM-dd", thisLocale);
                formattedDate = euskeraFormat.format(dateValue);
            }else{
                @SuppressLint("SimpleDateFormat") SimpleDateFormat DefaultFormat = new SimpleDateFormat("dd-MM-yyyy", thisLocale);
                formattedDate = DefaultFormat.format(dateValue);
            }

        } else {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat euskeraFormat = new SimpleDateFormat("dd-MM-yyyy", thisLocale);
            formattedDate = euskeraFormat.format(dateValue);

        }

        return formattedDate;
    }

    /**
     * Treats amount as hundredths: "001234" loses its two leading zeros one at a time, then 12.34
     * is formatted with grouping and the default locale's separators. Empty, all-zero or
     * non-numeric text ends in an exception and returns "0".
     */
    public static String formatAmount(String amount) {
        if (amount != null) {
            String tmpAmount = amount;
            try {
                for (int i = 0; i < amount.length(); i++) {
                    if (!String.valueOf(amount.charAt(i)).equals("0")) {
                        return new DecimalFormat("#,##0.00").format(Double.valueOf(tmpAmount) / 100.0);
                    }
                    tmpAmount = tmpAmount.replaceFirst("0", "");
                }
                return new DecimalFormat("0,00##").format(Double.valueOf(tmpAmount) / 100.0);
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
        }
        return "0";
    }
    // CURRENCY SYMBOL
    public static String currencySymbol (int isoNumber){

        switch(isoNumber){

            case 840:

                return "$";

            case 826:

                return "\u00a3";

            case 156:
            case 392:

                return "\u00a5";
        }
        return "\u20ac";
    }

    /**
     * "1225" and "122025" both give "12/25", built from the first and last two characters. Shorter
     * text such as "125" gets a leading zero, giving "01/25". Null or empty gives "".
     */
    public static String formatExpiryMonthYear(String expiryText) {
        String expiry = expiryText;
        if (expiry != null && !expiry.isEmpty()) {
            expiry = expiry.length() >= 4 ? expiry.substring(0, 2) + "/" + expiry.substring(expiry.length() - 2)
                    : "0" + expiry.substring(0, 1) + "/" + expiry.substring(expiry.length() - 2);

        } else
            expiry = "";
        return expiry;
    }

    /**
     * Keeps cards whose state is "0", in their original order, in a new list. Null or empty input
     * gives an empty list, never null.
     */
    public static ArrayList<TarjetaDatosHce> filterActiveCards(List<TarjetaDatosHce> cardList) {
        ArrayList<TarjetaDatosHce> activeCards = new ArrayList<>();
        if (cardList != null && !cardList.isEmpty()) {
            for (TarjetaDatosHce card : cardList) {
                if (card.getEstado().equals("0")) {
                    activeCards.add(card);
                }
            }
        }
        return activeCards;
    }

    /**
     * Sets noActiveCards only for a non-empty list with no card in state "0". It never sets the
     * flag back to false.
     */
    public static void flagNoActiveCards(List<TarjetaDatosHce> cardList) {
        if (cardList != null && !cardList.isEmpty()) {
            ArrayList<TarjetaDatosHce> activeCards = CardUtils.filterActiveCards(cardList);
            if (activeCards.isEmpty()) {
                AppPreferences.getInstance().noActiveCards = true;
            }
        }
    }

    /**
     * Clears the chosen card, date, use count and the three card flags on the shared preferences.
     */
    public static void resetSessionState() {
        AppPreferences.getInstance().activeCard = null;
        AppPreferences.getInstance().selectedDate = null;
        AppPreferences.getInstance().selectedUses = 0;
        AppPreferences.getInstance().cardSelected = false;
        AppPreferences.getInstance().cardBlocked = false;
        AppPreferences.getInstance().cardValid = false;
    }

}
