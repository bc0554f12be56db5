package A;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.camera.DispatchTask;
import app.holder.TaggedHolder;
import app.location.LocationUpdatesReceiver;
import app.platform.bridge.Holder;
import providers.LocationClient;
import session.SessionHolder;

/**
 * The parts of the location channel, built from a context for each call: the location store
 * (TaggedHolder kind 15), the diagnostics holder, and the location client that registers updates.
 */
public final class LocationReporter {
    /** The foreground request's PendingIntent, as DispatchTask kind 10 makes it. */
    public static final String ACTION_NORMAL = "com.zennotec.zohue.location.LOCATION_NORMAL";
    public static final int REQUEST_NORMAL = 42001;
    /** The background request's PendingIntent (RegisterSuccessHandler). */
    public static final String ACTION_BACKGROUND = "com.zennotec.zohue.location.LOCATION_BACKGROUND";
    public static final int REQUEST_BACKGROUND = 42002;

    public final Context app;
    public final TaggedHolder store;
    public final Holder diagnostics;
    /** The location client (providers.LocationClient). */
    public final Object secondary;
    /** The diagnostics holder again, under the name DispatchTask kind 10 reads. */
    public final Object quinary;
    /** Listeners told of location changes (a playback.ListenerMap, TaskRunner kind 24), or null. */
    public Object quaternary;

    public LocationReporter(Context context) {
        this.app = context.getApplicationContext();
        this.store = new TaggedHolder(app, 15);
        this.diagnostics = new Holder(app);
        this.secondary = new LocationClient(app);
        this.quinary = diagnostics;
    }

    /** Records what asked for the registration, then registers location updates. */
    public void registerTrigger(String trigger) {
        diagnostics.recordDiagnosticEvent("Trigger", "recorded", trigger, null);
        new DispatchTask(10, this, trigger).invoke();
    }

    /** Stores the given session, or clears the stored one when it is null or blank. */
    public void applySession(String sessionJson) {
        SessionHolder session = (SessionHolder) store.secondary;
        synchronized (store) {
            if (sessionJson == null || sessionJson.trim().isEmpty()) {
                session.clear();
            } else {
                session.writeSession(sessionJson);
            }
        }
    }

    /** A broadcast to the app's location receiver; the location service fills in the extras. */
    public PendingIntent createPendingIntent(String action, int requestCode) {
        Intent intent = new Intent(action).setClass(app, LocationUpdatesReceiver.class);
        return PendingIntent.getBroadcast(app, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
