package siv;

/** Stand-in for Tink's AesSivParameters.Variant. */
public enum SivVariant { TINK, CRUNCHY, NO_PREFIX }
