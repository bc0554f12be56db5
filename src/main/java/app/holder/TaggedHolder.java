/*
 * Holds two untyped slots whose meaning depends on an integer kind fixed by the constructor, so
 * one class serves many unrelated roles: resource lookup, saved location settings with a session
 * store, camera opening, a motion event buffer, a lock-guarded token registry, AES-SIV parameter
 * building, activity result cleanup, notifications, component discovery, fragment lifecycle
 * forwarding, loader dumps and Play services request writing. Each method casts primary and
 * secondary to the types its matching constructor stored, so calling a method on a holder built
 * for another kind fails with a ClassCastException. Only onSuccess, accept and toString switch on
 * kind themselves. Some roles change their slots after construction, through setKeySize, onListen,
 * onCancel, handleEmoji and addAnnotation.
 */
package app.holder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.MotionEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.camera.TaskRunner;
import app.location.NativeLocationState;

import com.zennotec.zohue.R;

import session.SessionHolder;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.view.FlutterCallbackInformation;

import java.io.PrintWriter;
import java.lang.annotation.Annotation;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/** Multi-purpose holder; {@code kind} selects which role the two slots play. */
public final class TaggedHolder implements OutcomeCallback, securestorage.AuthResultCallback, OnCompleteListener, channels.StreamListener, gmscalls.RemoteInvocation, emoji.EmojiCallback, CancellationSignal.OnCancelListener {
  public static TaggedHolder shared;
  /**
   * Set exactly once in every constructor; onSuccess, accept and toString pick their branch from
   * it, and their default branches cover every kind not listed in their cases.
   */
  public final int kind;
  /**
   * Type depends on kind, for example SharedPreferences for kind 15, Resources for the default
   * Context kind, or a TokenRegistry for kind 11; it is left null when a constructor does not set
   * it.
   */
  public Object primary;
  /**
   * Paired value for primary; for several kinds it is a lock object or a container that the
   * primary value's methods rely on, such as the lock used by the token registry methods.
   */
  public Object secondary;

  /**
   * The three-argument constructor takes (kind, secondary, primary), so the operation lands in
   * secondary and the lookup for its key lands in primary.
   */
  public static TaggedHolder create(ops.Operation operation) {
    return new TaggedHolder(0, operation, KeyLookup.forKey(operation.key()));
  }

  /**
   * The owner must also implement ViewModelStoreOwner or the cast throws; the resulting kind 25
   * holder keeps the owner for toString and the loader store for dump.
   */
  public static TaggedHolder createForOwner(LifecycleOwner owner) {
    return new TaggedHolder(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
  }

  /**
   * Kind 15 pairs the private location preferences file with a SessionHolder for loadSettings,
   * hasAccessToken and updateFromMap; any other kind stores Resources plus a package name for
   * getResourceString.
   */
  public TaggedHolder(Context context, int kind) {
    this.kind = kind;
    switch (kind) {
      case 15:
        primary = context.getApplicationContext().getSharedPreferences("zohue_native_location", Context.MODE_PRIVATE);
        secondary = new SessionHolder(context);
        break;
      default:
        // Fails fast with a null context on the resource path; the kind 15 path would fail on
        // getApplicationContext instead.
        Intrinsics.checkNotNull(context);
        Resources res = context.getResources();
        primary = res;
        // Takes the package from the app_name resource so that getIdentifier searches the package
        // that actually owns the app's string resources.
        secondary = res.getResourcePackageName(R.string.app_name);
        break;
    }
  }

  /**
   * Kind 11: the fresh Object in secondary is the monitor that containsEntry, getEntry and
   * computeEntry all synchronize on, so their registry accesses never overlap.
   */
  public TaggedHolder(work.TokenRegistry parent) {
    kind = 11;
    primary = parent;
    secondary = new Object();
  }
  /**
   * Kind 19 starts with no annotation map; addAnnotation creates it lazily, and toParameters turns
   * a still-null map into an empty one.
   */
  public TaggedHolder(String child) {
    kind = 19;
    secondary = null;
    primary = child;
  }
  /**
   * Kind 7 keeps the package name in secondary and the account in primary.
   */
  public TaggedHolder(String resIdPackageName, signin.AccountInfo account, gmsapi.SignInOptions signInOptions) {
    kind = 7;
    secondary = resIdPackageName;
    primary = account;
  }

  /**
   * Valid only on default-kind holders built from a Context; getIdentifier returns 0 when no
   * string resource by that name exists in the stored package, and that case yields null instead
   * of an exception.
   */
  public final String getResourceString(String name) {
    Resources resources = (Resources) this.primary;
    String packageName = (String) this.secondary;
    int identifier = resources.getIdentifier(name, "string", packageName);
    if (identifier == 0) {
      return null;
    }
    return resources.getString(identifier);
  }

  public final boolean hasAccessToken() {
    NativeLocationState state = loadSettings();
    if (!StringsKt.startsWith(state.supabaseUrl, "https://", false)) {
      return false;
    }
    if (StringsKt.isBlank(state.publishableKey) || StringsKt.isBlank(state.userId)) {
      return false;
    }
    String rawSession = ((SessionHolder) this.secondary).readSession();
    if (rawSession == null) return false;
    Object createFailure;
    // Any parse error or missing key is caught and wrapped as a Result failure; for example a
    // stored session of "{}" makes getString throw, so the method returns false.
    try {
      JSONObject sessionObject = new JSONObject(rawSession);
      createFailure = sessionObject.getString("access_token");
    } catch (Throwable th) {
      createFailure = ResultKt.createFailure(th);
    }
    return !(createFailure instanceof Result.Failure);
  }

  /**
   * Clears the pending call's stored value and active flag before the reply is sent, so the call
   * is already idle by the time the reply sink runs.
   */
  public final void resetWith(String session) {
    pending.PendingCall pendingCall = (pending.PendingCall) this.primary;
    pendingCall.pending = null;
    pendingCall.active = false;
    channel.ReplySink replySink = (channel.ReplySink) this.secondary;
    replySink.reply(session);
  }

  /**
   * Kind 1 only. Obtains the CameraManager from the provider on each call and wraps the open
   * request in a trace section named after the camera id.
   */
  public final void openCamera(String cameraId, CameraDevice.StateCallback stateCallback) throws CameraAccessException {
    camera.CameraThreads threads = (camera.CameraThreads) this.secondary;
    CameraManager cameraManager = (CameraManager) ((inject.ValueProvider) this.primary).get();
    String sectionName = cameraconfig.CameraIds.describe(cameraId) + "#openCamera";
    try {
      Trace.beginSection(sectionName);
      // The Executor overload of openCamera exists from API 28; older releases get the Handler
      // overload with the camera thread's handler.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Intrinsics.checkNotNull(cameraManager);
        Executor executor = (Executor) threads.executorLazy.getValue();
        Intrinsics.checkNotNullParameter(executor, "executor");
        cameraManager.openCamera(cameraId, executor, stateCallback);
      } else {
        cameraManager.openCamera(cameraId, stateCallback, threads.handler());
      }
    } finally {
      // Ends the section even when openCamera throws CameraAccessException, keeping begin and end
      // calls paired on this thread.
      Trace.endSection();
    }
  }

