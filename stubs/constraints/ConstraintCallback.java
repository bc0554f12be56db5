package constraints;

/** Stand-in for a WorkManager network constraint callback, the key of its shared registration. */
public class ConstraintCallback {}
