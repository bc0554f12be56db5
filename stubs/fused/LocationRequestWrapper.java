/*
 * Parcels a location request with its client list and option flags, but unlike Play services'
 * class it defines no CREATOR, so this stub cannot be rebuilt from a parcel.
 */
package fused;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

/** Stand-in for Play services' LocationRequestInternal: a request with its client and throttling options. */
public final class LocationRequestWrapper extends AbstractSafeParcelable {
    public final LocationRequest request;
    public final List<Parcelable> clients;
    public final boolean hidden;
    public final boolean coarseOnly;
    public final boolean unthrottled;
    public final boolean bypass;
    public final long maxUpdateAgeMillis;

    public LocationRequestWrapper(LocationRequest request, List<Parcelable> clients, boolean hidden,
            boolean coarseOnly, boolean unthrottled, boolean bypass, long maxUpdateAgeMillis) {
        this.request = request;
        this.clients = clients;
        this.hidden = hidden;
        this.coarseOnly = coarseOnly;
        this.unthrottled = unthrottled;
        this.bypass = bypass;
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, request, flags, false);
        SafeParcelWriter.writeTypedList(dest, 2, clients, false);
        SafeParcelWriter.writeBoolean(dest, 3, hidden);
        SafeParcelWriter.writeBoolean(dest, 4, coarseOnly);
        SafeParcelWriter.writeBoolean(dest, 5, unthrottled);
        SafeParcelWriter.writeBoolean(dest, 6, bypass);
        SafeParcelWriter.writeLong(dest, 7, maxUpdateAgeMillis);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
