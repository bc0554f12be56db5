package E5;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's addAll extension; hands on to kotlin-stdlib. */
public final class p {
    public static boolean k(Iterable elements, Collection target) {
        return CollectionsKt.addAll(target, elements);
    }
}
