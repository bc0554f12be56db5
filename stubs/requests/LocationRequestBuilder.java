package requests;

import com.google.android.gms.location.LocationRequest;

/** Stand-in for Play services' LocationRequest builder; hands on to the real LocationRequest.Builder. */
public final class LocationRequestBuilder {
    private final LocationRequest.Builder builder;
    public boolean waitForAccurate;

    public LocationRequestBuilder(long intervalMillis, int priority) {
        this.builder = new LocationRequest.Builder(priority, intervalMillis);
    }

    public void setMinInterval(long millis) {
        builder.setMinUpdateIntervalMillis(millis);
    }

    public void setMinDistance(float meters) {
        builder.setMinUpdateDistanceMeters(meters);
    }

    public void setMaxDelay(long millis) {
        builder.setMaxUpdateDelayMillis(millis);
    }

    public void setMaxAge(long millis) {
        builder.setMaxUpdateAgeMillis(millis);
    }

    public void setGranularity(int granularity) {
        builder.setGranularity(granularity);
    }

    public LocationRequest build() {
        return builder.setWaitForAccurateLocation(waitForAccurate).build();
    }
}
