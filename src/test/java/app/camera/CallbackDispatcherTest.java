/*
 * Robolectric tests for three CallbackDispatcher kinds, each built from a kind number and a target
 * and driven through invoke. Kind 16 settles a completer's future according to the throwable it
 * receives. Kind 19 advances a static value on each call and throws once the owner is marked. Kind
 * 22 stores a tile result, logs failures and counts down a latch in every case.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    @Test
    public void completerIsDoneCancelledOrFailedByTheThrowable() {
        g0.i_2 done = new g0.i_2();
        // A null throwable completes the future normally and a CancellationException cancels it.
        // Any other throwable fails it, and get rethrows that same object as the cause of an
        // ExecutionException.
        new CallbackDispatcher(16, done).invoke(null);
        assertTrue(done.future.isDone() && !done.future.isCompletedExceptionally());
        g0.i_2 cancelled = new g0.i_2();
        new CallbackDispatcher(16, cancelled).invoke(new CancellationException());
        assertTrue(cancelled.future.isCancelled());
        g0.i_2 failed = new g0.i_2();
        IllegalStateException failure = new IllegalStateException();
        new CallbackDispatcher(16, failed).invoke(failure);
        assertSame(failure, assertThrows(ExecutionException.class, failed.future::get).getCause());
    }

    @Test
    public void eachGraphTakesTheNextNumberUntilTheGraphsAreClosed() {
        w.r0_2 owner = new w.r0_2();
        owner.a = new z.x_2();
        CallbackDispatcher factory = new CallbackDispatcher(19, owner);
        // The value is read first so the check does not depend on how far other tests moved it.
        // Each successful invoke adds one.
        int before = z.n_2.b.value;
        assertNotNull(factory.invoke(new z.j_2()));
        factory.invoke(new z.j_2());
        assertEquals(before + 2, z.n_2.b.value);
        owner.a.d = true;
        // Once owner.a.d is true, invoke throws IllegalStateException and leaves the value
        // unchanged, as the next assertion shows.
        assertThrows(IllegalStateException.class, () -> factory.invoke(new z.j_2()));
        assertEquals(before + 2, z.n_2.b.value);
    }

    @Test
    public void tileResultIsStoredAndReleasesTheLatchEvenWhenItFailed() {
        R0.p controller = new R0.p();
        controller.d = new CountDownLatch(2);
        w5.Q0_2 tile = new w5.Q0_2();
        CallbackDispatcher tiles = new CallbackDispatcher(22, controller);
        tiles.invoke(new w5.a1_2(tile));
        assertSame(tile, controller.e);
        // A failed Result sets the stored tile to null and logs the exception, but still counts
        // down. The latch starts at 2, so two invokes bring it to 0.
        tiles.invoke(new w5.a1_2(ResultKt.createFailure(new Exception("offline"))));
        assertNull(controller.e);
        assertEquals(0, ((CountDownLatch) controller.d).getCount());
        assertEquals("Can't get tile: java.lang.Exception: offline",
                ShadowLog.getLogsForTag("TileProviderController").get(0).msg);
    }
}
