/*
 * Drives the app end to end in a Robolectric test. A local HttpServer serves files from example/,
 * the manifest's providers are created and permissions granted, and then MainActivity starts and
 * each JSON step is played in order. For method steps, call pumps the main looper until a
 * MethodResult callback fills a future, and plain turns org.json values into Java maps and lists
 * first. For widget steps, print and collect flatten the visible text and images of both rendered
 * widgets.
 */
import static org.robolectric.Shadows.shadowOf;

import A4.MethodResult;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import com.zennotec.zohue.CalendarWidgetProvider;
import com.zennotec.zohue.LocketWidgetProvider;
import com.zennotec.zohue.MainActivity;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * The start: launches MainActivity under Robolectric and plays the Dart side from the JSON file of
 * calls named by -Dcalls, printing each reply. Steps may also set widget preferences and update
 * both widgets, or feed a location fix. "${server}" in a string is a local server for example/,
 * "${month}" this month (yyyy-MM).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the ${server}
        // substitution.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under example/, so a request for /a.wav reads
            // example/a.wav.
            byte[] body = Files.readAllBytes(Paths.get("example", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("calls"))), "UTF-8")
                .replace("${server}", "http://localhost:" + server.getAddress().getPort())
                .replace("${month}", java.time.YearMonth.now().toString());
        // Android's part at process start: the manifest's providers, then the launcher activity.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Context app = RuntimeEnvironment.getApplication();
        // Each provider is created with its own ProviderInfo before the activity exists; the cast
        // expects every declared provider class to be a ContentProvider.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        // The user grants what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // setup() takes the activity through create, start and resume before the first step runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JSONArray steps = new JSONArray(text);
        for (int i = 0; i < steps.length(); i++) {
            JSONObject step = steps.getJSONObject(i);
            // The step kind is chosen by key in this order, so a step holding both widgets and
            // location only updates widgets; any other step must name a channel and a method.
            if (step.has("widgets")) {
                // Mode 0 is private mode, the same file HomeWidgetProvider opens; commit is
                // synchronous, so the values are stored before the widgets are created.
                SharedPreferences.Editor editor = activity.getSharedPreferences("HomeWidgetPreferences", 0).edit();
                JSONObject keys = step.getJSONObject("widgets");
                for (Iterator<String> it = keys.keys(); it.hasNext(); ) {
                    String key = it.next();
                    editor.putString(key, keys.getString(key));
                }
                editor.commit();
                AppWidgetManager manager = AppWidgetManager.getInstance(activity);
                // Each widgets step creates a new widget of each provider, whose update reads the
                // preferences just committed, and prints what the rendered view shows.
                print("calendar widget", shadowOf(manager).getViewFor(shadowOf(manager).createWidget(CalendarWidgetProvider.class, 0x7f0c00e9)));
                print("photo widget", shadowOf(manager).getViewFor(shadowOf(manager).createWidget(LocketWidgetProvider.class, 0x7f0c0279)));
            } else if (step.has("location")) {
                JSONObject fix = step.getJSONObject("location");
                Location location = new Location(LocationManager.NETWORK_PROVIDER);
                location.setLatitude(fix.getDouble("latitude"));
                location.setLongitude(fix.getDouble("longitude"));
                // Fixes come ten minutes apart, past the requests' intervals.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10));
                // The clock was advanced before these stamps are taken, so both the wall time and
                // the elapsed-realtime stamp lie ten minutes after the previous fix.
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                // The fix goes to whatever is registered with the LocationManager; the idle that
                // follows runs the main-looper work this posts before the fix is printed.
                shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(location);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("location fix " + location.getLatitude() + "," + location.getLongitude());
            } else {
                String channel = step.getString("channel");
                String method = step.getString("method");
                System.out.println(channel + " " + method + " -> " + call(activity, channel, method, plain(step.opt("arguments"))));
            }
        }
        server.stop(0);
        String[] tones = new java.io.File(activity.getFilesDir(), "notification_sounds").list();
        System.out.println("notification sounds: " + (tones == null ? 0 : tones.length) + " files, "
                + activity.getSystemService(android.app.NotificationManager.class).getNotificationChannels().size() + " channels");
    }

    /**
     * Turns the activity's asynchronous reply into a value: every callback completes the same
     * future, with errors and unimplemented methods as text, so any outcome can be printed.
     */
    private static Object call(MainActivity activity, String channel, String method, Object arguments) throws InterruptedException {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        activity.invokeMethod(channel, method, arguments, new MethodResult() {
            public void success(Object value) { reply.complete(value); }
            public void error(String code, String message, Object details) { reply.complete("error " + code + ": " + message); }
            public void notImplemented() { reply.complete("not implemented"); }
        });
        // Up to 3000 rounds of running main-looper tasks and sleeping 10 ms, about 30 seconds, so
        // work on other threads can post its reply back; the loop ends as soon as a callback
        // fires.
        for (int wait = 0; wait < 3000 && !reply.isDone(); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // getNow yields "no reply" when no callback fired within the wait.
        return reply.getNow("no reply");
    }

    // JSON values as the Flutter codec hands them over: maps, lists, strings, numbers, booleans.
    private static Object plain(Object value) throws Exception {
        // Recurses through objects and arrays: {"a":[1,null]} becomes a map from a to a list of 1
        // and null, since JSONObject.NULL turns into Java null while numbers, strings and booleans
        // pass unchanged.
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, plain(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(plain(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * Prints one line per widget, for example "photo widget: [photo]", with the shown items joined
     * by " | ".
     */
    private static void print(String name, View root) {
        List<String> shown = new ArrayList<>();
        collect(root, shown);
        System.out.println(name + ": " + String.join(" | ", shown));
    }

    private static void collect(View view, List<String> shown) {
        // A view that is not VISIBLE hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView or an ImageView without a drawable adds nothing; groups are walked
        // depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            shown.add("[photo]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
