package identity;

import gmsapi.ApiMetadata;

/** Stand-in for Play services' ApiMetadata.getEmptyInstance. */
public final class MetadataFactory {
    private MetadataFactory() {}

    public static ApiMetadata create() {
        return new ApiMetadata();
    }
}
