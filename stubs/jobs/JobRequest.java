package jobs;

/** Stand-in for a library job request. */
public final class JobRequest {}
