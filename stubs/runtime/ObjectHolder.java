package runtime;

/** Stand-in for Kotlin's Ref.ObjectRef: one mutable value. */
public final class ObjectHolder {
    public Object value;
}
