package preferences;

/** Stand-in for a DataStore preference key: a name. */
public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }
}
