package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's listOf; hands on to kotlin-stdlib. */
public final class Lists {
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
