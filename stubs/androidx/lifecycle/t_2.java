package androidx.lifecycle;

/** Stand-in for AndroidX's LifecycleOwner under its minified name. */
public interface t_2 {}
