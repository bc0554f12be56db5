package app.platform.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The location channel's diagnostics: the latest event of each category (trigger, registration,
 * ...) and the latest failure of any category. Kept in prefs, so every LocationReporter built for
 * a call sees what earlier ones recorded.
 */
public final class Holder {
    private final SharedPreferences prefs;

    public Holder(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("zohue_native_diagnostics", 0);
    }

    /** Records an event; outcome "failure" is also kept as the last failure. */
    public synchronized void recordDiagnosticEvent(String category, String outcome, String code, Map details) {
        JSONObject event = new JSONObject();
        try {
            event.put("category", category);
            event.put("outcome", outcome);
            event.put("code", code);
            event.put("at", System.currentTimeMillis());
            event.put("details", new JSONObject(details == null ? Map.of() : details));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        SharedPreferences.Editor edit = prefs.edit().putString(category, event.toString());
        if ("failure".equals(outcome)) {
            edit.putString("lastFailure", event.toString());
        }
        edit.apply();
    }

    /** Every recorded event by category (and "lastFailure"), each a map of its fields. */
    public synchronized Map<String, Object> snapshot() {
        Map<String, Object> snapshot = new TreeMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                snapshot.put(entry.getKey(), toMap(new JSONObject((String) entry.getValue())));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return snapshot;
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}
