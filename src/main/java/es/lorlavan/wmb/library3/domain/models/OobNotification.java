package es.lorlavan.wmb.library3.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.hce.Currency;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable Parcelable value for a notification. It holds a type, userId, a long cardId,
 * operationId, application, merchantName, purchaseAmount, a Currency, a long expirationTime and a
 * date. Every field is public and final. The constructor rejects null for all eight reference
 * fields. equals and hashCode use all ten fields. Serialization interleaves strings, longs and the
 * currency name in declaration order, and OobNotificationCreator must read them back in exactly
 * that order, so moving a field requires editing both places.
 */
public final class OobNotification implements Parcelable {
    /**
     * Android finds this static field by name to rebuild OobNotification instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new OobNotificationCreator();
    public final String notificationType;
    public final String userId;
    public final long cardId;
    public final String operationId;
    public final String application;
    public final String merchantName;
    public final String purchaseAmount;
    public final Currency purchaseCurrency;
    public final long expirationTime;
    public final String date;

    /**
     * cardId and expirationTime are primitives and need no check, and 0 is accepted for both. Each
     * of the eight object arguments must be non-null, or construction fails at the first null in
     * parameter order.
     */
    public OobNotification(String type, String userId, long cardId, String operationId, String application, String merchantName, String purchaseAmount, Currency purchaseCurrency, long expirationTime, String date) {
        Intrinsics.checkNotNull(type, "type");
        Intrinsics.checkNotNull(userId, "userId");
        Intrinsics.checkNotNull(operationId, "operationId");
        Intrinsics.checkNotNull(application, "application");
        Intrinsics.checkNotNull(merchantName, "merchantName");
        Intrinsics.checkNotNull(purchaseAmount, "purchaseAmount");
        Intrinsics.checkNotNull(purchaseCurrency, "purchaseCurrency");
        Intrinsics.checkNotNull(date, "date");
        this.notificationType = type;
        this.userId = userId;
        this.cardId = cardId;
        this.operationId = operationId;
        this.application = application;
        this.merchantName = merchantName;
        this.purchaseAmount = purchaseAmount;
        this.purchaseCurrency = purchaseCurrency;
        this.expirationTime = expirationTime;
        this.date = date;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the describeContents flags are 0.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Reference equality returns true at once. A null or a non-OobNotification returns false.
        // Otherwise the two longs are compared with == and the other fields are compared
        // null-safely with areEqual.
        if (this != other) {
            if (other instanceof OobNotification) {
                OobNotification that = (OobNotification) other;
                if (Intrinsics.areEqual(this.notificationType, that.notificationType) && Intrinsics.areEqual(this.userId, that.userId) && this.cardId == that.cardId && Intrinsics.areEqual(this.operationId, that.operationId) && Intrinsics.areEqual(this.application, that.application) && Intrinsics.areEqual(this.merchantName, that.merchantName) && Intrinsics.areEqual(this.purchaseAmount, that.purchaseAmount) && Intrinsics.areEqual(this.purchaseCurrency, that.purchaseCurrency) && this.expirationTime == that.expirationTime && Intrinsics.areEqual(this.date, that.date)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Each field contributes (running + fieldHash) * 31, in declaration order, and the last field
     * is simply added at the end.
     */
    public int hashCode() {
        String text = this.notificationType;
        int first = text != null ? text.hashCode() : 0;
        text = this.userId;
        int result = 31 * (first + (text != null ? text.hashCode() : 0));
        long time = this.cardId;
        // The long is folded into an int the way Long.hashCode does it. For example, a cardId of
        // 4294967297 (2^32 + 1) gives time >>> 32 = 1, and XOR gives 2^32, whose low 32 bits, and
        // so the int, are 0.
        result = (result + (int) (time ^ time >>> 32)) * 31;
        text = this.operationId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.application;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.merchantName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.purchaseAmount;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Currency currency = this.purchaseCurrency;
        result = (result + (currency != null ? currency.hashCode() : 0)) * 31;
        time = this.expirationTime;
        text = this.date;
        // expirationTime is folded the same way as cardId. The date hash is then added after the
        // final multiply by 31.
        return (result + (int) (time ^ time >>> 32)) * 31 + (text != null ? text.hashCode() : 0);
    }

    public String toString() {
        return "OobNotification(type=" + this.notificationType + ", userId=" + this.userId + ", cardId=" + this.cardId + ", operationId=" + this.operationId + ", application=" + this.application + ", merchantName=" + this.merchantName + ", purchaseAmount=" + this.purchaseAmount + ", purchaseCurrency=" + this.purchaseCurrency + ", expirationTime=" + this.expirationTime + ", date=" + this.date + ")";
    }

    /**
     * This sequence is the parcel layout. Longs and strings sit at fixed positions, and
     * OobNotificationCreator reads them back with matching readLong and readString calls.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "parcel");
        parcel.writeString(this.notificationType);
        parcel.writeString(this.userId);
        parcel.writeLong(this.cardId);
        parcel.writeString(this.operationId);
        parcel.writeString(this.application);
        parcel.writeString(this.merchantName);
        parcel.writeString(this.purchaseAmount);
        // The currency is stored as its enum name, so reordering Currency constants keeps old
        // parcels readable, but renaming a constant does not.
        parcel.writeString(this.purchaseCurrency.name());
        parcel.writeLong(this.expirationTime);
        parcel.writeString(this.date);
    }

    public static final class OobNotificationCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNull(in, "in");
            // Java evaluates the arguments left to right, so each read lines up with the write at
            // the same position. Enum.valueOf throws if the currency name matches no constant, and
            // the constructor throws if a required string comes back null.
            return new OobNotification(in.readString(), in.readString(), in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), Enum.valueOf(Currency.class, in.readString()), in.readLong(), in.readString());
        }

        public Object[] newArray(int size) {
            return new OobNotification[size];
        }
    }
}
