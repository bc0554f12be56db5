package discovery;

/** Stand-in for Firebase's MetadataRegistrarNameRetriever: the service whose meta-data names the registrars. */
public final class DiscoveryConfig {
    public final Class<?> serviceClass;

    public DiscoveryConfig(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }
}
