package metadata;

/** Stand-in for CameraX's camera extension metadata type. */
public interface ExtensionMetadata {}
