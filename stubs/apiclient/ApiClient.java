package apiclient;

/** Stand-in for a Play services API (a GoogleApi) that makes the call. */
public interface ApiClient {}
