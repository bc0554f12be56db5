package app.location;

/** The location channel's stored state, as TaggedHolder kind 15 reads it from its prefs. */
public final class NativeLocationState {
    public final String supabaseUrl;
    public final String publishableKey;
    public final String userId;
    /** The app's lifecycle as last reported by Flutter ("resumed", "paused", "hidden", ...). */
    public final String lifecycleState;

    public NativeLocationState(String supabaseUrl, String publishableKey, String userId,
            String sharing, String lifecycleState, boolean footprintEnabled, boolean foreground) {
        this.supabaseUrl = supabaseUrl;
        this.publishableKey = publishableKey;
        this.userId = userId;
        this.lifecycleState = lifecycleState;
    }
}
