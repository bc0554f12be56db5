package session;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the signed-in session's JSON in its own prefs file, apart from the location state. */
public final class SessionHolder {
    private static final String KEY = "session_json";
    private final SharedPreferences prefs;

    public SessionHolder(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("zohue_native_session", 0);
    }

    /** The stored session JSON, or null when none is stored. */
    public String readSession() {
        return prefs.getString(KEY, null);
    }

    public void writeSession(String sessionJson) {
        prefs.edit().putString(KEY, sessionJson).apply();
    }

    public void clear() {
        prefs.edit().remove(KEY).apply();
    }
}
