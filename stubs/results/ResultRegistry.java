/*
 * Not abstract, unlike AndroidX's: no onLaunch to implement, no request-code generation.
 */
package results;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for AndroidX's ActivityResultRegistry: its request codes, keys, callbacks and pending results. */
public class ResultRegistry {
    public final Map<Integer, String> codeToKey = new HashMap<>();
    public final Map<String, Integer> keyToCode = new HashMap<>();
    public final Map<String, Object> keyToCallback = new HashMap<>();
    public final Map<String, Object> keyToContainers = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final LinkedHashMap<String, Object> parsedPendingResults = new LinkedHashMap<>();
    public final Bundle pendingResults = new Bundle();
}
