package config;

/** Stand-in for CameraX's Config.Option: an id and its value type. */
public final class ConfigOption {
    public final String id;
    public final Class<?> type;

    public ConfigOption(String id, Class<?> type) {
        this.id = id;
        this.type = type;
    }
}
