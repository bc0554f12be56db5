package network;

/** Stand-in for WorkManager's network constraint controller's log tag; made by androidx.work. */
public final class NetworkConstraints {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("NetworkRequestConstraintController");
}
