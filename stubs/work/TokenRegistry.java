package work;

import java.util.LinkedHashMap;
import java.util.Map;

import workspec.WorkId;

/** Stand-in for WorkManager's StartStopTokens: one token per work id; callers hold the lock. */
public final class TokenRegistry {
    public final Map<WorkId, StartToken> tokens = new LinkedHashMap<>();

    public StartToken remove(WorkId id) {
        return tokens.remove(id);
    }

    public StartToken tokenFor(WorkId id) {
        return tokens.computeIfAbsent(id, StartToken::new);
    }
}
