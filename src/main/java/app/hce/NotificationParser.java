/*
 * Turns push-message data maps into app objects. resolveStatus classifies a map by the keys it
 * carries and returns a Status2 code. It checks the app/M/F form first, then the oobTag form, then
 * the selaeTag form, then any form with an error code. parseOobNotification and
 * parseErrorNotification read those same keys into OobNotification and NotificationErrorSelae
 * models. createMessage builds the NotificationHelper to show, choosing id, tag and priority from
 * a visibility level. None of the methods keep state, so they can be called in any order.
 */
package app.hce;

import com.google.firebase.messaging.RemoteMessage;

import es.lorlavan.wmb.library3.domain.models.NotificationErrorSelae;
import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

public final class NotificationParser {

    /**
     * Branches are tried in order and the first match wins, so a map with app, M and F keys
     * returns APP_MATCH even if it also holds every OOB key.
     */
    public static  int resolveStatus(Map<String, String> map) {
        int status;
        if (map.containsKey("app") && map.containsKey("M") && map.containsKey("F")) {
            status = Status2.APP_MATCH;
        } else if (map.containsKey(AppConstants.typeKey) && map.containsKey(AppConstants.userIdKey) && map.containsKey(AppConstants.cardIdKey) && map.containsKey(AppConstants.operationIdKey) && map.containsKey(AppConstants.applicationKey) && map.containsKey(AppConstants.merchantNameKey) && map.containsKey(AppConstants.purchaseAmountKey) && map.containsKey(AppConstants.purchaseCurrencyKey) && map.containsKey(AppConstants.expirationTimeKey) && map.get(AppConstants.typeKey).equals(AppConstants.oobTag)) {
            // Example: an expiration of "1000" with the clock at 999999 ms gives 999 s, and 1000 >
            // 999, so the result is EXPIRES_LATER; at 1000999 ms the truncated clock reads 1000
            // and the result is EXPIRED.
            try {
                // This branch needs every OOB key and a type equal to AppConstants.oobTag. Expiration
                // is in epoch seconds, compared with the clock divided by 1000. It must be
                // strictly later than now, so an equal value counts as expired, and a missing or
                // non-numeric value also gives EXPIRED.
                status = Long.parseLong((String) Objects.requireNonNull(map.get(AppConstants.expirationTimeKey))) > System.currentTimeMillis() / 1000L ? Status2.EXPIRES_LATER : Status2.EXPIRED;
            } catch (Exception e) {
                status = Status2.EXPIRED;
            }
        } else if (map.containsKey(AppConstants.typeAltKey) && map.containsKey(AppConstants.userIdAltKey) && map.containsKey(AppConstants.operationIdAltKey) && map.containsKey(AppConstants.operationModeKey) && map.get(AppConstants.typeAltKey).equals(AppConstants.selaeTag) && map.containsKey(AppConstants.conceptKey) && map.containsKey(AppConstants.amountKey) && map.containsKey(AppConstants.amountKey) && map.containsKey(AppConstants.expirationTimeAltKey)) {
            try {
                // Uses the same expiration test, but a future time yields EXPIRES_SOON (3) rather
                // than EXPIRES_LATER (2), so callers can tell the two forms apart by status.
                status = Long.parseLong((String) Objects.requireNonNull(map.get(AppConstants.expirationTimeAltKey))) > System.currentTimeMillis() / 1000L ? Status2.EXPIRES_SOON : Status2.EXPIRED;
            } catch (Exception e) {
                status = Status2.EXPIRED;
            }
        } else if (map.containsKey(AppConstants.typeAltKey) && map.containsKey(AppConstants.userIdAltKey) && map.containsKey(AppConstants.operationIdAltKey) && map.containsKey(AppConstants.operationModeKey) && map.containsKey(AppConstants.errorKey) && map.containsKey(AppConstants.errorDescriptionKey)) {
            // Reached by error maps that fail the branch above but carry a result code and
            // description, including a type other than AppConstants.selaeTag.
            status = Status2.UNKNOWN_TYPE;
        } else {
            // Any map that matches no form, including an empty one, ends here.
            status = Status2.DEFAULT_TYPE;
        }

        return status;
    }

