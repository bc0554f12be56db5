package config;

/** Stand-in for CameraX's stream configuration entry: the stream use case it asks for. */
public final class StreamEntry {
    // A camera2 stream use case (CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_*).
    public static final class UseCase {
        private final long value;

        public UseCase(long value) {
            this.value = value;
        }

        public long value() {
            return value;
        }
    }

    public final UseCase useCase;

    public StreamEntry(UseCase useCase) {
        this.useCase = useCase;
    }
}
