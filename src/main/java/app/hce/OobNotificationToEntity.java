/*
 * Deferred mapper that OobNotificationRepository.insert passes to insertOrUpdate. When invoked, it
 * builds an OobNotificationEntity from the held notification's type, user, card, operation,
 * application, merchant, amount, currency, expiration time and date. The currency is stored as
 * String.valueOf of its code, the same text form authenticateNotification sends. The notification
 * is read only at invocation, so changes made to it before then are included.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class OobNotificationToEntity extends Lambda implements Function0 {

    OobNotificationToEntity(OobNotification notification) {
        super(0);
        this.notification = notification;
    }

    final OobNotification notification;

    @Override
    public final Object invoke() {
        final OobNotification oobNotification= this.notification;
        Intrinsics.checkNotNull(oobNotification, "$this$toOobNotificationEntity");
        return new OobNotificationEntity(oobNotification.notificationType, oobNotification.userId, oobNotification.cardId,
                oobNotification.operationId, oobNotification.application, oobNotification.merchantName, oobNotification.purchaseAmount,String.valueOf(oobNotification.purchaseCurrency.code),   oobNotification.expirationTime, oobNotification.date);

    }
}
