/*
 * Deferred actions for camera, job, network-constraint and location code, chosen by caseIndex only
 * when invoke runs. Cases 0–3, 8 and 9 undo a registration, and cases 5–7 pass a job to an
 * executor without waiting for it. Case 10 requests location updates, and case 11 runs a work
 * operation in a transaction before rescheduling. Case 12 and the default case answer camera
 * capability questions, returning a Boolean and a Range or null. Every other case returns
 * Unit.INSTANCE.
 */
package app.camera;

import android.app.PendingIntent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.work.Logger;
import androidx.work.impl.Schedulers;

import A.LocationReporter;
import actions.DispatchRunnable;
import B5.ListenerAdapter;
import api.ApiClient;
import app.location.RegisterFailureListener;
import app.location.RequestUpdatesCall;
import app.platform.bridge.Holder;
import async.ListenerExecutors;
import async.PendingTask;
import callbacks.RegisterSuccessHandler;
import calls.CallBuilder;
import config.ConfigOption;
import config.StreamEntry;
import constraints.ConstraintCallback;
import controllers.ConstraintController;
import controllers.ConstraintListener;
import kotlin.Unit;
import dispatch.JobDispatcher;
import exec.CallbackExecutor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import jobs.JobRequest;
import jobs.PendingJob;
import metadata.CameraMetadata;
import network.NetworkConstraints;
import network.SharedNetworkCallback;
import operations.WorkIdOperation;
import providers.LocationClient;
import runnables.TaskRunnable;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import scheduling.JobScheduler;
import session.CameraSession;
import storage.Database;
import trackers.ConstraintTracker;
import usecase.StreamUseCases;
import work.WorkRuntime;

import com.google.android.gms.location.Granularity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * One Function0 type covers many deferred actions. caseIndex selects the action, and target and
 * argument are cast to that case's types. A mismatched pair fails with ClassCastException when
 * invoked, not when built.
 */
public final class DispatchTask implements Function0 {
    /**
     * Values 0–12 pick an explicit case; any other value, negative ones included, runs the default
     * frame-rate-range case.
     */
    public final int caseIndex;
    public final Object target;

    public final Object argument;

