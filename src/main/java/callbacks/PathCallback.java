package callbacks;

/** Receives the path of a file once it is written. */
public interface PathCallback {
    void onPathReady(String path);
}
