package support;

/** Stand-in for AndroidX's ActivityResultContract, passed along with a registered key. */
public interface Marker {}
