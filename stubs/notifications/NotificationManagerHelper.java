package notifications;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for AndroidX's NotificationManagerCompat: the platform manager and the shared side channel. */
public final class NotificationManagerHelper {
    public static final Object sideChannelLock = new Object();
    public static SideChannel sideChannel;
    public final NotificationManager manager;

    public NotificationManagerHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
