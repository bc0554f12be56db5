package jobs;

/** Stand-in for the job request that DispatchTask kinds 6 and 7 hand on. */
public final class JobRequest {}
