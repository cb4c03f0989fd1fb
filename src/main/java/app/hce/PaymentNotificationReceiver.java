/*
 * Handles broadcasts about a card operation. It reads an int stateCode from the intent extras. For
 * state 1 it builds a localized notice from the card name, operation type, amount, currency and
 * dates in the extras; for state 3 it builds a fixed error notice. Either notice is posted only if
 * the stored getNotificarTl value is "1" and AppSettings.notificationsEnabled is on. When
 * AppSettings.alwaysOnEnabled is on, openDetailScreen also launches a detail screen. Every state
 * except 0 marks the notice as shown in AppPreferences, a flag TokenValidationReceiver checks
 * before showing token alerts.
 */
package app.hce;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.utilidades.Notifications;
import com.rsi.ruralviawallet2.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

public class PaymentNotificationReceiver extends BroadcastReceiver{


    /**
     * Fixed ids, so each new success notice replaces the previous success notice and each error
     * replaces the previous error, while one of each kind can show side by side.
     */
    private static int uSUCCESS_NOTIFICATION_ID = 1;
    private static int ERROR_NOTIFICATION_ID = 2;

    /**
     * Set for each notice from its own type: true for operation types "30" and "01".
     */
    private boolean isCashMachine = false;
    /**
     * Label used when TIPO_OPERACION matches none of the four known codes; because it is empty,
     * the [tipo_op] placeholder is then simply removed from the text.
     */
    private String defaultOperationLabel = "";

    /**
     * Compared with getNotificarTl(); only an exact "1" enables notices.
     */
    private static String ENABLED_STATE = "1";
    private static String DISABLED_STATE = "0";
    /**
     * Raw receiver context kept for openDetailScreen, which starts the activity with it; ctx below
     * is the locale-wrapped copy used for strings and notification work.
     */
    private Context appContext;

