package c6;

/** Stand-in for Kotlin's DurationUnit. */
public enum c_2 {
    NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS
}
