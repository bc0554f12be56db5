/*
 * Parcels an account and scopes, but unlike Play services' class has no CREATOR.
 */
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** Stand-in for Play services' RevokeAccessRequest: the account and the scopes to revoke. */
public final class RevokeAccessRequest extends AbstractSafeParcelable {
    public Account account;
    public List<Scope> scopes;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, account, flags, false);
        SafeParcelWriter.writeTypedList(dest, 2, scopes, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