  /**
   * Kind 27 buffer: primary maps event ids to events, secondary is a min-heap of the same ids.
   * Every id smaller than the requested one is purged from both, then the requested event is
   * removed and returned, or null if it was never stored. Example: heap [3, 5, 8] and id 5 drops
   * event 3, pops 5, returns event 5 and leaves [8].
   */
  public final MotionEvent takeMotionEvent(input.PointerData pointerData) {
    long eventId = pointerData.motionEventId;
    LongSparseArray longSparseArray = (LongSparseArray) this.primary;
    PriorityQueue priorityQueue = (PriorityQueue) this.secondary;
    while (!priorityQueue.isEmpty() && ((Long) priorityQueue.peek()).longValue() < eventId) {
      longSparseArray.remove(((Long) priorityQueue.poll()).longValue());
    }
    // Pops the matching id only if it is at the head, keeping the heap in step with the map
    // removal below.
    if (!priorityQueue.isEmpty() && ((Long) priorityQueue.peek()).longValue() == eventId) {
      priorityQueue.poll();
    }
    MotionEvent motionEvent = (MotionEvent) longSparseArray.get(eventId);
    longSparseArray.remove(eventId);
    return motionEvent;
  }

  /**
   * Missing or stored-null strings fall back to "" and sharing falls back to "paused"; booleans
   * default to false for footprint and true for foreground.
   */
  public final NativeLocationState loadSettings() {
    SharedPreferences prefs = (SharedPreferences) this.primary;
    String supabaseUrl = prefs.getString("supabase_url", "");
    if (supabaseUrl == null) supabaseUrl = "";
    String publishableKey = prefs.getString("publishable_key", "");
    if (publishableKey == null) publishableKey = "";
    String userId = prefs.getString("user_id", "");
    if (userId == null) userId = "";
    String sharing = prefs.getString("sharing", "paused");
    if (sharing == null) {
      sharing = "paused";
    }
    return new NativeLocationState(
        supabaseUrl, publishableKey, userId, sharing,
        prefs.getString("lifecycle_state", ""),
        prefs.getBoolean("footprint_enabled", false),
        prefs.getBoolean("foreground", true)
    );
  }

  /**
   * Reads the registry's token map directly under the shared monitor so that it does not race with
   * getEntry or computeEntry.
   */
  public final boolean containsEntry(workspec.WorkId key) {
    synchronized (this.secondary) {
      return ((work.TokenRegistry) this.primary).tokens.containsKey(key);
    }
  }

  /**
   * Despite its name, it removes the token for the id from the registry and returns it; the null
   * check runs before the lock is taken.
   */
  public final work.StartToken getEntry(workspec.WorkId key) {
    Intrinsics.checkNotNullParameter(key, "id");
    synchronized (this.secondary) {
      return ((work.TokenRegistry) this.primary).remove(key);
    }
  }

  /**
   * Delegates to tokenFor under the same monitor as the other two registry methods.
   */
  public final work.StartToken computeEntry(workspec.WorkId key) {
    synchronized (this.secondary) {
      return ((work.TokenRegistry) this.primary).tokenFor(key);
    }
  }

