/*
 * Robolectric tests for three TaskRunner kinds and for InstanceManager's periodic cleanup. Kind 15
 * drains an ActionQueue. Kind 28 runs a PendingRunnable. Kind 27 steps a ProcessLifecycleOwner
 * through counts set by hand. The cleanup test advances the main looper's shadow by the manager's
 * cleanup interval, and records every message the PigeonApi sends after decoding it with the API's
 * own codec.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import actions.ActionQueue;
import callbacks.FinalizationCallback;
import dispatch.PendingRunnable;
import instances.InstanceManager;
import instances.PigeonApi;
import instances.TrackedReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import messaging.MessageCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import queue.QueuedAction;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    @Test
    public void queuedActionsRunInOrderAndStopAtAFailure() {
        ActionQueue queue = new ActionQueue();
        List<String> ran = new ArrayList<>();
        IllegalStateException boom = new IllegalStateException("boom");
        // The second action throws, so the third must not run.
        queue.pendingActions.add(new QueuedAction(() -> ran.add("a")));
        queue.pendingActions.add(new QueuedAction(() -> {
            ran.add("b");
            throw boom;
        }));
        queue.pendingActions.add(new QueuedAction(() -> ran.add("c")));
        // The exception comes out unchanged. Afterwards a is gone but b and c stay queued, so the
        // throwing action remains at the head. That is why index 0 is replaced next.
        assertSame(boom, assertThrows(IllegalStateException.class, new TaskRunner(15, queue)::run));
        assertEquals(List.of("a", "b"), ran);
        assertEquals(2, queue.pendingActions.size());
        queue.pendingActions.set(0, new QueuedAction(() -> {
            ran.add("d");
            queue.failure = boom;
        }));
        // An action that records a failure instead of throwing is removed, and the run stops
        // before c, which stays queued.
        new TaskRunner(15, queue).run();
        assertEquals(List.of("a", "b", "d"), ran);
        assertEquals(1, queue.pendingActions.size());
    }

    @Test
    public void pendingRunnableIsClearedOnlyAfterItReturns() {
        int[] runs = {0};
        PendingRunnable pending = new PendingRunnable(() -> {
            if (runs[0]++ == 0) {
                throw new IllegalStateException();
            }
        });
        // After a throw the runnable stays set, so the next run calls it again. After it returns
        // normally it is cleared, and the third run does nothing, which gives two calls in all.
        assertThrows(IllegalStateException.class, new TaskRunner(28, pending)::run);
        assertNotNull(pending.runnable);
        new TaskRunner(28, pending).run();
        new TaskRunner(28, pending).run();
        assertNull(pending.runnable);
        assertEquals(2, runs[0]);
    }

    /**
     * Registers an instance under one id in all three of the manager's maps, so the enqueued
     * reference maps back to the id whose entries the cleanup removes.
     */
    private static TrackedReference track(InstanceManager manager, long id, Object instance) {
        TrackedReference ref = new TrackedReference(instance, manager.referenceQueue);
        manager.weakReferenceIds.put(ref, id);
        manager.weakInstances.put(id, ref);
        manager.strongInstances.put(id, instance);
        return ref;
    }

    @Test
    public void instanceCleanupDropsCollectedIdsUntilClosed() {
        MessageCodec codec = (MessageCodec) PigeonApi.codec.getValue();
        List<Object> sent = new ArrayList<>();
        PigeonApi api = new PigeonApi((channel, message, reply) -> {
            sent.add(codec.decodeMessage(message));
            // The reply is an encoded empty list.
            reply.accept(codec.encodeMessage(List.of()));
        });
        InstanceManager manager = new InstanceManager(new FinalizationCallback(api));
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Duration interval = Duration.ofMillis(manager.cleanupIntervalMillis);
        track(manager, 1L, new Object()).enqueue();
        TrackedReference second = track(manager, 2L, new Object());
        TrackedReference third = track(manager, 3L, new Object());
        // A reference with no registered id is enqueued too, and it sends nothing.
        new TrackedReference(new Object(), manager.referenceQueue).enqueue();
        // One interval sends id 1 as a single-element list and drops it from both maps, leaving 2
        // and 3.
        main.idleFor(interval);
        assertEquals(List.of(List.of(1L)), sent);
        assertEquals(Set.of(2L, 3L), manager.weakInstances.keySet());
        assertEquals(Set.of(2L, 3L), manager.strongInstances.keySet());
        second.enqueue();
        main.idleFor(interval);
        assertEquals(List.of(List.of(1L), List.of(2L)), sent);
        // Once closed, an enqueued reference is not processed: nothing is sent, id 3 keeps its
        // strong entry and no further task is scheduled.
        manager.closed = true;
        third.enqueue();
        main.idleFor(interval.multipliedBy(2));
        assertEquals(2, sent.size());
        assertTrue(manager.strongInstances.containsKey(3L));
        assertEquals(Duration.ZERO, main.getNextScheduledTaskTime());
    }

    @Test
    public void processLifecyclePausesThenStopsAsCountsReachZero() {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        // The registry starts out RESUMED, and the fields are then set by hand so each run sees
        // the chosen counts.
        owner.g0.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        owner.Z = false;
        owner.e0 = false;
        owner.X = 0;
        owner.Y = 1;
        // With X at 0 and Y at 1, the state stays RESUMED and e0 stays false.
        new TaskRunner(27, owner).run();
        assertEquals(Lifecycle.State.RESUMED, owner.g0.getCurrentState());
        assertFalse(owner.e0);
        owner.X = 1;
        owner.Y = 0;
        // With Y at 0, the state drops to STARTED and Z is set. X is still 1, so e0 stays false.
        new TaskRunner(27, owner).run();
        assertEquals(Lifecycle.State.STARTED, owner.g0.getCurrentState());
        assertTrue(owner.Z);
        assertFalse(owner.e0);
        owner.X = 0;
        // Once X is 0 as well, the state drops to CREATED and e0 is set.
        new TaskRunner(27, owner).run();
        assertEquals(Lifecycle.State.CREATED, owner.g0.getCurrentState());
        assertTrue(owner.e0);
    }
}
