package common;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Builds the app's notification channels; they are created through NotificationManager. */
public final class ChannelHelper {
    public static final String DEFAULT_CHANNEL_ID = "zohue_default";
    public static NotificationChannel defaultChannel;

    // Builds the default channel once, before the first channel is created.
    public static synchronized void prepareChannels() {
        if (defaultChannel == null) {
            defaultChannel = new NotificationChannel(DEFAULT_CHANNEL_ID, "ZOHUE", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    public static synchronized NotificationChannel defaultChannel() {
        return defaultChannel;
    }

    // Reaction sounds are heads-up notifications, so their channels are of high importance.
    public static NotificationChannel createChannel(String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
    }
}
