package app.hce;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.rsi.ruralviawallet2.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting helpers used across the app. The string formatters
 * accept dates in either {@code yyyy-MM-dd HH:mm:ss:SSS} or {@code dd/MM/yyyy HH:mm}
 * (see {@link #parseDateTime(String)}).
 *
 */
public final class DateFormats {

    /**
     * Converts a raw date string to d/MM/yyyy.
     *
     * @param rawDate date in {@code yyyy-MM-dd HH:mm:ss:SSS} or {@code dd/MM/yyyy HH:mm} format
     * @return formatted date in {@code d/MM/yyyy}
     */
    public static String formatDateDmy(String rawDate) {
        Calendar calendar = Calendar.getInstance();
        // Input matching neither format is formatted as the current time rather than failing.
        calendar.setTime(DateFormats.parseDateTime(rawDate));
        // Day unpadded, month padded: 5 March 2024 gives "5/03/2024".
        String date = calendar.get(Calendar.DAY_OF_MONTH) + "/";
        int month = calendar.get(Calendar.MONTH) + 1;
        date = date + (month < 10 ? "0" : "") + month + "/";
        return date + calendar.get(Calendar.YEAR);
    }

    /**
     * Converts a raw date string to yyyy/MM/d.
     *
     * @param rawDate date in {@code yyyy-MM-dd HH:mm:ss:SSS} or {@code dd/MM/yyyy HH:mm} format
     * @return formatted date in {@code yyyy/MM/d}
     */
    public static String formatDateYmd(String rawDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateFormats.parseDateTime(rawDate));
        // 5 March 2024 gives "2024/03/5".
        String date = calendar.get(Calendar.YEAR) + "/";
        int month = calendar.get(Calendar.MONTH) + 1;
        date = date + (month < 10 ? "0" : "") + month + "/";
        return date + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Formats the day/month of a raw date string as dd/MM with zero-padded values.
     *
     * @param rawDate date in {@code yyyy-MM-dd HH:mm:ss:SSS} or {@code dd/MM/yyyy HH:mm} format
     * @return day/month in {@code dd/MM}
     */
    public static String formatDayMonth(String rawDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateFormats.parseDateTime(rawDate));
        // Both padded: 5 March gives "05/03".
        String date = calendar.get(Calendar.DAY_OF_MONTH) + "";
        if (date.length() == 1) {
            date = "0" + date + "/";
        } else {
            date = date + "/";
        }
        int month = calendar.get(Calendar.MONTH) + 1;
        return date + (month < 10 ? "0" : "") + month;
    }

    /**
     * Converts a raw date string to d/MM/yyyy.
     *
     * @param rawDate date in {@code yyyy-MM-dd HH:mm:ss:SSS} or {@code dd/MM/yyyy HH:mm} format
     * @return formatted date in {@code d/MM/yyyy}
     */
    public static String formatDateDmyAlt(String rawDate) {
        // Output is identical to formatDateDmy.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateFormats.parseDateTime(rawDate));
        String date = calendar.get(Calendar.DAY_OF_MONTH) + "/";
        int month = calendar.get(Calendar.MONTH) + 1;
        date = date + (month < 10 ? "0" : "") + month + "/";
        return date + calendar.get(Calendar.YEAR);
    }

    /**
     * Formats a raw date string as {@code d/MM/yyyy  - H:mm}.
     *
     * @param rawDate date in {@code yyyy-MM-dd HH:mm:ss:SSS} or {@code dd/MM/yyyy HH:mm} format
     * @return formatted date/time
     */
    public static String formatDateTimeDmy(String rawDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateFormats.parseDateTime(rawDate));
        String date = calendar.get(Calendar.DAY_OF_MONTH)+"/";
        int month = calendar.get(Calendar.MONTH)+1;
        date=date+(month<10?"0":"")+month+"/";
        // The trailing space plus " - " leaves two spaces, so 09:07 on 5 March 2024 gives
        // "5/03/2024  - 9:07". The hour is unpadded and the minute padded.
        date=date+calendar.get(Calendar.YEAR)+" ";
        if (calendar.get(Calendar.MINUTE) <= 9){
            date=date+" - "+calendar.get(Calendar.HOUR_OF_DAY)+":0"+calendar.get(Calendar.MINUTE);
        }else{
            date=date+" - "+calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE);
        }
        return date;
    }

    /**
     * Formats a raw date string as {@code yyyy/MM/d  - H:mm}.
     *
     * @param rawDate date in {@code yyyy-MM-dd HH:mm:ss:SSS} or {@code dd/MM/yyyy HH:mm} format
     * @return formatted date/time
     */
    public static String formatDateTimeYmd(String rawDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateFormats.parseDateTime(rawDate));
        String date = calendar.get(Calendar.YEAR) + "/";
        int month = calendar.get(Calendar.MONTH) + 1;
        date = date + (month < 10 ? "0" : "") + month + "/";
        date += calendar.get(Calendar.DAY_OF_MONTH) + " ";
        // Same shape as formatDateTimeDmy: "2024/03/5  - 9:07".
        if (calendar.get(Calendar.MINUTE) <= 9) {
            date = date + " - " + calendar.get(Calendar.HOUR_OF_DAY) + ":0" + calendar.get(Calendar.MINUTE);
        } else {
            date = date + " - " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        }
        return date;
    }

    /**
     * Parses a date string trying the {@code yyyy-MM-dd HH:mm:ss:SSS} format first
     * and falling back to the short {@code dd/MM/yyyy HH:mm} format.
     *
     * @param rawDate date string in either of the two supported formats
     * @return the parsed {@link Date}, or current date when both parses fail
     */
    public static Date parseDateTime(String rawDate) {
        // Formatters are created per call because SimpleDateFormat is not thread-safe. format1 is
        // fixed to English, while format2 follows the default locale, which LocaleContextWrapper
        // can change.
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.ENGLISH);
        DateFormat format2 = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        // Stays the current time when both parses fail; a null rawDate throws NullPointerException
        // instead.
        Date date = new Date();
        try {
            // Parsing is lenient and ignores trailing text, so only the leading part must match.
            date = format1.parse(rawDate);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                date = format2.parse(rawDate);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Parses a date string in {@code yyyyMMdd} format.
     *
     * @param dateCad date string in {@code yyyyMMdd} format
     * @return the parsed {@link Date}, or current date when parsing fails
     */
    public static Date parseDate(String dateCad) {
        // Lenient by default, so out-of-range fields roll over: "20240230" parses as 1 March 2024.
        DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date = new Date();
        try {
            date = format.parse(dateCad);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Builds a calendar header view with the given title.
     *
     * @param activity activity providing the layout inflater
     * @param title header text to display
     * @return inflated header view ready to be attached to a calendar
     */
    public static View createCalendarHeader(Activity activity, String title) {
        // With a null parent, the root layout params in the XML are dropped.
        View header = activity.getLayoutInflater().inflate(R.layout.header_calendar, null);

        TextView tv_titulo = (TextView) header.findViewById(R.id.tv_titleCalendar);
        tv_titulo.setText(title);
        return header;
    }

    /**
     * Formats a date as d/MM/yyyy.
     *
     * @param date the date to format
     * @return formatted date string
     */
    public static String formatDateShort(Date date) {
        // Uses the default locale; the day is unpadded, unlike formatDateDmySlash.
        SimpleDateFormat format = new SimpleDateFormat("d/MM/yyyy");
        return format.format(date);
    }

    /**
     * Formats a date as dd/MM/yyyy.
     *
     * @param date the date to format
     * @return formatted date string
     */
    public static String formatDateDmySlash(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        return format.format(date);
    }

    /**
     * Formats a date in ISO format (yyyy-MM-dd).
     *
     * @param date the date to format
     * @return ISO formatted date string
     */
    public static String formatDateIso(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Formats a date as yyyy/MM/d.
     *
     * @param date the date to format
     * @return formatted date string
     */
    public static String formatDateYmdSlash(Date date) {
        // Day unpadded: "2024/03/5".
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/d");
        return format.format(date);
    }

    /**
     * Duration units expressed in seconds.
     */
    public enum DurationUnit {
        MINUTE(60L),
        /**
         * Each unit is built from the one before, so the declaration order must stay: HOUR 3600,
         * DAY 86400, WEEK 604800 seconds.
         */
        HOUR(60L * MINUTE.seconds),
        DAY(24L * HOUR.seconds),
        WEEK(7L * DAY.seconds);
        /** Length of this unit expressed in seconds. */
        public final long seconds;

        DurationUnit(long s) {
            this.seconds = s;
        }
    }
}
