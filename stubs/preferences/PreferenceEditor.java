package preferences;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for DataStore's mutable preferences: a map from key to value. */
public final class PreferenceEditor {
    public final Map<PreferenceKey, Object> values = new LinkedHashMap<>();

    public void set(PreferenceKey key, Object value) {
        values.put(key, value);
    }
}
