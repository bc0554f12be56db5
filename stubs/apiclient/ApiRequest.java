package apiclient;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for a Play services API's request: its parameters, written as a safe parcel. */
public final class ApiRequest extends AbstractSafeParcelable {
    public Bundle params;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 1, params, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