    public DispatchTask(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0 -> {
                ((CallbackDispatcher) target).removeCallback(
                        (ExtensionCallback) argument);
                return Unit.INSTANCE;
            }
            case 1 -> {
                ((CameraManager) target).unregisterAvailabilityCallback(
                        (CameraAvailabilityCallbackLegacy) argument);
                return Unit.INSTANCE;
            }
            case 2 -> {
                // Unlike case 3, this case reaches the CameraManager through the holder's field.
                final CameraManagerHolder holder = (CameraManagerHolder) target;
                final CameraAvailabilityCallback callback = (CameraAvailabilityCallback) argument;
                holder.cameraManager.unregisterAvailabilityCallback(callback);
                return Unit.INSTANCE;
            }
            case 3 -> {
                ((CameraManager) target).unregisterAvailabilityCallback(
                        (CameraAvailabilityCallback) argument);
                return Unit.INSTANCE;
            }
            case 4 -> {
                ((Function1) target).invoke(
                        ((Ref.ObjectRef) argument).element);
                return Unit.INSTANCE;
            }
            case 5 -> {
                ((Executor) target).execute(new TaskRunnable((PendingJob) argument, 7));
                return Unit.INSTANCE;
            }
            case 6 -> {
                final JobDispatcher dispatcher = (JobDispatcher) target;
                final JobRequest request = (JobRequest) argument;
                // The executor is fetched from the dispatcher on each invocation; the request
                // reaches the runnable together with the dispatcher.
                dispatcher.executor().execute(new DispatchRunnable(12, dispatcher, request));
                return Unit.INSTANCE;
            }
            case 7 -> {
                final JobScheduler scheduler = (JobScheduler) target;
                JobRequest request = (JobRequest) argument;
                scheduler.executor().execute(new DispatchRunnable(16, scheduler, request));
                return Unit.INSTANCE;
            }
            case 8 -> {
                final ConstraintCallback callback = (ConstraintCallback) target;
                final ConnectivityManager cm = (ConnectivityManager) argument;
                // The listener map and the shared callback fields change together under
                // SharedNetworkCallback.lock, so other code holding that lock never sees a removed
                // listener with the callback still marked registered.
                synchronized (SharedNetworkCallback.lock) {
                    final Map map = SharedNetworkCallback.listeners;
                    map.remove(callback);
                    // The shared network callback is unregistered only when the last listener
                    // leaves; its cached capabilities, network and registered flag are then reset
                    // to null and false.
                    if (map.isEmpty()) {
                        Logger.get().debug(NetworkConstraints.TAG,
                                "NetworkRequestConstraintController unregister shared callback");
                        cm.unregisterNetworkCallback(SharedNetworkCallback.callback);
                        SharedNetworkCallback.lastCapabilities = null;
                        SharedNetworkCallback.lastNetwork = null;
                        SharedNetworkCallback.registered = false;
                    }
                    return Unit.INSTANCE;
                }
            }
            case 9 -> {
                final ConstraintListener listener = (ConstraintListener) argument;
                final ConstraintController tracker = (ConstraintController) target;
                ConstraintTracker constraintTracker = tracker.tracker;
                synchronized (constraintTracker.lock) {
                    // Because of the short circuit, tracking stops only when this call actually
                    // removed the listener and left the set empty. With listeners {a}, removing b
                    // changes nothing; removing a then stops tracking once.
                    if (constraintTracker.listeners.remove(listener) && constraintTracker.listeners.isEmpty()) {
                        constraintTracker.stopTracking();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 10 -> {
                final LocationReporter self = (LocationReporter) target;
                final String tag = (String) argument;
                try {
                    // Foreground request: balanced power, 600,000 ms (10 min) interval, updates no
                    // sooner than 180,000 ms (3 min) or 100 m, batching up to 900,000 ms (15 min),
                    // and locations no older than 300,000 ms (5 min).
                    LocationRequest.Builder fgBuilder = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 600_000L);
                    fgBuilder.setMinUpdateIntervalMillis(180_000L);
                    fgBuilder.setMinUpdateDistanceMeters(100.0F);
                    fgBuilder.setMaxUpdateDelayMillis(900_000L);
                    fgBuilder.setMaxUpdateAgeMillis(300_000L);
                    fgBuilder.setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL);
                    fgBuilder.setWaitForAccurateLocation(false);
                    LocationRequest fgRequest = fgBuilder.build();
                    // The passive request shares the interval, distance, delay and granularity
                    // settings but sets no maximum location age.
                    LocationRequest.Builder bgBuilder = new LocationRequest.Builder(Priority.PRIORITY_PASSIVE, 600_000L);
                    bgBuilder.setMinUpdateIntervalMillis(180_000L);
                    bgBuilder.setMinUpdateDistanceMeters(100.0F);
                    bgBuilder.setMaxUpdateDelayMillis(900_000L);
                    bgBuilder.setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL);
                    bgBuilder.setWaitForAccurateLocation(false);
                    LocationRequest bgRequest = bgBuilder.build();
                    ApiClient client = (LocationClient) self.secondary;
                    PendingIntent pi = self.createPendingIntent(
                            "com.zennotec.zohue.location.LOCATION_NORMAL", 42001);
                    CallBuilder call = CallBuilder.builder();
                    call.action = new RequestUpdatesCall(25, pi, fgRequest);
                    call.methodKey = 2417;
                    // Only the foreground request is submitted here; the background request goes
                    // only to the success handler, which runs once this registration succeeds.
                    PendingTask task = client.submit(1, call.build());
                    RegisterSuccessHandler onRegistered = new RegisterSuccessHandler(self, bgRequest, tag, 1);
                    ListenerAdapter successListener = new ListenerAdapter(13, onRegistered);
                    CallbackExecutor executor = ListenerExecutors.DEFAULT;
                    // Success and failure listeners both run on the same default executor.
                    task.onSuccess(executor, successListener);
                    task.onFailure(executor,
                            new RegisterFailureListener(self, 0)
                    );
                } catch (SecurityException se) {
                    ((Holder) self.quinary)
                            .recordDiagnosticEvent("Register", "failure",
                                    "SECURITY_EXCEPTION",
                                    MapsKt.mapOf(
                                            new Pair("error", se.getMessage())));
                }
                return Unit.INSTANCE;
            }
            case 11 -> {
                final WorkRuntime work = (WorkRuntime) target;
                final UUID id = (UUID) argument;
                Database db = work.database;
                WorkIdOperation operation = new WorkIdOperation(5, work, id);
                // The operation for this id runs inside a database transaction. Scheduling comes
                // after it, so the schedulers see the committed state.
                db.runInTransaction(new ActionRunnable(11, operation));
                Schedulers.schedule(work.configuration, work.database.workDatabase, work.schedulers);
                return Unit.INSTANCE;
            }
            case 12 -> {
                final CameraSession self = (CameraSession) target;
                final List<? extends StreamEntry> useCases =
                        (List<StreamEntry>) argument;
                ConfigOption option = StreamUseCases.OPTION;
                CameraMetadata metadata = self.metadata;
                // すべてのエントリのユースケースが利用可能な一覧に含まれるかを調べる
                if (Build.VERSION.SDK_INT >= 33) {
                    CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                    long[] available = (long[]) ((CharacteristicsMetadata) metadata).get(key);
                    // A null or empty capability list gives false. An empty entry list with a
                    // non-empty capability list gives true.
                    if (available != null && available.length != 0) {
                        HashSet<Long> set = new HashSet<>();
                        // Example: available {0, 1, 3} with entries using 1 and 3 returns true;
                        // adding an entry using 4 returns false.
                        for (long l : available) {
                            set.add(l);
                        }
                        for (StreamEntry entry : useCases) {
                            if (!set.contains(entry.useCase.value())) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
            default -> {
                final CameraMetadata metadata = (CameraMetadata) target;
                final AeFpsRangeLegacyQuirk quirk = (AeFpsRangeLegacyQuirk) argument;
                CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
                Range[] ranges = (Range[]) ((CharacteristicsMetadata) metadata).get(key);
                // Stays null, and is returned as null, when no normalized range has an upper bound
                // of 30.
                Range range = null;
                // 1000 以上の値は 1000 で割って正規化し、上限が 30 の範囲のうち下限が最小のものを選ぶ
                if (ranges != null && ranges.length != 0) {
                    for (Range candidate : ranges) {
                        Integer upper = (Integer) candidate.getUpper();
                        Integer lower = (Integer) candidate.getLower();
                        // Integer division handles bounds reported as fps×1000, so 15000 becomes
                        // 15 and 29970 becomes 29.
                        if (((Number) candidate.getUpper()).intValue() >= 1000) {
                            upper = ((Number) candidate.getUpper()).intValue() / 1000;
                        }
                        if (((Number) candidate.getLower()).intValue() >= 1000) {
                            lower = ((Number) candidate.getLower()).intValue() / 1000;
                        }
                        // Range's constructor throws IllegalArgumentException if the normalized
                        // lower bound exceeds the upper, and that exception ends invoke.
                        Range normalized = new Range<>(lower, upper);
                        Integer normalizedUpper = (Integer) normalized.getUpper();
                        // Example: [15000,30000], [30,30], [7,30], [24,60] normalize to [15,30],
                        // [30,30], [7,30], [24,60]. Steps: [15,30] is chosen, [30,30] loses since
                        // 30 is not below 15, [7,30] replaces it, and [24,60] is skipped. The
                        // strict less-than keeps the first of equal lower bounds.
                        if (normalizedUpper != null && normalizedUpper.intValue() == 30 && (range == null
                                || ((Number) normalized.getLower()).intValue() < ((Number) range.getLower()).intValue())) {
                            range = normalized;
                        }
                    }
                }
                return range;
            }
        }
    }

}
