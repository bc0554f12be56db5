package base;

import A4.MethodResult;
import android.app.Activity;
import java.util.LinkedHashMap;
import java.util.Map;
import o5.MethodCall;
import o5.MethodCallHandler;

/**
 * Stand-in for the Flutter embedding's activity: a plain Activity whose messenger keeps method
 * channel handlers by channel name and hands each call to the handler of its channel.
 */
public class BaseActivity extends Activity {
    public final Map<String, MethodCallHandler> channels = new LinkedHashMap<>();

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        channels.put(channel, handler);
    }

    // A channel with no handler answers "not implemented", as Flutter does.
    public void invokeMethod(String channel, String method, Object arguments, MethodResult result) {
        MethodCallHandler handler = channels.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }
}
