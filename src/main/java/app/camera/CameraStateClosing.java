/*
 * Closing camera state that carries an optional CameraError: two instances are equal when their
 * errors are equal, and toString prints the error object itself.
 */
package app.camera;

import errors.CameraError;
import kotlin.jvm.internal.Intrinsics;

public final class CameraStateClosing extends CameraState {
    /**
     * May be null; equals and hashCode both accept that.
     */
    public final CameraError state;

    public CameraStateClosing(CameraError state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraStateClosing)) {
            return false;
        }
        return Intrinsics.areEqual(this.state, ((CameraStateClosing) other).state);
    }

    @Override
    public int hashCode() {
        CameraError state = this.state;
        if (state == null) {
            return 0;
        }
        // Hashes only the error's code field rather than the whole error object.
        return Integer.hashCode(state.code);
    }

    @Override
    public String toString() {
        CameraError value = this.state;
        return "CameraStateClosing(cameraErrorCode=" + value + ")";
    }
}
