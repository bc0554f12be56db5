package input;

/** Stand-in for Flutter's MotionEventTracker.MotionEventId: the id of a tracked motion event. */
public final class PointerData {
    public final long motionEventId;

    public PointerData(long motionEventId) {
        this.motionEventId = motionEventId;
    }
}
