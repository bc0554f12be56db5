/*
 * Packs many unrelated one-argument callbacks into a single Function1 class. Each instance carries
 * an integer kind, fixed when it is built, and a target object. invoke switches on the kind, casts
 * the target and the argument to the types that branch expects, and acts on them. The branches
 * complete jobs, append to deques, check frame metadata against wanted values, hand state events
 * to executors, format calendar events, update a use case's target rotation, open camera graphs
 * and record tile results. Because kind and target never change, one instance always runs the same
 * branch.
 */
package app.camera;

import android.hardware.camera2.CaptureResult;
import android.util.Log;
import android.util.Size;

import com.zennotec.zohue.CalendarWidgetProvider;

import h3.h4_2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/** Single-argument callback whose behaviour is selected by {@link #kind}. */
public final class CallbackDispatcher implements Function1 {

    /**
     * Chooses the branch of invoke: 0 through 21 have their own cases, and any other value falls
     * to the tile-result branch.
     */
    public final int kind;

    /**
     * Receiver for the chosen branch, cast there to the type that kind expects; a target of the
     * wrong type makes invoke throw ClassCastException.
     */
    public final Object target;

    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Most branches act for their side effect and return Unit.INSTANCE. Cases 5, 6, 9, 11, 12, 14 and 19
     * return a computed value instead.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                e6.n0_2 job = (e6.p) this.target;
                // The argument is ignored; the target's T is always called with Unit.
                job.T(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1:
                ((DeferredHolder) this.target).job.T(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2: {
                ActiveCameraTracker tracker = (ActiveCameraTracker) this.target;
                ExtensionCallback extensionCallback = (ExtensionCallback) obj;
                Intrinsics.checkNotNullParameter(extensionCallback, "activeCamera");
                A3.j_2 events = tracker.events;
                ((g6.j_2) events.e).h(new ActiveCameraUpdate(extensionCallback));
                return Unit.INSTANCE;
            }
            // Appends the argument at the tail of the target's buffer, so items keep their arrival
            // order.
            case 3:
                ((BufferedSource) this.target).buffer.addLast(obj);
                return Unit.INSTANCE;
            // Same as kind 3, but appends to the f deque of the target.
            case 4:
                ((A3.j_2) this.target).f.addLast(obj);
                return Unit.INSTANCE;
            case 5: {
                Map map = (Map) this.target;
                FrameMetadata frameMetadata = (FrameMetadata) obj;
                Intrinsics.checkNotNullParameter(frameMetadata, "frameMetadata");
                // Every requested key must have one of its accepted values in the frame.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // An empty map passes. The first key whose frame value is missing or not in
                    // its accepted list fails at once; for example, accepted [1, 2] with a frame
                    // value of 3 returns false.
                    if (!CollectionsKt.contains((Iterable) entry.getValue(), frameMetadata.get((CaptureResult.Key) entry.getKey()))) {
                        return Boolean.valueOf(false);
                    }
                }
                return Boolean.valueOf(true);
            }
            case 6:
                // Prints a placeholder for a self-reference, so a collection that holds itself
                // does not recurse when it is turned into text.
                return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 7: {
                G0.c_2 executorOwner = (G0.c_2) this.target;
                A0.f_2 stateEvent = (A0.f_2) obj;
                Intrinsics.checkNotNullParameter(stateEvent, "e");
                // The event is not handled inline: it is wrapped with mode 1 and run on the
                // executor returned by d.
                executorOwner.d().execute(new G0.a_2(executorOwner, stateEvent, 1));
                return Unit.INSTANCE;
            }
            case 8: {
                I0.b_2 stateOwner = (I0.b_2) this.target;
                A0.f_2 stateEvent = (A0.f_2) obj;
                Intrinsics.checkNotNullParameter(stateEvent, "e");
                // Mirrors kind 7, but uses mode 0 and the executor from e.
                stateOwner.e().execute(new I0.a_2(stateOwner, stateEvent, 0));
                return Unit.INSTANCE;
            }
            case 9: {
                ZoneId zoneId = (ZoneId) this.target;
                JSONObject jSONObject = (JSONObject) obj;
                int defaultCode = CalendarWidgetProvider.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(jSONObject, "event");
                Object dayOfMonth;
                try {
                    // Parses startsAt as an ISO-8601 instant and reads the day of month in the
                    // given zone. Missing or malformed text throws, and the exception becomes a
                    // Result failure.
                    dayOfMonth = Instant.parse(jSONObject.optString("startsAt")).atZone(zoneId).getDayOfMonth();
                } catch (Throwable e) {
                    dayOfMonth = ResultKt.createFailure(e);
                }
                // An unparsable start falls back to day 0.
                if (dayOfMonth instanceof Result.Failure) {
                    dayOfMonth = 0;
                }
                // The label is day, person, separator, title, with built-in fallback text when
                // person or title is absent; an event starting on the 7th gives a label that
                // begins with 7.
                return ((Number) dayOfMonth).intValue() + "日 " + jSONObject.optString("person", "共享") + "·" + jSONObject.optString("title", "事件");
            }
            case 10: {
                Z4.m_2 owner = (Z4.m_2) this.target;
                // Unboxing throws if the argument is null.
                int rotation = (Integer) obj;
                G.N_2 useCase = owner.n;
                // Nothing happens until the owner holds a use case in n.
                if (useCase != null) {
                    boolean changed = true;
                    int current = ((M.g0_2) useCase.h_2).u(-1);
                    // -1 is read as no rotation set. If the stored rotation already equals the new
                    // one, the whole update and the I() call are skipped.
                    if (current != -1 && current == rotation) {
                        changed = false;
                    } else {
                        // Rebuilds from the stored f configuration, not from h_2, so the change
                        // lands in the saved config.
                        M.T0_2 builder = useCase.l(useCase.f);
                        M.g0_2 config = (M.g0_2) builder.g();
                        int previous = config.u(-1);
                        // Writes the rotation only when the builder holds a different one. Builder
                        // kinds 0 and 1 set key n alone; any other kind sets both n and o.
                        if (previous == -1 || previous != rotation) {
                            G.K_2 rotationBuilder = (G.K_2) builder;
                            switch (rotationBuilder.X) {
                                case 0:
                                    rotationBuilder.Y.y(M.g0_2.n, rotation);
                                    break;
                                case 1:
                                    rotationBuilder.Y.y(M.g0_2.n, rotation);
                                    break;
                                default: {
                                    M.n0_2 options = rotationBuilder.Y;
                                    options.y(M.g0_2.n, rotation);
                                    options.y(M.g0_2.o, rotation);
                                    break;
                                }
                            }
                        }
                        // A quarter turn swaps the configured width and height.
                        if (previous != -1 && rotation != -1 && previous != rotation) {
                            int previousDegrees = h4_2.b(previous);
                            // Example: if b gives 0 for previous and 90 for rotation, |90 - 0| %
                            // 180 is 90, so a 640x480 size becomes 480x640. A difference of 180
                            // gives 0 and keeps the size.
                            if (Math.abs(h4_2.b(rotation) - previousDegrees) % 180 == 90) {
                                // Only a size already stored under key q is swapped; if there is
                                // none, no size is written.
                                Size size = (Size) config.c(M.g0_2.q, null);
                                if (size != null) {
                                    G.K_2 sizeBuilder = (G.K_2) builder;
                                    Size rotated = new Size(size.getHeight(), size.getWidth());
                                    switch (sizeBuilder.X) {
                                        case 0:
                                            sizeBuilder.Y.y(M.g0_2.q, rotated);
                                            break;
                                        case 1:
                                            sizeBuilder.Y.y(M.g0_2.q, rotated);
                                            break;
                                        default:
                                            sizeBuilder.Y.y(M.g0_2.q, rotated);
                                            break;
                                    }
                                }
                            }
                        }
                        // Saves the new config as f. Without an attached camera, f also becomes
                        // h_2 directly; otherwise h_2 is recomputed through o from the camera's
                        // n() with e and j.
                        useCase.f = builder.g();
                        M.E_2 camera = useCase.d();
                        if (camera == null) {
                            useCase.h_2 = useCase.f;
                        } else {
                            useCase.h_2 = useCase.o(camera.n(), useCase.e, useCase.j);
                        }
                    }
                    // I() runs after every update pass, including one where the builder already
                    // held the rotation.
                    if (changed) {
                        useCase.I();
                    }
                }
                return Unit.INSTANCE;
            }
            case 11:
                Intrinsics.checkNotNullParameter(obj, "it");
                // The argument is only null-checked; the result is the target's a().
                return ((A5.e_2) this.target).a();
            case 12:
                // Returns the target's m field and ignores the argument.
                return ((G.y_2) this.target).m;
            case 13: {
                s1.a_2 db = (s1.a_2) obj;
                Intrinsics.checkNotNullParameter(db, "db");
                ((k1.p) this.target).h_2 = db;
                return Unit.INSTANCE;
            }
            case 14: {
                Function0 action = (Function0) this.target;
                Intrinsics.checkNotNullParameter((r1.a_2) obj, "it");
                // Runs the stored action and returns its value; the argument is only checked for
                // null.
                return action.invoke();
            }
            // Calls a(null) on the completer whatever the argument is.
            case 15:
                ((n6.c_2) this.target).a(null);
                return Unit.INSTANCE;
            case 16: {
                g0.i_2 completer = (g0.i_2) this.target;
                Throwable th = (Throwable) obj;
                // A null throwable leads to a(null), a CancellationException leads to b(), and any
                // other throwable is passed to c.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        completer.b();
                    } else {
                        completer.c(th);
                    }
                } else {
                    completer.a(null);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                u6.n_2 session = (u6.n_2) this.target;
                // True invokes the session's handle if one exists; false calls d on the session.
                if (((Boolean) obj).booleanValue()) {
                    u6.g_2 handle = session.e;
                    if (handle != null) {
                        handle.a();
                    }
                } else {
                    session.d();
                }
                return Unit.INSTANCE;
            }
            // Clears the target's j field.
            case 18:
                ((w.V_2) this.target).j = null;
                return Unit.INSTANCE;
            case 19: {
                z.j_2 graphConfig = (z.j_2) obj;
                Intrinsics.checkNotNullParameter(graphConfig, "config");
                z.x_2 graphs = ((w.r0_2) this.target).a;
                D.b_2 graph;
                // The lock on c covers the check, the naming and the creation, so numbers follow
                // creation order. Once d is set, every call throws IllegalStateException.
                synchronized (graphs.c) {
                    if (graphs.d) {
                        throw new IllegalStateException("Check failed.");
                    }
                    d6.b_2 counter = z.n_2.b;
                    // Each name gets a fresh number from the shared counter; for example, the
                    // names run CameraGraph-1, then CameraGraph-2, when the counter starts at 0.
                    String graphName = "CameraGraph-" + d6.b_2.b.incrementAndGet(counter);
                    graph = graphs.c(graphConfig, new z.n_2(graphName));
                }
                return graph;
            }
            case 20: {
                List list = (List) this.target;
                for (M.Y_2 item : (List<M.Y_2>) list) {
                    // Calls b on each item in list order; an exception stops the remaining items.
                    item.b();
                }
                return Unit.INSTANCE;
            }
            // Wraps the argument's X in an a1_2 and forwards it to another dispatcher, whose kind
            // decides what happens next.
            case 21:
                ((CallbackDispatcher) this.target).invoke(new w5.a1_2(((D5.k_2) obj).X));
                return Unit.INSTANCE;
            default: {
                // The latch in d is counted down on both success and failure, so a waiting thread
                // is released either way.
                R0.p tileController = (R0.p) this.target;
                w5.a1_2 tileResult = (w5.a1_2) obj;
                w5.Q0_2 tile = (w5.Q0_2) tileResult.b;
                // The tile is stored even when it is null, so a failed fetch clears an earlier
                // tile.
                tileController.e = tile;
                if (tile == null) {
                    Throwable th2 = tileResult.c;
                    // A w5.j_2 error logs its code, message and date; any other throwable is
                    // logged as text.
                    if (th2 instanceof w5.j_2) {
                        w5.j_2 tileError = (w5.j_2) th2;
                        Log.e("TileProviderController", "Can't get tile: errorCode = " + tileError.X + ", errorMessage = " + tileError.Y + ", date = " + tileError.Z);
                    } else {
                        Log.e("TileProviderController", "Can't get tile: " + th2);
                    }
                }
                ((CountDownLatch) tileController.d).countDown();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 2, once the camera's callback is taken away (DispatchTask kind 0): hands the camera to
     * the tracker's events as invoke does, so the tracker can let it go.
     */
    public final void removeCallback(ExtensionCallback camera) {
        // Delegates to invoke, so the kind-2 handling applies only when this instance's kind is 2;
        // otherwise the branch chosen by kind receives the camera.
        invoke(camera);
    }

    public CallbackDispatcher(CalendarWidgetProvider provider, ZoneId id) {
        // Builds the kind-9 event formatter; only the zone id is kept as the target.
        this.kind = 9;
        this.target = id;
    }

    public CallbackDispatcher(n6.c_2 completer, n6.b_2 token) {
        // Builds kind 15; only the completer is kept as the target.
        this.kind = 15;
        this.target = completer;
    }
}
