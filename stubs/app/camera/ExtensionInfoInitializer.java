package app.camera;

import kotlin.jvm.functions.Function0;

/** Stand-in for CameraX's lazy initializers of camera extension metadata. */
public final class ExtensionInfoInitializer implements Function0 {
    public final CameraExtensionInfo info;

    public ExtensionInfoInitializer(int kind, CameraExtensionInfo info) {
        this.info = info;
    }

    // Every kind reads the extensions the camera supports.
    @Override
    public Object invoke() {
        return info.extensionCharacteristics.getSupportedExtensions();
    }
}
