package capture;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraX's capture session controller: one pending request and what it submitted. */
public final class SessionController {
    public final Object lock = new Object();
    public Runnable pendingTask;
    public CameraRequest pendingRequest;
    public final List<CameraRequest> submitted = new ArrayList<>();

    public void submit(CameraRequest request) {
        submitted.add(request);
    }
}
