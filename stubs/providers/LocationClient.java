package providers;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiClient;
import async.PendingTask;
import calls.RemoteCall;

/** Stand-in for Play services' fused location client; hands each request on to Android's LocationManager. */
public final class LocationClient extends ApiClient {
    private final Context context;

    public LocationClient(Context context) {
        this.context = context;
    }

    @Override
    public PendingTask submit(int kind, RemoteCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        call.accept(this, source);
        return new PendingTask(source.getTask());
    }

    /**
     * Requests updates for the PendingIntent from the provider that matches the request's priority.
     * Without a location permission it throws SecurityException, as Play services does; any other
     * refusal (an unknown provider) fails the task.
     */
    public void requestLocationUpdates(PendingIntent intent, LocationRequest request, TaskCompletionSource source) {
        checkPermission();
        try {
            // Only the priority, interval and minimum distance reach LocationManager; other
            // request fields, such as maximum updates or duration, are ignored, unlike in the
            // fused client.
            locationManager().requestLocationUpdates(providerFor(request.getPriority()),
                    request.getIntervalMillis(), request.getMinUpdateDistanceMeters(), intent);
            source.setResult(null);
        } catch (SecurityException e) {
            throw e;
        } catch (RuntimeException e) {
            source.setException(e);
        }
    }

    /**
     * This returns nothing and checks no permission, whereas the fused client returns a Task for
     * the removal.
     */
    public void removeLocationUpdates(PendingIntent intent) {
        locationManager().removeUpdates(intent);
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void checkPermission() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("No location permission is granted.");
        }
    }

    private static String providerFor(int priority) {
        switch (priority) {
            case Priority.PRIORITY_HIGH_ACCURACY:
                return LocationManager.GPS_PROVIDER;
            case Priority.PRIORITY_PASSIVE:
                return LocationManager.PASSIVE_PROVIDER;
            default:
                return LocationManager.NETWORK_PROVIDER;
        }
    }
}
