package errors;

/** Stand-in for CameraX's camera error: a code. */
public final class CameraError {
    public final int code;

    public CameraError(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "CameraError(" + code + ")";
    }
}
