package core;

/** Stand-in for Kotlin's LazyThreadSafetyMode. */
public enum LazyMode {
    PUBLICATION
}
