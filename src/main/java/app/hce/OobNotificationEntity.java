/*
 * Realm entity for one out-of-band authentication notification, keyed by operationId, with the
 * user, card, merchant, amount, currency, expiry and date. Every accessor reads or writes a single
 * field, so a managed proxy subclass can override them. The public constructor injects the Realm
 * context and then assigns through the setters. OobNotificationQueries looks up a record by
 * operationId, and RealmTransactor's insertOrUpdate replaces a stored record with the same key.
 */
package app.hce;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import kotlin.jvm.internal.Intrinsics;

public class OobNotificationEntity extends RealmObject implements OobNotificationEntityRealmProxyInterface {
    private String type;
    private String userId;
    /**
     * Numeric card id; the no-arg constructor defaults it to 0.
     */
    private long cardId;
    /**
     * Primary key: two notifications with the same operationId overwrite each other on
     * copyToRealmOrUpdate, and the lookup query returns at most one.
     */
    @PrimaryKey
    private String operationId;
    private String application;
    private String merchantName;
    /**
     * The amount is stored as text, so any numeric formatting is up to the code that writes and
     * reads it.
     */
    private String purchaseAmount;
    private String purchaseCurrency;
    /**
     * Stored as a raw long; the no-arg constructor sets 0, and nothing here interprets it.
     */
    private long expirationTime;
    private String date;

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public long getCardId() {
        return this.cardId;
    }

    @Override
    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    @Override
    public String getOperationId() {
        return this.operationId;
    }

    @Override
    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public String getApplication() {
        return this.application;
    }

    @Override
    public void setApplication(String application) {
        this.application = application;
    }

    @Override
    public String getMerchantName() {
        return this.merchantName;
    }

    @Override
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public String getPurchaseAmount() {
        return this.purchaseAmount;
    }

    @Override
    public void setPurchaseAmount(String purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    @Override
    public String getPurchaseCurrency() {
        return this.purchaseCurrency;
    }

    @Override
    public void setPurchaseCurrency(String purchaseCurrency) {
        this.purchaseCurrency = purchaseCurrency;
    }

    @Override
    public long getExpirationTime() {
        return this.expirationTime;
    }

    @Override
    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    @Override
    public String getDate() {
        return this.date;
    }

    @Override
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Blank defaults, with empty strings and 0 for the two longs, satisfy the non-null checks of
     * the full constructor.
     */
    private OobNotificationEntity() {
        this("", "", 0L, "", "", "", "", "", 0L, "");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The two long parameters have no null check because they are primitives; all eight String
     * parameters are checked.
     */
    public OobNotificationEntity(String type, String userId, long cardId, String operationId, String application, String merchantName, String purchaseAmount, String purchaseCurrency, long expirationTime, String date) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(operationId, "operationId");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(merchantName, "merchantName");
        Intrinsics.checkNotNullParameter(purchaseAmount, "purchaseAmount");
        Intrinsics.checkNotNullParameter(purchaseCurrency, "purchaseCurrency");
        Intrinsics.checkNotNullParameter(date, "date");
        // The context must be injected before the setters run, because on a proxy the setters use
        // it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Setters are used instead of direct field writes so that values pass through a proxy's
        // overridden accessors.
        this.setType(type);
        this.setUserId(userId);
        this.setCardId(cardId);
        this.setOperationId(operationId);
        this.setApplication(application);
        this.setMerchantName(merchantName);
        this.setPurchaseAmount(purchaseAmount);
        this.setPurchaseCurrency(purchaseCurrency);
        this.setExpirationTime(expirationTime);
        this.setDate(date);
    }

    /**
     * Gives callers outside the class a blank entity through the private constructor; the byte
     * argument is not read.
     */
    public OobNotificationEntity(byte marker) {
        this();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