  /**
   * The size is in bytes; 32, 48 and 64 are accepted, so 16 throws. The value is boxed into
   * primary, where buildKey reads it.
   */
  public final void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
    if (keySize != 32 && keySize != 48 && keySize != 64) {
      throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
          Integer.valueOf(keySize)));
    }
    this.primary = keySize;
  }

  /**
   * Kind 26: forgets one request key in the result registry. Its request code mapping is kept
   * while the key is still listed as launched, so a result that is still in flight can be matched.
   */
  public final void dropPendingResult() {
    results.ResultRegistry registry = (results.ResultRegistry) this.primary;
    String key = (String) this.secondary;
    Bundle bundle = registry.pendingResults;
    LinkedHashMap parsedResults = registry.parsedPendingResults;
    Intrinsics.checkNotNullParameter(key, "key");
    if (!registry.launchedKeys.contains(key)) {
      Integer code = (Integer) registry.keyToCode.remove(key);
      if (code != null) {
        registry.codeToKey.remove(code);
      }
    }
    // The callback is removed for every key, launched or not.
    registry.keyToCallback.remove(key);
    // Results that already arrived but were never delivered are logged and discarded, first from
    // the parsed map and then from the raw bundle.
    if (parsedResults.containsKey(key)) {
      Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parsedResults.get(key));
      parsedResults.remove(key);
    }
    if (bundle.containsKey(key)) {
      Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + BundleCompat.getParcelable(bundle, key, activityresult.ActivityOutcome.class));
      bundle.remove(key);
    }
    if (registry.keyToContainers.get(key) != null) {
      throw new ClassCastException();
    }
  }

  /**
   * Kind 8: both slots are synchronized weak maps from pending work to a Boolean. When z is true
   * every entry is completed with the status; otherwise only entries whose Boolean is true.
   */
  public final void completePending(boolean z, Status status) {
    Map map = (Map) this.primary;
    HashMap hashMap;
    synchronized (map) {
      // Each map is copied under its own lock and iterated outside it, so completion callbacks can
      // change the maps without a ConcurrentModificationException and without holding the lock.
      hashMap = new HashMap(map);
    }
    Map map2 = (Map) this.secondary;
    HashMap hashMap2;
    synchronized (map2) {
      hashMap2 = new HashMap(map2);
    }
    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
      if (z || ((Boolean) entry.getValue()).booleanValue()) {
        ((BasePendingResult) entry.getKey()).c(status);
      }
    }
    // Task sources receive the status wrapped as an API error, while pending results above receive
    // the raw status.
    for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
      if (z || ((Boolean) entry2.getValue()).booleanValue()) {
        ((tasks.TaskSource) entry2.getKey()).trySetError(new gmsapi.ApiError(status));
      }
    }
  }

  /**
   * Kind 15. Writes only keys that are present with the expected Java type; absent or wrongly
   * typed values, for example {"userId": 42}, leave the stored value unchanged. Synchronized so
   * that two updates do not interleave their edits.
   */
  public final synchronized void updateFromMap(Map map) {
    SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
    SharedPreferences.Editor edit = sharedPreferences.edit();
    Object obj = map.get("supabaseUrl");
    String str = null;
    String str2 = obj instanceof String ? (String) obj : null;
    if (str2 != null) {
      edit.putString("supabase_url", str2);
    }
    Object obj2 = map.get("publishableKey");
    String str3 = obj2 instanceof String ? (String) obj2 : null;
    if (str3 != null) {
      edit.putString("publishable_key", str3);
    }
    Object obj3 = map.get("userId");
    String str4 = obj3 instanceof String ? (String) obj3 : null;
    if (str4 != null) {
      edit.putString("user_id", str4);
    }
    Object obj4 = map.get("sharing");
    String str5 = obj4 instanceof String ? (String) obj4 : null;
    if (str5 != null) {
      edit.putString("sharing", str5);
    }
    Object obj5 = map.get("footprintEnabled");
    Boolean bool = obj5 instanceof Boolean ? (Boolean) obj5 : null;
    if (bool != null) {
      edit.putBoolean("footprint_enabled", bool.booleanValue());
    }
    Object obj6 = map.get("foreground");
    Boolean bool2 = obj6 instanceof Boolean ? (Boolean) obj6 : null;
    if (bool2 != null) {
      edit.putBoolean("foreground", bool2.booleanValue());
    }
    Object obj8 = map.get("lifecycleState");
    String str7 = obj8 instanceof String ? (String) obj8 : null;
    if (str7 != null) {
      edit.putString("lifecycle_state", str7);
    }
    // apply commits the preference edits asynchronously before the session is handled; the session
    // goes through its own store, not this editor.
    edit.apply();
    // A blank or non-string sessionJson leaves the stored session untouched; this path does not
    // clear it.
    Object obj7 = map.get("sessionJson");
    String str6 = obj7 instanceof String ? (String) obj7 : null;
    if (str6 != null) {
      if (!StringsKt.isBlank(str6)) {
        str = str6;
      }
      if (str != null) {
        ((SessionHolder) this.secondary).writeSession(str);
      }
    }
  }

  @Override
  public final void onSuccess(Object input) {
    // Kind 2 handles a biometric result for secure storage; every other kind takes the surface
    // output branch.
    switch (kind) {
      case 2:
      {
        BiometricPrompt.AuthenticationResult result = (BiometricPrompt.AuthenticationResult) input;
        securestorage.AuthResultCallback callback = (securestorage.AuthResultCallback) this.primary;

        try {
          securestorage.SecureStorage storage = (securestorage.SecureStorage) this.secondary;
          // Builds the storage cipher from the authenticated crypto object; if that fails the
          // error reaches the callback and the success callback is not called.
          storage.storageCipher = storage.cipherFactory
              .create(storage.preferences, result.getCryptoObject().getCipher());
          Log.d("FlutterSecureStorage", "Biometric authentication succeeded");
        } catch (Exception e) {
          Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", e);
          callback.onError(e);
          return;
        }

        callback.onSuccess(null);
        break;
      }
      default:
      {
        surface.SurfaceOutput output = (surface.SurfaceOutput) input;
        surface.SurfaceProcessor processor = (surface.SurfaceProcessor) ((providers.HolderProvider) this.secondary).target;
        // Once the processor is released the output is closed at once instead of being queued.
        if (processor.released.get()) {
          output.close();
        } else {
          // The task pairs the processor with the output, and the TaskRunner wraps the same output
          // for the submit call.
          runnables.TaggedRunnable task = new runnables.TaggedRunnable(10, processor, output);
          Objects.requireNonNull(output);
          processor.submit(task, new TaskRunner(19, output));
        }
        break;
      }
    }
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // Each case writes an outgoing request parcel to a Play services interface; the binder
    // callback is written first and the request objects after it, and this order must match what
    // the receiving service reads.
    switch (kind) {
      case 13: {
        apiclient.ApiClient client = (apiclient.ApiClient) this.primary;
        tasks.TaskSource source = (tasks.TaskSource) obj2;
        com.google.android.gms.common.internal.a_2 gmsClient = (apiclient.ApiClientImpl) obj;
        // The binder carries the result back to the task source once the remote call completes.
        apiclient.ResultBinder binder = new apiclient.ResultBinder(client, source, 0);
        identity.ServiceProxy service = (apiclient.ApiService) gmsClient.j();
        apiclient.ApiRequest request = (apiclient.ApiRequest) this.secondary;
        Parcel data = service.obtainData();
        int version = parcels.ParcelHelper.version;
        data.writeStrongBinder(binder);
        parcels.ParcelHelper.writeTyped(data, request);
        service.transact(data, 1);
        break;
      }
      // Revoke-access request: the callback binder, then the request, then API metadata, sent with
      // code 3.
      case 20: {
        identity.IdentityClient client = (identity.IdentityClient) this.primary;
        tasks.TaskSource source = (tasks.TaskSource) obj2;
        com.google.android.gms.common.internal.a_2 gmsClient = (identity.AuthorizationClientImpl) obj;
        identity.RevokeResultBinder binder = new identity.RevokeResultBinder(1, client, source);
        identity.ServiceProxy service = (identity.AuthorizationService) gmsClient.j();
        RevokeAccessRequest revokeAccessRequest = (RevokeAccessRequest) this.secondary;
        gmsapi.ApiMetadata metadata = identity.MetadataFactory.create();
        Parcel data = service.obtainRequest();
        int version = identity.ParcelCodec.version;
        data.writeStrongBinder(binder);
        identity.ParcelCodec.write(data, revokeAccessRequest);
        identity.ParcelCodec.write(data, metadata);
        service.transactRequest(data, 3);
        break;
      }
      // Authorization request with the same layout as the revoke call, but sent with code 1.
      case 21: {
        identity.IdentityClient client = (identity.IdentityClient) this.primary;
        tasks.TaskSource source = (tasks.TaskSource) obj2;
        com.google.android.gms.common.internal.a_2 gmsClient = (identity.AuthorizationClientImpl) obj;
        identity.AuthorizationResultBinder binder = new identity.AuthorizationResultBinder(client, source);
        identity.ServiceProxy service = (identity.AuthorizationService) gmsClient.j();
        AuthorizationRequest authorizationRequest = (AuthorizationRequest) this.secondary;
        gmsapi.ApiMetadata metadata = identity.MetadataFactory.create();
        Parcel data = service.obtainRequest();
        int version = identity.ParcelCodec.version;
        data.writeStrongBinder(binder);
        identity.ParcelCodec.write(data, authorizationRequest);
        identity.ParcelCodec.write(data, metadata);
        service.transactRequest(data, 1);
        break;
      }
      // Sign-in variant: same layout, sent with code 1 on the sign-in service.
      case 22: {
        identity.IdentityClient client = (identity.IdentityClient) this.primary;
        tasks.TaskSource source = (tasks.TaskSource) obj2;
        com.google.android.gms.common.internal.a_2 gmsClient = (identity.SignInClientImpl) obj;
        identity.AuthorizationResultBinder binder = new identity.AuthorizationResultBinder(client, source, 0);
        identity.ServiceProxy service = (identity.SignInService) gmsClient.j();
        com.google.android.gms.auth.api.identity.i_2 request = (com.google.android.gms.auth.api.identity.i_2) this.secondary;
        gmsapi.ApiMetadata metadata = identity.MetadataFactory.create();
        Parcel data = service.obtainRequest();
        int version = identity.ParcelCodec.version;
        data.writeStrongBinder(binder);
        identity.ParcelCodec.write(data, request);
        identity.ParcelCodec.write(data, metadata);
        service.transactRequest(data, 1);
        break;
      }
      // Registers location updates for the listener key. It picks the newer callback-based call
      // when the client advertises "location_updates_with_callback" at version 1 or higher, and
      // the older request call otherwise.
      default: {
        tasks.TaskSource source = (tasks.TaskSource) obj2;
        fused.FusedClient client = (fused.FusedClient) obj;
        registrations.ListenerRegistration registration = (registrations.ListenerRegistration) this.primary;
        LocationRequest locationRequest = (LocationRequest) this.secondary;
        gmscalls.ListenerHandle handle = registration.handle();
        gmscalls.ListenerKey key = (gmscalls.ListenerKey) handle.key;
        Objects.requireNonNull(key);
        features.ApiFeature[] available = client.g();
        boolean withCallback = false;
        if (available != null) {
          int index = 0;
          features.ApiFeature feature;
          // Linear search over the advertised features; feature stays null when no name matches,
          // which keeps withCallback false.
          while (true) {
            if (index >= available.length) {
              feature = null;
              break;
            }
            feature = available[index];
            if ("location_updates_with_callback".equals(feature.name)) {
              break;
            }
            index++;
          }
          if (feature != null && feature.version() >= 1L) {
            withCallback = true;
          }
        }
        collections.SimpleMap transports = client.listenerTransports;
        // The transport map is locked for the whole lookup, replace and send, so concurrent
        // registrations for the same key see one consistent transport.
        synchronized (transports) {
          fused.ListenerTransport previous = (fused.ListenerTransport) transports.get(key);
          fused.ListenerTransport current;
          // Old path with an existing transport: it is reused and its registration re-pointed to
          // the new handle, and the old handle's key is cleared. Nulling previous keeps it from
          // being treated as a separate binder.
          if (previous != null && !withCallback) {
            registrations.ListenerRegistration previousRegistration = previous.registration;
            synchronized (previousRegistration) {
              gmscalls.ListenerHandle oldHandle = (gmscalls.ListenerHandle) previousRegistration.current;
              if (oldHandle != handle) {
                oldHandle.key = null;
                previousRegistration.current = handle;
              }
              current = previous;
              previous = null;
            }
          } else {
            // Otherwise a new transport replaces any earlier one in the map, and the earlier one
            // stays in previous.
            current = new fused.ListenerTransport(registration);
            transports.put(key, current);
          }
          if (withCallback) {
            identity.ServiceProxy service = (fused.FusedService) client.j();
            String tag = key.tag();
            fused.StatusBinder statusBinder = new fused.StatusBinder(null, source);
            Parcel data = service.obtainParcel();
            int version = fused.FusedParcels.version;
            // The leading 1 marks a non-null parcelable before the object header; the header block
            // holds the previous and current transport binders plus the listener tag.
            data.writeInt(1);
            int header = SafeParcelWriter.beginObjectHeader(data);
            SafeParcelWriter.writeInt(data, 1, 2);
            SafeParcelWriter.writeIBinder(data, 2, previous, false);
            SafeParcelWriter.writeIBinder(data, 3, current, false);
            SafeParcelWriter.writeString(data, 6, tag, false);
            SafeParcelWriter.finishObjectHeader(data, header);
            data.writeInt(1);
            locationRequest.writeToParcel(data, 0);
            data.writeStrongBinder(statusBinder);
            service.transactParcel(data, 88);
          } else {
            identity.ServiceProxy service = (fused.FusedService) client.j();
            // The older call takes the request wrapped with default flags and the current
            // transport as its location callback.
            fused.LocationRequestWrapper locationRequestUnbundled = new fused.LocationRequestWrapper(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
            IBinder callbackBinder = new fused.ProviderCallbackBinder(source, current);
            String tag = key.tag();
            int transportVersion = fused.ListenerTransport.version;
            // queryLocalInterface returns the in-process implementation when the binder lives in
            // this process; otherwise a proxy is built over the raw binder. Both give an
            // IInterface whose asBinder is written below.
            IInterface queryLocalInterface = current.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
            IInterface locationCallback = queryLocalInterface instanceof locationapi.LocationCallbackInterface ?
                (locationapi.LocationCallbackInterface) queryLocalInterface :
                new locationapi.LocationCallbackProxy(current, "com.google.android.gms.location.ILocationCallback", 3);
            IInterface queryLocalInterface2 = callbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            IInterface providerCallback = queryLocalInterface2 instanceof fused.ProviderCallback ?
                (fused.ProviderCallback) queryLocalInterface2 :
                new fused.ProviderCallbackProxy(callbackBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3);
            Parcel data = service.obtainParcel();
            int version = fused.FusedParcels.version;
            data.writeInt(1);
            int header = SafeParcelWriter.beginObjectHeader(data);
            SafeParcelWriter.writeInt(data, 1, 1);
            SafeParcelWriter.writeParcelable(data, 2, locationRequestUnbundled, 0, false);
            SafeParcelWriter.writeIBinder(data, 5, locationCallback.asBinder(), false);
            SafeParcelWriter.writeIBinder(data, 6, providerCallback.asBinder(), false);
            SafeParcelWriter.writeString(data, 8, tag, false);
            SafeParcelWriter.finishObjectHeader(data, header);
            service.transactParcel(data, 59);
          }
        }
        break;
      }
    }
  }

  @Override
  public final Object getResult() {
    // Holds the spannable built by handleEmoji, or null when no emoji span was added.
    return (emoji.EmojiSpannable) this.primary;
  }

  @Override
  public final void onListen(Object arguments, channels.StreamSink sink) {
    // Stores the event sink so later events can be sent to the listener; onCancel clears it again.
    this.primary = sink;
  }

  /**
   * Needs both a key size from setKeySize and a variant stored in secondary; whichever is missing
   * is reported as a GeneralSecurityException.
   */
  public final siv.SivParameters buildKey() throws GeneralSecurityException {
    Integer num = (Integer) this.primary;
    if (num == null) {
      throw new GeneralSecurityException("Key size is not set");
    }
    siv.SivVariant variant = (siv.SivVariant) this.secondary;
    if (variant == null) {
      throw new GeneralSecurityException("Variant is not set");
    }
    return new siv.SivParameters(num, variant);
  }

  @Override
  public final void onError(Exception exc) {
    ((securestorage.AuthResultCallback) this.primary).onError(exc);
  }

  public final encoding.FieldDescriptor toParameters() {
    // The annotation map is copied before it is wrapped, so later addAnnotation calls do not
    // change a descriptor already built.
    return new encoding.FieldDescriptor((String) this.primary, this.secondary == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap((HashMap) this.secondary)));
  }

  /**
   * A cancellation when targets is 2 is logged at debug level; every other failure is a warning
   * with the target's name and the throwable.
   */
  @Override
  public final void onFailure(Throwable th) {
    surface.OutputConfig config = (surface.OutputConfig) this.primary;
    int targets = config.targets;
    if (targets == 2 && (th instanceof CancellationException)) {
      support.Logs.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
    } else {
      support.Logs.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + support.TargetNames.of(targets), th);
    }
  }

  /**
   * Kind 24: creates a high-priority builder on the fixed channel, then fills it from the options
   * with attach false, so nothing is posted during construction.
   */
  public TaggedHolder(Context context, options.NotificationOptions notificationOptions) {
    kind = 24;
    this.primary = context;
    notifications.NotificationBuilder notificationBuilder = new notifications.NotificationBuilder(context, "geolocator_channel_01");
    notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH;
    secondary = notificationBuilder;
    showNotification(notificationOptions, false);
  }

  /**
   * Re-applies title, text, icon, tap intent, ongoing flag and colour to the shared builder; the
   * notification is posted only when attach is true.
   */
  public final void showNotification(options.NotificationOptions config, boolean attach) {
    iconres.IconResource icon = config.icon;
    String name = icon.name;
    String type = icon.type;

    Context context = (Context) primary;
    int iconId = context.getResources().getIdentifier(name, type, context.getPackageName());

    // getIdentifier returns 0 for an unknown icon, so the app launcher mipmap is used instead.
    if (iconId == 0) {
      iconId = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
    }
    notifications.NotificationBuilder builder = (notifications.NotificationBuilder) this.secondary;

    builder.title = notifications.NotificationBuilder.limitLength(config.title);
    builder.notification.icon = iconId;
    builder.text = notifications.NotificationBuilder.limitLength(config.text);

    Intent notificationIntent = context.getPackageManager()
        .getLaunchIntentForPackage(context.getPackageName());

    PendingIntent pendingIntent = null;
    if (notificationIntent != null) {
      // The package is cleared from the launch intent and it is flagged to start or bring forward
      // the app's task when tapped.
      notificationIntent.setPackage(null);
      notificationIntent.setFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
      );
      // FLAG_UPDATE_CURRENT replaces the extras of any existing pending intent with request code
      // 0; FLAG_IMMUTABLE stops receivers from changing it.
      pendingIntent = PendingIntent.getActivity(
          context,
          0,
          notificationIntent,
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
      );
    }
    // Stays null when the package has no launch intent, so tapping the notification does nothing.
    builder.contentIntent = pendingIntent;

    builder.setFlag(Notification.FLAG_ONGOING_EVENT, config.ongoing);

    Integer tint = config.color;
    // Without a colour in the options, the builder keeps whatever colour it had.
    if (tint != null) {
      builder.color = tint;
    }
    if (attach) {
      Notification notification = builder.build();
      notifications.NotificationManagerHelper notificationManagerCompat = new notifications.NotificationManagerHelper(context);
      Bundle extras = notification.extras;
      // Posts directly under the fixed id 75415 unless the notification asks for the side channel.
      if (extras == null || !extras.getBoolean("android.support.useSideChannel")) {
        notificationManagerCompat.manager.notify(null, 75415, notification);
      } else {
        notifications.NotifyTask notifyTask = new notifications.NotifyTask(context.getPackageName(), 75415, notification);
        // The shared side channel is created lazily under its lock and receives the task through
        // its handler; the direct notification with the same id is then cancelled.
        synchronized (notifications.NotificationManagerHelper.sideChannelLock) {
          if (notifications.NotificationManagerHelper.sideChannel == null) {
            notifications.NotificationManagerHelper.sideChannel = new notifications.SideChannel(context.getApplicationContext());
          }
          notifications.NotificationManagerHelper.sideChannel.handler.obtainMessage(0, notifyTask).sendToTarget();
        }
        notificationManagerCompat.manager.cancel(null, 75415);
      }
    }
  }

  /**
   * Keyed by annotation type, so adding a second annotation of the same type replaces the first.
   */
  public final void addAnnotation(Annotation annotation) {
    if (secondary == null) {
      secondary = new HashMap();
    }
    ((HashMap) secondary).put(annotation.annotationType(), annotation);
  }

  /**
   * Finds registrar class names in the metadata of the service class named in the config. Every
   * failure (no PackageManager, no service info, name not found) is logged and yields an empty
   * list instead of an exception.
   */
  public final ArrayList discoverRegistrars() {
    ArrayList registrars = new ArrayList();
    discovery.DiscoveryConfig config = (discovery.DiscoveryConfig) this.secondary;
    Context context = (Context) this.primary;
    Class cls = (Class) config.serviceClass;
    Bundle bundle = null;
    try {
      PackageManager packageManager = context.getPackageManager();

      if (packageManager == null) {
        Log.w("ComponentDiscovery", "Context has no PackageManager.");
      } else {
        ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, cls), PackageManager.GET_META_DATA);
        if (serviceInfo == null) {
          Log.w("ComponentDiscovery", cls + " has no service info.");
        } else {
          bundle = serviceInfo.metaData;
        }
      }
    } catch (PackageManager.NameNotFoundException unused) {
      Log.w("ComponentDiscovery", "Application info not found.");
    }
    List<String> registrarNames;
    if (bundle == null) {
      Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
      registrarNames = Collections.emptyList();
    } else {
      ArrayList<String> names = new ArrayList<>();
      for (String key : bundle.keySet()) {
        // A key counts only if its value is the registrar marker and it carries the 31-character
        // prefix, which is stripped; for example "com.google.firebase.components:a.B" yields
        // "a.B".
        if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(key)) && key.startsWith("com.google.firebase.components:")) {
          names.add(key.substring(31));
        }
      }
      registrarNames = names;
    }
    for (String name : registrarNames) {
      registrars.add(new components.RegistrarEntry(0, name));
    }
    return registrars;
  }

  /**
   * The argument order is (kind, secondary, primary), the reverse of the four-argument form below.
   */
  public TaggedHolder(int kind, Object secondary, Object primary) {
    this.kind = kind;
    this.secondary = secondary;
    this.primary = primary;
  }

  public TaggedHolder(Object primary, Object secondary, int kind, boolean flag) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Kind 9: links a task source to the owning holder, whose secondary map onComplete cleans up.
   */
  public TaggedHolder(TaggedHolder owner, tasks.TaskSource source) {
    this.kind = 9;
    this.primary = source;
    Objects.requireNonNull(owner);
    this.secondary = owner;
  }

  /**
   * Slots per kind: 6 stays empty, 8 gets the two weak maps completePending reads, 12 gets a
   * main-thread Handler, 27 gets the motion event map and id heap, and any other kind gets a lock
   * with an insertion-ordered map.
   */
  public TaggedHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 6:
        return;
      case 8:
        primary = Collections.synchronizedMap(new WeakHashMap<>());
        secondary = Collections.synchronizedMap(new WeakHashMap<>());
        return;
      case 12:
        secondary = new Handler(Looper.getMainLooper());
        return;
      case 27:
        primary = new LongSparseArray<>();
        secondary = new PriorityQueue<>();
        return;
      default:
        primary = new ReentrantLock();
        secondary = new LinkedHashMap<>();
        return;
    }
  }

  /**
   * Kind 3: the config is checked for null, the coordinator is not.
   */
  public TaggedHolder(cameraconfig.CameraConfig config, cameraconfig.CameraCoordinator coordinator) {
    this.kind = 3;
    Intrinsics.checkNotNullParameter(config, "config");
    this.primary = config;
    this.secondary = coordinator;
  }

  /**
   * Kind 1: both dependencies are checked for null here, so openCamera can cast them without
   * checks.
   */
  public TaggedHolder(inject.ValueProvider cameraManager, camera.CameraThreads threads) {
    this.kind = 1;
    Intrinsics.checkNotNullParameter(cameraManager, "cameraManager");
    Intrinsics.checkNotNullParameter(threads, "threads");
    this.primary = cameraManager;
    this.secondary = threads;
  }

  /**
   * Kind 29: the bundle path and callback information are the values toString prints.
   */
  public TaggedHolder(AssetManager assets, String bundlePath, FlutterCallbackInformation information) {
    this.kind = 29;
    this.primary = bundlePath;
    this.secondary = information;
  }

  /**
   * Kind 5: exactly one slot is non-null, a platform Messenger for "android.os.IMessenger" or a
   * compat wrapper for the Play services descriptor; any other descriptor is logged and rejected
   * with RemoteException.
   */
  public TaggedHolder(IBinder binder) throws RemoteException {
    this.kind = 5;
    String interfaceDescriptor = binder.getInterfaceDescriptor();
    if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
      this.primary = new Messenger(binder);
      this.secondary = null;
    } else {
      if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
        Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
        throw new RemoteException();
      }
      this.secondary = new messaging.MessengerCompat(binder);
      this.primary = null;
    }
  }

  @Override
  public final void onCancel() {
    // Drops the stored sink so no further events reach a cancelled listener.
    this.primary = null;
  }

  @Override
  public void onComplete(Task task) {
    // Kind 9: once the task finishes, its source is removed from the owner's map and the map no
    // longer tracks it.
    TaggedHolder taggedHolder = (TaggedHolder) this.secondary;
    ((Map) taggedHolder.secondary).remove((tasks.TaskSource) this.primary);
  }

  @Override
  public final boolean handleEmoji(CharSequence charSequence, int start, int end, emoji.EmojiMatch match) {
    // Matches with bit 4 set in their flags get no span. The spannable is created on the first
    // match that does, and the input is wrapped in a SpannableString when it is not already
    // Spannable.
    if ((match.flags & 4) <= 0) {
      if (this.primary == null) {
        this.primary = new emoji.EmojiSpannable(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
      }
      emoji.EmojiSpanMarker span = new emoji.EmojiSpanMarker(match);
      ((emoji.EmojiSpannable) this.primary).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    // Returns true for every match, including skipped ones.
    return true;
  }

  /**
   * Kind 18: forwards the event first to the parent fragment's manager dispatcher with
   * onlyRecursive set to true, so a nested fragment's event also reaches callbacks registered
   * higher up.
   */
  public final void onFragmentAttached(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNode parent = ((fragments.FragmentNodeManager) this.primary).parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentAttached(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Kind 18: the copy-on-write list lets the dispatch methods iterate while callbacks are
   * registered or removed.
   */
  public TaggedHolder(fragments.FragmentNodeManager manager) {
    this.kind = 18;
    this.primary = manager;
    this.secondary = new CopyOnWriteArrayList();
  }

  /**
   * Same parent forwarding as onFragmentAttached, for the step before attachment.
   */
  public final void onFragmentPreAttached(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNodeManager manager = (fragments.FragmentNodeManager) this.primary;
    SignInHubActivity activity = manager.host.context;
    fragments.FragmentNode parent = manager.parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentPreAttached(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Kind 26: the registry and request key that dropPendingResult uses.
   */
  public TaggedHolder(results.ResultRegistry registry, String key, support.Marker marker) {
    this.kind = 26;
    this.primary = registry;
    this.secondary = key;
  }

  /**
   * Forwards the created event to the parent manager's dispatcher before the local list is walked.
   */
  public final void onFragmentCreated(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNode parent = ((fragments.FragmentNodeManager) this.primary).parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentCreated(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Forwards the destroyed event up the fragment chain with onlyRecursive true.
   */
  public final void onFragmentDestroyed(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNode parent = ((fragments.FragmentNodeManager) this.primary).parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentDestroyed(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Forwards the paused event to the parent fragment's dispatcher.
   */
  public final void onFragmentPaused(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNode parent = ((fragments.FragmentNodeManager) this.primary).parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentPaused(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Forwards the resumed event to the parent fragment's dispatcher.
   */
  public final void onFragmentResumed(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNode parent = ((fragments.FragmentNodeManager) this.primary).parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentResumed(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Forwards the save-state event up the chain; the host context is read before forwarding.
   */
  public final void onFragmentSaveInstanceState(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNodeManager manager = (fragments.FragmentNodeManager) this.primary;
    SignInHubActivity activity = manager.host.context;
    fragments.FragmentNode parent = manager.parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentSaveInstanceState(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Forwards the started event to the parent fragment's dispatcher.
   */
  public final void onFragmentStarted(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNode parent = ((fragments.FragmentNodeManager) this.primary).parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentStarted(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Forwards the stopped event to the parent fragment's dispatcher.
   */
  public final void onFragmentStopped(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNode parent = ((fragments.FragmentNodeManager) this.primary).parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentStopped(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  @Override
  public final String toString() {
    // Kind 25 prints the holder's identity hash and the owner's simple class name with that
    // class's identity hash, in hex. Kind 29 prints, for example, "DartCallback( bundle path: p,
    // library path: l, function: f )". Other kinds use Object.toString.
    switch (this.kind) {
      case 25:
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        LifecycleOwner owner = (LifecycleOwner) this.primary;
        Class<?> cls = owner.getClass();
        sb.append(cls.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(cls)));
        sb.append("}}");
        return sb.toString();
      case 29:
        StringBuilder sb2 = new StringBuilder("DartCallback( bundle path: ");
        sb2.append((String) this.primary);
        sb2.append(", library path: ");
        FlutterCallbackInformation information = (FlutterCallbackInformation) this.secondary;
        sb2.append(information.callbackLibraryPath);
        sb2.append(", function: ");
        return sb2.append(information.callbackName).append(" )").toString();
      default:
        return super.toString();
    }
  }

  /**
   * Forwards the activity-created event to the parent, passing the saved-state bundle through
   * unchanged.
   */
  public final void onFragmentActivityCreated(fragments.FragmentNode fragment, Bundle bundle, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNode parent = ((fragments.FragmentNodeManager) this.primary).parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentActivityCreated(fragment, bundle, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Forwards the view-created event to the parent fragment's dispatcher.
   */
  public final void onFragmentViewCreated(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNode parent = ((fragments.FragmentNodeManager) this.primary).parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentViewCreated(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Forwards the view-destroyed event to the parent fragment's dispatcher.
   */
  public final void onFragmentViewDestroyed(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNode parent = ((fragments.FragmentNodeManager) this.primary).parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentViewDestroyed(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Forwards the detached event to the parent fragment's dispatcher.
   */
  public final void onFragmentDetached(fragments.FragmentNode fragment, boolean onlyRecursive) {
    Intrinsics.checkNotNullParameter(fragment, "f");
    fragments.FragmentNode parent = ((fragments.FragmentNodeManager) this.primary).parent;
    if (parent != null) {
      parent.parentManager().lifecycleDispatcher.onFragmentDetached(fragment, true);
    }
    Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
    if (it.hasNext()) {
      if (it.next() != null) {
        throw new ClassCastException();
      }
      if (onlyRecursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Kind 25: the loader store is fetched from the owner's ViewModelStore under the default key
   * plus its canonical name, so each call with the same store returns the same instance.
   */
  public TaggedHolder(LifecycleOwner owner, ViewModelStore store) {
    this.kind = 25;
    this.primary = owner;
    ViewModelProvider provider = new ViewModelProvider(store, loaders.LoaderStore.factory);
    String canonicalName = loaders.LoaderStore.class.getCanonicalName();
    // getCanonicalName is null for local and anonymous classes, which could not form a stable key.
    if (canonicalName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    this.secondary = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), loaders.LoaderStore.class);
  }

  /**
   * Writes one block per loader entry, indented by the prefix plus four spaces, with the loader's
   * own fields indented two more. The started/changed line appears only when either flag is true,
   * and likewise the abandoned/reset line.
   */
  public final void dump(String str, PrintWriter printWriter) {
    loaders.LoaderStore store = (loaders.LoaderStore) this.secondary;
    if (store.loaders.size > 0) {
      printWriter.print(str);
      printWriter.println("Loaders:");
      String str2 = str + "    ";
      for (int i = 0; i < store.loaders.size; i++) {
        loaders.LoaderEntry entry = (loaders.LoaderEntry) store.loaders.valueAt(i);
        printWriter.print(str);
        printWriter.print("  #");
        printWriter.print(store.loaders.keys[i]);
        printWriter.print(": ");
        printWriter.println(entry.toString());
        printWriter.print(str2);
        printWriter.print("mId=");
        printWriter.print(0);
        printWriter.print(" mArgs=");
        printWriter.println((Object) null);
        printWriter.print(str2);
        printWriter.print("mLoader=");
        printWriter.println(entry.loader);
        discovery.DataLoader dataLoader = entry.loader;
        String str3 = str2 + "  ";
        printWriter.print(str3);
        printWriter.print("mId=");
        printWriter.print(0);
        printWriter.print(" mListener=");
        printWriter.println(dataLoader.listener);
        if (!(!dataLoader.started && !dataLoader.contentChanged)) {
          printWriter.print(str3);
          printWriter.print("mStarted=");
          printWriter.print(dataLoader.started);
          printWriter.print(" mContentChanged=");
          printWriter.print(dataLoader.contentChanged);
          printWriter.print(" mProcessingChange=");
          printWriter.println(false);
        }
        if (!(!dataLoader.abandoned && !dataLoader.reset)) {
          printWriter.print(str3);
          printWriter.print("mAbandoned=");
          printWriter.print(dataLoader.abandoned);
          printWriter.print(" mReset=");
          printWriter.println(dataLoader.reset);
        }
        if (dataLoader.task != null) {
          printWriter.print(str3);
          printWriter.print("mTask=");
          printWriter.print(dataLoader.task);
          printWriter.print(" waiting=");
          printWriter.println(false);
        }
        if (dataLoader.cancellingTask != null) {
          printWriter.print(str3);
          printWriter.print("mCancellingTask=");
          printWriter.print(dataLoader.cancellingTask);
          printWriter.print(" waiting=");
          printWriter.println(false);
        }
        if (entry.observer != null) {
          printWriter.print(str2);
          printWriter.print("mCallbacks=");
          printWriter.println(entry.observer);
          loaders.LoaderObserver observer = entry.observer;
          String str4 = str2 + "  ";
          printWriter.print(str4);
          printWriter.print("mDeliveredData=");
          printWriter.println(observer.delivered);
        }
        printWriter.print(str2);
        printWriter.print("mData=");
        Object data = entry.currentData();
        // Data is shown as its class's simple name with that class's identity hash in hex, or as
        // "null" when the entry holds no data.
        StringBuilder sb = new StringBuilder(64);
        if (data == null) {
          sb.append("null");
        } else {
          Class<?> cls = data.getClass();
          sb.append(cls.getSimpleName());
          sb.append("{");
          sb.append(Integer.toHexString(System.identityHashCode(cls)));
          sb.append("}");
        }
        printWriter.println(sb.toString());
        printWriter.print(str2);
        printWriter.print("mStarted=");
        // An entry counts as started while its activeCount is above zero.
        printWriter.println(entry.activeCount > 0);
      }
    }
  }
}
