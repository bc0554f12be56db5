package app.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import app.holder.TaggedHolder;

/**
 * Receives the locations the registrations deliver (both PendingIntents of LocationReporter) and
 * keeps each as a footprint of the signed-in user. With nobody signed in, the fix is dropped.
 */
public final class LocationUpdatesReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
        if (location == null) {
            return;
        }
        String userId = new TaggedHolder(context, 15).loadSettings().userId;
        if (userId.trim().isEmpty()) {
            return;
        }
        try (FootprintStore footprints = new FootprintStore(context)) {
            footprints.insert(userId, location);
        }
    }
}
