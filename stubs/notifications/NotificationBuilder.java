package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/** Stand-in for AndroidX's NotificationCompat.Builder with its fields set directly; build hands on to androidx.core. */
public final class NotificationBuilder {
    private final Context context;
    private final String channelId;
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;
    public int priority;
    public int color;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts text longer than 5 KB, as NotificationCompat does. */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    /**
     * Only title, text, content intent, priority, color, small icon and flags reach the built
     * notification, while NotificationCompat.Builder keeps every field it was given.
     */
    public Notification build() {
        Notification built = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title).setContentText(text).setContentIntent(contentIntent)
                .setPriority(priority).setColor(color).setSmallIcon(notification.icon).build();
        built.flags |= notification.flags;
        return built;
    }
}
