/*
 * Runs one of many small background jobs from a single Runnable. The kind passed at construction
 * selects a branch in run, and that branch casts target to the type it expects and acts on it.
 * Most branches are one-shot shutdowns or cancellations of scopes, executors, threads, jobs and
 * players. Others start an audio codec, load an emoji font through loadEmojiFont, write
 * notification tones, or sweep collected instances and reschedule that sweep. Any throwable,
 * checked or not, leaves run through rethrow without wrapping, and only kind 22 reads extra.
 */
package app.camera;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;
import android.view.Surface;

import androidx.core.os.TraceCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zennotec.zohue.MainActivity;

import A.LocationReporter;
import actions.ActionQueue;
import callbacks.FinalizationCallback;
import capture.CameraRequest;
import capture.CameraSession;
import capture.SessionController;
import creation.CredentialCreateHandler;
import credential.CredentialException;
import delivery.DeliveryProvider;
import dispatch.PendingRunnable;
import emoji.FontLoader;
import encoding.AudioCodecThread;
import encoding.EncoderCallback;
import fonts.FontInfo;
import handlers.ReplyHandler;
import instances.InstanceManager;
import instances.PigeonApi;
import instances.TaskImpl;
import instances.TrackedReference;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import layout.LayoutUpdater;
import messaging.ChannelTask;
import messaging.MessageChannel;
import messaging.MessageCodec;
import metadata.EmojiMetadata;
import metadata.Subscription;
import operations.OperationExecutor;
import output.OutputSink;
import playback.Listener;
import playback.ListenerMap;
import playback.PlaybackController;
import playback.PlayerHandle;
import plugins.PluginHost;
import queue.QueuedAction;
import render.Renderer;
import replies.RemovalCallback;
import retrieval.CredentialRequestHandler;
import support.BufferMapper;
import support.LoadCallback;
import support.MetadataReader;
import support.TypefaceFactory;
import sync.SyncState;
import typeface.Typefaces;
import work.WorkItem;

