package es.lorlavan.wmb.library3.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.hce.TransferDirection;

/**
 * Immutable Parcelable value for a notification. It holds a type, userId, operationId,
 * TransferDirection mode, receiptId, concept, amount, date and a long expirationTime. The
 * constructor rejects null for all eight reference fields. equals and hashCode cover all nine
 * fields. writeToParcel and NotificationSelaeCreator share one fixed order: eight strings (the
 * mode as its enum name), then the long. Adding, removing or reordering a field means changing
 * both in the same way, or reads will shift onto the wrong values.
 */
public final class NotificationSelae implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new NotificationSelaeCreator();
    private final String notificationType;
    private final String userId;
    public final String operationId;
    public final TransferDirection operationMode;
    public final String receiptId;
    public final String concept;
    public final String amount;
    public final String date;
    private final long expirationTime;

    /**
     * The checks run in parameter order, and all of them run before any assignment, so a failed
     * construction leaves no partly built object in use.
     */
    public NotificationSelae(String type, String userId, String operationId, TransferDirection operationMode, String receiptId, String concept, String amount, String date, long expirationTime) {
        Intrinsics.checkNotNull(type, "type");
        Intrinsics.checkNotNull(userId, "userId");
        Intrinsics.checkNotNull(operationId, "operationId");
        Intrinsics.checkNotNull(operationMode, "operationMode");
        Intrinsics.checkNotNull(receiptId, "receiptId");
        Intrinsics.checkNotNull(concept, "concept");
        Intrinsics.checkNotNull(amount, "amount");
        Intrinsics.checkNotNull(date, "date");
        this.notificationType = type;
        this.userId = userId;
        this.operationId = operationId;
        this.operationMode = operationMode;
        this.receiptId = receiptId;
        this.concept = concept;
        this.amount = amount;
        this.date = date;
        this.expirationTime = expirationTime;
    }

    @Override
    public int describeContents() {
        // Nothing written holds file descriptors, so 0 is reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Reference equality short-circuits to true. A null or a different type returns false.
        // Otherwise the strings and enum are compared null-safely with areEqual, and
        // expirationTime is compared by value.
        if (this != other) {
            if (other instanceof NotificationSelae) {
                NotificationSelae that = (NotificationSelae) other;
                if (Intrinsics.areEqual(this.notificationType, that.notificationType) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.operationId, that.operationId) && Intrinsics.areEqual(this.operationMode, that.operationMode) && Intrinsics.areEqual(this.receiptId, that.receiptId) && Intrinsics.areEqual(this.concept, that.concept) && Intrinsics.areEqual(this.amount, that.amount) && Intrinsics.areEqual(this.date, that.date) && this.expirationTime == that.expirationTime) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Each field folds into the running value as (previous + fieldHash) * 31, in declaration
     * order. The two local variables only alternate between steps, so they do not change the
     * result.
     */
    public int hashCode() {
        String text = this.notificationType;
        int result = text != null ? text.hashCode() : 0;
        text = this.userId;
        int partial = 31 * (result + (text != null ? text.hashCode() : 0));
        text = this.operationId;
        result = 31 * (partial + (text != null ? text.hashCode() : 0));
        TransferDirection mode = this.operationMode;
        partial = 31 * (result + (mode != null ? mode.hashCode() : 0));
        text = this.receiptId;
        result = 31 * (partial + (text != null ? text.hashCode() : 0));
        text = this.concept;
        partial = 31 * (result + (text != null ? text.hashCode() : 0));
        text = this.amount;
        result = 31 * (partial + (text != null ? text.hashCode() : 0));
        text = this.date;
        partial = 31 * (result + (text != null ? text.hashCode() : 0));
        long time = this.expirationTime;
        // The long is reduced the same way Long.hashCode does it. For example, 1L << 32 gives time
        // >>> 32 = 1, and XOR gives 0x100000001, which casts to the int 1.
        return partial + (int) (time ^ time >>> 32);
    }

    public String toString() {
        return "NotificationSelae(type=" + this.notificationType + ", userId=" + this.userId + ", operationId=" + this.operationId + ", operationMode=" + this.operationMode + ", receiptId=" + this.receiptId + ", concept=" + this.concept + ", amount=" + this.amount + ", date=" + this.date + ", expirationTime=" + this.expirationTime + ")";
    }

    /**
     * The field order here defines the parcel layout. The mode is written by name, so renaming a
     * TransferDirection constant breaks reading parcels written before the rename.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "parcel");
        parcel.writeString(this.notificationType);
        parcel.writeString(this.userId);
        parcel.writeString(this.operationId);
        parcel.writeString(this.operationMode.name());
        parcel.writeString(this.receiptId);
        parcel.writeString(this.concept);
        parcel.writeString(this.amount);
        parcel.writeString(this.date);
        parcel.writeLong(this.expirationTime);
    }

    public static final class NotificationSelaeCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNull(in, "in");
            // The arguments are read left to right in the same order writeToParcel used.
            // Enum.valueOf throws if the name matches no constant. A null read into any required
            // string makes the constructor throw.
            return new NotificationSelae(in.readString(), in.readString(), in.readString(), Enum.valueOf(TransferDirection.class, in.readString()), in.readString(), in.readString(), in.readString(), in.readString(), in.readLong());
        }

        public Object[] newArray(int size) {
            return new NotificationSelae[size];
        }
    }
}
