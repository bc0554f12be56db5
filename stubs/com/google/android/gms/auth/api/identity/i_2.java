package com.google.android.gms.auth.api.identity;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for a Play services sign-in request under its minified name: the server client id it is for. */
public final class i_2 extends AbstractSafeParcelable {
    public String serverClientId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, serverClientId, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
