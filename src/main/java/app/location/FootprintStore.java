package app.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The footprints: each location delivered for a signed-in user, in the app's SQLite database. A
 * fix delivered through both registrations (same user, time and place) is kept once.
 */
public final class FootprintStore extends SQLiteOpenHelper {
    public FootprintStore(Context context) {
        super(context.getApplicationContext(), "zohue_native_location.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE footprints (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT NOT NULL,"
                + " latitude REAL NOT NULL, longitude REAL NOT NULL, accuracy REAL, captured_at INTEGER NOT NULL,"
                + " UNIQUE (user_id, captured_at, latitude, longitude))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Keeps the fix for the user; returns its id, or -1 when the same fix is already kept. */
    public long insert(String userId, Location location) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("latitude", location.getLatitude());
        values.put("longitude", location.getLongitude());
        values.put("accuracy", location.hasAccuracy() ? location.getAccuracy() : null);
        values.put("captured_at", location.getTime());
        return getWritableDatabase().insertWithOnConflict("footprints", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** The user's footprints, oldest first, at most limit of them. */
    public List<Map<String, Object>> take(String userId, int limit) {
        List<Map<String, Object>> footprints = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("footprints",
                new String[] {"id", "latitude", "longitude", "accuracy", "captured_at"},
                "user_id = ?", new String[] {userId}, null, null, "captured_at, id", Integer.toString(limit))) {
            while (c.moveToNext()) {
                Map<String, Object> footprint = new LinkedHashMap<>();
                footprint.put("id", c.getLong(0));
                footprint.put("latitude", c.getDouble(1));
                footprint.put("longitude", c.getDouble(2));
                footprint.put("accuracy", c.isNull(3) ? null : c.getDouble(3));
                footprint.put("capturedAt", c.getLong(4));
                footprints.add(footprint);
            }
        }
        return footprints;
    }

    /** Removes the footprints with these ids; returns how many went. */
    public int delete(List<Long> ids) {
        String[] args = new String[ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = Long.toString(ids.get(i));
        }
        String marks = String.join(",", Collections.nCopies(args.length, "?"));
        return getWritableDatabase().delete("footprints", "id IN (" + marks + ")", args);
    }

    public int deleteUser(String userId) {
        return getWritableDatabase().delete("footprints", "user_id = ?", new String[] {userId});
    }
}
