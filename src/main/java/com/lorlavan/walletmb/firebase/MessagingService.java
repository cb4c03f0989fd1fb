/*
 * Receives Firebase Cloud Messaging pushes and routes each one by the shape of its payload.
 * Messages with only a notification block become a hidden local notification. Data-only messages
 * are classified by NotificationParser.resolveStatus and then either broadcast inside the app,
 * posted as a system notification, handed to HceManager, or stored as an out-of-band notification.
 * Two kinds of app state steer the routing: PushFlags entries tell whether a given screen is open,
 * and the size of the stored OOB notification list picks between single and summary notification
 * text. showNotification is the shared helper that attaches a login intent before posting.
 */
package com.lorlavan.walletmb.firebase;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.GestionarMensajePushDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.PushListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.wmb.library3.domain.models.NotificationErrorSelae;
import es.lorlavan.wmb.library3.domain.models.NotificationSelae;
import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.util.Map;

import app.hce.ApiFactory;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.hce.AppConstants;
import app.hce.GetNotificationsUseCase;
import app.hce.IntentFactory;
import app.hce.LotteryRepository;
import app.hce.MoneyFormat;
import app.hce.NotificationHelper;
import app.hce.NotificationParser;
import static app.hce.NotificationParser.Status2.*;
import app.hce.NotificationPoster;
import app.hce.NotificationRepositoryHolder;
import app.hce.PaymentService;
import app.hce.ServiceFactory;
import app.hce.PushFlags;
import app.hce.TransferDirection;

