package workspec;

/** Stand-in for WorkManager's WorkGenerationalId: a work spec id and its generation. */
public record WorkId(String workSpecId, int generation) {}