    @Override
    public void onReceive(Context context, Intent intent) {

        appContext = context;
        // Strings come from ctx so they use the language saved in AppPreferences.
        Context ctx = LocaleContextWrapper.withLocale(context, AppPreferences.getInstance().getIdioma());
        // Initialized before any branch so that openDetailScreen can ask ForegroundTracker whether
        // the app is in the background.
        ForegroundTracker.init(App.getInstance2());

        Bundle bundle = intent.getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a broadcast without stateCode takes
        // case 0 and changes nothing, not even the shown flag.
        int state = bundle.getInt("stateCode");

        int uSuesDisponibles;
        String nombreTarjeta;
        String fechaCad;
        String operantDate;
        String amount;
        String divisa;

        switch (state) {
            case 0: {
                // Sin acción para este estado
                break;
            }
            case 1: {
                uSuesDisponibles = bundle.getInt("USOS_DISPONIBLES_ALWAYS_ON");
                // The remaining-use count is stored first, on every state-1 broadcast, whether or
                // not a notice is shown later.
                AppPreferences.getInstance().setUsesTokenRestantes(uSuesDisponibles);
                nombreTarjeta = bundle.getString("TARJETA_ALWAYS_ON");
                fechaCad = bundle.getString("FECHA_CAD_ALWAYS_ON");
                amount = bundle.getString("IMPORTE_OPERACION");
                operantDate = bundle.getString("FECHA_OPERACION");
                divisa = bundle.getString("DIVISA_OPERACION");


                String type = bundle.getString("TIPO_OPERACION");

                String tipo_operacion = defaultOperationLabel;
                // Reset on each state-1 broadcast so that a value set by an earlier call can't
                // carry over; unknown types count as non-cash.
                isCashMachine = false;
                switch (type) {
                    case "00":
                        tipo_operacion = ctx.getString(R.string.notifications_autorizacion);
                        break;
                    case "20":
                        tipo_operacion = ctx.getString(R.string.notifications_devolucion);
                        break;
                    case "30":
                        tipo_operacion = ctx.getString(R.string.notifications_saldo_atm);
                        isCashMachine = true;
                        break;
                    case "01":
                        tipo_operacion = ctx.getString(R.string.notifications_retirada_atm);
                        isCashMachine = true;
                        break;
                }

                String bigTextNotification;

                Calendar calendar = Calendar.getInstance();
                Date date = calendar.getTime();
                // The cash machine text skips the [importe] replacement, so no amount is filled
                // in. Both texts put the formatted card date, " - ", then the device time at
                // receipt as HH:mm:ss into [fecha_op]. DIVISA_OPERACION must be numeric text,
                // since Integer.parseInt reads it.
                if (isCashMachine) { // Si es notificacion de cajero mostrar string diferente.

                    bigTextNotification = ctx.getString(R.string.notifications_message_correct_expanded_cajero)
                                    .replace("[tarjeta]", nombreTarjeta)
                                    .replace("[tipo_op]", tipo_operacion)
                            .replace("[cad]", CardUtils.formatExpiryMonthYear(fechaCad))
                            .replace("[divisa]", CardUtils.currencySymbol(Integer.parseInt(divisa)))
                            .replace("[fecha_op]", CardUtils.formatCardDate(ctx, operantDate)+" - "+ new SimpleDateFormat("HH:mm:ss").format(date));
                } else {
                    bigTextNotification = ctx.getString(R.string.notifications_message_correct_expanded)
                            .replace("[tarjeta]", nombreTarjeta)
                            .replace("[tipo_op]", tipo_operacion)
                            .replace("[cad]", CardUtils.formatExpiryMonthYear(fechaCad))
                            .replace("[importe]", CardUtils.formatAmount(amount))
                            .replace("[fecha_op]", CardUtils.formatCardDate(ctx, operantDate)+" - "+ new SimpleDateFormat("HH:mm:ss").format(date))
                            .replace("[divisa]", CardUtils.currencySymbol(Integer.parseInt(divisa)));

                }
                 // A notice needs both the user's stored choice and the global switch.
                 if (AppPreferences.getInstance().getNotificarTl().equals(ENABLED_STATE) && AppSettings.notificationsEnabled) {
                    String title_correct = ctx.getString(R.string.notifications_title_correct_with_app_name,ctx.getString(es.lorlavan.volley.ssl.R.string.app_name), ctx.getString(R.string.notifications_title_correct));
                    Notifications notifications = new Notifications();

                    // Summary line that shows the remaining uses; it is attached only when the
                    // localized text is non-empty.
                    String message_correct = ctx.getString(R.string.notifications_message_correct).replace("[usosDisponibles]", Integer.toString(uSuesDisponibles));

                 NotificationManager notificationManager =
                            (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                // Android O and later need a channel; createNotificationChannel with an existing
                // id doesn't add a second channel, so calling it for every notice keeps one
                // channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                       String name = ctx.getString(es.lorlavan.volley.ssl.R.string.app_name);
                       int importance = NotificationManager.IMPORTANCE_HIGH;
                       NotificationChannel mChannel = new NotificationChannel(notifications.channelId, name, importance);
                       notificationManager.createNotificationChannel(mChannel);

                    Notification.BigTextStyle style = new Notification.BigTextStyle()
                                .bigText(bigTextNotification)
                                .setBigContentTitle(title_correct);
                    if (!message_correct.isEmpty()) {
                        style.setSummaryText(message_correct);
                    }

                    Notification.Builder builder = new Notification.Builder(ctx, notifications.channelId)
                        .setStyle(style)
                            .setContentTitle(title_correct)
                                .setContentText(bigTextNotification)
                                .setColor(ContextCompat.getColor(ctx, R.color.notification_color_icono))
                                .setSmallIcon(R.drawable.icono_notificacion_pago);

                    Notification notification = builder.build();
                    notificationManager.notify(uSUCCESS_NOTIFICATION_ID, notification);
                } else {
                    Notification.BigTextStyle style = new Notification.BigTextStyle()
                                        .bigText(bigTextNotification)
                                        .setBigContentTitle(title_correct);
                    if (!message_correct.isEmpty()) {
                        style.setSummaryText(message_correct);
                    }

                    Notification.Builder builder = new Notification.Builder(ctx)
                                .setStyle(style)
                                .setContentTitle(title_correct)
                                .setContentText(bigTextNotification)
                                .setColor(ContextCompat.getColor(ctx, R.color.notification_color_icono))
                                .setSmallIcon(R.drawable.icono_notificacion_pago);

                        Notification notification = builder.build();
                        notificationManager.notify(uSUCCESS_NOTIFICATION_ID, notification);
                    }
                }
                // Runs after the notice because it reformats operantDate, fechaCad and amount in
                // place. The notice text above formatted the raw values itself, so moving this
                // block earlier would format them twice.
                if (AppSettings.alwaysOnEnabled) {

                    String tipoOperacionApp = ctx.getString(R.string.notifications_title_correct);
                    operantDate = CardUtils.formatCardDate(ctx, operantDate)+" - " + new SimpleDateFormat("HH:mm:ss").format(date);
                    fechaCad = CardUtils.formatExpiryMonthYear(fechaCad);
                    amount = CardUtils.formatAmount(amount);
                    openDetailScreen(tipo_operacion, operantDate, tipoOperacionApp, nombreTarjeta, fechaCad, Integer.toString(uSuesDisponibles), amount);
                }
                AppPreferences.getInstance().setNotificacionHceShown(true);
                break;
            }
            // States 2, 4, 5 and any unlisted value other than 0 only set the shown flag, with no
            // notice or screen.
            case 2: {
                AppPreferences.getInstance().setNotificacionHceShown(true);
                break;
            }
            // Error state: a fixed title and message, with no data from the extras in the notice
            // itself.
            case 3: {
                String title = ctx.getString(R.string.notifications_title_error);

                String messageError = ctx.getString(R.string.notifications_message_error);

                if (AppPreferences.getInstance().getNotificarTl().equals(ENABLED_STATE) && AppSettings.notificationsEnabled) {
                    NotificationManager notificationManager =
                            (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                    Notifications notifications = new Notifications();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String name = ctx.getString(es.lorlavan.volley.ssl.R.string.app_name);
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel mChannel = new NotificationChannel(notifications.channelId, name, importance);
                        notificationManager.createNotificationChannel(mChannel);

                        // Uses NotificationCompat with plain content text, unlike the big-text
                        // style of state 1.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, notifications.channelId)
                                .setSmallIcon(R.drawable.icono_notificacion_pago)
                                .setContentTitle(title);
                        builder.setColor(ContextCompat.getColor(ctx, R.color.notification_color_icono));

                        Notification notification = builder.setContentText(messageError).build();
                        notificationManager.notify(ERROR_NOTIFICATION_ID, notification);
                    } else {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx)
                                .setSmallIcon(R.drawable.icono_notificacion_pago)
                                .setContentTitle(title);
                        builder.setColor(ContextCompat.getColor(ctx, R.color.notification_color_icono));

                        Notification notification = builder.setContentText(messageError).build();
                        notificationManager.notify(ERROR_NOTIFICATION_ID, notification);

                    }
                }

                // The error detail screen gets null for the operation date and amount, so besides
                // the texts it receives only card, expiry and remaining uses.
                if (AppSettings.alwaysOnEnabled) {
                    int usoDisponibles = bundle.getInt("USOS_DISPONIBLES_ALWAYS_ON");
                    String tarjeta = bundle.getString("TARJETA_ALWAYS_ON");
                    String fechaCaducidad = bundle.getString("FECHA_CAD_ALWAYS_ON");
                    fechaCaducidad = CardUtils.formatExpiryMonthYear(fechaCaducidad);
                    openDetailScreen(ctx.getString(R.string.notifications_message_error), null, title, tarjeta, fechaCaducidad, Integer.toString(usoDisponibles), null);
                }
                AppPreferences.getInstance().setNotificacionHceShown(true);
                break;
            }
            case 4: {
                AppPreferences.getInstance().setNotificacionHceShown(true);
                break;
            }

            case 5: {
                AppPreferences.getInstance().setNotificacionHceShown(true);
                break;
            }
            default:
                AppPreferences.getInstance().setNotificacionHceShown(true);
                break;
        }
    }


    /**
     * Starts the screen from appContext, so onReceive must have stored it first.
     * FLAG_ACTIVITY_NEW_TASK is required because a receiver context isn't an activity. The
     * background state read here tells the screen whether the app was hidden when the notice came.
     */
    private void openDetailScreen(String tipoOperacion, String fechaOperacion, String tipoOperacionApp, String nombreTarjeta, String fechaCaducidad, String usosRestantes, String importe) {
        boolean fueBackground = ForegroundTracker.get().isBackground();
        Intent intent = new IntentFactory().alertaPagoMovilIntent(appContext, tipoOperacion, fechaOperacion, tipoOperacionApp, nombreTarjeta, fechaCaducidad, usosRestantes, importe,fueBackground);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
