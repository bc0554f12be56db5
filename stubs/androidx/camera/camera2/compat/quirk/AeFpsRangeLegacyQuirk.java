package androidx.camera.camera2.compat.quirk;

/** Stand-in for CameraX's quirk of legacy devices that need a 30 fps AE target range. */
public final class AeFpsRangeLegacyQuirk {}
