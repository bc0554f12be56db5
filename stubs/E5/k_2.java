package E5;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's collection helpers; hands on to kotlin-stdlib. */
public final class k_2 {
    public static List G(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static List F(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    // flags marks the arguments left to their defaults: 2 prefix, 4 postfix (limit and truncated
    // always keep theirs here).
    public static String z(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, S5.c_2 transform, int flags) {
        return CollectionsKt.joinToString(items, separator, (flags & 2) != 0 ? "" : prefix, (flags & 4) != 0 ? "" : postfix, -1, "...",
                transform == null ? null : item -> (CharSequence) transform.h(item));
    }

    public static Object t(List items) {
        return CollectionsKt.first(items);
    }

    public static boolean p(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }
}
