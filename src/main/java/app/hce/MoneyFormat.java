package app.hce;

import android.widget.EditText;

import java.util.Locale;

/**
 * Money formatting and parsing helpers used across the wallet: cents
 * conversion, decimal rounding and parsing of amount typed by the user.
 *
 */
public final class MoneyFormat {

    /**
     * Formats a {@code float} amount with two decimal places.
     *
     * @param number amount to format
     * @return amount with two decimals
     */
    public static String formatTwoDecimals(float number) {
        // No locale is given, so the default locale picks the separator: 3.5f gives "3,50" under
        // Spanish.
        return String.format("%.2f", number);
    }

    /**
     * Converts an amount in euros to integer cents (rounded).
     *
     * @param number amount in euros
     * @return amount expressed in cents
     */
    public static String toCents(Float number) {
        // A null number throws on unboxing; 12.5f gives "1250".
        return String.valueOf(Math.round(number * 100f));
    }

    /**
     * Parses a cents string into a euro {@link Float} (divides by 100).
     *
     * @param centsAmount amount in cents (e.g. "12345" → 123.45)
     * @return the amount expressed in euros
     */
    public static Float parseCentsString(String centsAmount){
        // Float holds whole numbers exactly only up to 16777216, so larger cent amounts lose their
        // last digits.
        return Float.parseFloat(centsAmount) / 100f;
    }

    /**
     * Formats an integer amount in cents with two decimal places (divides by 100).
     */
    public static String formatCents(int cents) {
        return String.format("%.2f", (float)cents / 100f);
    }

    /**
     * Formats a raw cents string as a localized amount with grouping separators
     * and two decimal places.
     *
     * @param amount amount expressed as a string in cents
     * @return formatted amount
     */
    public static String formatAmountString(String amount) {
        // Accepts ',' or '.' as the decimal separator. "123456" gives "1.234,56" under Spanish and
        // "1,234.56" under English.
        double value = ((Double.valueOf(amount.replace(",", "."))) / 100);
        return String.format(Locale.getDefault(),"%,.2f", value);
    }

    /**
     * Formats an amount in cents as a localized string with grouping separators
     * and two decimal places.
     *
     * @param amount amount in cents
     * @return formatted amount
     */
    public static String formatAmount(float amount) {
        // Input is in cents despite the float type: 123456f gives "1,234.56" under English.
        return String.format(Locale.getDefault(),"%,.2f", amount / 100.0);
    }

    /**
     * Parses the text entered in an EditText as an amount, normalizing the
     * decimal separator and defaulting to 0 when empty.
     *
     * @param edittext Edittext with the amount
     * @param currentAmount value returned when the text is not a valid number
     * @return amount in euros parsed from the edittext
     */
    public static Float parseAmountInput(EditText edittext, Float currentAmount) {
        String number = edittext.getText().toString().replace(",", ".");
        if (!number.isEmpty()) {
            try {
                // A lone separator is shown back as "0." with the cursor at the end, then parses
                // as 0.
                if (number.equals(".")){
                    number = "0.";
                    edittext.setText(number);
                    edittext.setSelection(edittext.length());
                }
                return Float.parseFloat(number);
            } catch (NumberFormatException e) {
                // Text such as "1.2.3" keeps the previous amount; empty text returns 0.
                return currentAmount;
            }
        }
        return 0f;
    }

    /**
     * Truncates a {@link Float} to 2 decimals without rounding.
     *
     * @param amount   Number to truncate
     * @return         Same number truncated to 2 decimals
     */
    public static Float truncateToCents(Float amount) {
        // Float.toString always uses '.', so 12.349f becomes "12.349" and then 12.34; nothing is
        // rounded.
        String amountText = String.valueOf(amount);
        String amountAux = "";
        if (amountText.contains(".")) {
            amountAux = amountText.substring(0,amountText.lastIndexOf("."));
            String decimals = amountText.substring(amountText.lastIndexOf(".")).replace(".","");
            decimals = decimals.length()>2? decimals.substring(0,2) : decimals;
            amountText = amountAux+"."+decimals;
        }
        else if (amountText.contains(",")) {
            amountAux = amountText.substring(0,amountText.lastIndexOf(","));
            String decimals = amountText.substring(amountText.lastIndexOf(",")).replace(".","");
            decimals = decimals.length()>2? decimals.substring(0,2) : decimals;
            amountText = amountAux+decimals;
        }
        else {
            return amount;
        }
        return Float.parseFloat(amountText);
    }

}
