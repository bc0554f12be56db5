/*
 * Checks the value semantics of the camera state and result types: equality by contents, and hash
 * codes taken from the wrapped error code or 0 for null. Also checks how ClosingInfo keeps or
 * drops its optional error code and exception according to its last argument.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import errors.CameraError;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraValuesTest {
    @Test
    public void stateAndResultsCompareByTheirValue() {
        CameraError error = new CameraError(3);
        assertEquals(new CameraStateClosing(error), new CameraStateClosing(error));
        // The hash is the wrapped CameraError's code, 3 here, and 0 when the error is null.
        assertEquals(3, new CameraStateClosing(error).hashCode());
        assertEquals(0, new CameraStateClosing(null).hashCode());
        assertEquals(new ErrorState(new z.i_2(5)), new ErrorState(new z.i_2(5)));
        assertEquals(0, new ErrorState(null).hashCode());
        ExtensionCallback camera = new ExtensionCallback();
        assertEquals(new SuccessState(camera), new SuccessState(camera));
        // SuccessState compares the cameras it wraps, so two separate ExtensionCallback objects
        // make the states unequal.
        assertNotEquals(new SuccessState(camera), new SuccessState(new ExtensionCallback()));
    }

    @Test
    public void closingInfoMasksDefaultsAndNeedsAReason() {
        // With 12 as the last argument, both the error code and the exception read back as null.
        // With 8, the error code is kept.
        ClosingInfo info = new ClosingInfo(ClosingReason.ERROR, new z.i_2(2), new Exception("x"), 12);
        assertNull(info.errorCode);
        assertNull(info.exception);
        ClosingInfo kept = new ClosingInfo(ClosingReason.ERROR, new z.i_2(2), null, 8);
        assertEquals(2, kept.errorCode.a);
        // The clock stands still under the test, so the same values give the same timestamp.
        assertEquals(new ClosingInfo(ClosingReason.ERROR, new z.i_2(2), null, 8), kept);
        assertNotEquals(info, new ClosingInfo(ClosingReason.CLOSED, null, null, 12));
    }
}
