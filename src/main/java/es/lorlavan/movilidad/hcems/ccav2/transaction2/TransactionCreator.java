/*
 * Android Parcelable creator that rebuilds ParsedToken objects from a Parcel and allocates
 * ParsedToken arrays of the requested size.
 */
package es.lorlavan.movilidad.hcems.ccav2.transaction2;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParsedToken(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParsedToken[size];
    }
}
