package identity;

/** Stand-in for Play services' identity API (a GoogleApi) that makes the call. */
public interface IdentityClient {}
