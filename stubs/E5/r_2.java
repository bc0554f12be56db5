package E5;

import java.util.List;

/** Stand-in for Kotlin's EmptyList; hands on to kotlin-stdlib's instance. */
public final class r_2 {
    public static final List X = kotlin.collections.CollectionsKt.emptyList();
}
