package session;

import metadata.CameraMetadata;

/** Stand-in for CameraX's camera session: the metadata of its camera. */
public final class CameraSession {
    public final CameraMetadata metadata;

    public CameraSession(CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
