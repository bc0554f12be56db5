package lang;

import java.util.Map;
import kotlin.jvm.internal.TypeIntrinsics;

/** Stand-in for Kotlin's TypeIntrinsics.asMutableMap; hands on to kotlin-stdlib. */
public final class MapCasts {
    public static Map asMutableMap(Object map) {
        return TypeIntrinsics.asMutableMap(map);
    }
}
