package work;

import workspec.WorkId;

/** Stand-in for WorkManager's StartStopToken: the token of one run of a work id. */
public final class StartToken {
    public StartToken(WorkId id) {}
}
