package support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for Play services' SafeParcelWriter under other names; hands on to play-services-basement. */
public final class ParcelWriter {
    /** Writes an object header with a length to be filled in by finishObject; returns where the object starts. */
    public static int beginObject(Parcel data, int id) {
        data.writeInt(0xFFFF0000 | id);
        data.writeInt(0);
        return data.dataPosition();
    }

    public static void writeHeader(Parcel data, int id, int size) {
        if (size >= 0xFFFF) {
            data.writeInt(0xFFFF0000 | id);
            data.writeInt(size);
        } else {
            data.writeInt((size << 16) | id);
        }
    }

    public static void writeBinder(Parcel data, int id, IBinder binder) {
        SafeParcelWriter.writeIBinder(data, id, binder, false);
    }

    public static void writeString(Parcel data, int id, String value) {
        SafeParcelWriter.writeString(data, id, value, false);
    }

    public static void writeParcelable(Parcel data, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(data, id, value, flags, false);
    }

    public static void finishObject(Parcel data, int start) {
        SafeParcelWriter.finishObjectHeader(data, start);
    }
}
