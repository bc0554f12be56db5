package siv;

/** Stand-in for Tink's AesSivParameters.Variant. */
public enum SivVariant { NO_PREFIX }
