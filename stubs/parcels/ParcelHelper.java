package parcels;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' parcel helper: a typed object after a presence flag. */
public final class ParcelHelper {
    /** The class-initialisation marker R8 reads before a call. */
    public static final int version = 0;

    public static void writeTyped(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }
}
