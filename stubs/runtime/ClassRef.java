package runtime;

import kotlin.reflect.KClass;

/** Stand-in for a Kotlin class reference; equal when the KClass is. */
public final class ClassRef {
    public final KClass kotlinClass;

    public ClassRef(KClass kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef && ((ClassRef) other).kotlinClass.equals(kotlinClass);
    }

    @Override
    public int hashCode() {
        return kotlinClass.hashCode();
    }
}
