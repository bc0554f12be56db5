package notifications;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for NotificationManagerCompat's side-channel manager: its own thread queues the tasks it is sent. */
public final class SideChannel {
    public final List<Object> queued = new CopyOnWriteArrayList<>();
    public final Handler handler;

    public SideChannel(Context context) {
        HandlerThread thread = new HandlerThread("notification side channel");
        thread.start();
        handler = new Handler(thread.getLooper(), message -> queued.add(message.obj));
    }
}
