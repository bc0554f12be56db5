/*
 * The successful outcome of a camera open, holding the camera that became active; two results are
 * equal when their cameras are equal.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState implements CameraOpenResult {

    public final ExtensionCallback activeCamera;

    public SuccessState(ExtensionCallback activeCamera) {
        this.activeCamera = activeCamera;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        return Intrinsics.areEqual(this.activeCamera, ((SuccessState) other).activeCamera);
    }

    @Override
    public int hashCode() {
        // Hashes the camera directly, so the camera must be non-null here.
        return this.activeCamera.hashCode();
    }

    @Override
    public String toString() {
        return "Success(activeCamera=" + this.activeCamera + ")";
    }
}
