package outcome;

/** Stand-in for the failure value of Kotlin's Result. */
public final class Failure implements java.io.Serializable {}
