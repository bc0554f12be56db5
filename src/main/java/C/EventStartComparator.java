package C;

import java.time.Instant;
import java.util.Comparator;

import org.json.JSONObject;

/** Comparator of the app; kind 4 orders calendar events (JSONObjects) by their startsAt instant. */
public final class EventStartComparator implements Comparator<Object> {
    public EventStartComparator(int kind) {}

    @Override
    public int compare(Object first, Object second) {
        return startOf(first).compareTo(startOf(second));
    }

    private static Instant startOf(Object event) {
        return Instant.parse(((JSONObject) event).optString("startsAt"));
    }
}
