/*
 * Immutable Parcelable value that describes an error notification. It holds a type, userId,
 * operationId, TransferDirection mode, an integer error code and a description. The constructor
 * rejects null for every reference field. equals and hashCode use all six fields, so equal
 * instances give equal hashes. writeToParcel and the nested creator must read and write fields in
 * the same order: four strings (the mode as its enum name), then the int, then the last string.
 * Any change in one needs the same change in the other.
 */
package es.lorlavan.wmb.library3.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.hce.TransferDirection;

public final class NotificationErrorSelae implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new NotificationErrorSelaeCreator();
    private final String notificationType;
    private final String userId;
    private final String operationId;
    /**
     * Unlike the other fields, this one is public, so callers read it directly without a getter.
     */
    public final TransferDirection operationMode;
    private final int errorCode;
    private final String errorDescription;

    public NotificationErrorSelae(String type, String userId, String operationId, TransferDirection operationMode, int errorCode, String errorDescription) {
        Intrinsics.checkNotNull(type, "type");
        Intrinsics.checkNotNull(userId, "userId");
        Intrinsics.checkNotNull(operationId, "operationId");
        Intrinsics.checkNotNull(operationMode, "operationMode");
        Intrinsics.checkNotNull(errorDescription, "errorDescription");
        this.notificationType = type;
        this.userId = userId;
        this.operationId = operationId;
        this.operationMode = operationMode;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references return true at once. A null or a different class fails the
        // instanceof test and returns false. Otherwise every field is compared, with areEqual
        // handling nulls.
        if (this != other) {
            if (other instanceof NotificationErrorSelae) {
                NotificationErrorSelae that = (NotificationErrorSelae) other;
                if (Intrinsics.areEqual(this.notificationType, that.notificationType) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.operationId, that.operationId) && Intrinsics.areEqual(this.operationMode, that.operationMode) && this.errorCode == that.errorCode && Intrinsics.areEqual(this.errorDescription, that.errorDescription)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is built with the usual multiply-by-31 chain over the fields in declaration order.
     * For example, if every string and enum hash were 0 and errorCode were 2, the result would be
     * 31 * (0 * 31 + 2) = 62, plus 0 for the description, giving 62.
     */
    public int hashCode() {
        String text = this.notificationType;
        int result = text != null ? text.hashCode() : 0;
        text = this.userId;
        int partial = 31 * (result + (text != null ? text.hashCode() : 0));
        text = this.operationId;
        result = 31 * (partial + (text != null ? text.hashCode() : 0));
        TransferDirection mode = this.operationMode;
        result = 31 * ((result + (mode != null ? mode.hashCode() : 0)) * 31 + this.errorCode);
        text = this.errorDescription;
        return result + (text != null ? text.hashCode() : 0);
    }

    public String toString() {
        // The labels "type" and "error" differ from the field names notificationType and
        // errorCode, which matters when matching log output to fields.
        return "NotificationErrorSelae(type=" + this.notificationType + ", userId=" + this.userId + ", operationId=" + this.operationId + ", operationMode=" + this.operationMode + ", error=" + this.errorCode + ", errorDescription=" + this.errorDescription + ")";
    }

    /**
     * The enum is written by name rather than by ordinal, so reordering TransferDirection
     * constants keeps old parcels readable, but renaming one does not.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "parcel");
        parcel.writeString(this.notificationType);
        parcel.writeString(this.userId);
        parcel.writeString(this.operationId);
        parcel.writeString(this.operationMode.name());
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorDescription);
    }

    public static final class NotificationErrorSelaeCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNull(in, "in");
            // Java evaluates the arguments left to right, so the reads follow exactly the write
            // order. Enum.valueOf throws if the stored name matches no TransferDirection constant.
            // The constructor throws if any required string comes back null.
            return new NotificationErrorSelae(in.readString(), in.readString(), in.readString(), Enum.valueOf(TransferDirection.class, in.readString()), in.readInt(), in.readString());
        }

        public Object[] newArray(int size) {
            return new NotificationErrorSelae[size];
        }
    }
}
