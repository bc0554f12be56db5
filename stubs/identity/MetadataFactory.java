package identity;

import gmsapi.ApiMetadata;

/** Stand-in for Play services' ApiMetadata.getEmptyInstance. */
public final class MetadataFactory {
    public static ApiMetadata create() {
        return new ApiMetadata();
    }
}
