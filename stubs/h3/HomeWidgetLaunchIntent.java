package h3;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the home_widget plugin's launch PendingIntent: opens the app's launcher activity with the uri. */
public final class HomeWidgetLaunchIntent {
    public static PendingIntent getActivity(Context context, Uri uri) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setAction("es.antonborri.home_widget.action.LAUNCH");
        intent.setData(uri);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
