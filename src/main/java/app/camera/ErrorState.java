/*
 * The failure outcome of a camera open, carrying the last camera error, which may be null, and
 * compared by that error.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements CameraOpenResult {
    public final z.i_2 error;

    public ErrorState(z.i_2 error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((ErrorState) other).error);
    }

    @Override
    public int hashCode() {
        // A null error hashes to 0; otherwise only the error's int field a is hashed.
        z.i_2 lastError = this.error;
        if (lastError == null) {
            return 0;
        }
        return Integer.hashCode(lastError.a);
    }

    @Override
    public String toString() {
        return "Error(lastCameraError=" + this.error + ")";
    }
}
