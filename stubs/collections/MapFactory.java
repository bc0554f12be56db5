package collections;

import core.Tuple;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import tuples.KeyValue;

/** Stand-in for Kotlin's mapOf; hands on to kotlin-stdlib. */
public final class MapFactory {
    public static Map mapOf(KeyValue[] entries) {
        Pair[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = new Pair(entries[i].first, entries[i].second);
        }
        return MapsKt.mapOf(pairs);
    }

    public static Map of(Tuple entry) {
        return MapsKt.mapOf(new Pair(entry.first, entry.second));
    }
}
