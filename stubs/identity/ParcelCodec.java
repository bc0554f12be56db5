package identity;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelHelper;

/** Stand-in for play-services-auth Identity's copy of the parcel helper; hands on to ParcelHelper. */
public final class ParcelCodec {
    /** The class-initialisation marker R8 reads before a call. */
    public static final int version = 0;

    public static void write(Parcel data, Parcelable value) {
        ParcelHelper.writeTyped(data, value);
    }
}