/**
 * Firebase invokes onMessageReceived for each incoming message handled by the app and onNewToken
 * when the registration token changes. This class keeps no fields, so nothing carries over between
 * calls.
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Notification-only message: the title and body become a notification with HIDDEN
        // visibility, which is posted at once; no data is read.
        if (remoteMessage.getNotification() != null &&
                remoteMessage.getData().size() == 0) {

            NotificationHelper message = NotificationParser.createMessage(NotificationHelper.VisibilityLevel.HIDDEN,
                    remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody());

            NotificationPoster.postNotification(message);

        } else if (remoteMessage.getNotification() == null &&
                remoteMessage.getData().size() > 0) {

            // Data-only message: resolveStatus maps the data to one of the Status2 constants. A
            // value that matches none of the four cases below falls out of the switch, and nothing
            // is done for it.
            int messageStatus = NotificationParser.resolveStatus(remoteMessage.getData());

            switch (messageStatus) {

                case EXPIRES_SOON:

                    // While the flag is set, the notification data is sent
                    // to the running app by a local broadcast

                    ServiceFactory paymentServiceLocator = ServiceFactory.INSTANCE;
                    // The cached QR in LotteryRepository is cleared before any field is parsed,
                    // here and in UNKNOWN_TYPE alike.
                    LotteryRepository.setCachedQr(null);

                    Map<String, String> map = remoteMessage.getData();
                    String concept = map.get(AppConstants.conceptKey);
                    String amount = map.get(AppConstants.amountKey);
                    String date = map.get(AppConstants.dateKey);
                    String userId = map.get(AppConstants.userIdAltKey);
                    String operationId = map.get(AppConstants.operationIdAltKey);
                    String operationMode = map.get(AppConstants.operationModeKey);
                    String detail = map.get(AppConstants.detailKey);
                    // Long.parseLong throws NumberFormatException when the expiration value is
                    // missing or not a whole number, which ends handling of this message before
                    // anything is broadcast or posted.
                    long expirationTime = Long.parseLong(map.get(AppConstants.expirationTimeAltKey));

                    // These defaults stay for any operation mode other than the two cases below:
                    // an empty payment id and TransferDirection.DEFAULT.
                    String idPayment = "";
                    TransferDirection operationMode2 = TransferDirection.DEFAULT;

                    switch (operationMode) {

                        case "G2C":

                            operationMode2 = TransferDirection.G2C;
                            break;

                        case "C2G":

                            operationMode2 = TransferDirection.C2G;
                            // Only C2G reads a receipt id; for G2C, idPayment stays empty.
                            idPayment = map.get(AppConstants.receiptIdKey);
                            break;
                    }

                    NotificationSelae notification = new NotificationSelae(detail, userId, operationId, operationMode2,
                            idPayment, concept, amount, date, expirationTime);

                    // The flag stored under selaeQrActivityPath picks the route. When it is set,
                    // the data goes to the open screen. When it is unset, a system notification is
                    // shown, but only for G2C.
                    boolean appAlive = PushFlags.isFlagSet(AppConstants.selaeQrActivityPath);

                    if (appAlive) {

                        // The notification goes under extraNotificacionSelaeDatos, the same extra
                        // key the UNKNOWN_TYPE error broadcast uses, so receivers tell the two
                        // apart by the intent action.
                        Intent intent = new Intent(IntentFactory.extraNotificacionSelae);
                        intent.putExtra(IntentFactory.extraNotificacionSelaeDatos, notification);
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

                        return;
                    } else if (notification.operationMode == TransferDirection.G2C) {

                        // The amount arrives in hundredths: for example, "1250" becomes 1250 /
                        // 100f = 12.5 before MoneyFormat.formatTwoDecimals puts it into the body.
                        // Title and body come from the app's localized context, not from the
                        // service's own resources.
                        NotificationHelper message = NotificationParser.createMessage(NotificationHelper.VisibilityLevel.PRIVATE,
                                App.getApp().getLocalizedContext().getResources().getString(R.string.operativa_selae_notificacion_g2c_titulo),
                                App.getApp().getLocalizedContext().getResources().getString(R.string.operativa_selae_notificacion_g2c_cuerpo,
                                        MoneyFormat.formatTwoDecimals(Float.parseFloat(notification.amount) / 100f)));
                        NotificationPoster.postNotification(message);

                        return;
                    }

                    // Reached for C2G or DEFAULT while the QR flag is unset: no notification is
                    // shown and nothing is broadcast.
                    break;

                case UNKNOWN_TYPE:

                    paymentServiceLocator = ServiceFactory.INSTANCE;
                    LotteryRepository.setCachedQr(null);

                    // The error payload is broadcast whatever the screen flags say; with no
                    // receiver registered, LocalBroadcastManager delivers it nowhere.
                    NotificationErrorSelae notificationSelaeError = NotificationParser.parseErrorNotification(remoteMessage);

                    Intent intent2 = new Intent(IntentFactory.extraNotificacionSelaeError);
                    intent2.putExtra(IntentFactory.extraNotificacionSelaeDatos, notificationSelaeError);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent2);

                    break;

                case APP_MATCH:

                    // The push goes to HceManager with the application context, the sender id from
                    // getFrom and the raw data map; the outcome comes back through the listener
                    // below.
                    GestionarMensajePushDto gestionarMensajePushDto = new GestionarMensajePushDto(
                            getApplicationContext(), remoteMessage.getFrom(), remoteMessage.getData());

                    HceManager.getHceManager().gestionarMensajePush(gestionarMensajePushDto,
                            new PushListener() {

                                @Override
                                public void onProcess() {}

                                @Override
                                public void onError(int errorCode) {
                                  new StringBuilder().append("Unexpected error (").append(errorCode).append(")");
                                }

                                @Override
                                public void onTokenize(TarjetaDto tarjetaDto) {
                                  new StringBuilder().append("The card has been tokenized:\n\t").append(tarjetaDto.getIdTarjeta()).append("\n\t").append(tarjetaDto.getFechaCad());
                                }

                                @Override
                                public void onWipe() {}

                                @Override
                                public void onRemoveCard(TarjetaDto tarjetaDto) {
                                  new StringBuilder().append("Next card has been removed:\n\t").append(tarjetaDto.getIdTarjeta()).append("\n\t").append(tarjetaDto.getFechaCad());
                                }
                            }
                    );

                    break;

                case EXPIRES_LATER:

                    // Parsed before storing, so the same object feeds both the insert and the text
                    // of a single notification.
                    OobNotification oobNotification = NotificationParser.parseOobNotification(remoteMessage);

                    paymentServiceLocator = ServiceFactory.INSTANCE;
                    NotificationRepositoryHolder notificationRepositoryHolder = new NotificationRepositoryHolder(ApiFactory.oobNotificationRepository());
                    // A failed insert is remembered so the count below still includes this
                    // notification.
                    boolean oobStored = true;
                    try {
                        // The insert runs before the count below, so when it succeeds, the stored
                        // list already includes this notification.
                        notificationRepositoryHolder.notificationRepository.insert(oobNotification);
                    } catch (Exception e) {
                        // Errors while storing the notification still let it be counted
                        oobStored = false;
                    }

                    // While the OOB screen flag is set, the notification is only stored and no
                    // system notification is posted.
                    boolean oobScreenOpen = PushFlags.isFlagSet(AppConstants.oobScreenPath);

                    if (!oobScreenOpen) {

                        App instance = App.getInstance();
                        paymentServiceLocator = ServiceFactory.INSTANCE;
                        GetNotificationsUseCase getNotificationsUseCase = new GetNotificationsUseCase(ApiFactory.oobNotificationRepository());
                        // Example: with two notifications already stored and a successful insert,
                        // the size is 3 and the multiple-notification text shows 3. With none
                        // stored and a failed insert, 0 + 1 gives 1 and the single text is used.
                        int notificationCount = getNotificationsUseCase.getNotifications().size();
                        if (!oobStored) {
                            notificationCount++;
                        }

                        // A count of zero matches neither branch, and nothing is posted.
                        if (notificationCount == 1) {

                            NotificationHelper notification3 = NotificationParser.createMessage(NotificationHelper.VisibilityLevel.PUBLIC,
                                    getString(R.string.oob_notification_title),
                                    getString(R.string.oob_notification_text,
                                            oobNotification.merchantName,
                                            oobNotification.purchaseAmount,
                                            oobNotification.purchaseCurrency.symbol));
                            // Only the single form is set to auto-cancel; the summary form keeps
                            // whatever createMessage set.
                            notification3.notification.setAutoCancel(true);
                            showNotification(instance, notification3);

                        } else if (notificationCount > 1) {

                            NotificationHelper notification3 = NotificationParser.createMessage(NotificationHelper.VisibilityLevel.PUBLIC,
                                    getString(R.string.oob_notification_title),
                                    getString(R.string.oob_multiple_notification_text,
                                            notificationCount));
                            showNotification(instance, notification3);
                        }
                    }

                    break;
            }

        } else {

            // Messages that carry both a notification block and data land here. They are shown
            // from the notification's title and body alone, with HIDDEN visibility, and the data
            // is ignored.
            NotificationHelper message = NotificationParser.createMessage(NotificationHelper.VisibilityLevel.HIDDEN,
                    remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody());

            NotificationPoster.postNotification(message);
        }
    }

    @Override
    public void onNewToken(String token) {
        // Only forwards to the superclass; this class neither stores nor sends the new token.
        super.onNewToken(token);
    }

    /**
     * Called only from the EXPIRES_LATER branch. A tap opens the loginHuellaIntent activity, and
     * FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities above an existing instance of it
     * in the task rather than stack a new one.
     */
    private static void showNotification(App instance, NotificationHelper notification) {

        notification.setContentIntent(
                new IntentFactory().loginHuellaIntent(instance).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP));

        NotificationPoster.postNotification(notification);
    }
}
