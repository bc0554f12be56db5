package config;

/** Stand-in for CameraX's Config.Option. */
public final class ConfigOption {}
