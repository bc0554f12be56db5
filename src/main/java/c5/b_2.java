package c5;

import T5.h;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base for the home widgets: every update opens the "HomeWidgetPreferences" file in mode 0
 * (private) and hands it to a together with the same ids.
 */
public abstract class b_2 extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        h.e(context, "context");
        h.e(appWidgetManager, "appWidgetManager");
        h.e(appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        SharedPreferences sharedPreferences = context.getSharedPreferences("HomeWidgetPreferences", 0);
        h.d(sharedPreferences, "getSharedPreferences(...)");
        a(context, appWidgetManager, appWidgetIds, sharedPreferences);
    }

    // Called on every update together with the shared widget preferences.
    public abstract void a(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, SharedPreferences preferences);
}
