/*
 * Drives three DispatchTask kinds through invoke, using Robolectric camera characteristics. Kind
 * 13 chooses an AE target FPS range under the legacy quirk. Kind 12 reports whether a
 * CameraSession supports every requested stream use case. Kind 9 removes a listener from a
 * ConstraintTracker through its controller. The helpers wrap a single characteristics key in
 * CharacteristicsMetadata.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import config.StreamEntry;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import session.CameraSession;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private static <T> CharacteristicsMetadata metadata(CameraCharacteristics.Key<T> key, T value) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A null value leaves the key unset, which models a camera that does not report it at all.
        if (value != null) {
            shadowOf(characteristics).set(key, value);
        }
        return new CharacteristicsMetadata(characteristics);
    }

    private static Object fpsRange(Range<Integer>... ranges) {
        return new DispatchTask(13, metadata(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, ranges),
                new AeFpsRangeLegacyQuirk()).invoke();
    }

    @Test
    public void legacyFpsRangeIsTheLowestStartingRangeTopingAt30() {
        // Bounds in thousandths are scaled down each on its own; 29970 truncates to 29.
        assertEquals(new Range<>(15, 30), fpsRange(new Range<>(30000, 30000), new Range<>(15000, 30000),
                new Range<>(10, 29970), new Range<>(24, 60)));
        assertEquals(new Range<>(7, 30), fpsRange(new Range<>(15, 30), new Range<>(7, 30000)));
        // No range here ends at exactly 30, because 20-29970 truncates to 29. An empty array has
        // no range at all, so both calls return null.
        assertNull(fpsRange(new Range<>(15, 24), new Range<>(60, 60), new Range<>(20, 29970)));
        assertNull(fpsRange());
    }

    private static Object supports(long[] available, long... wanted) {
        StreamEntry[] entries = new StreamEntry[wanted.length];
        for (int i = 0; i < wanted.length; i++) {
            entries[i] = new StreamEntry(new StreamEntry.UseCase(wanted[i]));
        }
        CameraSession session = new CameraSession(
                metadata(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, available));
        return new DispatchTask(12, session, List.of(entries)).invoke();
    }

    @Test
    public void streamUseCasesMustAllBeAvailable() {
        // A missing key and an empty array both mean no use case is available. With nothing
        // requested, the answer is true.
        assertEquals(false, supports(null, 1L));
        assertEquals(false, supports(new long[0], 1L));
        assertEquals(true, supports(new long[]{0L, 1L, 4L}, 1L, 4L));
        // Use case 4 is absent from the available list, so the whole request fails even though 1
        // is present.
        assertEquals(false, supports(new long[]{0L, 1L}, 1L, 4L));
        assertEquals(true, supports(new long[]{0L}));
    }

    @Test
    public void trackingStopsOnlyWhenARemovalEmptiesTheListeners() {
        trackers.ConstraintTracker tracker = new trackers.ConstraintTracker();
        Object first = new controllers.ConstraintListener();
        Object second = new controllers.ConstraintListener();
        tracker.listeners.add(first);
        tracker.listeners.add(second);
        tracker.tracking = true;
        controllers.ConstraintController controller = new controllers.ConstraintController(tracker);
        new DispatchTask(9, controller, first).invoke();
        assertTrue(tracker.tracking);
        new DispatchTask(9, controller, second).invoke();
        // Removing first leaves second registered, so tracking stays on. Removing second empties
        // the listeners and turns tracking off.
        assertFalse(tracker.tracking);
        tracker.tracking = true;
        new DispatchTask(9, controller, second).invoke();
        // Removing a listener that is no longer present does not stop tracking that was switched
        // back on.
        assertTrue(tracker.tracking);
    }
}