import java.io.File;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own case, and any other value falls to
     * the DispatchTask default.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match the kind or run throws
     * ClassCastException.
     */
    public final Object target;
    public final Object extra;

    /**
     * Leaves extra null. That suits every kind except 22, whose null check would then throw.
     */
    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.extra = null;
    }

    // The third argument is the operation that kind 22 performs.
    public TaskRunner(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fetches the font, then builds a typeface and emoji metadata from it, and reports the outcome
     * to the loader's callback. Success and any throwable both end in cleanUp.
     */
    private void loadEmojiFont() {
        FontLoader loader = (FontLoader) target;
        synchronized (loader.lock) {
            // With no callback set, nobody awaits the result, so the fetch is skipped entirely.
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo font = loader.fetchFont();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                // Waits until any current holder of the lock has left it.
                synchronized (loader.lock) {
                }
            }
            // Any non-zero result code, including 2 after the wait, becomes an exception that the
            // catch below turns into onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata metadata;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontInfo[] fonts = new FontInfo[]{font};
                TypefaceFactory factory = Typefaces.factory;
                TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = Typefaces.factory.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                // Maps the font file into memory for the metadata reader. A missing buffer or
                // typeface is treated as a failure.
                MappedByteBuffer buffer = BufferMapper.map(loader.context, font.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it may have been cleared while the
            // font was loading.
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            loader.cleanUp();
        } catch (Throwable t) {
            // Failures from any step above, including one thrown by onLoaded, are reported through
            // onFailed when a callback is still set.
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(t);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 0: {
                    ScopedService v = (ScopedService) target;
                    // Cancels the whole scope with no cause, which cancels every coroutine
                    // launched in it.
                    CoroutineScopeKt.cancel(v.scope, null);
                    break;
                }
                case 1: {
                    ScopedComponent x = (ScopedComponent) target;
                    CoroutineScopeKt.cancel(x.scope, null);
                    break;
                }
                case 2: {
                    ((ChannelTask) target).execute();
                    break;
                }
                case 3: {
                    // Interrupts all executors first and only then waits on them, so they wind
                    // down in parallel. Each wait is capped at one second, so three executors
                    // block for at most about three seconds.
                    ArrayList<ExecutorService> list = (ArrayList<ExecutorService>) target;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((ExecutorService) it.next()).shutdownNow();
                    }
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        ((ExecutorService) it2.next()).awaitTermination(1L, TimeUnit.SECONDS);
                    }
                    break;
                }
                case 4: {
                    HandlerThread t = (HandlerThread) target;
                    t.quit();
                    // Waits at most 1000 ms for the thread to end after quit; a thread still
                    // running afterwards is left as it is.
                    t.join(1000L);
                    break;
                }
                case 5: {
                    ExecutorService service = (ExecutorService) target;
                    service.shutdownNow();
                    service.awaitTermination(1L, TimeUnit.SECONDS);
                    break;
                }
                case 6: {
                    WorkItem v = (WorkItem) target;
                    CoroutineTask sealed = new CoroutineTask(v, null, 10);
                    // Blocks the current thread until the coroutine built around the work item
                    // completes.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, sealed);
                    break;
                }
                case 7: {
                    Runnable runnable = (Runnable) target;
                    // Android thread priorities use a nice scale where lower is higher, so -3 runs
                    // the runnable above the default of 0.
                    android.os.Process.setThreadPriority(-3);
                    runnable.run();
                    break;
                }
                case 8: {
                    SessionController v = (SessionController) target;
                    // Under the lock, the pending task is cleared and any queued request is handed
                    // to submit. The request field is nulled first, so the same request is
                    // submitted only once.
                    synchronized (v.lock) {
                        v.pendingTask = null;
                        CameraRequest pendingCamera = v.pendingRequest;
                        if (pendingCamera != null) {
                            v.pendingRequest = null;
                            v.submit(pendingCamera);
                        }
                    }
                    break;
                }
                case 9: {
                    ((CameraSession) target).release();
                    break;
                }
                case 10: {
                    CredentialRequestHandler v = (CredentialRequestHandler) target;
                    // Reports the launch failure to the handler's callback as a
                    // CredentialException instead of throwing.
                    v.callback().onError(new CredentialException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                    break;
                }
                case 11: {
                    CredentialCreateHandler v = (CredentialCreateHandler) target;
                    v.callback().onError(new CredentialException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                    break;
                }
                case 12: {
                    Job job = (Job) target;
                    // A null job is allowed and ignored.
                    if (job != null) {
                        job.cancel(null);
                    }
                    break;
                }
                case 13: {
                    AudioCodecThread decoder = (AudioCodecThread) target;
                    // For example, at 44100 Hz stereo the rate computed below is 2 × 44100 × 2 ×
                    // 1e-6 ≈ 0.176 bytes per microsecond.
                    MediaFormat format = decoder.format;
                    // Bytes per microsecond of 16-bit PCM.
                    decoder.bytesPerMicrosecond = 16 / 8.0F * format.getInteger("sample-rate") * format.getInteger("channel-count") * 1e-06F;
                    // Declared outside the try so that a codec created before a later failure can
                    // still be released in the catch.
                    MediaCodec codec = null;
                    try {
                        String name = decoder.codecName;
                        codec = MediaCodec.createByCodecName(name);
                        Looper looper = decoder.getLooper();
                        MediaCodec.Callback callback = new EncoderCallback(decoder);
                        // Codec callbacks are delivered on the decoder thread's own looper.
                        codec.setCallback(callback, new Handler(looper));
                        // Flag 1 configures the codec as an encoder, with no surface and no
                        // crypto.
                        codec.configure(format, (Surface) null, (MediaCrypto) null, 1);
                        codec.start();
                        String outputName = decoder.settings.outputName;
                        OutputSink output = decoder.sinks.open(outputName);
                        // Codec and sink are stored only after every step above succeeded, so a
                        // failure leaves both fields untouched by this branch.
                        decoder.codec = codec;
                        decoder.sink = output;
                    } catch (Exception ex) {
                        if (codec != null) {
                            codec.release();
                        }
                        // Errors go to fail instead of propagating out of run.
                        decoder.fail(ex);
                    }
                    break;
                }
                case 14: {
                    ((LayoutUpdater) target).update();
                    break;
                }
                case 15: {
                    ActionQueue object = (ActionQueue) target;
                    ArrayList<QueuedAction> actions = object.pendingActions;
                    // Runs queued actions in order until the queue is empty or a failure is
                    // recorded. Each action is removed only after it has run, so one that throws
                    // stays at the head.
                    while (!actions.isEmpty() && object.failure == null) {
                        QueuedAction first = (QueuedAction) actions.get(0);
                        first.runnable.run();
                        actions.remove(0);
                    }
                    break;
                }
                case 16: {
                    loadEmojiFont();
                    break;
                }
                case 17: {
                    int[] flags = MainActivity.soundVariants;
                    MainActivity main = (MainActivity) target;
                    try {
                        File dir = new File(main.getFilesDir(), "notification_sounds");
                        dir.mkdirs();
                        // Six tone patterns of frequencies, each rendered at four levels, give 24
                        // files and channels.
                        Map<String, int[]> patterns = MapsKt.mapOf(new Pair[]{new Pair("wave", new int[]{660, 880}), new Pair("laugh", new int[]{980, 740, 1040}), new Pair("heart", new int[]{520, 660, 820}), new Pair("fire", new int[]{1180, 900, 1260}), new Pair("silly", new int[]{330, 245}), new Pair("sticker", new int[]{680, 940})});
                        Iterator entryIterator = patterns.entrySet().iterator();
                        while (entryIterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) entryIterator.next();
                            String name = (String) entry.getKey();
                            int[] frequencies = (int[]) entry.getValue();
                            int[] intensities = MainActivity.soundVariants;
                            // Reads the first four entries of soundVariants, so that array needs
                            // at least four.
                            for (int intensity = 0; intensity < 4; intensity++) {
                                int level = intensities[intensity];
                                File file = new File(dir, "nova_reaction_" + name + "_b" + level + ".wav");
                                byte[] audio = MainActivity.synthesizeTone(frequencies, level);
                                // Writes only when the file is missing or its size differs from
                                // the synthesized audio. An existing file of equal length is
                                // reused as it is.
                                if (!file.exists() || file.length() != (long)audio.length) {
                                    FilesKt.writeBytes(file, audio);
                                }
                                // The channel is created on every run, whether or not the file was
                                // rewritten.
                                main.createSoundChannel("nova_reaction_" + name + "_b" + level, "NOVA 互動音效", file);
                            }
                        }
                    } catch (Exception ex) {
                        // A failure skips all remaining tones and channels, but it is only logged,
                        // not thrown.
                        android.util.Log.e("NOVA", "Notification sound setup failed", ex);
                    }
                    break;
                }
                case 18: {
                    Map.Entry entry = (Map.Entry) target;
                    TaskImpl task = ((Subscription) entry.getKey()).task;
                    // A disabled task is skipped with no effect.
                    if (task.isEnabled()) {
                        FirebaseMessaging messaging = (FirebaseMessaging) task.owner;
                        DeliveryProvider provider = FirebaseMessaging.n;
                        messaging.l();
                    }
                    break;
                }
                case 19: {
                    ((PlayerHandle) target).close();
                    break;
                }
                case 20: {
                    PlaybackController v = (PlaybackController) target;
                    // Closed is set before flush runs, so flush already sees the closed state.
                    v.closed = true;
                    v.flush();
                    break;
                }
                case 21: {
                    PluginHost v = (PluginHost) target;
                    // Notifies every registered listener; a null map means none are notified.
                    ListenerMap callback = (ListenerMap) v.listeners;
                    if (callback != null) {
                        Iterator it = callback.values().iterator();
                        while (it.hasNext()) {
                            ((Listener) it.next()).notifyChanged();
                        }
                    }
                    break;
                }
                case 22: {
                    OperationExecutor v = (OperationExecutor) target;
                    Intrinsics.checkNotNullParameter(v, "this$0");
                    // Throws when the two-argument constructor was used, since extra is then null.
                    Intrinsics.checkNotNullParameter(extra, "$operation");
                    v.perform((Runnable) extra);
                    break;
                }
                case 23: {
                    Renderer v = (Renderer) target;
                    // Same closed-then-flush order as kind 20.
                    v.closed = true;
                    v.flush();
                    break;
                }
                case 24: {
                    LocationReporter v = (LocationReporter) target;
                    // Same listener notification as kind 21, read from the reporter's quaternary
                    // field.
                    ListenerMap callback = (ListenerMap) v.quaternary;
                    if (callback != null) {
                        Iterator it = callback.values().iterator();
                        while (it.hasNext()) {
                            ((Listener) it.next()).notifyChanged();
                        }
                    }
                    break;
                }
                case 25: {
                    InstanceManager v = (InstanceManager) target;
                    // A closed manager does no sweep and is not rescheduled.
                    if (!v.closed) {
                        // Drops every collected instance and tells the other side to release it.
                        while (true) {
                            TrackedReference ref = (TrackedReference) v.referenceQueue.poll();
                            if (ref == null) {
                                break;
                            }
                            // References with no recorded identifier are skipped.
                            Long identifier = (Long) TypeIntrinsics.asMutableMap(v.weakReferenceIds).remove(ref);
                            if (identifier != null) {
                                v.weakInstances.remove(identifier);
                                v.strongInstances.remove(identifier);
                                FinalizationCallback finalizationCallback = v.finalizationCallback;
                                long id = identifier;
                                PigeonApi api = (PigeonApi) finalizationCallback.api;
                                // The removal is sent over the messenger channel with the
                                // identifier as its only argument.
                                RemovalCallback removal = new RemovalCallback(id, 2);
                                new MessageChannel(api.messenger,
                                        "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference",
                                        (MessageCodec) PigeonApi.codec.getValue(), null).send(CollectionsKt.listOf(identifier), new ReplyHandler(19, removal));
                            }
                        }
                        // Reschedules this sweep after the cleanup interval, so sweeps repeat
                        // until the manager is closed.
                        v.handler.postDelayed(v.releaseTask, v.cleanupIntervalMillis);
                    }
                    break;
                }
                case 26: {
                    ((SyncState) target).running = false;
                    break;
                }
                case 27: {
                    ProcessLifecycleOwner v = (ProcessLifecycleOwner) target;
                    LifecycleRegistry registry = v.g0;
                    // ON_PAUSE is dispatched when Y is 0, and ON_STOP only when X is also 0 and Z
                    // is set.
                    if (v.Y == 0) {
                        v.Z = true;
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    if (v.X == 0 && v.Z) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        v.e0 = true;
                    }
                    break;
                }
                case 28: {
                    PendingRunnable v = (PendingRunnable) target;
                    Runnable runnable = v.runnable;
                    // The runnable is cleared only after it returns, so if it throws it stays set.
                    if (runnable != null) {
                        runnable.run();
                        v.runnable = null;
                    }
                    break;
                }
                default: {
                    // Every kind without its own case is treated as a DispatchTask.
                    DispatchTask v = (DispatchTask) target;
                    v.invoke();
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Passes on the original throwable itself, so callers see, for example,
            // InterruptedException from the waits above rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this cast lets checked exceptions
        // through without a throws clause. The method never returns; its return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
