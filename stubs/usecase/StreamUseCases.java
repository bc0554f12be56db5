package usecase;

import config.ConfigOption;

/** Stand-in for CameraX's stream use case config option. */
public final class StreamUseCases {
    public static final ConfigOption OPTION = new ConfigOption();
}
