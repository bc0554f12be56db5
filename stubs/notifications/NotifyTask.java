package notifications;

import android.app.Notification;

/** Stand-in for NotificationManagerCompat's NotifyTask: a notification for side-channel services. */
public final class NotifyTask {
    public NotifyTask(String packageName, int id, Notification notification) {}
}
