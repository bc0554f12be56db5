package E5;

/** Stand-in for Kotlin's AbstractCollection; hands on to kotlin-stdlib's. */
public abstract class d<E> extends kotlin.collections.AbstractCollection<E> {}
