/*
 * Rebuilds TarjetaDto objects and arrays for Android from a Parcel, through TarjetaDto's protected
 * Parcel constructor.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TarjetaDtoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TarjetaDto(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls of the requested size, as Android expects.
        return new TarjetaDto[i];
    }
}
