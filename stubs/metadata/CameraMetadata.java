package metadata;

/** Stand-in for CameraX's camera metadata type. */
public interface CameraMetadata {}
