package siv;

/** Stand-in for Tink's AesSivParameters: a key size in bytes and a variant. */
public final class SivParameters {
    public final int keySizeBytes;

    public SivParameters(int keySizeBytes, SivVariant variant) {
        this.keySizeBytes = keySizeBytes;
    }
}
