/*
 * Robolectric tests for TaggedHolder, whose constructors select different behaviours. The tests
 * cover motion-event lookup by id, SIV key parameters and the location notification. They also
 * cover a biometric success whose storage cipher cannot be built, registrar discovery from service
 * metadata, completion of pending results and tasks, access-token checks on stored settings, and
 * the choice of binder transaction for location updates by the service's reported feature version.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.pm.ServiceInfo;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.LongSparseArray;
import android.view.MotionEvent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.LocationRequest;

import components.RegistrarEntry;
import discovery.DiscoveryConfig;
import features.ApiFeature;
import fused.FusedClient;
import fused.FusedService;
import gmscalls.ListenerHandle;
import gmscalls.ListenerKey;
import gmsapi.ApiError;
import iconres.IconResource;
import input.PointerData;
import notifications.NotificationBuilder;
import options.NotificationOptions;
import registrations.ListenerRegistration;
import securestorage.AuthResultCallback;
import securestorage.SecureStorage;
import siv.SivVariant;
import tasks.TaskSource;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    @SuppressWarnings("unchecked")
    public void motionEventsAreTakenInIdOrder() {
        // Kind 27 holds the events in a LongSparseArray and their ids in a PriorityQueue, reached
        // here through primary and secondary.
        TaggedHolder holder = new TaggedHolder(27);
        LongSparseArray<MotionEvent> events = (LongSparseArray<MotionEvent>) holder.primary;
        PriorityQueue<Long> ids = (PriorityQueue<Long>) holder.secondary;
        for (long id : new long[] {7, 3, 5}) {
            events.put(id, MotionEvent.obtain(0, id, MotionEvent.ACTION_MOVE, 0, 0, 0));
            ids.add(id);
        }
        MotionEvent five = events.get(5);
        // Ids are polled in ascending order: 3 is smaller than 5, so it and its event are
        // discarded, then 5 is returned and removed, leaving 7.
        assertSame(five, holder.takeMotionEvent(new PointerData(5)));
        // 3 was below the request and is gone with its event; 7 stays.
        assertNull(events.get(3));
        assertEquals(List.of(7L), List.copyOf(ids));
        assertNull(holder.takeMotionEvent(new PointerData(3)));
        // Both lookups miss and return null. Afterwards 7 is gone as well, so the queue and the
        // array end up empty.
        assertNull(holder.takeMotionEvent(new PointerData(9)));
        assertTrue(ids.isEmpty());
        assertEquals(0, events.size());
    }

    @Test
    public void sivKeySizeAndParameters() throws Exception {
        TaggedHolder builder = new TaggedHolder(6);
        // buildKey checks the key size first and the variant second.
        assertEquals("Key size is not set", assertThrows(GeneralSecurityException.class, builder::buildKey).getMessage());
        builder.setKeySize(48);
        // 48 is accepted, while 16, 40 and 128 are each rejected. The rejected sizes leave 48 in
        // place, as the final assertion shows.
        for (int size : new int[] {16, 40, 128}) {
            assertThrows(InvalidAlgorithmParameterException.class, () -> builder.setKeySize(size));
        }
        assertEquals("Variant is not set", assertThrows(GeneralSecurityException.class, builder::buildKey).getMessage());
        builder.secondary = SivVariant.NO_PREFIX;
        assertEquals(48, builder.buildKey().keySizeBytes);
    }

    @Test
    public void geolocatorNotificationWithAndWithoutLaunchIntent() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationOptions sharing = new NotificationOptions("Sharing", "Location is on",
                new IconResource("ic_notify", "drawable"), true, 0xFF336699);
        // This constructor builds the notification from the options without posting it, and
        // exposes the builder as secondary.
        TaggedHolder holder = new TaggedHolder(context, sharing);
        NotificationBuilder builder = (NotificationBuilder) holder.secondary;
        // Built but not posted; the launcher activity of the manifest opens on a tap.
        assertEquals(0, shadowOf(manager).size());
        assertEquals("Sharing", builder.title);
        assertEquals(0xFF336699, builder.color);
        assertNotNull(builder.contentIntent);
        // The notification is posted under id 75415. The true flag in the options makes it
        // ongoing, and the tap intent built at construction is reused.
        holder.showNotification(sharing, true);
        Notification posted = shadowOf(manager).getNotification(75415);
        assertEquals(Notification.FLAG_ONGOING_EVENT, posted.flags & Notification.FLAG_ONGOING_EVENT);
        assertSame(builder.contentIntent, posted.contentIntent);
        // No ic_notify drawable: the launcher icon stands in.
        assertEquals(com.zennotec.zohue.R.mipmap.ic_launcher, posted.icon);

        // With the launcher activity removed there is nothing to open, so the reposted
        // notification has no content intent. The same id replaces the first notification, leaving
        // one in the manager.
        shadowOf(context.getPackageManager()).removeActivity(new ComponentName(context, "com.zennotec.zohue.MainActivity"));
        holder.showNotification(new NotificationOptions("Paused", "", new IconResource("x", "drawable"), false, null), true);
        posted = shadowOf(manager).getNotification(75415);
        assertNull(posted.contentIntent);
        // The options passed here carry false, so the notification is not ongoing.
        assertEquals(0, posted.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void biometricSuccessWithoutStorageCipherReportsOnlyTheError() throws Exception {
        SecureStorage storage = new SecureStorage();
        Exception broken = new Exception("broken");
        // The cipher factory throws, so a successful authentication cannot produce the storage
        // cipher.
        storage.cipherFactory = (preferences, cipher) -> {
            throw broken;
        };
        List<Object> outcomes = new ArrayList<>();
        AuthResultCallback callback = new AuthResultCallback() {
            @Override
            public void onSuccess(Object result) {
                outcomes.add("success");
            }

            @Override
            public void onError(Exception error) {
                outcomes.add(error);
            }
        };
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        new TaggedHolder(2, storage, callback).onSuccess(
                new BiometricPrompt.AuthenticationResult(new BiometricPrompt.CryptoObject(cipher), 0));
        // Only the factory's own exception object reaches onError, and onSuccess is never called.
        assertEquals(List.of(broken), outcomes);
    }

    @Test
    public void registrarsAreDiscoveredFromServiceMetaData() {
        Bundle metaData = new Bundle();
        // A key counts only when it has the components prefix and its value names the
        // ComponentRegistrar class. The text after the colon becomes the registrar name, so only
        // com.x.Reg is found.
        metaData.putString("com.google.firebase.components:com.x.Reg", "com.google.firebase.components.ComponentRegistrar");
        metaData.putString("com.google.firebase.components:com.x.Other", "something else");
        metaData.putString("other:com.x.Y", "com.google.firebase.components.ComponentRegistrar");
        ServiceInfo service = new ServiceInfo();
        service.packageName = context.getPackageName();
        service.name = TaggedHolderTest.class.getName();
        service.metaData = metaData;
        shadowOf(context.getPackageManager()).addOrUpdateService(service);

        // DiscoveryConfig names the service class whose metadata is read, and this test class was
        // registered as that service above.
        List<?> found = new TaggedHolder(4, new DiscoveryConfig(TaggedHolderTest.class), context).discoverRegistrars();
        assertEquals(1, found.size());
        assertEquals("com.x.Reg", ((RegistrarEntry) found.get(0)).name);
        // A service missing from the manifest gives no registrars rather than an error.
        assertTrue(new TaggedHolder(4, new DiscoveryConfig(String.class), context).discoverRegistrars().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void completePendingTakesFlaggedEntriesUnlessAll() {
        // Kind 8 keeps two maps, one from pending results and one from task sources, each to a
        // flag, reached as primary and secondary.
        TaggedHolder holder = new TaggedHolder(8);
        BasePendingResult flagged = new BasePendingResult();
        BasePendingResult unflagged = new BasePendingResult();
        TaskSource flaggedTask = new TaskSource();
        TaskSource unflaggedTask = new TaskSource();
        ((Map<Object, Boolean>) holder.primary).putAll(Map.of(flagged, true, unflagged, false));
        ((Map<Object, Boolean>) holder.secondary).putAll(Map.of(flaggedTask, true, unflaggedTask, false));
        Status timeout = new Status(15);

        // With false, only entries flagged true are completed. The pending result receives the
        // status itself, and the task fails with an ApiError that carries it.
        holder.completePending(false, timeout);
        assertSame(timeout, flagged.result);
        assertNull(unflagged.result);
        assertSame(timeout, ((ApiError) flaggedTask.getTask().getException()).getStatus());
        assertFalse(unflaggedTask.getTask().isComplete());

        // With true, the unflagged entries are completed as well.
        holder.completePending(true, timeout);
        assertSame(timeout, unflagged.result);
        assertSame(timeout, ((ApiError) unflaggedTask.getTask().getException()).getStatus());
    }

    @Test
    public void accessTokenNeedsHttpsSettingsAndAWellFormedSession() {
        TaggedHolder store = new TaggedHolder(context, 15);
        // A truncated session JSON counts as no token, even though every other setting is present.
        store.updateFromMap(Map.of("supabaseUrl", "https://x.supabase.co", "publishableKey", "pk", "userId", "u1",
                "sessionJson", "{\"access_token\":"));
        assertFalse(store.hasAccessToken());
        // Updates merge into the stored values, so only the session changes here. A session with a
        // refresh_token but no access_token still fails.
        store.updateFromMap(Map.of("sessionJson", "{\"refresh_token\":\"r\"}"));
        assertFalse(store.hasAccessToken());
        store.updateFromMap(Map.of("sessionJson", "{\"access_token\":\"t\"}"));
        assertTrue(store.hasAccessToken());
        // A plain http URL fails the check again, even with a valid token kept from before.
        store.updateFromMap(Map.of("supabaseUrl", "http://x.supabase.co"));
        assertFalse(store.hasAccessToken());
    }

    @Test
    public void locationUpdatesUseTheCallbackCallOnlyWhenTheServiceHasIt() {
        int[] code = {0};
        FusedClient client = new FusedClient();
        client.service = new FusedService(new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                return true;
            }
        });
        ListenerRegistration registration = new ListenerRegistration(new ListenerHandle(new ListenerKey(this, "cb")));
        TaggedHolder call = new TaggedHolder(registration, new LocationRequest.Builder(1000).build(), 14, false);
        client.features = new ApiFeature[] {new ApiFeature("location_updates_with_callback", 0)};
        // Feature version 0 sends transaction code 59. Version 1 switches to the callback call,
        // code 88.
        call.accept(client, new TaskSource());
        assertEquals(59, code[0]);
        client.features[0] = new ApiFeature("location_updates_with_callback", 1);
        call.accept(client, new TaskSource());
        assertEquals(88, code[0]);
    }
}
