package com.google.android.gms.auth.api.identity;

import android.os.Parcel;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** Stand-in for Play services' AuthorizationRequest: the scopes asked for and the server client id. */
public final class AuthorizationRequest extends AbstractSafeParcelable {
    public List<Scope> requestedScopes;
    public String serverClientId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the scopes and server client id are written, while Play services' request also
        // carries offline-access and account fields.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, requestedScopes, false);
        SafeParcelWriter.writeString(dest, 2, serverClientId, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
