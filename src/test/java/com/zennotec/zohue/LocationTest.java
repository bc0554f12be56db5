/*
 * Drives the native location method channel on a started MainActivity against Robolectric's
 * LocationManager, the app's SharedPreferences and the footprint store. Tests sign a user in with
 * bootstrap or syncState. They feed fixes either through the manager's registrations or as
 * broadcasts straight to LocationUpdatesReceiver. They then read footprints with
 * takeFootprintBatch and remove them with ackFootprintBatch. diagnosticsSnapshot returns a map
 * from category to its latest event, which shows which trigger, registration step or failure was
 * recorded.
 */
package com.zennotec.zohue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import app.location.FootprintStore;
import app.location.LocationUpdatesReceiver;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * Arguments for bootstrap: user u1, a backend URL and key, and a resumed lifecycle state.
     */
    private static final Map<String, Object> SIGNED_IN = Map.of("userId", "u1", "supabaseUrl", "https://x.supabase.co",
            "publishableKey", "pk", "lifecycleState", "resumed");

    private MainActivity activity;
    private LocationManager manager;
    private SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        activity = StartTest.start();
        manager = activity.getSystemService(LocationManager.class);
        // These are the same preferences the location code writes, read directly to check stored
        // state.
        prefs = activity.getSharedPreferences("zohue_native_location", 0);
    }

    private Object call(String method, Object arguments) throws InterruptedException {
        return Channel.call(activity, "location", method, arguments);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> event(String category) throws InterruptedException {
        // The snapshot holds one map per category; a category with no event yet gives null.
        return (Map<String, Object>) ((Map<String, Object>) call("diagnosticsSnapshot", null)).get(category);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> take(Object limit) throws InterruptedException {
        // A null limit sends null arguments rather than a map with a null value.
        return (List<Map<String, Object>>) call("takeFootprintBatch", limit == null ? null : Map.of("limit", limit));
    }

    private static Location fix(double latitude, long minutes) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(139.7);
        location.setAccuracy(20f);
        // Wall time starts at a fixed 1_700_000_000_000 ms and both clocks advance by the given
        // minutes, so fix(x, 11) is captured at 1_700_000_660_000.
        location.setTime(1_700_000_000_000L + minutes * 60_000L);
        location.setElapsedRealtimeNanos(minutes * 60_000_000_000L);
        return location;
    }

    // A delivery as the location service sends it to the registrations' receiver.
    private void deliver(Location location) {
        // Sends an explicit intent to the receiver class with the fix under KEY_LOCATION_CHANGED.
        // Idling the main looper lets the receiver run before the test reads the store.
        activity.sendBroadcast(new Intent(A.LocationReporter.ACTION_NORMAL).setClass(activity, LocationUpdatesReceiver.class)
                .putExtra(LocationManager.KEY_LOCATION_CHANGED, location));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void channelRegistersKeepsFixesAndSignsOut() throws Exception {
        // Permission is granted before bootstrap, so registration succeeds here, unlike in
        // registrationWithoutPermissionIsRecordedAsRefused.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> boot = (Map<String, Map<String, Object>>) call("bootstrap", SIGNED_IN);
        assertEquals("app_launch", boot.get("Trigger").get("code"));
        assertEquals("success", boot.get("Register").get("outcome"));
        assertEquals("success", boot.get("RegisterBackground").get("outcome"));
        assertTrue(prefs.getBoolean("legacy_migrated", false));
        // The network request asks for one fix every 600_000 ms, ten minutes, beside a single
        // passive request.
        assertEquals(600_000L, shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).get(0).getIntervalMillis());
        assertEquals(1, shadowOf(manager).getLocationRequests(LocationManager.PASSIVE_PROVIDER).size());

        // Each fix reaches both registrations (network and passive) and is kept once.
        shadowOf(manager).simulateLocation(fix(35.0, 0));
        shadowOf(manager).simulateLocation(fix(35.01, 11));
        shadowOf(Looper.getMainLooper()).idle();
        List<Map<String, Object>> footprints = take(null);
        assertEquals(2, footprints.size());
        assertEquals(35.0, footprints.get(0).get("latitude"));
        // The second fix, at minute 11, is captured at base + 660_000 ms.
        assertEquals(1_700_000_660_000L, footprints.get(1).get("capturedAt"));
        // Acknowledging an id deletes that footprint, so the next batch holds only the other one.
        assertEquals(true, call("ackFootprintBatch", Map.of("ids", List.of(footprints.get(0).get("id")))));
        assertEquals(List.of(footprints.get(1)), take(null));

        call("syncSession", Map.of("sessionJson", "{\"access_token\":\"t\"}"));
        assertEquals("{\"access_token\":\"t\"}", call("readSession", null));
        // Each entry point records its own trigger code; ensureRegistration with no arguments
        // records flutter.
        assertEquals("session_sync", event("Trigger").get("code"));
        call("ensureRegistration", null);
        assertEquals("flutter", event("Trigger").get("code"));
        call("setForeground", Map.of("foreground", false));
        assertFalse(prefs.getBoolean("foreground", true));
        // Null arguments set foreground back to true.
        call("setForeground", null);
        assertTrue(prefs.getBoolean("foreground", false));
        call("recordForegroundUpload", Map.of("capturedAt", 1234.9));
        // The capture time arrives as a double and is stored truncated to whole milliseconds.
        assertEquals(1234L, prefs.getLong("last_foreground_upload_at", 0));

        // Sign-out clears the session, every key in these preferences and both location
        // registrations.
        assertEquals(true, call("clearForSignOut", null));
        assertNull(call("readSession", null));
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
        assertTrue(shadowOf(manager).getLocationRequests(LocationManager.PASSIVE_PROVIDER).isEmpty());
        // With nobody signed in a delivered fix is not kept, under a blank or any other user id.
        deliver(fix(35.02, 22));
        try (FootprintStore store = new FootprintStore(activity)) {
            // Counts rows of any user other than u1, which covers a blank id.
            assertEquals(0, DatabaseUtils.queryNumEntries(store.getReadableDatabase(), "footprints", "user_id != ?",
                    new String[] {"u1"}));
        }
        // Signing in as u1 again shows that sign-out deleted u1's footprints.
        call("syncState", Map.of("userId", "u1"));
        assertEquals(List.of(), take(null));
    }

    @Test
    public void registrationWithoutPermissionIsRecordedAsRefused() throws Exception {
        // No location permission is granted in this test, so registering throws a
        // SecurityException, recorded as the last failure under Register.
        call("ensureRegistration", Map.of("trigger", "boot"));
        Map<String, Object> failure = event("lastFailure");
        assertEquals("SECURITY_EXCEPTION", failure.get("code"));
        assertEquals("Register", failure.get("category"));
        assertTrue(shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    @Test
    public void stateAndSessionRules() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        call("bootstrap", SIGNED_IN);
        // Mistyped values keep what is stored.
        call("syncState", Map.of("userId", 5, "foreground", "no", "lifecycleState", 2));
        assertEquals("u1", prefs.getString("user_id", null));
        // The non-boolean foreground is not stored, and bootstrap did not store one either.
        assertFalse(prefs.contains("foreground"));
        assertEquals("resumed", prefs.getString("lifecycle_state", null));
        // Only a paused or hidden app of a signed-in user runs the state sync.
        call("syncState", Map.of("lifecycleState", "inactive"));
        assertNull(event("StateSync"));
        // An empty userId counts as signed out, so even a hidden app gets no state sync.
        call("syncState", Map.of("lifecycleState", "hidden", "userId", ""));
        assertNull(event("StateSync"));
        call("syncState", Map.of("lifecycleState", "paused", "userId", "u1"));
        assertEquals("paused", event("StateSync").get("code"));
        // The paused state sync also stores foreground as false.
        assertFalse(prefs.getBoolean("foreground", true));
        assertEquals("state_sync", event("Trigger").get("code"));

        call("syncSession", Map.of("sessionJson", "{}"));
        call("syncSession", Map.of("sessionJson", "  "));
        // Neither an empty JSON object nor a blank string sent through syncSession leaves a
        // readable session.
        assertNull(call("readSession", null));
        call("syncState", Map.of("sessionJson", "{\"a\":1}"));
        // A blank sessionJson through syncState keeps the stored session.
        call("syncState", Map.of("sessionJson", " "));
        assertEquals("{\"a\":1}", call("readSession", null));
    }

    @Test
    public void footprintBatchRules() throws Exception {
        // With no user and no fixes, the batch is an empty list.
        assertEquals(List.of(), take(null));
        call("syncState", Map.of("userId", "u2"));
        // u2's fixes arrive out of time order, with latitudes 2, 1 and 3 at minutes 20, 10 and 30;
        // u1 gets one at minute 5.
        deliver(fix(2, 20));
        deliver(fix(1, 10));
        deliver(fix(3, 30));
        call("syncState", Map.of("userId", "u1"));
        deliver(fix(9, 5));
        call("syncState", Map.of("userId", "u2"));
        // Limited to two and scoped to u2, the batch is ordered by capture time: latitudes 1 then
        // 2. u1's earlier fix is left out.
        List<Map<String, Object>> two = take(2);
        assertEquals(Arrays.asList(1.0, 2.0), Arrays.asList(two.get(0).get("latitude"), two.get(1).get("latitude")));
        Object first = two.get(0).get("id");
        // Only numbers are ids: "1" is dropped, 2.0 counts as 2.
        call("ackFootprintBatch", Map.of("ids", List.of(String.valueOf(first), "x")));
        // An ids value that is not a list removes nothing either, so all three of u2's fixes
        // remain.
        call("ackFootprintBatch", Map.of("ids", "all"));
        assertEquals(3, take(100).size());
        // The first id is accepted when sent as a double.
        call("ackFootprintBatch", Map.of("ids", List.of(((Long) first).doubleValue(), two.get(1).get("id"))));
        List<Map<String, Object>> left = take(100);
        assertEquals(1, left.size());
        // Only the minute-30 fix is left.
        assertEquals(3.0, left.get(0).get("latitude"));
    }
}
