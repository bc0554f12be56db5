package preferences;

/** Stand-in for a DataStore preference key: a name. */
public final class PreferenceKey {
    public PreferenceKey(String name) {}
}
