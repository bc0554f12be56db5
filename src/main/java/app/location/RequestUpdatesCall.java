/*
 * Carries a PendingIntent and a LocationRequest until accept is given a client, then asks that
 * LocationClient to request updates for them, passing the TaskCompletionSource on to it.
 */
package app.location;

import android.app.PendingIntent;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import calls.RemoteCall;
import providers.LocationClient;

/** The location client call that requests updates for a PendingIntent (kind 25). */
public final class RequestUpdatesCall implements RemoteCall {
    public final PendingIntent pendingIntent;
    public final LocationRequest request;

    public RequestUpdatesCall(int kind, PendingIntent pendingIntent, LocationRequest request) {
        this.pendingIntent = pendingIntent;
        this.request = request;
    }

    /**
     * accept expects its client argument to be a LocationClient.
     */
    @Override
    public void accept(Object client, TaskCompletionSource source) {
        ((LocationClient) client).requestLocationUpdates(pendingIntent, request, source);
    }
}
