package runtime;

import kotlin.jvm.internal.Reflection;

/** Stand-in for Kotlin's class-reference factory; hands on to kotlin-stdlib. */
public final class ClassRefs {
    public static ClassRef of(Class type) {
        return new ClassRef(Reflection.getOrCreateKotlinClass(type));
    }
}