    /**
     * Expects a message that resolveStatus classed as the oobTag form. A missing or non-numeric
     * card id becomes 0, but the expiration is parsed without a guard, so a bad value throws
     * NumberFormatException out of this method.
     */
    public static  OobNotification parseOobNotification(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String type = data.get(AppConstants.typeKey);
        String msisdn = data.get(AppConstants.userIdKey);
        long csab;
        try {
            csab = Long.parseLong((String) data.get(AppConstants.cardIdKey));
        } catch (Exception e) {
            csab = 0L;
        }

        String tu = data.get(AppConstants.operationIdKey);
        String app = data.get(AppConstants.applicationKey);
        String detail1 = data.get(AppConstants.merchantNameKey);
        String detail2 = data.get(AppConstants.purchaseAmountKey);
        String currency = data.get(AppConstants.purchaseCurrencyKey);
        long expiration = Long.parseLong((String) data.get(AppConstants.expirationTimeKey));

        // The stamped date is the device's local time when parsing runs, formatted HH:mm
        // dd-MM-yyyy, not a time carried in the message.
        Date calendar = Calendar.getInstance().getTime();
        String notificationDate = new SimpleDateFormat("HH:mm dd-MM-yyyy").format(calendar);
        return new OobNotification(type, msisdn, csab, tu, app, detail1, detail2, Currency.fromCode(currency), expiration, notificationDate);
    }


    /**
     * An operation mode other than C2G or G2C leaves TransferDirection.DEFAULT, and a missing or
     * non-numeric result code becomes 0.
     */
    public static  NotificationErrorSelae parseErrorNotification(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String type = data.get(AppConstants.typeAltKey);
        String msisdn = data.get(AppConstants.userIdAltKey);
        String tu = data.get(AppConstants.operationIdAltKey);
        TransferDirection transferDirection = TransferDirection.DEFAULT;

        switch (data.get(AppConstants.operationModeKey)) {
            case "C2G":
                transferDirection = TransferDirection.C2G;
                break;
            case "G2C":
                transferDirection = TransferDirection.G2C;
        }

        int resultCode;
        try {
            resultCode = Integer.parseInt(data.get(AppConstants.errorKey));
        } catch (Exception e) {
            resultCode = 0;
        }

        String errorDescription = message.getData().get(AppConstants.errorDescriptionKey);
        return new NotificationErrorSelae(type, msisdn, tu, transferDirection, resultCode, errorDescription);
    }

    /**
     * Both urgent kinds (PUBLIC: OOB purchase, PRIVATE: SELAE prize) share the urgent channel but
     * have fixed ids, so a new one replaces the last of its kind. Other kinds get a time-based id
     * and stack.
     */
    public static NotificationHelper createMessage(int notificationType, String messageText, String bigMessageText) {
        NotificationHelper notification;
        if (notificationType == NotificationHelper.VisibilityLevel.PUBLIC) {
            notification = new NotificationHelper(AppConstants.volatileCode, AppConstants.tagB);
            notification.setPriority(NotificationHelper.PriorityLevel.URGENT);
        } else if (notificationType == NotificationHelper.VisibilityLevel.PRIVATE) {
            notification = new NotificationHelper(AppConstants.interfaceCode, AppConstants.tagB);
            notification.setPriority(NotificationHelper.PriorityLevel.URGENT);
        } else {
            int notificationId = buildTimestampId();
            notification = new NotificationHelper(notificationId, AppConstants.tagA);
            notification.setPriority(NotificationHelper.PriorityLevel.HIGH);
        }

        notification.setDefaultIcon();
        notification.setText(messageText);
        notification.setBigText(bigMessageText);
        return notification;
    }

    /**
     * The id is the month, day and time as digits. The largest possible text, 1231235959, still
     * fits in an int; leading zeros drop, so "0105093000" parses to 105093000. Two notices created
     * in the same second get the same id.
     */
    private static  int buildTimestampId() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMddHHmmss");
        Date date = new Date();
        String idNotification = formatter.format(date);
        return Integer.parseInt(idNotification);
    }

    /**
     * Int constants rather than an enum; values() returns a copy of VALUES, ordered 1 to 6, so
     * callers can't change the shared array.
     */
    public final static class Status2 {
        public static final int APP_MATCH = 1;
        public static final int EXPIRES_SOON = 3;
        public static final int EXPIRES_LATER = 2;
        public static final int UNKNOWN_TYPE = 4;
        public static final int EXPIRED = 5;
        public static final int DEFAULT_TYPE = 6;
        private static final int[] VALUES = new int[]{APP_MATCH, EXPIRES_LATER, EXPIRES_SOON, UNKNOWN_TYPE, EXPIRED, DEFAULT_TYPE};

        public static int[] values() {
            return VALUES.clone();
        }

        protected Status2() {
        }
    }

}
