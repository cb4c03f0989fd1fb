/*
 * Builds a domain OobNotification from a stored OobNotificationEntity by copying its fields in
 * constructor order. Only the currency changes form: the stored currency code is resolved through
 * Currency.fromCode, while the type, ids, amount, expiration time and date pass through unchanged.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;
import kotlin.jvm.internal.Intrinsics;

public final class OobNotificationMapperKt {
    public static final OobNotification toOobNotification(OobNotificationEntity entity) {
        Intrinsics.checkNotNull(entity, "$this$toOobNotification");

        String type = entity.getType();
        String userId = entity.getUserId();
        long cardId = entity.getCardId();
        String operationId = entity.getOperationId();
        String application = entity.getApplication();
        String merchantName = entity.getMerchantName();
        String purchaseAmount = entity.getPurchaseAmount();
        Currency.Companion companion = Currency.Companion;
        Currency currency = Currency.Companion.fromCode(entity.getPurchaseCurrency());
        long expirationTime = entity.getExpirationTime();
        String date = entity.getDate();

        return new OobNotification(type, userId, cardId, operationId, application, merchantName, purchaseAmount, currency, expirationTime, date);
    }
}
